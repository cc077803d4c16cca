/*
 * Binds maintenance detail items whose buttons depend on the order status given at construction.
 * The result button's visibility comes from showResult. showResult is set only through
 * isDealPerson, so that call must come before rows are bound or refreshed. Each row also shows a
 * result icon when getResultRes returns a non-zero resource.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MaintenanceDetailItemBean
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.getResultRes

class MaintenanceDetailAdapter(layoutResId: Int, val status: String?) :
    BaseQuickAdapter<MaintenanceDetailItemBean, BaseViewHolder>(layoutResId) {

    /**
     * Stays false until isDealPerson runs, so the result button stays hidden until then.
     */
    private var showResult:Boolean = false

    override fun convert(holder: BaseViewHolder, item: MaintenanceDetailItemBean) {
        holder.setText(R.id.tv_name, item.materialName)
            .setText(
                R.id.tv_sn,
                SpanUtils()
                    .append(item.sequencesNumber ?: "")
                    .appendImage(R.mipmap.sn_copy)
                    .create()
            )
            //是否存在配件 0-否 1-是
            .setGone(R.id.btn_add, item.isParts.isNullOrEmpty() || item.isParts == "0" || status=="1")
            .setGone(R.id.btn_list, item.maintenanceMaterialList.isNullOrEmpty())
            .setText(R.id.btn_result, if (status == "0") "提交结果" else "查看结果")
            .setGone(R.id.btn_result, !showResult)
        // A zero resource means there is no icon for this result, so the status image is hidden.
        if (item.result.getResultRes() == 0) {
            holder.setGone(R.id.iv_status, true)
        } else {
            holder.setGone(R.id.iv_status, false)
                .setImageResource(R.id.iv_status, item.result.getResultRes())
        }
    }

    /**
     * The result button shows for any status other than "0". With status "0", it shows only when
     * dealPerson is true and the user is a maintenance engineer. The argument is returned
     * unchanged.
     */
    fun isDealPerson(dealPerson:Boolean): Boolean {
        showResult = status != "0" || (dealPerson && PermissionsUtils.isMaintenanceEngineer())
        return dealPerson
    }
}
