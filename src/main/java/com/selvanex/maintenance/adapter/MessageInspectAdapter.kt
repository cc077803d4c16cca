/*
 * Binds inspection-task messages. Title, time, body and the v_read dot come straight from the
 * item. The task period and schedule are decoded from the JSON in remark. That JSON parses into
 * MessageNotificationBean, whose periods field is itself a JSON array of strings and is parsed a
 * second time. A new Gson instance is built for each parse on every bind.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.MessageItemBean
import com.selvanex.maintenance.bean.MessageNotificationBean

class MessageInspectAdapter(layoutResId: Int) :
    BaseQuickAdapter<MessageItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MessageItemBean) {
        // remark is a JSON string; null or empty gives null, and then the task time and plan views
        // are cleared.
        val remarkBean : MessageNotificationBean? = Gson().fromJson(item.remark, object : TypeToken<MessageNotificationBean?>() {}.type)
        if (remarkBean!=null){
            // Equal times, including both null, show a single time. Otherwise the start and end
            // are joined by "至", with a null side rendered empty by orEmpty().
            if (remarkBean.taskStartTime==remarkBean.taskEndTime){
                holder.setText(R.id.tv_inspect_time,"任务时间："+remarkBean.taskStartTime.orEmpty())
            }else{
                holder.setText(R.id.tv_inspect_time,"任务时间："+remarkBean.taskStartTime.orEmpty()+" 至 "+remarkBean.taskEndTime.orEmpty())
            }

            val list : ArrayList<String>? = Gson().fromJson(remarkBean.periods, object : TypeToken<ArrayList<String>?>() {}.type)
            // periodsType chooses the wording: "1" is an interval in days, "2" lists weekdays, "3"
            // lists days of the month, and any other type leaves the plan empty.
            val plan = when(remarkBean.periodsType){
                "1"->{
                    // periods ["1"] joins to "1" and reads as every day. ["3"] reads as once every
                    // 3 days, and ["1","2"] joins to "1、2", so it is not treated as daily.
                    if (list?.joinToString("、")=="1"){
                        "每天执行"
                    }else{
                        "每"+list?.joinToString("、")+"天执行一次"
                    }
                }
                "2"->{
                    "每周"+list?.joinToString("、")+"执行"
                }
                "3"->{
                    "每月"+list?.joinToString("、")+"号执行"
                }
                else -> ""
            }
            holder.setText(R.id.tv_inspect_plan,"执行周期："+plan)
        }else{
            // Clearing both views keeps a recycled holder from showing another message's schedule.
            holder.setText(R.id.tv_inspect_time,"")
                .setText(R.id.tv_inspect_plan,"")
        }

        // The v_read dot is hidden when status is "1" and shown for any other value.
        holder.setText(R.id.tv_name,item.title)
            .setText(R.id.tv_time,item.createTime)
            .setText(R.id.tv_content,item.context)
            .setGone(R.id.v_read,item.status=="1")
    }


}
