/*
 * Shows a tabbed device list, limited by the user's query permissions, and sends search requests
 * as DeviceSearchEvent on the default EventBus, tagged with the device type of the current tab.
 * initData wires it together: it registers two result launchers, adds the add-device action only
 * for users with an add permission, builds the tabs and keeps deviceTypeCode and the search hint
 * in step with the selected page. A search is posted from the keyboard search key, from the search
 * icon, or after DeviceAddActivity returns RESULT_OK. A QR path first asks for camera and image
 * permissions, then starts the scanner and opens DeviceDetailActivity for codes that pass the URL
 * checks.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.xuexiang.xui.adapter.FragmentAdapter
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityDeviceListBinding
import com.selvanex.maintenance.event.DeviceSearchEvent
import com.selvanex.maintenance.fragment.DeviceBarrierGateFragment
import com.selvanex.maintenance.fragment.DeviceChargingPileFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.viewmodel.DeviceViewModel
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.greenrobot.eventbus.EventBus

class DeviceListActivity :
    BaseActivity<ActivityDeviceListBinding, DeviceViewModel>(R.layout.activity_device_list) {
    /**
     * Type sent with every search event. It starts as charging pile and is changed at setup and on
     * page selection to match the visible tab.
     */
    var deviceTypeCode: String = DeviceTypeCode.chargingPile
    private lateinit var getQRCode: ActivityResultLauncher<Intent>
    private lateinit var add: ActivityResultLauncher<Intent>
    override fun initData() {
        super.initData()
        // registerForActivityResult must run before the activity reaches STARTED, so both
        // launchers are created at the start of initData, before any click can launch them.
        getQRCode = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val codedContent: String? = intent.getStringExtra("codedContent")
                    Logger.e(codedContent)
                    if (codedContent.isNullOrEmpty()) {
                        ToastUtils.show("非维常保设备码：$codedContent")
                    } else {
                        // Only content that parses as an HTTP(S) URL is accepted. For example, a
                        // query of id=42&wcb=0&typeCode=T opens DeviceDetailActivity with id "42"
                        // and deviceTypeCode "T". A missing id, a wcb other than "0", or an
                        // unparsable string shows the toast instead.
                        val httpUrl: HttpUrl? = codedContent.toHttpUrlOrNull()
                        httpUrl?.queryParameter("wcb")
                        if (httpUrl != null && httpUrl.queryParameter("id") != null && httpUrl.queryParameter(
                                "wcb"
                            ) == "0"
                        ) {
                            startActivity(Intent(this, DeviceDetailActivity::class.java).apply {
                                putExtra("id", httpUrl.queryParameter("id"))
                                putExtra("deviceTypeCode", httpUrl.queryParameter("typeCode"))
                            })
                        } else {
                            ToastUtils.show("非维常保设备码：$codedContent")
                        }
                    }
                }
            }
        }
        add = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // After a device is added, the current query and type are posted again so that
                // subscribers get a fresh search.
                EventBus.getDefault().post(
                    DeviceSearchEvent(
                        mBinding.etSearch.text.toString().trim(), deviceTypeCode
                    )
                )
            }
        }
        mBinding.titleBar.setLeftClickListener { finish() }
        if (PermissionsUtils.hasPermission("system:chargingPile:add") || PermissionsUtils.hasPermission(
                "system:barrier:add"
            )
        )
            mBinding.titleBar.addAction(object : TitleBar.TextAction("添加设备") {
                override fun performAction(view: View) {
                    add.launch(Intent(this@DeviceListActivity, DeviceAddActivity::class.java))
                }
            })
        // The search text is trimmed before posting, so "  pump " is sent as "pump".
        mBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                EventBus.getDefault().post(
                    DeviceSearchEvent(
                        mBinding.etSearch.text.toString().trim(), deviceTypeCode
                    )
                )
            }
            // Returning false leaves the event unconsumed, so the editor's default action handling
            // still runs after the post.
            return@OnEditorActionListener false
        })
        mBinding.ivSearch.setOnClickListener { v ->
            EventBus.getDefault().post(
                DeviceSearchEvent(
                    mBinding.etSearch.text.toString().trim(), deviceTypeCode
                )
            )
        }
        // Each tab is added only if the user has its query permission. The list can hold two, one
        // or no pages, and page positions shift to match.
        val adapter = FragmentAdapter<Fragment>(supportFragmentManager)
        if (PermissionsUtils.hasPermission("system:chargingPile:query"))
            adapter.addFragment(DeviceChargingPileFragment(), "充电设施")
        if (PermissionsUtils.hasPermission("system:barrier:query"))
            adapter.addFragment(DeviceBarrierGateFragment(), "停车设施")
        mBinding.viewPager.adapter = adapter
        // With only the barrier permission, the barrier tab is page 0. The listener below is
        // attached later and fires only on a change, so the initial type and hint must be set
        // here.
        if (!PermissionsUtils.hasPermission("system:chargingPile:query") && PermissionsUtils.hasPermission("system:barrier:query")) {
            deviceTypeCode = DeviceTypeCode.barrierGate
            mBinding.etSearch.hint = "搜索设备名"
        }
        // There are at most two pages, so a limit of 1 keeps the neighbouring tab alive while the
        // other is shown.
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // With both tabs, the position decides the type: 0 is charging pile and 1 is
                // barrier gate. With one tab, the permission checks decide it, and the barrier
                // check runs last.
                if (adapter.fragmentList.size == 2) {
                    if (position == 0) {
                        deviceTypeCode = DeviceTypeCode.chargingPile
                        mBinding.etSearch.hint = "搜索设备名/编号"
                    } else {
                        deviceTypeCode = DeviceTypeCode.barrierGate
                        mBinding.etSearch.hint = "搜索设备名"
                    }
                } else {
                    if (PermissionsUtils.hasPermission("system:chargingPile:query")) {
                        deviceTypeCode = DeviceTypeCode.chargingPile
                        mBinding.etSearch.hint = "搜索设备名/编号"
                    }
                    if (PermissionsUtils.hasPermission("system:barrier:query")) {
                        deviceTypeCode = DeviceTypeCode.barrierGate
                        mBinding.etSearch.hint = "搜索设备名"
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    override fun onDetachedFromWindow() {
        // Removes the tab-selection listeners on tabSegment before the window detaches.
        mBinding.tabSegment.clearOnTabSelectedListeners()
        super.onDetachedFromWindow()
    }

    private fun openQRCode() {
        val bundle = ZxingConfig()
        // These values are colour resource IDs, not resolved colour ints.
        bundle.reactColor = R.color.main_bg
        bundle.frameLineColor = R.color.main_bg
        bundle.scanLineColor = R.color.main_bg
        val intent =
            Intent(this, CaptureActivity::class.java)
        intent.putExtra("zxingConfig", bundle)
        getQRCode.launch(intent)
    }

    private fun requestPermission() {
        val permissions = arrayOf(
            Permission.CAMERA,
            Permission.READ_MEDIA_IMAGES
        )


        // If both permissions are already granted, the scanner opens at once without a prompt.
        if (XXPermissions.isGranted(this, *permissions)) {
            openQRCode()
        } else {
            XXPermissions.with(this).permission(*permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissionList: List<String?>,
                        isAll: Boolean
                    ) {
                        // The scanner opens only when every requested permission was granted. A
                        // partial grant only shows a toast.
                        if (isAll)
                            openQRCode()
                        else
                            ToastUtils.show("请打开相关权限！")
                    }

                    override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                        // When the user chose not to be asked again, a dialog offers to open the
                        // permission settings page, since a new request would not show a prompt.
                        if (doNotAskAgain) {
                            MessageDialog.show("提示", "扫码需要相机和存储权限，请打开相关权限！", "打开", "取消")
                                .setOkButtonClickListener { baseDialog, v ->
                                    XXPermissions.startPermissionActivity(this@DeviceListActivity, permissions)
                                    false
                                }
                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }
                })
        }
    }
}
