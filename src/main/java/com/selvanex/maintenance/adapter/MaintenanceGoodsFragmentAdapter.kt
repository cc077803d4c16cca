/*
 * Binds warehouse item rows with name, SN, customer, inbound date, a status icon and a warranty
 * icon. It also sets which sections show. The print button shows only for status "0" when the user
 * holds the print permission. Outbound and person sections appear or hide depending on
 * outboundTime and status.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.getStatusRes

class MaintenanceGoodsFragmentAdapter(layoutResId: Int) :
    BaseQuickAdapter<WareHouseItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: WareHouseItemBean) {
        // The inbound time is cut to its first ten characters, so a non-null value must be at
        // least that long.
        holder.setText(R.id.tv_name, item.materialName)
            .setText(R.id.tv_sn, item.sequencesNumber)
            .setText(R.id.tv_customer, item.supplierName)
            .setText(R.id.tv_time, item.inboundTime?.substring(0, 10))
            .setImageResource(R.id.iv_status, item.status.getStatusRes())
            .setGone(R.id.iv_status, item.status.getStatusRes() == 0)
            .setGone(
                R.id.btn_print,
                item.status != "0" || !PermissionsUtils.hasPermission("system:depot:print")
            )
        // With no outbound time, both outbound sections are hidden. The hidden status label is
        // still set, so a recycled row never keeps "已出库".
        if (item.outboundTime.isNullOrEmpty()) {
            holder.setGone(R.id.ll_out_time, true)
                .setGone(R.id.ll_out_status, true)
                .setText(R.id.tv_out_status, "未出库")
        } else {
            holder.setGone(R.id.ll_out_time, false)
                .setGone(R.id.ll_out_status, false)
                .setText(R.id.tv_out_time, item.outboundTime)
                .setText(R.id.tv_out_status, "已出库")
        }
        // The engineer name shows only for status "1".
        if (item.status != "1") {
            holder.setGone(R.id.ll_person, true)
        } else {
            holder.setGone(R.id.ll_person, false)
                .setText(R.id.tv_person, item.maintenanceEngineerName)
        }
        // isOut "1" selects the out-of-warranty icon; any other value, null included, selects the
        // in-warranty icon.
        if (item.isOut == "1") {
            holder.setImageResource(R.id.iv_warranty, R.mipmap.warranty_out)
        } else {
            holder.setImageResource(R.id.iv_warranty, R.mipmap.warranty_in)
        }
    }
}
