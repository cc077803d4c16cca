/*
 * Renders stock items for adding goods, showing the name with an optional material code, plus
 * stock, model and unit price.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceRecordItemBean

class GoodsAddAdapter(layoutResId: Int) : BaseQuickAdapter<DeviceRecordItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeviceRecordItemBean) {
        // Model 0 and 1 map to two fixed model names; any other value, or null, shows the "无"
        // text.
        val model = when (item?.model) {
            0 -> {
                "臻识R3"
            }
            1 -> {
                "臻识R5"
            }
            else -> "无"
        }
        val codeText = "(" + item?.materialCode + ")"
        // The code in brackets is appended only when materialCode is non-empty, so name "Pump"
        // with code "A1" shows "Pump(A1)".
        holder.setText(R.id.tv_name, "${item?.materialName ?: ""}${if (item?.materialCode.isNullOrEmpty()) "" else codeText}")
                .setText(R.id.tv_num, "库存：" + (item?.stock ?: "0"))
                .setText(R.id.tv_model, "型号：$model")
                .setText(R.id.tv_price, "单价：" + (item?.retailPrice ?: "0"))
    }
}
