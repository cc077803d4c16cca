/*
 * Hosts the main screen's four bottom tabs, keeping one lazily created fragment per tab inside
 * fragment_container and showing only the selected one. initData wires the tab clicks, the
 * permission-based visibility, the add-order launcher and the EventBus registration, then asks the
 * view model for user info and an update check. initViewObservable stores the returned user data
 * in MMKV and starts DownloadUtils when the server's version number is higher. A HomeTabEvent can
 * switch to the order tab and pass a position on through WorkTabEvent. A popup id and type saved
 * in MMKV open a detail screen once at start.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentTransaction
import com.amap.api.maps.MapsInitializer
import com.github.houbb.pinyin.constant.enums.PinyinStyleEnum
import com.github.houbb.pinyin.util.PinyinHelper
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityHomeBinding
import com.selvanex.maintenance.event.HomeTabEvent
import com.selvanex.maintenance.event.WorkAddEvent
import com.selvanex.maintenance.event.WorkTabEvent
import com.selvanex.maintenance.fragment.HomeFragment
import com.selvanex.maintenance.fragment.MessageFragment
import com.selvanex.maintenance.fragment.MineFragment
import com.selvanex.maintenance.fragment.WorkFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DownloadUtils
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.color
import com.selvanex.maintenance.viewmodel.HomeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseActivity<ActivityHomeBinding, HomeViewModel>(R.layout.activity_home),
    View.OnClickListener {

    /**
     * Launches WorkOrderAddActivity; a RESULT_OK result posts WorkAddEvent(1) for subscribers to
     * react to the new order.
     */
    private lateinit var addOrder: ActivityResultLauncher<Intent>

    /**
     * Each tab fragment stays null until its tab is first selected. After that it is kept and only
     * hidden or shown, so its state survives tab switches.
     */
    private var homeFragment: HomeFragment? = null
    private var workFragment: WorkFragment? = null
    private var messageFragment: MessageFragment? = null
    private var mineFragment: MineFragment? = null

    override fun initViewObservable() {
        super.initViewObservable()
        // Only a response whose code equals HTTP_SUCCESS is stored; with any other code the values
        // saved earlier in MMKV remain.
        mViewModel.userInfo.observe(this) { data ->
            if (data.code == Constants.HTTP_SUCCESS) {
                MMKV.defaultMMKV().run {
                    encode("roles", data.roles?.toMutableSet())
                    encode("permissions", data.permissions?.toMutableSet())
                    encode("userId", data.user?.userId)
                    encode("phoneNumber", data.user?.phoneNumber)
                    encode("userName", data.user?.userName)
                    encode("avatar", data.user?.avatar)
                    encode("deptId", data.user?.deptId)
                    encode("deptName", data.user?.dept?.deptName)

                    // True only when roles is non-null and contains "ssr"; a null role list stores
                    // false.
                    encode("isTeamLeader", data.roles?.contains("ssr") == true)
                }

            }
        }
        mViewModel.updateApp.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val appUpdateInfo = it.data
                if (appUpdateInfo != null) {
                    val versionCode = getVersion()
                    // Example: an installed version 12 against a server versionNumber 13 starts
                    // DownloadUtils, while 13 against 13 does nothing. A missing attachment passes
                    // an empty string, and only isForced equal to "1" marks the update as forced.
                    if (versionCode < appUpdateInfo.versionNumber) {
                        DownloadUtils(
                            this,
                            appUpdateInfo.attachment ?: "",
                            appUpdateInfo.versionName,
                            appUpdateInfo.content,
                            appUpdateInfo.isForced == "1"
                        )
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Registered here, before the ivAdd click listener below can call launch, so the lateinit
        // field is set when it is used.
        addOrder = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                EventBus.getDefault().post(WorkAddEvent(1))
            }
        }
        mViewModel.loadUserInfo()
        MapsInitializer.initialize(this)
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        // setDefaultData registers this activity with EventBus, matched by the unregister in
        // onDestroy. The explicit onClick below then adds HomeFragment as the first visible tab.
        setDefaultData()
        mBinding.home.llTitle.setOnClickListener(this)
        mBinding.device.llTitle.setOnClickListener(this)
        mBinding.centre.llTitle.setOnClickListener(this)
        mBinding.mine.llTitle.setOnClickListener(this)
        onClick(mBinding.home.llTitle)
        // These visibilities are set once here and are not recomputed when userInfo later arrives.
        // Without system:work:query the order tab is hidden, though a HomeTabEvent can still
        // select it through onClick.
        mBinding.ivAdd.visibility =
            if (PermissionsUtils.hasPermission("system:work:add")) View.VISIBLE else View.GONE
        mBinding.view.visibility =
            if (PermissionsUtils.hasPermission("system:work:add")) View.VISIBLE else View.GONE
        mBinding.device.llTitle.visibility =
            if (PermissionsUtils.hasPermission("system:work:query")) View.VISIBLE else View.GONE
        mBinding.ivAdd.setOnClickListener {
            addOrder.launch(Intent(this, WorkOrderAddActivity::class.java))
        }
        setNotification()
        // Sends an empty parameter map; the updateApp observer handles the response.
        mViewModel.updateApp(hashMapOf())
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Hides every fragment created so far within the given transaction, so onClick can then show
     * or add exactly one.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        homeFragment?.let { transaction.hide(it) }
        workFragment?.let { transaction.hide(it) }
        messageFragment?.let { transaction.hide(it) }
        mineFragment?.let { transaction.hide(it) }
    }

    /**
     * Every tab follows the same steps: hide all fragments, add the tab's fragment on first use or
     * else show it, reset all tab styles, then highlight the chosen tab's text and icon.
     */
    override fun onClick(v: View) {
        val transaction = supportFragmentManager.beginTransaction()
        hideFragment(transaction)
        when (v) {
            mBinding.home.llTitle -> {
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    transaction.add(R.id.fragment_container, homeFragment!!)
                } else {
                    transaction.show(homeFragment!!)
                }
                resetData()
                mBinding.home.tvTitle.setTextColor(color(this, R.color.main_bg))
                mBinding.home.ivTitle.setImageResource(R.mipmap.tab_main_s)
            }

            mBinding.device.llTitle -> {
                // When isOnlyMaintenanceEngineer returns true, the order tab is never selected and
                // the tab highlight is left as it was.
                if (PermissionsUtils.isOnlyMaintenanceEngineer()) {
                    // The pending transaction is dropped, so the current tab stays visible
                    startActivity(Intent(this, MaintenanceListActivity::class.java))
                    return
                } else {
                    if (workFragment == null) {
                        workFragment = WorkFragment()
                        transaction.add(R.id.fragment_container, workFragment!!)
                    } else {
                        transaction.show(workFragment!!)
                    }
                    resetData()
                    mBinding.device.tvTitle.setTextColor(color(this, R.color.main_bg))
                    mBinding.device.ivTitle.setImageResource(R.mipmap.tab_work_s)
                }
            }

            mBinding.centre.llTitle -> {
                if (messageFragment == null) {
                    messageFragment = MessageFragment()
                    transaction.add(R.id.fragment_container, messageFragment!!)
                } else {
                    transaction.show(messageFragment!!)
                }
                resetData()
                mBinding.centre.tvTitle.setTextColor(color(this, R.color.main_bg))
                mBinding.centre.ivTitle.setImageResource(R.mipmap.tab_message_s)
            }

            mBinding.mine.llTitle -> {
                if (mineFragment == null) {
                    mineFragment = MineFragment()
                    transaction.add(R.id.fragment_container, mineFragment!!)
                } else {
                    transaction.show(mineFragment!!)
                }
                resetData()
                mBinding.mine.tvTitle.setTextColor(color(this, R.color.main_bg))
                mBinding.mine.ivTitle.setImageResource(R.mipmap.tab_mine_s)
            }

        }
        // Commits synchronously, so the fragment is attached before onClick returns, and does not
        // throw if the activity's state has already been saved.
        transaction.commitNowAllowingStateLoss()
    }

    private fun setDefaultData() {
        EventBus.getDefault().register(this)
        resetData()
        mBinding.run {
            home.tvTitle.text = "工作台"
            device.tvTitle.text = "工单"
            centre.tvTitle.text = "消息"
            mine.tvTitle.text = "我的"
            home.tvTitle.setTextColor(color(this@HomeActivity, R.color.main_bg))
            home.ivTitle.setImageResource(R.mipmap.tab_main_s)
        }
        // The result is discarded, and the call runs on a new thread rather than the main thread.
        Thread {
            PinyinHelper.toPinyin("合肥", PinyinStyleEnum.FIRST_LETTER)
        }.start()
    }

    /**
     * Puts all four tabs into the unselected color and icon; callers then restyle only the
     * selected tab.
     */
    private fun resetData() {
        mBinding.run {
            home.tvTitle.setTextColor(color(this@HomeActivity, R.color.text_light))
            home.ivTitle.setImageResource(R.mipmap.tab_main)
            device.tvTitle.setTextColor(color(this@HomeActivity, R.color.text_light))
            device.ivTitle.setImageResource(R.mipmap.tab_work)
            centre.tvTitle.setTextColor(color(this@HomeActivity, R.color.text_light))
            centre.ivTitle.setImageResource(R.mipmap.tab_message)
            mine.tvTitle.setTextColor(color(this@HomeActivity, R.color.text_light))
            mine.ivTitle.setImageResource(R.mipmap.tab_mine)
        }
    }

    /**
     * 接收消息  切换到工单页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeTabEvent) {
        // Only tab 1 is handled; a null or any other tab is ignored. Because onClick commits
        // synchronously, WorkFragment is added before WorkTabEvent is posted. When onClick returns
        // early for a maintenance-only user, the event is still posted.
        if (event.tab != null) {
            if (event.tab == 1) {
                onClick(mBinding.device.llTitle)
                EventBus.getDefault().post(WorkTabEvent(event.position))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun setNotification() {
        var id: String? = ""
        var type: String? = ""
        MMKV.defaultMMKV().let {
            id = it.decodeString("AndroidPopupId")
            type = it.decodeString("AndroidPopupType")
        }
        // Both values must be non-empty; otherwise nothing opens and the stored values stay as
        // they are.
        if (id.isNullOrEmpty() || type.isNullOrEmpty()) return
        // Clearing the keys before opening a screen keeps the same popup from opening again on the
        // next start.
        MMKV.defaultMMKV().let {
            it.encode("AndroidPopupId", "")
            it.encode("AndroidPopupType", "")
        }
        // Type "1" opens the order detail with id passed as orderCode, and type "2" opens the
        // inspection task item with id passed as id. Any other type has already been cleared and
        // opens nothing.
        if (type == "1") {
            val intent = Intent(this, WorkOrderDetailActivity::class.java)
            intent.putExtra("orderCode", id)
            startActivity(intent)
        } else if (type == "2") {
            val intent = Intent(this, InspectTaskItemActivity::class.java)
            intent.putExtra("id", id)
            startActivity(intent)
        }
    }

    /**
     * 获取App当前版本号
     */
    private fun getVersion(): Int {
        // Stays 0 if the package lookup throws, which makes any positive server versionNumber
        // count as newer.
        var versionCode = 0
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // From Android P the long version code is read, and toInt keeps only the low 32 bits
            // of a value beyond the Int range.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }
}
