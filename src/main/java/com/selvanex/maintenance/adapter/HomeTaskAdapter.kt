/*
 * Fills task tiles with a title and an icon, taken from each bean's name and resId.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.HomeTaskBean

class HomeTaskAdapter(layoutResId: Int) : BaseQuickAdapter<HomeTaskBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: HomeTaskBean) {
        holder.setText(R.id.tv_title, item.name)
                .setImageResource(R.id.iv_icon, item.resId)
    }
}
