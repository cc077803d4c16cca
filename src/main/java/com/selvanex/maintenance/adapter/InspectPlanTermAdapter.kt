package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.InspectionTerm

/**
 * 巡检内容项：the terms of one inspection title, numbered, with the field type, the required mark
 * and the options of choice terms.
 */
class InspectPlanTermAdapter(layoutResId: Int) : BaseQuickAdapter<InspectionTerm, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: InspectionTerm) {
        //1-单选、2-数字、3-拍照、6-多行文本、7-下拉单选、8-多选
        val type = when (item.fieldType) {
            1 -> "单选"
            2 -> "数字"
            3 -> "拍照"
            6 -> "多行文本"
            7 -> "下拉单选"
            8 -> "多选"
            else -> ""
        }
        val options = item.termResultList?.mapNotNull { it.termResultName }
            ?.takeIf { it.isNotEmpty() } ?: item.resultName ?: emptyList()
        holder.setText(R.id.tv_name, "${holder.layoutPosition + 1}、${item.name ?: ""}")
            .setGone(R.id.iv_must, item.isRequired != 1)
            .setText(R.id.tv_type, type)
            .setText(R.id.tv_content, "选项：" + options.joinToString("、"))
            .setGone(R.id.tv_content, options.isEmpty())
    }
}
