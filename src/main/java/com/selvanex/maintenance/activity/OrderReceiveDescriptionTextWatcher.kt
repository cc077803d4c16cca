/*
 * After every edit, copies the text into activity.orderTimeOutDescription and shows its length as
 * a counter. The same field is also written by OrderRejectDescriptionTextWatcher.
 */
package com.selvanex.maintenance.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class OrderReceiveDescriptionTextWatcher(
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
        activity.orderTimeOutDescription = s.toString()
        // Counter format is length/200, for example "15/200"; a null Editable falls back to
        // "0/200". No limit is applied here.
        tvNum.text = "${s?.length ?: "0"}/200"
    }
}
