/*
 * Binds a plain notice message with title, time, body text passed through removeJSCode, and a
 * v_read dot hidden when status is "1".
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MessageItemBean
import com.selvanex.maintenance.utils.removeJSCode

class MessageNoticeAdapter(layoutResId: Int) :
    BaseQuickAdapter<MessageItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MessageItemBean) {

        // Unlike the inspect and order adapters, no remark JSON is read here, so only these four
        // views are set.
        holder.setText(R.id.tv_name,item.title)
            .setText(R.id.tv_time,item.createTime)
            .setText(R.id.tv_content,item.context.removeJSCode())
            .setGone(R.id.v_read,item.status=="1")
    }


}
