/*
 * Lists parking entries for a filter by writing only each entry's name into tv_name, so nothing
 * else from the bean reaches the row.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.ParkingListItemBean

class DeviceFilterAdapter(layoutResId: Int) : BaseQuickAdapter<ParkingListItemBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ParkingListItemBean) {
        holder.setText(R.id.tv_name, item?.name)
    }
}
