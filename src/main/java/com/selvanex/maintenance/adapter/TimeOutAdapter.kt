/*
 * Lists four work order stages as a timeline, each with its timeout in minutes. The item at each
 * position is that stage's minutes as a string, and the position alone picks the stage label.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R

/**
 * 超时时效列表适配器
 */
class TimeOutAdapter(layoutResId: Int) : BaseQuickAdapter<String?, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        // The top connector is hidden on the first row and the bottom one on the last, so the line
        // does not run past the ends.
        holder.setVisible(R.id.v_top, holder.adapterPosition != 0)
                .setVisible(R.id.v_bottom, holder.adapterPosition != itemCount - 1)
        // Positions past 3 match no branch and get no text set.
        when (holder.adapterPosition) {
            0 -> {
                holder.setText(R.id.tv_name, "指派工单")
                        .setText(R.id.tv_content, if (item != "0") "新建工单后超过${item ?: "0"}分钟后未指派，标记为超时" else "当前阶段无时效性模板")
            }
            1 -> {
                holder.setText(R.id.tv_name, "接收工单")
                        .setText(R.id.tv_content, if (item != "0") "指派工单后超过${item ?: "0"}分钟后未接收工单，标记为超时" else "当前阶段无时效性模板")
            }
            2 -> {
                holder.setText(R.id.tv_name, "现场签到")
                        .setText(R.id.tv_content, if (item != "0") "接收工单后超过${item ?: "0"}分钟后未到场签到，标记为超时" else "当前阶段无时效性模板")
            }
            3 -> {
                holder.setText(R.id.tv_name, "完成工单")
                        .setText(R.id.tv_content, if (item != "0") "工单开始后超过${item ?: "0"}分钟后未提交回执，标记为超时" else "当前阶段无时效性模板")
            }
        }
    }
}
