/*
 * Binds warehouse items with name, SN and customer, each text prefixed with its Chinese label.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WareHouseItemBean

class MaintenanceGoodsAdapter(layoutResId: Int) :
    BaseQuickAdapter<WareHouseItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: WareHouseItemBean) {
        // String concatenation turns a null sequencesNumber or supplierName into the text "null".
        holder.setText(R.id.tv_name, item.materialName)
            .setText(R.id.tv_sn, "SN：" + item.sequencesNumber)
            .setText(R.id.tv_customer, "客户：" + item.supplierName)
    }
}
