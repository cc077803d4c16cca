/*
 * Binds parking lot rows for a list: each row shows the lot name, contact name, supplier name,
 * distance in kilometres, three charge counts and a picture. The picture is the first image URL
 * loaded through Glide, or a bundled image when the item has no URLs.
 */
package com.selvanex.maintenance.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.ParkingListItemBean
import com.selvanex.maintenance.utils.getDefault
import com.selvanex.maintenance.widget.ChargeTypeText

/**
 * 停车场列表适配器
 */
class ParkingListAdapter(layoutResId: Int) : BaseQuickAdapter<ParkingListItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ParkingListItemBean) {
        holder.setText(R.id.tv_name, item?.name)
                .setText(R.id.tv_person, item?.userName.getDefault())
                .setText(R.id.tv_custom, item?.parkingSupplierName.getDefault())
                .setText(R.id.tv_distance, "${item?.distance}km")

        // Super, fast and slow charge counts each go to their own ChargeTypeText view in the row.
        holder.getView<ChargeTypeText>(R.id.ctt_super).setContent(item?.superChargeNum)
        holder.getView<ChargeTypeText>(R.id.ctt_fast).setContent(item?.fastChargeNum)
        holder.getView<ChargeTypeText>(R.id.ctt_slow).setContent(item?.slowChargeNum)

        //图片
        if (item?.imageUrlsList.isNullOrEmpty()) {
            holder.setImageResource(R.id.iv_pic, R.mipmap.parking_list)
        } else {
            // Only the first URL is loaded, and the same bundled image is shown while loading and
            // if the load fails.
            Glide.with(context).load(item?.imageUrlsList?.get(0)).error(R.mipmap.parking_list)
                    .placeholder(R.mipmap.parking_list).into(holder.getView<ImageView>(R.id.iv_pic))
        }
    }
}
