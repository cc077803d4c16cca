/*
 * Used as a (String) -> Unit callback that shows the reason and writes
 * activity.orderTimeOutReason, the same field ReceiveReasonSelected uses.
 */
package com.selvanex.maintenance.activity

import android.widget.TextView

class RejectReasonSelected(
    private val tvReason: TextView,
    private val activity: WorkOrderDetailActivity
) :
    (String) -> Unit {
    override fun invoke(reason: String) {
        tvReason.text = reason
        activity.orderTimeOutReason = reason
    }
}
