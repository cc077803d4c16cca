/*
 * Shows a web page whose address comes from the intent extra "url" in a WebView built in code and
 * added to llRoot. initParam reads the address, and initData must run after it. initData creates
 * the view once, configures it through initDefaultData, and then loads the page, adding an
 * Authorization header when a token exists. Both the title-bar back button and the hardware back
 * key step back through page history before closing. Lifecycle callbacks are passed to the view,
 * which is detached and destroyed in onDestroy.
 */
package com.selvanex.maintenance.activity

import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.imyyq.mvvm.utils.DensityUtil
import com.selvanex.maintenance.MaintenanceApplication
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityWebViewBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.HomeViewModel

/**
 * webView加载页面
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding, HomeViewModel>(R.layout.activity_web_view) {

  /**
   * Null when the extra is missing, in which case initData loads nothing.
   */
  private var url: String? = null
  /**
   * Built with the application context rather than the activity, and destroyed in onDestroy.
   */
  private var webView: WebView? = null

  override fun initParam() {
    super.initParam()
    url = intent.getStringExtra("url")
  }

  override fun initData() {
    super.initData()
    // The null check stops a repeated initData call from adding a second WebView to llRoot.
    if (webView == null) {
      webView = WebView(MaintenanceApplication.app.applicationContext).apply {
        layoutParams =
          LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      }
      mBinding.llRoot.addView(webView)
    }
    // Clients and settings are applied before loadUrl, so the first page already uses them.
    initDefaultData()
    val httpHeaders = HashMap<String, String>()
    // Without a token the page loads with an empty header map.
    if (!Constants.tokenOrEmpty.isNullOrEmpty()) {
      httpHeaders["Authorization"] = Constants.tokenOrEmpty ?: ""
    }
    // 隐私协议和公告页面的地址不带 prod-api/ 前缀
    if (url?.contains("resource/privacy/h5?privacy=") == true) {
      url=url?.replace("prod-api/","")
    }else if(url?.contains("resource/notice/h5?noticeId") == true){
      url=url?.replace("prod-api/","")
    }
    url?.let { webView?.loadUrl(it,httpHeaders) }
  }


  private fun initDefaultData() {
    // Goes to the previous page in history if there is one, and only finishes the activity when
    // there is none.
    mBinding.titleBar.setLeftClickListener {
      if (webView?.canGoBack() == true) {
        webView?.goBack()
      } else {
        finish()
      }
    }
    webView?.run {
      webViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(
          view: WebView?,
          request: WebResourceRequest?
        ): WebResourceResponse? {
          // Adds the token to the header map of each intercepted request, then leaves the request
          // to default handling.
          if (!Constants.tokenOrEmpty.isNullOrEmpty() && request != null) {
            request.getRequestHeaders()?.put("Authorization", Constants.tokenOrEmpty)
          }
          return super.shouldInterceptRequest(view, request)
        }
      }
      webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
          super.onReceivedTitle(view, title)
          // Keeps the title bar in step with the loaded page's title.
          mBinding.titleBar.setTitle(title)
        }
      }
      val settings = this.settings;
      settings.cacheMode = WebSettings.LOAD_NO_CACHE
      //设置能够解析Javascript
      settings.javaScriptEnabled = true
      //设置允许JS弹窗
      settings.javaScriptCanOpenWindowsAutomatically = true
      settings.defaultTextEncodingName = "utf-8"
      //使用宽视口
      settings.useWideViewPort = true
      //内容缩放至适合屏幕宽度
      settings.loadWithOverviewMode = true
      //是否放大缩小

      settings.setSupportZoom(false)

      // The 15sp size is converted to pixels, so the default font scales with screen density.
      settings.defaultFontSize = DensityUtil.sp2px(15f)
      //设置缩放控制按钮
      settings.builtInZoomControls = false
      //https页面只加载http的图片等被动内容，不加载http脚本
      settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      //是否允许访问文件
      settings.allowFileAccess = true

      // 便于localStorage本地化存储变量的，设置后localStorage
      // 有更大的概率一直可用，而不被清空
      settings.domStorageEnabled = true;

    }


  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // The back key is consumed only when there is history to return to; otherwise default handling
    // closes the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack() == true) {
      webView?.goBack()
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onResume() {
    super.onResume()
    webView?.onResume()
  }

  override fun onPause() {
    super.onPause()
    webView?.onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    // The WebView is detached from the layout before it is destroyed.
    mBinding.llRoot.removeAllViews()
    webView?.removeAllViews()
    webView?.destroy()
  }

}
