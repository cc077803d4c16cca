/*
 * Binds selected maintenance materials with name, code, unit and quantity. The unit code is mapped
 * to a Chinese unit word. An SN icon and the action label depend on isHaveSn.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MaintenanceMaterialBean

class MaintenanceAddGoodsAdapter(layoutResId: Int) :
    BaseQuickAdapter<MaintenanceMaterialBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: MaintenanceMaterialBean) {
        // Only codes "0" to "3" map to a word; any other value shows "单位：" with nothing after it.
        val unit = when (item.unit) {
            "0" -> "个"
            "1" -> "台"
            "2" -> "套"
            "3" -> "根"
            else -> ""
        }
        // With isHaveSn "0", the name gets five spaces and the SN image appended.
        val name = if (item.isHaveSn == "0") {
            SpanUtils()
                .append(item.materialName.toString())
                .appendSpace(5)
                .appendImage(R.mipmap.warehousing_sn)
                .create()
        } else {
            item.materialName
        }
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_code, "编号：" + item.materialCode)
            .setText(R.id.tv_unit, "单位：$unit")
            .setText(R.id.tv_number, "数量：" + item.maintenanceMaterialAmount)
        // Items with isHaveSn "0" prompt to pick SN devices; every other item prompts for a typed
        // quantity.
        if (item.isHaveSn == "0") {
            holder.setText(R.id.tv_add, "选择SN设备号")
        } else {
            holder.setText(R.id.tv_add, "点击输入数量")
        }
    }
}
