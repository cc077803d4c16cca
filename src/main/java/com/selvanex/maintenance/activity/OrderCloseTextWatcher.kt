/*
 * After every edit, copies the close text into activity.orderClose and shows its length as a
 * counter. The before and on callbacks are empty.
 */
package com.selvanex.maintenance.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class OrderCloseTextWatcher(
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
        activity.orderClose = s.toString()
        // A 7-character text shows "7/200" and a null Editable shows "0/200". Nothing here
        // enforces the 200.
        tvNum.text = "${s?.length ?: "0"}/200"
    }

}
