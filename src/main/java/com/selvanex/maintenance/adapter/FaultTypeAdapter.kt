package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WarehouseDetailItemBean

/**
 * 故障类型列表：one fault type name per row.
 */
class FaultTypeAdapter(layoutResId: Int) : BaseQuickAdapter<WarehouseDetailItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: WarehouseDetailItemBean) {
        holder.setText(R.id.tv_name, item.name)
    }
}
