package com.selvanex.maintenance.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager for forms with inputs in their rows. When a row takes focus
 * (an EditText tapped, a photo grid requesting focus, a row focused before a scroll), the list
 * does not jump to bring the focused view into view; scrolling is left to the code and the user.
 * Keeping the cursor visible while typing still works, since that goes through
 * requestChildRectangleOnScreen.
 */
class FocusLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onRequestChildFocus(
        parent: RecyclerView,
        state: RecyclerView.State,
        child: View,
        focused: View?
    ): Boolean {
        // Returning true tells RecyclerView the focus change is handled, so it does not scroll.
        return true
    }
}
