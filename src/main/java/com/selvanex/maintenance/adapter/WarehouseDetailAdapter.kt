/*
 * Binds warehouse stock rows with material name, code, unit cost, quantity and a computed total
 * cost, and shows the serial number entry only when the item has serial numbers.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WarehouseDetailItemBean
import java.text.DecimalFormat

/**
 * 仓库详情列表适配器
 */
class WarehouseDetailAdapter(layoutResId: Int) : BaseQuickAdapter<WarehouseDetailItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: WarehouseDetailItemBean) {
        // "0.00" keeps the leading zero, so 0.5 gives "0.50" and zero gives "0.00".
        val format = DecimalFormat("0.00")
        // Total is quantity times unit price, with a null price counted as zero, so num 3 at price
        // 2.5 gives "7.50".
        val total = format.format(item.num * (item.unitPrice?.toDouble() ?: 0.0))
        holder.setText(R.id.tv_name, item.materialName)
                .setText(R.id.tv_code, "商品编号：" + item.materialCode)
                .setText(R.id.tv_price, "成本单价(元)：" + item.unitPrice)
                .setText(R.id.tv_number, "数量：" + item.num)
                .setText(R.id.tv_total, "成本金额(元)：$total")
                .setGone(R.id.tv_sn, item.sequencesNumberList.isNullOrEmpty())
    }
}
