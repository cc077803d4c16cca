package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.InspectTaskSubBean

/**
 * Category heading (sub category name) above its terms, in the inspection form and the record
 * detail. View type 1; the terms use view type 2.
 */
class InspectTaskSubProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.provider_task_form_sub

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean = item as InspectTaskSubBean
        helper.setText(R.id.tv_name, bean.subCategoryName ?: "")
    }
}
