/*
 * Renders dictionary entries as rounded chips whose text colour and background follow each entry's
 * selected flag.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DictDataBean

class DictDataAdapter(layoutResId: Int) : BaseQuickAdapter<DictDataBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DictDataBean) {
        holder.setText(R.id.tv_name, item.dictLabel)
        // Both branches set colour and background because a recycled holder keeps whatever the
        // previous item left on it.
        if (item.selected) {
            holder.setTextColorRes(R.id.tv_name, R.color.white)
                    .setBackgroundResource(R.id.tv_name, R.drawable.corner_20_main)
        } else {
            // Unselected chips get black text on an outlined background.
            holder.setTextColorRes(R.id.tv_name, R.color.text_black)
                    .setBackgroundResource(R.id.tv_name, R.drawable.stroke_20_light)
        }
    }
}
