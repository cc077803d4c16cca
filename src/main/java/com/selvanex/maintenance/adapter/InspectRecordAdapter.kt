package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.InspectRecordItemBean

/**
 * 巡检记录列表：station, title, plan, executor, time and the count of this record.
 */
class InspectRecordAdapter(layoutResId: Int) : BaseQuickAdapter<InspectRecordItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: InspectRecordItemBean) {
        holder.setText(R.id.tv_name, item.sourceName)
            .setText(R.id.tv_title, item.titleName)
            .setText(R.id.tv_plan, "所属计划：" + (item.planName ?: ""))
            .setText(R.id.tv_person, "执行人：" + (item.userName ?: ""))
            .setText(R.id.tv_time, "巡检时间：" + (item.eventTime ?: ""))
            .setText(R.id.tv_num, "巡检次数：" + (item.sequencesNumber ?: ""))
    }
}
