/*
 * Renders a pick list of materials, where each row shows the name, the code and an add/cancel
 * toggle. The toggle's look comes only from item.isSelected, which this adapter reads but never
 * changes. A row therefore updates only when it is bound again after the flag changes.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WareHouseItemBean

class WarehousingSelectGoodsAdapter(layoutResId: Int) :
    BaseQuickAdapter<WareHouseItemBean, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: WareHouseItemBean) {
        // Items whose isHaveSn is "0" get the SN icon, placed after a space of size 5.
        val name = if (item.isHaveSn == "0") {
            SpanUtils().append(item.name.toString())
                .appendSpace(5)
                .appendImage(
                    R.mipmap.warehousing_sn
                ).create()
        } else {
            item.name.toString()
        }
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_code, "编号：" + item.code)


        // Selected rows get a gray "取消" button and other rows a main-colored "添加" button. Both
        // branches set the background and the text, so recycled rows are fully reset.
        if (item.isSelected) {
            holder.setBackgroundResource(R.id.tv_add, R.drawable.corner_5_gray)
                .setText(R.id.tv_add, "取消")

        } else {
            holder.setBackgroundResource(R.id.tv_add, R.drawable.corner_5_main)
                .setText(R.id.tv_add, "添加")
        }

    }


}
