/*
 * Binds device list rows: a status badge, name, serial, supplier and parking, and a type tag whose
 * visibility is set first from terminal type and then from maximum power.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceListItemBean

class DeviceListAdapter(layoutResId: Int) : BaseQuickAdapter<DeviceListItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeviceListItemBean) {
        // Only status 0 counts as normal. Any other value, null included, gets the repair badge.
        if (item?.status == 0){
            holder.setText(R.id.tv_status, "正常")
                .setTextColorRes(R.id.tv_status, R.color.main_bg)
                .setBackgroundResource(R.id.tv_status, R.drawable.corner_5_green)
        }else{
            holder.setText(R.id.tv_status, "维修中")
                .setTextColorRes(R.id.tv_status, R.color.status_red)
                .setBackgroundResource(R.id.tv_status, R.drawable.corner_5_light_red)
        }
        holder.setText(R.id.tv_name, item?.name)
            .setGone(R.id.tv_type, item?.terminalType != 1)
            .setText(R.id.tv_number, item?.sequencesNumber)
            .setText(R.id.tv_company, item?.supplierName ?: "无")
            .setText(R.id.tv_parking, item?.parkingName)

        try {
            // Whenever maxPower converts, this call overrides the terminalType result: a value of
            // 400 shows the tag and 120 hides it. A null maxPower throws at the !! operator; the
            // exception is caught, and the terminalType result stays in place.
            holder.setGone(R.id.tv_type, (item?.maxPower?.toDouble()!! < 360.0))
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
}
