/*
 * Lists charging guns with each gun's name and serial number, plus a label numbered from the row's
 * adapter position.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.GunBean

class DeviceGunAdapter(layoutResId: Int) : BaseQuickAdapter<GunBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: GunBean) {
        // The label counts from one, so the third row (position 2) shows 3 inside the parentheses.
        holder.setText(R.id.tv_name, item?.gunName)
            .setText(R.id.tv_number, item?.gunSequencesNumber)
            .setText(R.id.tv_position, "充电枪(${holder.adapterPosition + 1})")
    }
}
