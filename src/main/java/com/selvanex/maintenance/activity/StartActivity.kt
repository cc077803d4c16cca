/*
 * Splash screen that decides where the app goes first. If the consent flag in SharedPreferences is
 * set, it loads the "out" flag and the saved token from MMKV, fires a token refresh when a token
 * exists, and starts a one-second timer. Otherwise it shows a non-cancelable privacy dialog, whose
 * agree button stores consent and then runs the same steps. When the timer ends, it opens
 * HomeActivity only if a token, a non-empty "roles" set and a false "out" flag are all present,
 * else LoginActivity, and finishes either way.
 */
package com.selvanex.maintenance.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.imyyq.mvvm.utils.DensityUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.button.roundbutton.RoundButton
import com.selvanex.maintenance.MaintenanceApplication
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityStartBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.viewmodel.LoginViewModel

/**
 * desc   : 启动页
 */
class StartActivity : BaseActivity<ActivityStartBinding, LoginViewModel>(R.layout.activity_start) {

    /**
     * Saved "out" flag. When it is true, the timer sends the user to login even with a token and
     * roles.
     */
    private var out: Boolean = false

    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {}

        /**
         * Example: a saved token, one stored role and out false lead to HomeActivity. The same
         * state with out true, or with no roles, leads to LoginActivity.
         */
        override fun onFinish() {
            val roleSet = MMKV.defaultMMKV().decodeStringSet("roles")
            if (!Constants.tokenOrEmpty.isNullOrEmpty() && !out && !roleSet.isNullOrEmpty()) {
                startActivity(Intent(this@StartActivity, HomeActivity::class.java))
                finish()
                return
            }
            startActivity(Intent(this@StartActivity, LoginActivity::class.java))
            finish()
        }
    }

    private lateinit var timeCount: TimeCount

    override fun initData() {
        super.initData()

        //设置状态栏文字颜色为黑色
        StatusBarUtils.setStatusBarLightMode(this)
        StatusBarUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.white))

        // Consent is kept in its own SharedPreferences file, apart from the MMKV session data.
        val sharedPreferences: SharedPreferences = getSharedPreferences("privacy", Context.MODE_PRIVATE)
        val privacyAccepted: Boolean = sharedPreferences.getBoolean("hasPrivacy", false)
        if (privacyAccepted) {
            out = MMKV.defaultMMKV().decodeBool("out", false)
            // The current Constants.token is the default, so a missing MMKV key keeps whatever
            // value it already holds.
            Constants.token = MMKV.defaultMMKV().decodeString("token", Constants.token)
            Logger.e("Token present: ${!Constants.tokenOrEmpty.isNullOrEmpty()}")
            // The refresh is not awaited. The timer runs on its own, so navigation may happen
            // before the refresh response arrives.
            if (!Constants.tokenOrEmpty.isNullOrEmpty()) mViewModel.refreshToken(hashMapOf())
            // The interval equals the total, so onFinish runs once after about one second.
            timeCount = TimeCount(1000, 1000)
            timeCount.start()
        } else {
            showDialog()
        }
    }

    private fun showDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_privacy) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.apply {
                    val webView: WebView = findViewById(R.id.web_view)
                    webView.webChromeClient = WebChromeClient()
                    webView.webViewClient = WebViewClient()

                    val webSettings: WebSettings = webView.settings
                    webSettings.run {
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        javaScriptEnabled = true
                        javaScriptCanOpenWindowsAutomatically = true
                        defaultTextEncodingName = "utf-8"
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        setSupportZoom(false)
                        defaultFontSize = DensityUtil.sp2px(15.0f)
                        builtInZoomControls = false
                        mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                        allowFileAccess = true
                        domStorageEnabled = true
                    }
                    // The policy page sits beside the API root: the "prod-api/" segment is dropped
                    // from backendUrl before the path is appended.
                    webView.loadUrl(Constants.backendUrl.replace("prod-api/", "") + "resource/privacy/h5?privacy=1")
                    this.findViewById<RoundButton>(R.id.btn_disagree).setOnClickListener {
                        dialog?.dismiss()
                        // Declining closes the splash without storing anything, so the dialog
                        // appears again on the next launch.
                        finish()
                    }
                    this.findViewById<RoundButton>(R.id.btn_agree).setOnClickListener {
                        getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("hasPrivacy", true).apply()
                        dialog?.dismiss()
                        // Privacy-dependent setup runs here only after consent is recorded. The
                        // lines below repeat the accepted branch of initData and must stay in step
                        // with it.
                        MaintenanceApplication.app.initPrivacy()

                        out = MMKV.defaultMMKV().decodeBool("out", false)
                        Constants.token = MMKV.defaultMMKV().decodeString("token", Constants.token)
                        Logger.e("Token present: ${!Constants.tokenOrEmpty.isNullOrEmpty()}")
                        if (!Constants.tokenOrEmpty.isNullOrEmpty()) mViewModel.refreshToken(hashMapOf())
                        timeCount = TimeCount(1000, 1000)
                        timeCount.start()
                    }
                }
            }
        }).setCancelable(false)
    }

    override fun onDestroy() {
        // The timer is never created if the user has not agreed, hence the check. Cancelling stops
        // onFinish from starting another screen after this one is gone.
        if (::timeCount.isInitialized) timeCount.cancel()
        super.onDestroy()
    }
}
