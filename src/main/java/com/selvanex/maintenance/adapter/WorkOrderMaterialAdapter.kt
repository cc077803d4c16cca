/*
 * Binds one material record row. It shows the name with its code in parentheses when a code is
 * present, the quantity, a model label picked from the numeric model, and the unit price. Missing
 * values show "0" or "无".
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceRecordItemBean

class WorkOrderMaterialAdapter(layoutResId: Int) :
    BaseQuickAdapter<DeviceRecordItemBean?, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeviceRecordItemBean?) {
        // Model 0 and model 1 map to fixed labels. A null model or any other value shows "无".
        val s = when (item?.model) {
            0 -> {
                "臻识R3"
            }

            1 -> {
                "臻识R5"
            }

            else -> {
                "无"
            }
        }
        holder.setText(
            R.id.tv_name, (item?.materialName ?: "") + if (!item?.materialCode.isNullOrEmpty()) "(${item?.materialCode})" else ""
        )
            .setText(R.id.tv_num, "x${item?.num ?: "0"}").setText(R.id.tv_model, "型号：${s}")
            .setText(R.id.tv_price, "单价：${item?.retailPrice ?: "0"}")
    }


}
