package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.InspectTaskItemBean

/**
 * 巡检任务列表：plan, task period, executors, number of stations and status.
 */
class InspectTaskAdapter(layoutResId: Int) : BaseQuickAdapter<InspectTaskItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: InspectTaskItemBean) {
        // A one-day task shows one date instead of a "至" range.
        val time = if (item.startTime == item.endTime) item.startTime ?: ""
        else "${item.startTime ?: ""} 至 ${item.endTime ?: ""}"
        holder.setText(R.id.tv_name, item.planName)
            .setText(R.id.tv_time, "任务时间：$time")
            .setText(R.id.tv_person, "执行人：" + (item.userName ?: ""))
            .setText(R.id.tv_num, "巡检场站：${item.targetCount ?: 0}个")
        // Status 1 未开始, 2 进行中, 0 已完成.
        when (item.status) {
            1 -> holder.setText(R.id.tv_status, "未开始").setTextColorRes(R.id.tv_status, R.color.text_orange)
            2 -> holder.setText(R.id.tv_status, "进行中").setTextColorRes(R.id.tv_status, R.color.text_blue)
            0 -> holder.setText(R.id.tv_status, "已完成").setTextColorRes(R.id.tv_status, R.color.main_bg)
            else -> holder.setText(R.id.tv_status, "")
        }
        // statusLower marks a late (1) or missed (2) task with a badge.
        when (item.statusLower) {
            1 -> holder.setImageResource(R.id.iv_status, R.mipmap.task_overdue).setGone(R.id.iv_status, false)
            2 -> holder.setImageResource(R.id.iv_status, R.mipmap.task_miss).setGone(R.id.iv_status, false)
            else -> holder.setGone(R.id.iv_status, true)
        }
    }
}
