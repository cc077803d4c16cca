/*
 * Binds one work-order row in a BaseQuickAdapter list. convert fills the text fields from
 * OrderItemBean, picks a timeout banner and an urgency badge, then sets the status label and
 * action buttons, and finally decides whether the button row is shown. A null field or an empty
 * name list shows the placeholder "无". Which buttons appear depends on the status, on the
 * "system:work:dispatch" permission from PermissionsUtils, and on canReceive for the item's
 * maintainer ID list. The last step reads back the views' visibility, so it must stay after every
 * status branch.
 */
package com.selvanex.maintenance.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.OrderItemBean
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.canReceive
import com.selvanex.maintenance.utils.getOrderType

/**
 * Items are nullable, so every field read uses safe calls. A null item still binds, and its null
 * status falls to the else branch, which hides both buttons.
 */
class WorkOrderListAdapter(layoutResId: Int) :
    BaseQuickAdapter<OrderItemBean?, BaseViewHolder>(layoutResId) {

    /**
     * Rows are recycled, so every path below sets the visibility of ll_timeout, btn_reject and
     * btn_confirm, and the urgency style, both ways. This keeps state from a previously bound item
     * from lingering.
     */
    override fun convert(holder: BaseViewHolder, item: OrderItemBean?) {

        // ll_time is shown only for status 5, and ll_btn is hidden for it, but ll_btn is
        // recomputed at the end. tv_unresolved uses setVisible, so when hidden it becomes
        // INVISIBLE rather than GONE, and the final check depends on that.
        holder.setText(R.id.tv_name, item?.orderCode)
            .setText(R.id.tv_subject, item?.orderTitle ?: "无")
            .setText(R.id.tv_type, item?.orderType.getOrderType())
            .setText(R.id.tv_parking, item?.parkingLotName ?: "无")
            .setText(R.id.tv_time, item?.endTime ?: "无")
            .setGone(R.id.ll_time, item?.status != 5)
            .setGone(R.id.ll_btn, item?.status == 5)
            .setText(
                R.id.tv_person,
                if (item?.workUserNames.isNullOrEmpty()) "无" else item?.workUserNames?.joinToString(
                    ","
                )
            )
            .setText(
                R.id.tv_collaborative,
                if (item?.totalUserNames.isNullOrEmpty()) "无" else item?.totalUserNames?.joinToString(
                    ","
                )
            ).setVisible(R.id.tv_unresolved, item?.status == 0 && item.comment == "8")
        // The timeout banner needs both timeout == true and a timeoutType of "1" to "5". Any other
        // type, or a false or null flag, hides ll_timeout.
        if (item?.timeout == true) {
            when (item.timeoutType) {
                "1" -> {
                    holder.setGone(R.id.ll_timeout, false).setText(R.id.tv_timeout, "派单超时")
                }

                "2" -> {
                    holder.setGone(R.id.ll_timeout, false).setText(R.id.tv_timeout, "接单超时")
                }

                "3" -> {
                    holder.setGone(R.id.ll_timeout, false).setText(R.id.tv_timeout, "签到超时")
                }

                "4" -> {
                    holder.setGone(R.id.ll_timeout, false).setText(R.id.tv_timeout, "处理超时")
                }

                "5" -> {
                    holder.setGone(R.id.ll_timeout, false).setText(R.id.tv_timeout, "完成超时")
                }

                else -> {
                    holder.setGone(R.id.ll_timeout, true)
                }
            }
        } else {
            holder.setGone(R.id.ll_timeout, true)
        }

        // Levels 0 and 1 share the red text and red stroke background and differ only in the
        // label. A null level or any other level gets the orange "一般" style.
        when (item?.emergentLevel) {
            0 -> {
                holder.setText(R.id.tv_urgency, "应急").setTextColorRes(
                    R.id.tv_urgency, R.color.status_red
                ).setBackgroundResource(
                    R.id.tv_urgency, R.drawable.stroke_5_red
                )
            }

            1 -> {
                holder.setText(R.id.tv_urgency, "紧急").setTextColorRes(
                    R.id.tv_urgency, R.color.status_red
                ).setBackgroundResource(
                    R.id.tv_urgency, R.drawable.stroke_5_red
                )
            }

            else -> {
                holder.setText(R.id.tv_urgency, "一般").setTextColorRes(
                    R.id.tv_urgency, R.color.text_orange
                ).setBackgroundResource(
                    R.id.tv_urgency, R.drawable.stroke_5_orange
                )
            }
        }

        // A null item gives a null status, so inside the numbered branches item is non-null and is
        // used without safe calls.
        when (item?.status) {
            // Statuses 0 and 8 both offer the "派工" action, shown only when the dispatch permission
            // is granted. They differ only in label color.
            0 -> {
                holder.setText(
                    R.id.tv_status, "待指派"
                ).setTextColorRes(
                    R.id.tv_status, R.color.text_orange
                ).setGone(
                    R.id.btn_reject, true
                ).setGone(
                    R.id.btn_confirm, !PermissionsUtils.hasPermission("system:work:dispatch")
                ).setText(R.id.btn_confirm, "派工")
            }

            // Statuses 6, 14 and 5 hide both buttons whatever the permissions or maintainer list.
            6 -> {
                holder.setText(
                    R.id.tv_status, "已撤销"
                ).setTextColorRes(
                    R.id.tv_status, R.color.text_gray
                ).setGone(
                    R.id.btn_reject, true
                ).setGone(
                    R.id.btn_confirm, true
                )
            }

            // Status 1 is the only status that can show btn_reject. Both buttons follow the same
            // canReceive result.
            1 -> {
                holder.setText(
                    R.id.tv_status, "待接单"
                ).setTextColorRes(
                    R.id.tv_status, R.color.text_orange
                ).setGone(
                    R.id.btn_reject, !item.maintainerIdList.canReceive()
                ).setGone(
                    R.id.btn_confirm, !item.maintainerIdList.canReceive()
                ).setText(R.id.btn_confirm, "接单")
            }

            2 -> {
                holder.setText(
                    R.id.tv_status, "待处理"
                ).setTextColorRes(
                    R.id.tv_status, R.color.text_orange
                ).setGone(R.id.btn_reject, true)
                    .setGone(R.id.btn_confirm, !item.maintainerIdList.canReceive())
                    .setText(R.id.btn_confirm, "签到")
            }

            3 -> {
                holder.setText(
                    R.id.tv_status, "已到达"
                ).setTextColorRes(
                    R.id.tv_status, R.color.text_blue
                ).setGone(R.id.btn_reject, true).setGone(
                    R.id.btn_confirm,
                    !item.maintainerIdList.canReceive()
                ).setText(R.id.btn_confirm, "开始处理")
            }

            // For status 4 the button text depends on flag, where 1 gives "过程记录". Status 15 shares
            // the label but always uses "提交回执".
            4 -> {
                holder.setText(
                    R.id.tv_status, "处理中"
                ).setTextColorRes(
                    R.id.tv_status, R.color.text_blue
                ).setGone(R.id.btn_reject, true)
                    .setGone(R.id.btn_confirm, !item.maintainerIdList.canReceive()).setText(
                        R.id.btn_confirm, if (item.flag == 1) "过程记录" else "提交回执"
                    )
            }

            15 -> {
                holder.setText(
                    R.id.tv_status, "处理中"
                ).setTextColorRes(
                    R.id.tv_status, R.color.text_blue
                ).setGone(R.id.btn_reject, true)
                    .setGone(R.id.btn_confirm, !item.maintainerIdList.canReceive()).setText(
                        R.id.btn_confirm, "提交回执"
                    )
            }
            14 -> {
                holder.setText(
                    R.id.tv_status, "已关闭"
                ).setTextColorRes(
                    R.id.tv_status, R.color.text_gray
                ).setGone(R.id.btn_reject, true).setGone(
                    R.id.btn_confirm, true
                )
            }

            5 -> {
                holder.setText(
                    R.id.tv_status,
                    "已完成"
                ).setTextColorRes(
                    R.id.tv_status, R.color.main_bg
                ).setGone(R.id.btn_reject, true).setGone(
                    R.id.btn_confirm, true
                )
            }

            8 -> {
                holder.setText(
                    R.id.tv_status, "待指派"
                ).setTextColorRes(
                    R.id.tv_status, R.color.status_red
                ).setGone(
                    R.id.btn_reject, true
                ).setGone(
                    R.id.btn_confirm, !PermissionsUtils.hasPermission("system:work:dispatch")
                ).setText(R.id.btn_confirm, "派工")
            }

            9 -> {
                holder.setText(
                    R.id.tv_status, "挂单"
                ).setTextColorRes(
                    R.id.tv_status, R.color.status_red
                ).setGone(
                    R.id.btn_reject, true
                ).setGone(
                    R.id.btn_confirm, !item.maintainerIdList.canReceive()
                ).setText(R.id.btn_confirm, "继续处理")
            }

            else -> {
                // Any unlisted status gets an empty label and no buttons. Since status is not 0
                // here, tv_unresolved is INVISIBLE and the final check keeps ll_btn gone.
                holder.setText(
                    R.id.tv_status, ""
                ).setTextColorRes(R.id.tv_status, R.color.text_orange).setGone(
                        R.id.btn_reject, true
                    ).setGone(R.id.btn_confirm, true).setGone(R.id.ll_btn, true)
            }
        }
        // This overrides the earlier status-5 rule. ll_btn is gone only when neither button is
        // VISIBLE and tv_unresolved is INVISIBLE. Example: status 0 with comment "8" and no
        // dispatch permission hides both buttons, but ll_btn stays for the unresolved tag. Status
        // 5 has both buttons gone and tv_unresolved INVISIBLE, so ll_btn is gone.
        holder.setGone(
            R.id.ll_btn,
            holder.getView<View>(R.id.btn_reject).visibility != View.VISIBLE && holder.getView<View>(
                R.id.btn_confirm
            ).visibility != View.VISIBLE && holder.getView<View>(R.id.tv_unresolved).visibility == View.INVISIBLE
        )
    }
}
