/*
 * Binds serial number rows for a filter list, showing a status mark on the rows that are selected.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.SingleSNBean

/**
 * sn码筛选适配器
 */
class SNFilterAdapter(layoutResId: Int) : BaseQuickAdapter<SingleSNBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: SingleSNBean) {
        // The mark is hidden only for a non-null item whose isSelected is false.
        holder.setText(R.id.tv_name, item?.sequencesNumber)
                .setGone(R.id.iv_status, item != null && item.isSelected.not())
    }
}
