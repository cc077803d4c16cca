/*
 * Shows goods cards with a styled code line, model, category and the first image, which Glide
 * loads with a default picture as the fallback.
 */
package com.selvanex.maintenance.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.GoodsDetailBean

class GoodsListAdapter(layoutResId: Int) : BaseQuickAdapter<GoodsDetailBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: GoodsDetailBean) {
        // SpanUtils builds the code text as the label, then the code (or "无" when null), then five
        // spaces and an inline icon.
        val code = SpanUtils().append("编号：")
                .append(item?.code ?: "无")
                .appendSpace(5)
                .appendImage(R.mipmap.goods_code)
                .create()

        holder.setText(R.id.tv_name, item?.name ?: "")
                .setText(R.id.tv_number, code)
        holder.setText(R.id.tv_model, "型号：" + (item?.modelName ?: "无"))
        holder.setText(R.id.tv_type, "类别：" + (item?.categoryName ?: "无"))
        // A null or empty image list shows the default picture directly, without starting a Glide
        // load.
        if (item?.imageUrlsList.isNullOrEmpty()) {
            holder.setImageResource(R.id.iv_pic, R.mipmap.default_pic)
        } else {
            // Only the first URL is loaded, and the default picture shows while the image loads
            // and if the load fails.
            Glide.with(context)
                    .load(item?.imageUrlsList?.get(0))
                    .error(R.mipmap.default_pic)
                    .placeholder(R.mipmap.default_pic)
                    .into(holder.getView<ImageView>(R.id.iv_pic))
        }
    }
}
