/*
 * Draws filter chips for work orders, taking each chip's style from the item's selected flag.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WorkOrderFilterBean

class WorkOrderFilterAdapter(layoutResId: Int) :
    BaseQuickAdapter<WorkOrderFilterBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: WorkOrderFilterBean) {
        holder.setText(R.id.tv_name, item.name)
        // Text color and background are set in both branches because rows are reused. Selected
        // chips get white text on a filled rounded background; the others get black text on a
        // light outline.
        if (item.selected) {
            holder.setTextColorRes(R.id.tv_name, R.color.white)
                .setBackgroundResource(R.id.tv_name, R.drawable.corner_20_main)
        }else{
            holder.setTextColorRes(R.id.tv_name, R.color.text_black)
                .setBackgroundResource(R.id.tv_name, R.drawable.stroke_20_light)
        }
    }

}
