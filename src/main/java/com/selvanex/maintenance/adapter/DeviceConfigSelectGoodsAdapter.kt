/*
 * Renders warehouse items in a pick list with name, code and a quantity stepper; the border, the
 * stepper's visibility and the tick follow the item's selection flag.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WareHouseItemBean

class DeviceConfigSelectGoodsAdapter(layoutResId: Int) : BaseQuickAdapter<WareHouseItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: WareHouseItemBean) {
        // When isHaveSn equals "0", the name becomes spanned text with an icon after five spaces.
        // Any other value, null included, gives plain text.
        val nameText = if (item.isHaveSn == "0"){
            SpanUtils()
                .append(item.name.toString()).appendSpace(5)
                .appendImage(R.mipmap.warehousing_sn)
                .create()
        }else{
            item.name.toString()
        }
        // Binding writes back into the bean, so a zero or negative count becomes 1 in the
        // adapter's data, not just on screen.
        if (item.number <= 0){
            item.number = 1
        }
        holder.setText(R.id.tv_name,nameText).setText(R.id.tv_code, "编号：${item.code}")
            .setText(R.id.tv_num, "${item.number}")
        // At a count of 1 the minus sign is drawn in the light colour, so a count of 1 shows it
        // light and 2 shows it black.
        if (item.number <= 1){
            holder.setTextColorRes(R.id.tv_minus, R.color.text_light)
        }else{
            holder.setTextColorRes(R.id.tv_minus, R.color.text_black)
        }
        if (item.isSelected){
            holder.setBackgroundResource(R.id.ll_selected, R.drawable.stroke_10_green)
                .setVisible(R.id.ll_num, true)
                .setGone(R.id.iv_selected, false)
        }else{
            holder.setBackgroundResource(R.id.ll_selected, R.drawable.corner_10_white)
                .setVisible(R.id.ll_num, false)
                .setGone(R.id.iv_selected, true)
        }
    }
}
