/*
 * Shows each string in its list as a row's name text. A null entry is passed straight to setText.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R

class WarehousingCodeAdapter(layoutResId: Int) :
    BaseQuickAdapter<String?, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.setText(R.id.tv_name, item)
    }
}
