/*
 * Binds rows of a parking lot picker, showing the lot name and its distance in kilometres.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.ParkingListItemBean

/**
 * 停车场列表
 */
class ParkingSelectAdapter(layoutResId: Int) : BaseQuickAdapter<ParkingListItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ParkingListItemBean) {
        // The distance view is hidden when distance is null or empty, so its text is seen only
        // when a value exists.
        holder.setText(R.id.tv_name, item?.name)
                .setGone(R.id.tv_distance, item?.distance.isNullOrEmpty())
                .setText(R.id.tv_distance, "${item?.distance}km")
    }
}
