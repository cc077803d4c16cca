/*
 * Lists executor users by showing only each member's user name in tv_name, with no click or
 * selection handling.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MemberBean

class ExecutorUserAdapter(layoutResId: Int) : BaseQuickAdapter<MemberBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        holder.setText(R.id.tv_name, item?.userName)
    }
}
