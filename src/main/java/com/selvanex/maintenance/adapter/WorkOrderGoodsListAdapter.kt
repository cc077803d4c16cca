/*
 * Renders the materials attached to a work order: unit label, count, name, code and, for items
 * flagged with isHaveSn "0", an SN line. The same flag decides both the icon next to the name and
 * whether tv_sn is visible, so the two checks must stay in step.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MaintenanceMaterialBean

class WorkOrderGoodsListAdapter(layoutResId: Int) :
    BaseQuickAdapter<MaintenanceMaterialBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: MaintenanceMaterialBean) {
        // This is the same unit mapping as the warehousing lists: "0" to "3" become measure words,
        // and anything else becomes an empty label.
        var tvUnit = when (item.unit) {
            "0" -> {
                "个"
            }
            "1" -> {
                "台"
            }
            "2" -> {
                "套"
            }
            "3" -> {
                "根"
            }
            else -> {
                ""
            }
        }
        holder.setText(R.id.tv_unit, "单位："+tvUnit)
            .setText(R.id.tv_number, "X "+item.materialCount)
        val name = if (item.isHaveSn == "0") {
            SpanUtils().append(item.materialName.toString())
                .appendSpace(5).appendImage(
                    R.mipmap.warehousing_sn
                ).create()
        } else {
            item.materialName.toString()
        }
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_code, "编号："+(item.materialCode?:""))
        // tv_sn is shown and filled for SN items and hidden otherwise. Setting visibility in both
        // branches stops a reused row from showing a previous item's SN, and a missing
        // sequencesNumber prints an empty value.
        if(item.isHaveSn=="0"){
            holder.setGone(R.id.tv_sn,false)
                .setText(R.id.tv_sn,"SN："+(item.sequencesNumber?:""))
        }else{
            holder.setGone(R.id.tv_sn,true)
        }
    }
}
