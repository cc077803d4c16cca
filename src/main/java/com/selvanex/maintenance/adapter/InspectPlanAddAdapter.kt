/*
 * Lists the entries of an inspection plan being built, each showing its name and, when both are
 * set, a title with its total.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.InspectPlanAddBean

class InspectPlanAddAdapter(layoutResId: Int) : BaseQuickAdapter<InspectPlanAddBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: InspectPlanAddBean) {
        holder.setText(R.id.tv_name, item.name)

        // If either titleName or termTotal is null or empty, the field is blanked; "Daily" with
        // "5" shows "Daily(5)".
        if (item.titleName.isNullOrEmpty() || item.termTotal.isNullOrEmpty()) {
            holder.setText(R.id.tv_inspect, "")
        } else {
            holder.setText(R.id.tv_inspect, item.titleName + "(" + item.termTotal + ")")
        }
    }
}
