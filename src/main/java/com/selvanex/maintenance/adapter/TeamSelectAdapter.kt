/*
 * Binds team member picker rows; each row shows only the member's name, and no selection state is
 * drawn here.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MemberBean

/**
 * 团队成员选择列表适配器
 */
class TeamSelectAdapter(layoutResId: Int) : BaseQuickAdapter<MemberBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MemberBean) {
        holder.setText(R.id.tv_name, item?.name)
    }
}
