/*
 * Renders material rows for adding stock: name, code, unit label, price and quantity, plus an
 * action label. The isHaveSn flag is read twice, once to decide the SN icon beside the name and
 * once to choose the action text, so both checks must agree.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WareHouseItemBean

class WarehousingAddAdapter(layoutResId: Int) :
    BaseQuickAdapter<WareHouseItemBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: WareHouseItemBean) {


        // Unit codes "0" to "3" map to fixed measure words. Any other code, or null, yields an
        // empty label, leaving just "单位：".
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
        // Only the exact string "0" takes the SN branch, which builds a span of the name, a space
        // of size 5 and the SN image.
        val name = if (item.isHaveSn == "0") {
            SpanUtils().append(item.name.toString())
                .appendSpace(5).appendImage(
                    R.mipmap.warehousing_sn
                ).create()
        } else {
            item.name
        }
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_code, "编号："+item.code)
            .setText(R.id.tv_unit, "单位："+tvUnit)
            .setText(R.id.tv_price, item.unitPrice?:"0")
            .setText(R.id.tv_number, "数量："+item.number)
        if (item.isHaveSn=="0"){
            // Both branches set tv_add, so a reused row never keeps the previous item's label.
            holder.setText(R.id.tv_add,  "录入SN设备号")
        }else{
            holder.setText(R.id.tv_add,  "点击输入数量")
        }

    }
}
