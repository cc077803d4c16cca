/*
 * Shows each barrier gate as a row with a status badge, name, sequence number and parking name,
 * and always hides the type and company views.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceListItemBean

/**
 * 功能：设备 -> 道闸列表
 */
class DeviceBarrierGateAdapter(layoutResId: Int) : BaseQuickAdapter<DeviceListItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeviceListItemBean) {
        // Only a status of exactly 0 shows 正常 in green. Null or any other value, for example 2,
        // shows 维修中 in red.
        if (item?.status == null || item.status != 0) {
            holder.setText(R.id.tv_status, "维修中")
                .setTextColorRes(R.id.tv_status, R.color.status_red)
                .setBackgroundResource(R.id.tv_status, R.drawable.corner_5_light_red)
        } else {
            holder.setText(R.id.tv_status, "正常")
                .setTextColorRes(R.id.tv_status, R.color.main_bg)
                .setBackgroundResource(R.id.tv_status, R.drawable.corner_5_green)
        }
        holder.setText(R.id.tv_name, item?.name)
            .setGone(R.id.tv_type, true)
            .setText(R.id.tv_number, item?.sequencesNumber)
            .setGone(R.id.ll_company, true)
            .setText(R.id.tv_parking, item?.parkingName)
    }
}
