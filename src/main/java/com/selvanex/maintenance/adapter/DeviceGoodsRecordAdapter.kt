/*
 * Shows material usage records, one row each. A null order code or time falls back to the
 * placeholder text, and a null count falls back to "0".
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceRecordItemBean

class DeviceGoodsRecordAdapter(layoutResId: Int) : BaseQuickAdapter<DeviceRecordItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeviceRecordItemBean) {
        // Kotlin string templates print null as the text "null", so a missing material name or
        // code appears that way inside this label.
        holder.setText(R.id.tv_name, "${item?.materialName}(${item?.materialCode})")
            .setText(R.id.tv_order, item?.orderCode ?: "无")
            .setText(R.id.tv_time, item?.createTime ?: "无")
            .setText(R.id.tv_number, item?.num ?: "0")
    }
}
