/*
 * After every edit, stores the text in activity.orderTimeOutDescription, the same field
 * OrderReceiveDescriptionTextWatcher writes, so the last edit wins. It also updates
 * tvDescriptionNum.
 */
package com.selvanex.maintenance.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class OrderRejectDescriptionTextWatcher(
    private val activity: WorkOrderDetailActivity,
    private val tvDescriptionNum: TextView
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        val activity = activity
        activity.orderTimeOutDescription = s.toString()
        // A null Editable shows "0/200" and 9 characters show "9/200". The watcher does not
        // truncate the text.
        tvDescriptionNum.text = "${s?.length ?: "0"}/200"
    }
}
