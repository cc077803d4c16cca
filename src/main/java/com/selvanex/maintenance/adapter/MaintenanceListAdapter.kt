/*
 * Binds warehouse items into the maintenance list, where status "1" means completed. Completed
 * rows show the completed icon, the completion-time row and a view label on the button. Every
 * other status shows the in-progress icon, hides that row and uses a handle label.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WareHouseItemBean

class MaintenanceListAdapter(layoutResId: Int) :
    BaseQuickAdapter<WareHouseItemBean, BaseViewHolder>(layoutResId) {


    override fun convert(holder: BaseViewHolder, item: WareHouseItemBean) {
        holder.setText(R.id.tv_name,item.materialName)
            .setText(R.id.tv_code,item.code)
            .setText(R.id.tv_number,item.materialNum)
            .setText(R.id.tv_time,item.acceptedTime)
        // Both branches set the same three views, so a recycled holder never keeps the previous
        // row's icon, time-row visibility or button text.
        if (item.status=="1"){
            holder.setImageResource(R.id.iv_status,R.mipmap.maintenance_completed)
                .setText(R.id.tv_completed_time,item.maintenanceCompletionTime)
                .setGone(R.id.ll_completed_time,false)
                .setText(R.id.btn_deal,"查看")
        }else{
            holder.setImageResource(R.id.iv_status,R.mipmap.maintenance_ing)
                .setGone(R.id.ll_completed_time,true)
                .setText(R.id.btn_deal,"处理")
        }
    }


}
