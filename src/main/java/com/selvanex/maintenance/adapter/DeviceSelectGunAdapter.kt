/*
 * Binds each charging gun to a row showing its name after a fixed label.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceTreeGunBean

class DeviceSelectGunAdapter(layoutResId: Int) : BaseQuickAdapter<DeviceTreeGunBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeviceTreeGunBean) {
        // v_line is hidden only on the last row; with 5 items, position 4 equals data.size - 1.
        holder.setText(R.id.tv_name, "充电枪名称：" + item?.name)
                .setGone(R.id.v_line, holder.adapterPosition == data.size - 1)
    }
}
