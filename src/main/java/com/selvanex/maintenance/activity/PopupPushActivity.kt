/*
 * Handles a tap on a notification-bar push message: it saves which record the message points to
 * and its type in the default MMKV store, then launches StartActivity in a new task and finishes
 * itself.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.utils.Logger

class PopupPushActivity : AndroidPopupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_empty)
    }

    /**
     * 通知在通知栏被打开时的回调
     */
    override fun onSysNoticeOpened(title: String?, summary: String?, extMap: MutableMap<String, String>?) {
        // messageType "1" takes orderCode and "2" takes inspectionTaskId; any other type, or a
        // null map, stores an empty string.
        var id = if (extMap !=null)
            if (extMap["messageType"] == "1")
                extMap["orderCode"]
            else if (extMap["messageType"] == "2") {
                extMap["inspectionTaskId"]
            }else ""
        else ""
        val kv = MMKV.defaultMMKV()
        kv.encode("AndroidPopupId",id)
        // Saved as an empty string when the map or its messageType is missing.
        kv.encode("AndroidPopupType",if (extMap !=null)extMap["messageType"] ?: "" else "")
        Logger.e( "PushSysNoticeOpened, title: ${title}, content: ${summary}, extMap: ${extMap}")
        val intent = Intent(this, StartActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_MAIN
        startActivity(intent)
        finish()
    }

}
