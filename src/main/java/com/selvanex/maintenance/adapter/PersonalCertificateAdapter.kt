/*
 * Shows each certificate as a display name chosen from its type code.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.CertificateBean

/**
 * 证件适配器
 */
class PersonalCertificateAdapter(layoutResId: Int) : BaseQuickAdapter<CertificateBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: CertificateBean) {
        // The type is matched as a string: "1" to "4" map to four certificate names, and any other
        // code, null included, leaves the name blank.
        val name = when (item?.type) {
            "1" -> "高压电工证"
            "2" -> "低压电工证"
            "3" -> "高空作业证"
            "4" -> "安防维护证书"
            else -> ""
        }
        holder.setText(R.id.tv_name, name)
    }
}
