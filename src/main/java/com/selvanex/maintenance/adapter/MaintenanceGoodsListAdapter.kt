/*
 * Binds one maintenance material row: unit label, quantity, name, code and serial numbers. The
 * adapter-wide status picks the bean fields to read. "0" uses materialName, materialCode and the
 * selected entries of materialInfoList. Any other value, null included, uses the
 * maintenanceMaterial fields and a single sequence number. isHaveSn == "0" both adds an SN icon
 * after the name and shows the SN line. Because status is a public var, a change only reaches rows
 * bound after it.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MaintenanceMaterialBean

class MaintenanceGoodsListAdapter(layoutResId: Int, var status: String?) :
    BaseQuickAdapter<MaintenanceMaterialBean, BaseViewHolder>(layoutResId) {


    override fun convert(holder: BaseViewHolder, item: MaintenanceMaterialBean) {
        // Unit codes "0" to "3" each map to a fixed measure word, and any other code, including
        // null, leaves the label after the prefix empty.
        val unitStr = when (item.unit) {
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
            else -> { "" }
        }
        holder.setText(R.id.tv_unit,"单位："+unitStr).setText(R.id.tv_number,"X "+item.maintenanceMaterialAmount)
        if (status=="0"){
            // When the item has serial numbers, SpanUtils builds a CharSequence of the name, five
            // spaces and the warehousing_sn image, so it is not plain text.
            holder.setText(
                R.id.tv_name,
                if (item.isHaveSn == "0") SpanUtils()
                    .append(item.materialName.toString())
                    .appendSpace(5).appendImage(R.mipmap.warehousing_sn)
                    .create() else item.materialName.toString()
            ).setText(R.id.tv_code, "编号：" + (item.materialCode ?: ""))
        }else{
            holder.setText(
                R.id.tv_name,
                if (item.isHaveSn == "0") SpanUtils()
                    .append(item.maintenanceMaterialName.toString())
                    .appendSpace(5).appendImage(R.mipmap.warehousing_sn)
                    .create() else item.maintenanceMaterialName.toString()
            ).setText(R.id.tv_code, "编号：" + (item.maintenanceMaterialCode ?: ""))
        }

        if (item.isHaveSn=="0"){
            // In status "0" only entries with isSelected contribute. For example, selected "A1"
            // and "B2" give "SN：A1,B2", and none selected gives just the prefix.
            val selectList = arrayListOf<String?>()
            if (status=="0") {
                item.materialInfoList?.forEach {
                    if (it.isSelected) {
                        selectList.add(it.sequencesNumber)
                    }
                }
            }else{
                selectList.add(item.maintenanceMaterialSequenceNum)
            }
            // The view is shown and hidden explicitly in both branches because holders are
            // recycled, so an earlier row may have left tv_sn hidden.
            holder.setGone(R.id.tv_sn,false)
                .setText(R.id.tv_sn,"SN："+selectList.joinToString(","))
        }else{
            holder.setGone(R.id.tv_sn,true)
        }
    }


}
