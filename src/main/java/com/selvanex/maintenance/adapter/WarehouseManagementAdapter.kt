/*
 * Binds each warehouse record into a row of the given layout, filling name, code, supplier and
 * creation time. The adapter starts with no data, so rows appear only after a list is supplied.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WareHouseItemBean

class WarehouseManagementAdapter(layoutResId: Int) :
    BaseQuickAdapter<WareHouseItemBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: WareHouseItemBean) {
        // 去掉名称中的方括号
        holder.setText(R.id.tv_name, item.materialName?.replace("[", "")?.replace("]", ""))
            .setText(R.id.tv_code, item.code)
            .setText(R.id.tv_number, item.supplierName)
            .setText(R.id.tv_time, item.createTime)

    }


}
