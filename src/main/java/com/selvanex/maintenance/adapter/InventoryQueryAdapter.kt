/*
 * Binds MaintenanceMaterialBean rows for an inventory list, showing code, name, stock, brand,
 * category and model. When isHaveSn is "0", an SN icon follows the code. The stock colour shows
 * whether the item carries a material info list.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MaintenanceMaterialBean

class InventoryQueryAdapter(layoutResId: Int) :
    BaseQuickAdapter<MaintenanceMaterialBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: MaintenanceMaterialBean) {
        // For "0", the code is built as a spanned string: code, five spaces, then the SN image.
        // Any other value, null included, shows plain text.
        val code = if (item.isHaveSn == "0") {
            SpanUtils()
                .append(item.materialCode.toString())
                .appendSpace(5)
                .appendImage(R.mipmap.warehousing_sn)
                .create()
        } else {
            item.materialCode.toString()
        }
        holder.setText(R.id.tv_code, code)
            .setText(R.id.tv_name, item.materialName)
            .setText(R.id.tv_stock, item.total.toString())
            .setText(R.id.tv_brand, item.brandName)
            .setText(R.id.tv_type, item.categoryName)
            .setText(R.id.tv_model, item.modelName)
        val materialList = item.materialInfoList
        // An empty or null materialInfoList shows stock in black. Otherwise it uses the main
        // colour.
        if (materialList.isNullOrEmpty()) {
            holder.setTextColorRes(R.id.tv_stock, R.color.text_black)
        } else {
            holder.setTextColorRes(R.id.tv_stock, R.color.main_bg)
        }
    }
}
