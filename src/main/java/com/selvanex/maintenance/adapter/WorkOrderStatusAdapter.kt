/*
 * Binds one step of a horizontal step indicator. It compares the order's current status with the
 * step's number to choose the step's icon and text colour.
 */
package com.selvanex.maintenance.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.WorkOrderStatusBean

class WorkOrderStatusAdapter(layoutResId: Int) :
    BaseQuickAdapter<WorkOrderStatusBean, BaseViewHolder>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: WorkOrderStatusBean) {
        holder.setText(R.id.tv_name, item.name)
            .setVisible(R.id.v_left, item.no != 1)
            .setVisible(R.id.v_right, item.no != 5)
        // Earlier steps get completed_dot, the current step gets icon_completed, and later steps
        // get uncompleted_dot with dimmer text. With status 3, steps 1–2 are done and step 3 is
        // current. For steps numbered 0 or more, a null status counts as 0 in the first test and
        // never equals no, so it falls to the last case.
        when {
            (item.status ?: 0) > item.no -> {
                holder.setImageResource(R.id.iv_status, R.mipmap.completed_dot)
                    .setTextColorRes(R.id.tv_name, R.color.white)
            }
            item.status == item.no -> {
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_completed)
                    .setTextColorRes(R.id.tv_name, R.color.white)
            }
            else -> {
                holder.setImageResource(R.id.iv_status, R.mipmap.uncompleted_dot)
                    .setTextColorRes(R.id.tv_name, R.color.white50)
            }
        }
        // The item width is taken from the bean on every bind, which overrides the layout's own
        // width.
        val params = holder.itemView.layoutParams
        params.width = item.itemWidth
        holder.itemView.layoutParams = params
    }
}
