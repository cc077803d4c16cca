/*
 * Drives the personal-profile screen. It shows the engineer's name, department, avatar, cache
 * size, app version and current address, and it wires the screen's rows to profile editing,
 * password change, the push toggle, cache clearing, the update check and logout. Results of
 * ViewModel requests come back through the observers set in initViewObservable, which write
 * profile fields into the default MMKV store and into the views. Location runs from the permission
 * check to location() and then to a lazily created AMap client, whose listener must be assigned in
 * initLocation before the client is built. Logout and the push switch both send the same unbind
 * request, and the isQuitApp flag tells the observer which of the two sent it.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.bumptech.glide.Glide
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.LoginActivity
import com.selvanex.maintenance.activity.ModifyPasswordActivity
import com.selvanex.maintenance.activity.PersonalDataActivity
import com.selvanex.maintenance.activity.WebViewActivity
import com.selvanex.maintenance.databinding.FragmentMineBinding
import com.selvanex.maintenance.event.HomeInspectCacheEvent
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DataCleanManager
import com.selvanex.maintenance.utils.DownloadUtils
import com.selvanex.maintenance.utils.HeaderEngine
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.PhotoOrVideoSaveUtils
import com.selvanex.maintenance.viewmodel.MineViewModel
import java.io.File
import org.greenrobot.eventbus.EventBus

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>(R.layout.fragment_mine) {

    /**
     * Launcher for PersonalDataActivity. An OK result reloads the engineer info and posts an
     * avatar-changed event to the home screen.
     */
    private lateinit var startActivityForResult: ActivityResultLauncher<Intent>
    /**
     * Created on the first call to location() and reused after that. onDestroyView releases it and
     * sets it back to null, so a recreated view builds a new client.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Assigned in initLocation before the first permission request, so startLocation hands the
     * client a listener that is already set.
     */
    private var locationListener: AMapLocationListener? = null
    /**
     * True only between the logout confirmation and the next unBindDeviceId result. It makes the
     * observer treat that unbind as a logout rather than a switch toggle.
     */
    private var isQuitApp = false
    /**
     * Launcher for ModifyPasswordActivity. An OK result clears the stored password and token and
     * returns to the login screen.
     */
    private lateinit var close: ActivityResultLauncher<Intent>

    override fun initViewObservable() {
        super.initViewObservable()
        //获取工程师信息
        mViewModel.engineerInfo.observe(this) {
            // Only a success code with non-null data updates the screen. Any other response leaves
            // the cached name and avatar that initData loaded from MMKV.
            if (it.code == Constants.HTTP_SUCCESS) {
                val bean = it.data
                if (bean != null) {
                    mBinding.tvName.text = bean.userName
                    mBinding.tvCompany.text = bean.fullDeptName
                    // Cached here so that initData can fill tvName from MMKV before this request
                    // returns on the next visit.
                    MMKV.defaultMMKV().encode("userName", bean.userName)
                    MMKV.defaultMMKV().encode("deptId", bean.deptId)
                    MMKV.defaultMMKV().encode("teamId", bean.teamId)
                    // The default avatar is shown while the image loads and also when the load
                    // fails, for example on a null or broken URL.
                    Glide.with(requireContext()).load(bean.avatar)
                        .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar)
                        .into(mBinding.ivAvatar)
                }
            }
        }
        //消息推送-绑定
        mViewModel.bindDeviceId.observe(this) {
            // A failed bind shows nothing. The switch stays checked, and the switch listener has
            // already written message_set.
            if (it.code == Constants.HTTP_SUCCESS) {
                ToastUtils.show("消息推送已开启")
            }
        }
        //消息推送-解绑
        mViewModel.unBindDeviceId.observe(this) {
            // When the unbind came from the switch rather than from logout, only the "closed"
            // toast is shown, whatever the response code.
            if (!isQuitApp) {
                ToastUtils.show("消息推送已关闭")
                return@observe
            }
            // The flag is reset before the code is checked, so a failed logout does not leave it
            // set for a later switch toggle.
            isQuitApp = false
            if (it.code == Constants.HTTP_SUCCESS) {
                // Logout clears the session: it marks "out", blanks the token, ids and popup keys,
                // and empties the permission and role sets.
                MMKV.defaultMMKV().encode("out", true)
                MMKV.defaultMMKV().encode("token", "")
                MMKV.defaultMMKV().encode("userId", "")
                MMKV.defaultMMKV().encode("deptId", "")
                MMKV.defaultMMKV().encode("teamId", "")
                MMKV.defaultMMKV().encode("permissions", mutableSetOf<String>())
                MMKV.defaultMMKV().encode("roles", mutableSetOf<String>())
                MMKV.defaultMMKV().encode("isTeamLeader", false)
                MMKV.defaultMMKV().encode("AndroidPopupId", "")
                MMKV.defaultMMKV().encode("AndroidPopupType", "")
                //清理本地保存的流程、进场、提交记录
                PhotoOrVideoSaveUtils.deleteProcessRecord()
                PhotoOrVideoSaveUtils.deleteStartProcess()
                PhotoOrVideoSaveUtils.deleteSubmitReceipt()
                // The in-memory token is cleared separately, because changing MMKV does not touch
                // Constants.token.
                Constants.token = ""
                //清理推送消息通知
                val manager =
                    context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                manager?.cancelAll()
                // The host activity is finished after LoginActivity starts, so Back cannot return
                // to the logged-in screens.
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
                requireActivity().finish()
            } else {
                ToastUtils.show("退出登录失败，请稍后重试！")
            }
        }
        //检测版本更新
        mViewModel.updateApp.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val bean = it.data
                if (bean != null) {
                    // Compares the installed version code with the server's versionNumber. For
                    // example, installed 12 and server 13 starts DownloadUtils, while 13 against
                    // 13 shows the "already latest" toast. getVersion returns 0 on error, so then
                    // any positive server number starts a download.
                    if (getVersion() < bean.versionNumber) {
                        DownloadUtils(
                            requireActivity() as AppCompatActivity,
                            bean.attachment ?: "",
                            bean.versionName, bean.content
                        )
                    } else {
                        ToastUtils.show("当前已是最新版本！")
                    }

                }
            }
        }
    }

    /**
     * Re-reads the switch state from message_set each time the fragment is shown or hidden. The
     * stored flag means push is off, so it is inverted for the switch.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mBinding.sbStatus.isChecked = !MMKV.defaultMMKV().decodeBool("message_set")
    }

    override fun initData() {
        super.initData()
        // initLocation runs here, before the address click listener is attached, so
        // locationListener exists before any location request.
        setCache()
        setVersion()
        initLocation()
        startActivityForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Reloads the profile, which refreshes the name, department and avatar that
                    // the edit may have changed.
                    getEngineerInfo()
                    //通知首页巡检刷新
                    EventBus.getDefault().post(HomeInspectCacheEvent(avatarChanged = true))
                }
            }
        close =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only "out", the password and the token are cleared here. The push binding
                    // and the stored ids stay as they were.
                    MMKV.defaultMMKV().encode("out", true)
                    MMKV.defaultMMKV().encode("password", "")
                    Constants.token = ""
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    requireActivity().finish()
                }
            }
        mBinding.clPerson.setOnClickListener {
            val intent = Intent(requireContext(), PersonalDataActivity::class.java)
            startActivityForResult.launch(intent)
        }
        mBinding.ivAvatar.setOnClickListener {
            // The viewer opens only after engineer info with an avatar has loaded. Before that,
            // tapping does nothing.
            mViewModel.engineerInfo.value?.data?.avatar?.let {
                MNImageBrowser.with(requireContext())
                    .setImageEngine(HeaderEngine())
                    .setImageUrl(it)
                    .show(mBinding.ivAvatar)
            }
        }
        val phone = "400-000-0000"
        mBinding.tvPhone.text = phone
        // ACTION_DIAL opens the dialer with the number filled in, so no call permission is needed.
        mBinding.llPhone.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$phone")
                )
            )
        }
        // decodeBool returns false for a missing key, so the switch starts checked (push on) when
        // message_set was never written.
        mBinding.sbStatus.isChecked = !MMKV.defaultMMKV().decodeBool("message_set")
        // Each toggle sends either a bind with the push service's deviceId or an unbind. The
        // stored flag is written at once, without waiting for the server's reply.
        mBinding.sbStatus.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val hashMap = hashMapOf<String, Any?>()
                hashMap["emasToken"] = PushServiceFactory.getCloudPushService().deviceId
                mViewModel.bindDeviceId(hashMap)
            } else {
                mViewModel.unBindDeviceId(hashMapOf())
            }
            // Stored inverted. For example, switching push off stores true.
            MMKV.defaultMMKV().encode("message_set", !isChecked)
        }
        mBinding.tvPassword.setOnClickListener {
            val intent = Intent(requireContext(), ModifyPasswordActivity::class.java)
            close.launch(intent)
        }
        // Tapping the address re-runs the permission check and asks for a fresh location fix.
        mBinding.tvAddress.setOnClickListener {
            requestPermission(requireContext())
        }
        mBinding.tvUser.setOnClickListener {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            // The same backend page is opened with privacy=0 here and privacy=1 for tvPrivacy.
            intent.putExtra("url", Constants.backendUrl + "resource/privacy/h5?privacy=0")
            startActivity(intent)
        }
        mBinding.tvPrivacy.setOnClickListener {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("url", Constants.backendUrl + "resource/privacy/h5?privacy=1")
            startActivity(intent)
        }
        mBinding.llCache.setOnClickListener {
            // When InspectTermSubmit is empty or missing, the cache is cleared at once. Otherwise
            // a dialog warns that the inspection drafts will be deleted and asks the user to
            // confirm.
            if (MMKV.defaultMMKV().decodeString("InspectTermSubmit").isNullOrEmpty()) {
                DataCleanManager.deleteDir(File(requireContext().filesDir.toString() + "/Camera"))//删除相机拍照存储的缓存图片
                DataCleanManager.clearAllCache(requireContext())
                // The label is set directly to "0K" instead of calling getTotalCacheSize again.
                mBinding.tvCache.text = "0K"
                ToastUtils.show("清除缓存成功！")
            } else {
                MessageDialog.show(
                    "提示",
                    "清除缓存后，草稿中的巡检任务将被删除，请将草稿中的巡检任务提交后再清除缓存！",
                    "确定", "取消"
                )
                    .setOkButtonClickListener { _, _ ->
                        DataCleanManager.deleteDir(File(requireContext().filesDir.toString() + "/Camera"))//删除相机拍照存储的缓存图片
                        DataCleanManager.clearAllCache(requireContext())
                        mBinding.tvCache.text = "0K"
                        // The draft key is emptied and an event is posted, so the home inspection
                        // view stops showing the deleted drafts.
                        MMKV.defaultMMKV().encode("InspectTermSubmit", "")
                        // 发送事件
                        EventBus.getDefault().post(HomeInspectCacheEvent(changed = true))
                        ToastUtils.show("清除缓存成功！")
                        // Returning false lets the DialogX dialog close normally after the OK
                        // click.
                        false
                    }
            }
        }
        mBinding.llVersion.setOnClickListener {
            mViewModel.updateApp(hashMapOf())
        }
        mBinding.btnOut.setOnClickListener {
            MessageDialog.show("退出登录", "确定退出登录？")
                .setCancelButton("取消")
                .setOkButton("确定").setOkButtonClickListener { baseDialog, v ->
                    isQuitApp = true
                    mViewModel.unBindDeviceId(hashMapOf())
                    false
                }
        }
        // The name and avatar cached in MMKV are shown straight away, with an empty-string default
        // when a key is missing.
        mBinding.tvName.text = MMKV.defaultMMKV().decodeString("userName", "")
        Glide.with(requireContext()).load(MMKV.defaultMMKV().decodeString("avatar", ""))
            .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar)
            .into(mBinding.ivAvatar)
        // Non-engineer accounts keep only the cached values and never send the engineer info
        // request.
        if (PermissionsUtils.isNotEngineer()) {
            return
        }
        getEngineerInfo()
    }

    /**
     * 获取工程师信息
     */
    private fun getEngineerInfo() {
        // If userId was never stored, the request is sent with a null userId value.
        val userId = MMKV.defaultMMKV().decodeString("userId")
        val hashMap = hashMapOf<String, Any?>()
        hashMap["userId"] = userId
        mViewModel.getEngineerInfo(hashMap)
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        val mSharedPreferences = MMKV.defaultMMKV()
        // getAddress gets a non-empty string here, so the failure text is shown with the refresh
        // icon until the first fix arrives.
        mBinding.tvAddress.text = getAddress("定位失败！")
        locationListener = AMapLocationListener {
            // An errorCode of 0 means AMap found a location. A null result counts as a failure,
            // because the safe call makes the comparison false.
            if (it?.errorCode == 0) {
                ToastUtils.show("定位成功！")
                mBinding.tvAddress.text = getAddress(it.address)
                // The client is stopped after the first fix, and the address, latitude and
                // longitude are cached in MMKV.
                locationClient?.stopLocation()
                Logger.e("定位成功：${it.errorCode}，成功信息：${it.toStr()}")
                mSharedPreferences.encode("address", it.address)
                mSharedPreferences.encode("lastLat", it.latitude)
                mSharedPreferences.encode("lastLon", it.longitude)
            } else {
                Logger.e("定位失败：${it?.errorCode}，错误信息：${it?.errorInfo}")
                ToastUtils.show("定位失败，请打开位置信息或开启定位权限！")
            }
        }
        requestPermission(requireContext())
    }

    /**
     * Empty or null input returns the plain failure text with no icon. Otherwise two spaces are
     * appended and the last character is replaced with the refresh icon: "ABC" becomes "ABC  "
     * (length 5), and the span covers index 4 to 5.
     */
    private fun getAddress(address: String?): SpannableString {
        if (address.isNullOrEmpty()) {
            return SpannableString("定位失败！")
        }
        val strAddress = "$address  "
        val spannableString = SpannableString(strAddress)
        val drawable = ContextCompat.getDrawable(
            requireContext(), R.mipmap.icon_location_refresh
        )
        // The drawable needs bounds, because ImageSpan draws it with the size set here.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val span = drawable?.let { ImageSpan(it) }
        spannableString.setSpan(
            span, strAddress.length - 1, strAddress.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    private fun setCache() {
        try {
            // getTotalCacheSize returns a ready-formatted size string, which is shown as it is.
            mBinding.tvCache.text = DataCleanManager.getTotalCacheSize(requireContext())
        } finally {

        }
    }

    private fun setVersion() {
        try {
            // Shows the versionName with a "V" prefix, for example "V1.2.0". If lookup fails, the
            // exception is printed and the label is left unchanged.
            val version: String = "V" + requireContext().packageManager
                .getPackageInfo(requireContext().packageName, 0).versionName
            mBinding.tvVersion.text = version
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Android P and later, longVersionCode is cut down to an Int. Older versions read
     * versionCode. Any exception gives 0.
     */
    private fun getVersion(): Int {
        return try {
            val version: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                requireContext().packageManager
                    .getPackageInfo(requireContext().packageName, 0).longVersionCode.toInt()
            } else {
                requireContext().packageManager
                    .getPackageInfo(requireContext().packageName, 0).versionCode
            }
            version
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 权限申请
     */
    private fun requestPermission(context: Context) {
        val permissions = arrayOf(
            Permission.ACCESS_COARSE_LOCATION,
            Permission.ACCESS_FINE_LOCATION
        )
        // Coarse and fine location must both be granted already to skip the request.
        if (XXPermissions.isGranted(context, *permissions)) {
            location()
        } else {
            XXPermissions.with(context)
                .interceptor(object : IPermissionInterceptor {
                    // Shows an explanation dialog before the system prompt. Only the OK button
                    // calls super and launches the actual request.
                    override fun launchPermissionRequest(
                        activity: Activity,
                        allPermissions: MutableList<String>,
                        callback: OnPermissionCallback?
                    ) {
                        MessageDialog.show("提示", "需要定位权限来根据位置来派单", "确定")
                            .setOkButtonClickListener { _, _ ->
                                super.launchPermissionRequest(
                                    activity, allPermissions, callback
                                )
                                false
                            }
                    }
                })
                .permission(*permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // all is false on a partial grant, for example coarse only. In that case
                        // location is not started and the user is told to enable the permission.
                        if (all) {
                            location()
                        } else {
                            ToastUtils.show("请打开定位权限！")
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // never is true when the permission is permanently denied. The dialog then
                        // offers to open the app's system permission settings.
                        if (never) {
                            MessageDialog.show(
                                "提示",
                                "需要定位权限，请打开定位权限！",
                                "打开", "取消"
                            )
                                .setOkButtonClickListener { _, _ ->
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(context, permissions)
                                    false
                                }
                        } else {
                            ToastUtils.show("请打开定位权限！")
                        }
                    }
                })

        }
    }

    /**
     * 开始定位
     */
    private fun location() {
        // An existing client is simply restarted. Only when no client exists does startLocation
        // build and configure a new one.
        locationClient?.startLocation() ?: startLocation()
    }

    private fun startLocation() {
        try {
            // Reached only with a null client when called through location(). The check still
            // stops a second client from being created.
            if (locationClient == null) {
                // 初始化定位
                locationClient = AMapLocationClient(requireContext().applicationContext)
                // 初始化定位参数
                val clientOption = AMapLocationClientOption()
                // 设置定位模式为高精度模式
                clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                // 设置定位场景为签到
                clientOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                // 只定位一次
                clientOption.isOnceLocation = true
                // 不允许模拟位置
                clientOption.isMockEnable = false

                // The listener and options are attached before the client starts. Stopping first
                // means the new request uses the one-shot, high-accuracy, no-mock settings above.
                locationClient?.let {
                    // 设置定位监听
                    it.setLocationListener(locationListener)
                    // 设置定位参数
                    it.setLocationOption(clientOption)
                    // 停止定位
                    it.stopLocation()
                    // 启动定位
                    it.startLocation()
                }
            }
        } finally {

        }
    }

    /**
     * onDestroy releases the AMap client's resources. Setting both fields to null makes the next
     * location() call build a fresh client.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //销毁定位
        locationClient?.onDestroy()
        locationClient = null
        locationListener = null
    }
}
