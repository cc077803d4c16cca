/*
 * Binds goods rows for a receipt with quantity, name, model and unit price. It also shades the
 * minus and plus buttons by whether the quantity can still go down or up within stock.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.ReceiptGoodsBean

class ReceiptGoodsAdapter(layoutResId: Int) : BaseQuickAdapter<ReceiptGoodsBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ReceiptGoodsBean) {
        // Models 0 and 1 map to their own labels, and any other value shows as none.
        val model = when (item.model) {
            0 -> "臻识R3"
            1 -> "臻识R5"
            else -> "无"
        }
        holder.setText(R.id.tv_num, item.num.toString())
                .setText(R.id.tv_name, "${item.materialName ?: ""}${if (!item.materialCode.isNullOrEmpty()) "(${item.materialCode})" else ""}")
                .setText(R.id.tv_model, "型号：".plus(model))
                .setText(R.id.tv_price, "单价：${item.retailPrice ?: "0"}")

        // With num 1 and stock 5, minus is dimmed because the quantity is already at one, while
        // plus stays active.
        if (item.num <= 1) {
            holder.setBackgroundResource(R.id.tv_minus, R.color.view)
                    .setTextColorRes(R.id.tv_minus, R.color.text_light)
        } else {
            holder.setBackgroundResource(R.id.tv_minus, R.color.line)
                    .setTextColorRes(R.id.tv_minus, R.color.text_black)
        }

        // Plus is dimmed once the quantity reaches or passes the stock.
        if (item.num >= item.stock) {
            holder.setBackgroundResource(R.id.tv_plus, R.color.view)
                    .setTextColorRes(R.id.tv_plus, R.color.text_light)
        } else {
            holder.setBackgroundResource(R.id.tv_plus, R.color.line)
                    .setTextColorRes(R.id.tv_plus, R.color.text_black)
        }
    }
}
