/*
 * Binds rows of a timeout option picker; each row shows only the option's name, passed through as
 * is.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.OutTimeListBean

/**
 * 超时时效选择列表适配器
 */
class TimeoutSelectAdapter(layoutResId: Int) : BaseQuickAdapter<OutTimeListBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: OutTimeListBean) {
        holder.setText(R.id.tv_name, item?.name)
    }
}
