/*
 * Binds selectable goods rows, showing name, serial number and supplier, with each item's
 * isSelected flag driving the toggle button's background and label.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WareHouseItemBean

class MaintenanceSelectGoodsAdapter(layoutResId: Int) :
    BaseQuickAdapter<WareHouseItemBean, BaseViewHolder>(layoutResId) {


    override fun convert(holder: BaseViewHolder, item: WareHouseItemBean) {
        holder.setText(R.id.tv_name,item.materialName)
            .setText(R.id.tv_sn,"SN："+item.sequencesNumber)
            .setText(R.id.tv_customer,"客户："+item.supplierName)
        // isSelected is only read here, so the row must be rebound after the flag changes for the
        // cancel/add button to follow it.
        if (item.isSelected){
            holder.setBackgroundResource(R.id.tv_add, R.drawable.corner_5_gray)
                .setText(R.id.tv_add,"取消")
        }else{
            holder.setBackgroundResource(R.id.tv_add, R.drawable.corner_5_main)
                .setText(R.id.tv_add,"添加")
        }
    }


}
