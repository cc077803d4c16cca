/*
 * Binds device rows from items that may be null. Name, device number and camera supplier are
 * shown, the last two via getDefault. laneType "0" is labelled exit, "1" entry, and anything else
 * a dash. The icon is barrier_normal for status 0 and barrier_repair otherwise.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceListItemBean
import com.selvanex.maintenance.utils.getDefault

class ParkingDeviceAdapter(layoutResId: Int) :
    BaseQuickAdapter<DeviceListItemBean?, BaseViewHolder>(layoutResId) {


    override fun convert(holder: BaseViewHolder, item: DeviceListItemBean?) {
        // Every field is read through item?, so a null item still binds: the labels keep their
        // prefixes and the icon falls to barrier_repair.
        holder.setText(R.id.tv_name, item?.name)
            .setText(R.id.tv_number, "设备编号:" + item?.sequencesNumber.getDefault())
            .setText(R.id.tv_type, "车道类型:" + if (item?.laneType == "0") "出口" else if (item?.laneType == "1") "入口" else "-")
            .setText(R.id.tv_company,"相机厂家:"+ item?.cameraSupplierName.getDefault())
            .setImageResource(R.id.iv_status,if (item?.status == 0) R.mipmap.barrier_normal else R.mipmap.barrier_repair)
    }


}
