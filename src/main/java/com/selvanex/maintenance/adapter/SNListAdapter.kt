/*
 * Binds serial number rows, each showing the number and the warehouse name carried on the same
 * item, with no fallback text for missing values.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.SingleSNBean

/**
 * sn码列表适配器
 */
class SNListAdapter(layoutResId: Int) : BaseQuickAdapter<SingleSNBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: SingleSNBean) {
        holder.setText(R.id.tv_name, item?.sequencesNumber)
                .setText(R.id.tv_warehouse, item?.warehouseName)
    }
}
