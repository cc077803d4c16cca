package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MemberBean

/**
 * 选择巡检内容：an inspection title with its number of terms. Tapping the row picks it; tv_add
 * opens the title's terms.
 */
class InspectPlanAddSelectTermAdapter(layoutResId: Int) : BaseQuickAdapter<MemberBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_num, "共${item.termTotal ?: 0}项")
            .setText(R.id.tv_add, "查看")
    }
}
