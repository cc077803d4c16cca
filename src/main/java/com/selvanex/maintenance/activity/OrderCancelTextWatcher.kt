/*
 * After every edit, copies the cancel text into activity.orderCancel and shows its length as a
 * counter. The two earlier TextWatcher callbacks do nothing.
 */
package com.selvanex.maintenance.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class OrderCancelTextWatcher(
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
        activity.orderCancel = s.toString()
        // A null Editable shows "0/200" and a 12-character text shows "12/200". This watcher only
        // displays 200; it does not limit the input.
        tvNum.text = "${s?.length ?: "0"}/200"
    }
}
