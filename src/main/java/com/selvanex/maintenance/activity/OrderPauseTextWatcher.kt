/*
 * After every edit, copies the pause text into activity.inputStr and shows its length as a
 * counter. The other two callbacks do nothing.
 */
package com.selvanex.maintenance.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class OrderPauseTextWatcher(
    private val activity: WorkOrderDetailActivity,
    private val tvNum: TextView
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        val activity = activity
        activity.inputStr = s.toString()
        // A null Editable shows "0/200" and 30 characters show "30/200". This watcher does not cap
        // the length.
        tvNum.text = "${s?.length ?: "0"}/200"
    }
}
