package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.InspectTargetItemBean

/**
 * 巡检项：the stations of one task with their inspection title, number of terms and whether the
 * station has been inspected (status 0 已执行, otherwise 未执行).
 */
class InspectTaskItemAdapter(layoutResId: Int) : BaseQuickAdapter<InspectTargetItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: InspectTargetItemBean) {
        holder.setText(R.id.tv_name, item.sourceName)
            .setText(R.id.tv_title, item.titleName)
            .setText(R.id.tv_num, "检查项：${item.termCount}项")
        if (item.status == 0) {
            holder.setText(R.id.tv_status, "已执行").setTextColorRes(R.id.tv_status, R.color.main_bg)
        } else {
            holder.setText(R.id.tv_status, "未执行").setTextColorRes(R.id.tv_status, R.color.text_orange)
        }
    }
}
