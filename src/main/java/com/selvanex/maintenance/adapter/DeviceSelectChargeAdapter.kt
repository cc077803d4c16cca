/*
 * Renders charging devices, each with a nested list of its child guns. Tapping a child passes that
 * child's name, id and serial number to the optional callback given at construction.
 */
package com.selvanex.maintenance.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceTreeItemBean

class DeviceSelectChargeAdapter(layoutResId: Int, var callback :((String?,String?,String?) -> Unit)? = null) : BaseQuickAdapter<DeviceTreeItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeviceTreeItemBean) {
        holder.setText(R.id.tv_name, item?.name)
            .setText(R.id.tv_code, "编号：${item?.sequencesNumber}")
            .setText(R.id.tv_company, "厂家：${if (item?.supplierId.isNullOrEmpty()) {"无"} else item?.supplierId}")

        // Each bind builds a fresh layout manager and nested adapter, so a recycled row shows the
        // new device's children instead of the previous device's.
        holder.getView<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@DeviceSelectChargeAdapter.context)
            adapter = DeviceSelectGunAdapter(R.layout.adapter_device_charge_select_gun).apply {
                setList(item?.children)
                // Inside apply, data and pos refer to the nested adapter, so the tapped child's
                // fields are sent. With no callback set, the tap does nothing.
                setOnItemClickListener { _, _, pos ->
                    callback?.invoke(data[pos]?.name, data[pos]?.id, data[pos]?.sequencesNumber)
                }
            }
        }
    }
}
