/*
 * Binds serial number query results: business code, material name, warehouse name and business
 * time, plus a status image picked from the business type.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MaintenanceProcessBean
import com.selvanex.maintenance.utils.getSNBusinessType

/**
 * sn码查询列表适配器
 */
class SNQueryAdapter(layoutResId: Int) : BaseQuickAdapter<MaintenanceProcessBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MaintenanceProcessBean) {
        holder.setText(R.id.tv_code, item.businessCode)
                .setText(R.id.tv_name, item.materialName)
                .setText(R.id.tv_stock, item.wareHouseName)
                .setText(R.id.tv_time, item.businessTime)
        // The result of getSNBusinessType is used as an image resource only when it is non-zero;
        // for zero the status image is left untouched.
        if (item.businessType.getSNBusinessType() != 0)
            holder.setImageResource(R.id.iv_status, item.businessType.getSNBusinessType())
    }
}
