/*
 * Shows team members for dispatch with each one's pending count, work status and a selection icon.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MemberListItemBean

class DispatchingAdapter(layoutResId: Int) : BaseQuickAdapter<MemberListItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MemberListItemBean) {
        // pendingCount falls back to "0" when null, so the count view is never left blank.
        holder.setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_num, item.pendingCount ?: "0")
        // Only status 1 takes the on-duty branch; any other value takes the resting branch.
        when (item.status) {
            1 -> {
                holder.setText(R.id.tv_work_status, "上班")
                        .setTextColorRes(R.id.tv_work_status, R.color.main_bg)
                holder.setImageResource(R.id.iv_status, if (item.selected) R.mipmap.icon_selected else R.mipmap.icon_unselected)
            }
            else -> {
                holder.setText(R.id.tv_work_status, "休息")
                        .setTextColorRes(R.id.tv_work_status, R.color.text_black)
                // Resting members always get the grey unselected icon, so their selected flag has
                // no effect on the row.
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_unselected_gray)
            }
        }
    }
}
