/*
 * Binds materials in a pick list, showing name and code, with an SN icon when isHaveSn is "0". The
 * action button toggles between an add and a cancel state, driven only by the bean's isSelected
 * flag.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MaintenanceMaterialBean

class MaintenanceAddSelectGoodsAdapter(layoutResId: Int) :
    BaseQuickAdapter<MaintenanceMaterialBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: MaintenanceMaterialBean) {
        val name = if (item.isHaveSn == "0") {
            SpanUtils()
                .append(item.materialName.toString())
                .appendSpace(5)
                .appendImage(R.mipmap.warehousing_sn)
                .create()
        } else {
            item.materialName.toString()
        }
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_code, "编号：" + item.materialCode)
        // The row only reflects isSelected. Whoever toggles the flag must refresh the item so the
        // label and background change.
        if (item.isSelected) {
            holder.setBackgroundResource(R.id.tv_add, R.drawable.corner_5_gray)
                .setText(R.id.tv_add, "取消")
        } else {
            holder.setBackgroundResource(R.id.tv_add, R.drawable.corner_5_main)
                .setText(R.id.tv_add, "添加")
        }

    }
}
