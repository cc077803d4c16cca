/*
 * Shows each RowsBean as a row with only its userName in tv_name; this adapter sets no click
 * handling.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.RowsBean

class BusinessSelectAdapter(layoutResId: Int) : BaseQuickAdapter<RowsBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: RowsBean) {
        holder.setText(R.id.tv_name, item?.userName)
    }
}
