/*
 * Renders inspection plans. It turns periodsType and periodsList into a readable cycle sentence
 * and shows the owner, customer, duration, date range and an end marker.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.InspectPlanItemBean

class InspectPlanAdapter(layoutResId: Int) : BaseQuickAdapter<InspectPlanItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: InspectPlanItemBean) {
        // Type 1 counts days, type 2 lists days of the week and type 3 lists days of the month,
        // each joined with "、"; any other type gives an empty cycle.
        val cycle = when (item?.periodsType) {
            1 -> {
                // A single period of 1 means daily, and the row shows same-day wording when the
                // start and end times match; periods [3] gives "every 3 days".
                if (item?.periodsList?.joinToString("、").toString() == "1") {
                    if (item?.startTime == item?.endTime) {
                        "当天执行"
                    } else {
                        "每天执行"
                    }
                } else {
                    "每${item?.periodsList?.joinToString("、")}天执行一次"
                }
            }
            2 -> "每周${item?.periodsList?.joinToString("、")}执行"
            3 -> "每月${item?.periodsList?.joinToString("、")}号执行"
            else -> ""
        }
        // tv_status is hidden when isEnd is 0 and shown for any other value.
        holder.setText(R.id.tv_name, item?.name)
                .setText(R.id.tv_person, item?.userName)
                .setText(R.id.tv_cycle, cycle)
                .setText(R.id.tv_customer, item?.supplierName)
                .setText(R.id.tv_days, "${item?.executeTime}天")
                .setText(R.id.tv_plan_cycle, "${item?.startTime}至${item?.endTime}")
                .setGone(R.id.tv_status, item != null && item.isEnd == 0)
    }
}
