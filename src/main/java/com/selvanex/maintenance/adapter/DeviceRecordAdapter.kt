/*
 * Binds work-order records to rows with code, title, end time and assignees. The numeric status is
 * mapped to a label and a colour.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceRecordItemBean

class DeviceRecordAdapter(layoutResId: Int) : BaseQuickAdapter<DeviceRecordItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeviceRecordItemBean) {
        holder.setText(R.id.tv_name, item?.orderCode ?: "无")
            .setText(R.id.tv_subject, item?.orderTitle ?: "无")
            .setText(R.id.tv_time, item?.endTime ?: "无")
            .setText(R.id.tv_person, if (item?.totalUserNames.isNullOrEmpty()) "无" else item?.totalUserNames?.joinToString(","))

        // Codes 4 and 15 share one label and colour. Codes 0 and 8 share a label, but 8 is drawn
        // in red instead of orange.
        when (item?.status) {
            0 -> {
                holder.setText(R.id.tv_status, "待指派").setTextColorRes(R.id.tv_status, R.color.text_orange)
            }

            // Code 9 has its own label and uses the same red as code 8.
            9 -> {
                holder.setText(R.id.tv_status, "挂单").setTextColorRes(R.id.tv_status, R.color.status_red)
            }

            15 -> {
                holder.setText(R.id.tv_status, "处理中").setTextColorRes(R.id.tv_status, R.color.text_blue)
            }
            4 -> {
                holder.setText(R.id.tv_status, "处理中").setTextColorRes(R.id.tv_status, R.color.text_blue)
            }
            1 -> {
                holder.setText(R.id.tv_status, "待接单").setTextColorRes(R.id.tv_status, R.color.text_orange)
            }

            8 -> {
                holder.setText(R.id.tv_status, "待指派").setTextColorRes(R.id.tv_status, R.color.status_red)
            }

            3 -> {
                holder.setText(R.id.tv_status, "已到达").setTextColorRes(R.id.tv_status, R.color.text_blue)
            }

            // Code 5 is the only status drawn in the main background colour.
            5 -> {
                holder.setText(R.id.tv_status, "已完成").setTextColorRes(R.id.tv_status, R.color.main_bg)
            }

            2 -> {
                holder.setText(R.id.tv_status, "待处理").setTextColorRes(R.id.tv_status, R.color.text_orange)
            }

            6 -> {
                holder.setText(R.id.tv_status, "已撤销").setTextColorRes(R.id.tv_status, R.color.text_gray)
            }

            else -> {
                // Unlisted codes and null clear the text, so a recycled row does not keep the
                // previous status label.
                holder.setText(R.id.tv_status, "").setTextColorRes(R.id.tv_status, R.color.text_orange)
            }
        }
    }
}
