/*
 * Lists devices for picking, showing each device's name, serial number and camera supplier name.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceListItemBean

class DeviceSelectAdapter(layoutResId: Int) : BaseQuickAdapter<DeviceListItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeviceListItemBean){
        // A null or empty supplier name falls back to the placeholder. A null serial prints as
        // "null" through the template.
        holder.setText(R.id.tv_name, item?.name)
            .setText(R.id.tv_code, "编号：${item?.sequencesNumber}")
            .setText(R.id.tv_company, "厂家：${if (item?.cameraSupplierName.isNullOrEmpty()) {"无"} else item?.cameraSupplierName}")
    }
}
