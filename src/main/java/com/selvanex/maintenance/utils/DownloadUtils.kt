/*
 * Runs an in-app APK update, and constructing the object starts it. The flow checks the
 * unknown-apps install permission, shows an update prompt, downloads the APK behind a progress
 * dialog, then hands the file to the system installer. Control passes through callbacks:
 * checkInstall leads to downloadTips, whose button calls download, and its completion calls
 * install or applyInstall. The progress views are captured when the progress dialog binds its
 * layout, and the download's progress callback then writes into them. When isForce is true, the
 * close and cancel options are hidden, so the user cannot skip the update.
 */
package com.selvanex.maintenance.utils

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.maning.updatelibrary.InstallUtils
import com.xuexiang.xui.widget.button.roundbutton.RoundButton
import com.selvanex.maintenance.R

class DownloadUtils() {

    //进度条
    private var mProgressBar: ProgressBar? = null

    /**
     * Progress dialog built by dialogShow. It is null until a download starts, which is why every
     * use goes through ?. calls.
     */
    private var messageDialog: MessageDialog? = null

    //进度文本
    private var tvPercent: TextView? = null

    /**
     * These lateinit fields are set only by the secondary constructor. An instance made with the
     * empty constructor would throw on first use.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var url: String
    private var versionName: String? = null
    private var updateContent: String? = null
    /**
     * When true, the dialogs drop their cancel or close buttons and become non-cancelable.
     */
    private var isForce: Boolean = false

    /**
     * 检查是否有安装权限
     *
     * 点击开始下载
     */
    constructor(
        activity: AppCompatActivity,
        url: String,
        versionName: String?,
        updateContent: String? = null,
        isForce: Boolean = false,
    ) : this() {
        this.activity = activity
        this.url = url
        this.versionName = versionName
        this.updateContent = updateContent
        this.isForce = isForce
        // An empty url ends the flow here with a toast, and no dialog or download follows.
        if (url.isEmpty()){
            ToastUtils.show("更新链接为空，请联系管理员！")
        }else{
            checkInstall()
        }
    }

    /**
     * 下载应用
     */
    private fun download(url: String) {
        // Also called again from the failure dialog's retry button, reusing the same url.
        InstallUtils.with(activity)
            .setApkUrl(url)
            .setCallBack(object : InstallUtils.DownloadCallBack {
                override fun onStart() {
                    //显示进度
                    dialogShow()
                }

                override fun onComplete(path: String) {
                    // The progress dialog is closed and the install permission is checked again.
                    // Granted goes straight to install. Denied goes to applyInstall with the
                    // downloaded file's path.
                    messageDialog?.dismiss()
                    InstallUtils.checkInstallPermission(activity,
                        object : InstallUtils.InstallPermissionCallBack {
                            override fun onGranted() {
                                //安装应用
                                install(path)
                            }

                            override fun onDenied() {
                                applyInstall(path)
                            }
                        })
                }

                override fun onLoading(total: Long, current: Long) {
                    // Percent is computed in Long arithmetic before conversion. For example,
                    // current 500 of total 2000 gives 500*100/2000 = 25, and the bar and label
                    // show 25%.
                    val progress = (current * 100 / total).toInt()
                    mProgressBar?.progress = progress
                    tvPercent?.text = "${progress}%"
                }

                override fun onFail(e: Exception) {
                    messageDialog?.dismiss()
                    // In forced mode, the failure dialog offers only "retry" and cannot be
                    // dismissed. Otherwise a cancel button is added.
                    val failDialog = if (isForce) {
                        MessageDialog.show("下载失败", "安装包下载失败，是否重试？", "重试")
                            .setCancelable(false)
                    } else {
                        MessageDialog.show("下载失败", "安装包下载失败，是否重试？", "重试", "取消")
                    }
                    failDialog.setOkButtonClickListener { dialog, v ->
                        //重新下载
                        download(url)
                        false
                    }
                }

                // Stops the library download and closes the progress dialog.
                override fun cancle() {
                    //取消下载
                    InstallUtils.cancleDownload()
                    messageDialog?.dismiss()
                }
            })
            .startDownload()
    }

    /**
     * 检查是否有安装权限
     */
    private fun checkInstall() {
        //安装应用需要打开未知来源权限，请去设置中开启权限
        InstallUtils.checkInstallPermission(activity,
            object : InstallUtils.InstallPermissionCallBack {
                // Permission is already held, so the update prompt is shown directly.
                override fun onGranted() {
                    //有权限，开始下载
                    downloadTips(url)
                }

                override fun onDenied() {
                    // Both branches show the same settings prompt. The forced one has a single
                    // non-cancelable settings button, while the other also offers cancel. Granting
                    // in settings leads to downloadTips, and denial ends with a toast.
                    if (isForce){
                        MessageDialog
                            .show("温馨提示", "必须授权才能安装APK，请设置允许安装", "设置")
                            .setCancelable(false)
                            .setOkButtonClickListener { dialog, v ->
                                //请用户打开安装未知应用权限
                                InstallUtils.openInstallPermissionSetting(
                                    activity,
                                    object : InstallUtils.InstallPermissionCallBack {
                                        override fun onGranted() {
                                            //去下载
                                            downloadTips(url)
                                        }

                                        override fun onDenied() {
                                            //无安装权限
                                            ToastUtils.show("没有安装权限！")
                                        }
                                    })
                                false
                            }
                    }else{
                        MessageDialog
                            .show("温馨提示", "必须授权才能安装APK，请设置允许安装", "设置", "取消")
                            .setOkButtonClickListener { dialog, v ->
                                //请用户打开安装未知应用权限
                                InstallUtils.openInstallPermissionSetting(
                                    activity,
                                    object : InstallUtils.InstallPermissionCallBack {
                                        override fun onGranted() {
                                            //去下载
                                            downloadTips(url)
                                        }

                                        override fun onDenied() {
                                            //无安装权限
                                            ToastUtils.show("没有安装权限！")
                                        }
                                    })
                                false
                            }
                    }
                }
            })
    }

    /**
     * 申请安装权限
     */
    private fun applyInstall(path: String) {
        // Same settings prompt as the non-forced branch of checkInstall, but always with a cancel
        // button. Granting installs the file already downloaded instead of downloading again.
        MessageDialog
            .show("温馨提示", "必须授权才能安装APK，请设置允许安装", "设置", "取消")
            .setOkButtonClickListener { dialog, v ->
                //请用户打开安装未知应用权限
                InstallUtils.openInstallPermissionSetting(
                    activity,
                    object : InstallUtils.InstallPermissionCallBack {
                        override fun onGranted() {
                            //去安装
                            install(path)
                        }

                        override fun onDenied() {
                            //无安装权限
                            ToastUtils.show("没有安装权限！")
                        }
                    })
                false
            }
    }

    /**
     * 安装应用
     */
    private fun install(filePath: String) {
        // onSuccess and onFail come from the library's install attempt on the given file path.
        InstallUtils.installAPK(activity, filePath, object : InstallUtils.InstallCallBack {
            override fun onSuccess() {
                //onSuccess：表示系统的安装界面被打开
                ActivityUtils.removeAll()
            }

            override fun onFail(e: Exception) {
                // Fallback that opens the update url, not the local file, with ACTION_VIEW so a
                // browser can fetch the APK.
                MessageDialog.show("安装异常", "去浏览器下载安装？", "确定", "取消")
                    .setOkButtonClickListener { dialog, v ->
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                        false
                    }
            }
        })
    }

    /**
     * 显示下载进度框
     */
    private fun dialogShow() {
        // The view is inflated without a parent, so its layout params are set explicitly to full
        // width and wrapped height.
        val inflate =
            activity.layoutInflater.inflate(R.layout.progress_dialog, null)
        inflate.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The forced variant is built without a button label, while the other labels its OK button
        // as cancel-download.
        messageDialog = if (isForce) MessageDialog("提示", "下载中...")
        else MessageDialog("提示", "下载中...", "取消下载")
        messageDialog?.setCustomView(object : OnBindView<MessageDialog>(inflate) {
            override fun onBind(dialog: MessageDialog?, v: View) {
                // These references are what onLoading updates. Progress reported before binding is
                // dropped by the ?. calls.
                mProgressBar = v.findViewById(R.id.mProgressBar)
                tvPercent = v.findViewById(R.id.tv_percent)
            }
        })
        // The OK button acts as cancel here: it stops the library download.
        messageDialog?.setOkButtonClickListener { dialog, v ->
            //取消下载
            InstallUtils.cancleDownload()
            false
        }
        // Non-cancelable, so back presses or outside taps do not hide the progress dialog while
        // the download runs.
        messageDialog?.setCancelable(false)
        messageDialog?.show()
    }

    /**
     * 下载提醒
     */
    private fun downloadTips(path: String){
        // Update prompt shown before any download starts, and it is non-cancelable.
        CustomDialog.show(object :OnBindView<CustomDialog>(R.layout.dialog_update_app){
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.let {
                    it.findViewById<ImageButton>(R.id.iv_close).let { button ->
                        button.visibility = if (isForce) View.GONE else View.VISIBLE
                        button.setOnClickListener {
                            dialog?.dismiss()
                        }
                    }
                    val button = it.findViewById<RoundButton>(R.id.btn_update)
                    // Starts the download and then dismisses the prompt. The progress dialog from
                    // onStart replaces it.
                    button.setOnClickListener {
                        //开始下载
                        download(path)
                        dialog?.dismiss()
                    }

                    val textView = it.findViewById<TextView>(R.id.tv_version)
                    // The version label is hidden when versionName is null or empty.
                    textView.visibility = if (versionName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    textView.text = versionName
                    val view = it.findViewById<TextView>(R.id.tv_content)
                    // updateContent passes through removeJSCode, and literal backslash-n sequences
                    // become real line breaks. When the result is null, the default upgrade
                    // message is shown instead.
                    view.text = updateContent.removeJSCode()?.replace("\\n","\n")
                        ?: "升级到最新版本，享受更丰富、稳定、快速的功能和体验!"

                }
            }
        }).setCancelable(false)
    }
}
