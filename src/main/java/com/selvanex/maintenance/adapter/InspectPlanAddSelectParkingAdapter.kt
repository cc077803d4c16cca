/*
 * Shows entries to pick for an inspection plan, with a button that reads cancel when the entry is
 * selected and add otherwise.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.InspectPlanAddBean

class InspectPlanAddSelectParkingAdapter(layoutResId: Int) : BaseQuickAdapter<InspectPlanAddBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: InspectPlanAddBean) {
        holder.setText(R.id.tv_name, item.name)
        // Both branches set the background and the text, so a recycled row never keeps the
        // previous item's button state.
        if (item.isSelected) {
            holder.setBackgroundResource(R.id.tv_add, R.drawable.corner_5_gray)
                    .setText(R.id.tv_add, "取消")
        } else {
            holder.setBackgroundResource(R.id.tv_add, R.drawable.corner_5_main)
                    .setText(R.id.tv_add, "添加")
        }
    }
}
