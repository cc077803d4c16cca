/*
 * Handles Alibaba push callbacks; most of them only write the callback arguments to the error log.
 * When a notification is opened, its extra JSON is parsed into a NotificationBean, and messageType
 * picks the target screen. Instances of that screen found in ActivityUtils.list are finished
 * first. A fresh instance is then started in a new task from the application context, with the
 * order code or inspection task id as an extra. Only activities present in ActivityUtils.list can
 * be finished this way.
 */
package com.selvanex.maintenance.utils

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvanex.maintenance.MaintenanceApplication
import com.selvanex.maintenance.activity.InspectTaskItemActivity
import com.selvanex.maintenance.activity.WorkOrderDetailActivity
import com.selvanex.maintenance.bean.NotificationBean
import java.util.TreeMap

class AliMessageReceiver :MessageReceiver(){
    private val TAG = "AliMessageReceiver"

    // 推送通知的回调方法
    override fun onNotification(context: Context?, title: String?, summary: String?, extraMap: MutableMap<String, String>?) {
        // Arrival of a notification only logs; any navigation happens later, in
        // onNotificationOpened.
        Log.e(TAG, "Receive notification, title: $title, summary: $summary, extraMap: $extraMap")
    }

    // 推送消息的回调方法
    override fun onMessage(context: Context?, cPushMessage: CPushMessage?) {
        Log.e(
            TAG,
            "onMessage, messageId: " + cPushMessage?.messageId + ", title: " + cPushMessage?.title + ", content:" + cPushMessage?.content
        )
    }

    // 从通知栏打开通知的扩展处理
    override fun onNotificationOpened(context: Context?, title: String?, summary: String?, extraMap: String?) {
        Log.e(TAG, "onNotificationOpened, title: $title, summary: $summary, extraMap:$extraMap")
        //跳转响应页面

       var bean = Gson().fromJson<NotificationBean?>(extraMap, object : TypeToken<NotificationBean>() {}.type)

        // Gson returns null for a null or empty extraMap, so such taps open nothing; malformed
        // JSON makes fromJson throw before this check.
        if (bean!=null){
            // "1" opens a work order by orderCode and "2" an inspection task by inspectionTaskId;
            // any other or null messageType does nothing.
            when(bean.messageType){
                "1"->{
                    // Matching by simple class name finishes every tracked work order detail
                    // screen, so the new one does not stack on an old one for a different order.
                    for (item in ActivityUtils.list){
                        if (item.javaClass.simpleName =="WorkOrderDetailActivity"){
                            item.finish()
                        }
                    }
                    // Uses the application context rather than the callback's nullable context.
                    var intent=Intent(MaintenanceApplication.app.applicationContext, WorkOrderDetailActivity::class.java)
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    // orderCode may be null, and the detail screen then receives no usable code.
                    intent.putExtra("orderCode",bean?.orderCode)
                    MaintenanceApplication.app.applicationContext?.startActivity(intent)
                }
                "2"->{
                    for (item in ActivityUtils.list){
                        if (item.javaClass.simpleName =="InspectTaskItemActivity"){
                            item.finish()
                        }
                    }
                    // The same finish-then-start sequence as case "1", here for the inspection
                    // task screen.
                    var intent=Intent(MaintenanceApplication.app.applicationContext, InspectTaskItemActivity::class.java)
                    intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                    // The id extra carries inspectionTaskId exactly as it was parsed, possibly
                    // null.
                    intent.putExtra("id",bean?.inspectionTaskId)
                    MaintenanceApplication.app.applicationContext?.startActivity(intent)
                }
            }
        }
    }

    // 通知删除回调
    override fun onNotificationRemoved(context: Context?, messageId: String?) {
        Log.e(TAG, "onNotificationRemoved,messageId: $messageId")
    }

    /**
     * A click on a notification that has no configured action is only logged.
     */
    override fun onNotificationClickedWithNoAction(
        context: Context?, title: String?, summary: String?, extraMap: String?) {
        Log.e(
            TAG,
            "onNotificationClickedWithNoAction, title: $title, summary: $summary, extraMap:$extraMap"
        )
    }

    //接收通知到打开
    override fun onNotificationReceivedInApp(
        context: Context?, title: String?, summary: String?,
        extraMap: MutableMap<String, String>?, openType: Int, openActivity: String?, openUrl: String?
    ) {
        Log.e(
            TAG,
            "onNotificationReceivedInApp, title: $title, summary: $summary, extraMap:$extraMap, openType:$openType, openActivity:$openActivity, openUrl:$openUrl"
        )
    }

    // 整个应用程序是否在前台
    private fun isAppForeground(context: Context): Boolean {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val end = System.currentTimeMillis()
        val begin = end - 1000 * 1000
        val usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, begin, end)
        if (usageStatsList.isNullOrEmpty()) {
            return false
        }

        val sortedMap = TreeMap<Long, UsageStats>()
        for (usageStats in usageStatsList) {
            sortedMap.put(usageStats.lastTimeUsed, usageStats)
        }

        if (!sortedMap.isEmpty()) {
            val topPackageName = sortedMap[sortedMap.lastKey()]!!.packageName
            try {
                if (topPackageName == context.packageName) {
                    return true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

        }
        return false
    }
}
