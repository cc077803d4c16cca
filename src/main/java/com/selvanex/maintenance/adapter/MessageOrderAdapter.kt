/*
 * Binds work-order messages. The unresolved reason and parking name come from the remark JSON,
 * parsed with Gson. The title, time, body and read dot come from the item itself.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MessageItemBean
import com.selvanex.maintenance.bean.MessageNotificationBean

class MessageOrderAdapter(layoutResId: Int) :
    BaseQuickAdapter<MessageItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MessageItemBean) {
        val remarkBean : MessageNotificationBean? = Gson().fromJson(item.remark, object : TypeToken<MessageNotificationBean?>() {}.type)
        // If remark parses to null, the reason row is hidden and the parking text is cleared.
        if (remarkBean!=null){
            // The reason row's visibility depends only on reason being null or empty. Its text is
            // still set every time, so a non-empty reason shows with its prefix.
            holder.setGone(R.id.tv_reason,remarkBean.reason.isNullOrEmpty())
                .setText(R.id.tv_reason,"未解决原因："+remarkBean.reason)
                .setText(R.id.tv_parking,"报单场站："+remarkBean.parkingName)
        } else {
            // The text is cleared as well as hidden, so a recycled holder cannot later reveal an
            // earlier row's reason or parking name.
            holder.setGone(R.id.tv_reason,true)
                .setText(R.id.tv_reason,"")
                .setText(R.id.tv_parking,"")
        }
        // These four views are set whether or not remark parsed, and v_read is hidden only for
        // status "1".
        holder.setText(R.id.tv_name,item.title)
            .setText(R.id.tv_time,item.createTime)
            .setText(R.id.tv_content,item.context)
            .setGone(R.id.v_read,item.status=="1")
    }


}
