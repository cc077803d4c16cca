/*
 * Binds accessory detail beans into rows showing name, code, brand-model pair and usage count. It
 * loads the first image URL through Glide. The edit icon is shown only when the user holds the
 * edit permission that matches the device type passed in.
 */
package com.selvanex.maintenance.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.GoodsDetailBean
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.utils.PermissionsUtils

class DeviceConfigAdapter(layoutResId: Int, var deviceTypeCode: String?) : BaseQuickAdapter<GoodsDetailBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: GoodsDetailBean) {
        holder.setText(R.id.tv_name, item?.name ?: "")
            .setText(R.id.tv_code, "配件编号：${item?.code ?: ""}")
            .setText(
                R.id.tv_model,
                "品牌型号：${item?.brandName ?: "无"}-${item?.modelName ?: "无"}"
            )
            .setText(R.id.tv_number, "配件用量：${item?.number ?: 0}")
        // Both branches set the image, so a recycled row does not keep the picture of the item it
        // showed before. On the Glide path, the default picture also covers the loading time and
        // any failed load.
        if (item?.imageUrlsList.isNullOrEmpty()) {
            holder.setImageResource(R.id.iv_pic, R.mipmap.default_pic)
        } else {
            Glide.with(context).load(item?.imageUrlsList?.get(0))
                .error(R.mipmap.default_pic).placeholder(R.mipmap.default_pic)
                .into(holder.getView<ImageView>(R.id.iv_pic))
        }
        // Barrier gates check their own permission key. Every other type, null included, uses the
        // equipment key.
        if (deviceTypeCode == DeviceTypeCode.barrierGate) {
            holder.setVisible(R.id.iv_more, PermissionsUtils.hasPermission("barrier:configuration:edit"))
        } else {
            holder.setVisible(R.id.iv_more, PermissionsUtils.hasPermission("equipment:configuration:edit"))
        }
    }
}
