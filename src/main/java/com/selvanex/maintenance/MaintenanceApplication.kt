package com.selvanex.maintenance

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.amap.api.location.AMapLocationClient
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvanex.maintenance.utils.ActivityUtils
import com.selvanex.maintenance.utils.Logger
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.XUI

class MaintenanceApplication : Application() {

    companion object {
        lateinit var app: MaintenanceApplication
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        MMKV.initialize(this)
        ToastUtils.init(this)
        DialogX.init(this)
        XUI.init(this)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // ActivityUtils.removeAll() finishes what is listed here (login, 401, push)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = ActivityUtils.add(activity)
            override fun onActivityDestroyed(activity: Activity) = ActivityUtils.remove(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        // StartActivity calls initPrivacy() only on the first "agree"; later starts come here
        if (getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("hasPrivacy", false)) {
            initPrivacy()
        }
    }

    /** 同意隐私政策后才初始化的第三方 SDK：推送、定位 */
    fun initPrivacy() {
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        PushServiceFactory.init(this)
        PushServiceFactory.getCloudPushService().register(this, object : CommonCallback {
            override fun onSuccess(response: String?) {
                Logger.e("push register: $response")
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                Logger.e("push register failed: $errorCode $errorMessage")
            }
        })
    }
}
