/*
 * Sets up the action buttons of the work-order bottom sheet. Each button is shown or hidden from a
 * permission string or from activity.status. Each click either calls back into
 * WorkOrderDetailActivity or opens another screen through the activity's startActivityForResult
 * launcher, and every click dismisses the dialog. Each lookup uses !!, so onBind throws if the
 * layout lacks any of the five ids.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.canReceive

class BottomDialogBtnBind(
    private val activity: WorkOrderDetailActivity,
    layoutId: Int
) :
    OnBindView<BottomDialog>(layoutId) {
    override fun onBind(dialog: BottomDialog?, v: View?) {

        v?.run {
            val activity = activity
            findViewById<TextView>(R.id.tv_cancel)!!.run {
                val cancelPermission = PermissionsUtils.hasPermission("system:work:close")
                isVisible = cancelPermission
                setOnClickListener {
                    // This click only asks the view model for the sys_closeorder_reason
                    // dictionary; nothing is closed in this handler.
                    activity.mViewModel.dictData("sys_closeorder_reason")
                    dialog?.dismiss()
                }
            }
            // Unlike the other buttons, this one dismisses the dialog before calling orderCancel.
            findViewById<TextView>(R.id.btn_cancel)!!.setOnClickListener {
                dialog?.dismiss()
                activity.orderCancel()
            }
            findViewById<TextView>(R.id.tv_reassign)!!.run {
                val reassignPermission = PermissionsUtils.hasPermission("system:work:reassign")
                // Reassign needs both the permission and a status of 2, 3 or 4, so status 1 hides
                // it even when the permission is granted.
                val status = activity.status == 2 || activity.status == 3 || activity.status == 4
                isVisible = reassignPermission && status
                setOnClickListener {
                    val intent = Intent(activity, ReassignActivity::class.java)
                    // True only when activity.timeOut is exactly true, with null counting as
                    // false, and the two process ids are equal.
                    val timeOut =
                        activity.timeOut == true && activity.outTimeOrderProcessId == activity.outTimeCompensateOrderProcessId

                    intent.putExtra("orderCode", activity.orderCode)
                    intent.putExtra("teamId", activity.teamId)
                    intent.putExtra("timeOut", timeOut)
                    // The result comes back through the activity's launcher, so the activity
                    // handles what happens after reassigning.
                    activity.startActivityForResult.launch(intent)
                    dialog?.dismiss()
                }
            }
            findViewById<TextView>(R.id.tv_pause)!!.run {
                // Pause checks no permission string; it needs status 4 plus canReceive() on
                // maintainerIdList.
                isVisible = activity.status == 4 && activity.maintainerIdList.canReceive()
                setOnClickListener {

                    activity.orderPause()
                    dialog?.dismiss()
                }
            }
            findViewById<TextView>(R.id.tv_modify)!!.run {
                isVisible = PermissionsUtils.hasPermission("system:work:edit")
                setOnClickListener {
                    val intent = Intent(activity, WorkOrderModifyActivity::class.java)
                    intent.putExtra("orderCode", activity.orderCode)
                    activity.startActivityForResult.launch(intent)
                    dialog?.dismiss()
                }
            }
        }
    }
}
