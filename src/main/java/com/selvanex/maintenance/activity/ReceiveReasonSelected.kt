/*
 * Used as a (String) -> Unit callback: shows the chosen reason in tvReason and stores it in
 * activity.orderTimeOutReason.
 */
package com.selvanex.maintenance.activity

import android.widget.TextView

class ReceiveReasonSelected(
    private val tvReason: TextView,
    private val activity: WorkOrderDetailActivity
) :
    (String) -> Unit {
    override fun invoke(reason: String) {
        tvReason.text = reason
        activity.orderTimeOutReason = reason
    }
}
