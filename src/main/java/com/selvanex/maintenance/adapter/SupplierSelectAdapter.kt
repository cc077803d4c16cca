/*
 * Binds supplier picker rows, showing only each item's name; the items use the warehouse item
 * type.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WareHouseItemBean

/**
 * 供应商列表适配器
 */
class SupplierSelectAdapter(layoutResId: Int) : BaseQuickAdapter<WareHouseItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: WareHouseItemBean) {
        holder.setText(R.id.tv_name, item?.name)
    }
}
