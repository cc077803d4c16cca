/*
 * Lets the user pick a device for a parking place and return it to the caller. It reads parkingId
 * and an optional deviceTypeCode from the starting Intent. It shows charging-pile and barrier-gate
 * selection tabs, both built with that parkingId, and starts on the tab that matches the type. A
 * device created through DeviceAddActivity is passed straight back as this activity's result, with
 * its id and deviceTypeCode.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.xuexiang.xui.adapter.FragmentAdapter
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityDeviceSelectBinding
import com.selvanex.maintenance.fragment.DeviceSelectBarrierGateFragment
import com.selvanex.maintenance.fragment.DeviceSelectChargeFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class DeviceSelectActivity :
    BaseActivity<ActivityDeviceSelectBinding, DeviceViewModel>(R.layout.activity_device_select) {
    private lateinit var addDevice: ActivityResultLauncher<Intent>
    private var parkingId: String? = null
    private var deviceTypeCode: String? = null
    override fun initParam() {
        super.initParam()
        // parkingId may be null. It is passed unchanged to both fragments and to
        // DeviceAddActivity.
        parkingId = intent.getStringExtra("parkingId")
        deviceTypeCode = intent.getStringExtra("deviceTypeCode")
    }

    override fun initData() {
        super.initData()
        addDevice =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val intent = Intent()
                        intent.putExtra("id", data.getStringExtra("id"))
                        intent.putExtra("deviceTypeCode", data.getStringExtra("deviceTypeCode"))
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                }
            }
        mBinding.titleBar.setLeftClickListener { finish() }
        if (PermissionsUtils.hasPermission("system:chargingPile:add") || PermissionsUtils.hasPermission(
                "system:barrier:add"
            )
        )
            mBinding.titleBar.addAction(object : TitleBar.TextAction("添加设备") {
                override fun performAction(view: View) {
                    addDevice.launch(
                        Intent(
                            this@DeviceSelectActivity,
                            DeviceAddActivity::class.java
                        ).putExtra(
                            "parkingId",
                            parkingId
                        )
                    )
                }
            })
        val adapter = FragmentAdapter<Fragment>(supportFragmentManager)
        // Unlike the list screen, both tabs are always added, so barrier gate is always page 1.
        adapter.addFragment(DeviceSelectChargeFragment(parkingId), "充电设施")
        adapter.addFragment(DeviceSelectBarrierGateFragment(parkingId), "停车设施")
        mBinding.viewPager.adapter = adapter
        // Keeps both pages alive so switching tabs does not rebuild them.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)
        mBinding.tabSegment.setTabMode(1)
        // A barrierGate type selects page 1. Any other value, including null, selects page 0. The
        // switch is animated.
        mBinding.viewPager.setCurrentItem(if (deviceTypeCode == DeviceTypeCode.barrierGate) 1 else 0,true)
    }

    /**
     * Because super is skipped, the framework saves no view-hierarchy or fragment state into
     * outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // super is intentionally not called
    }
}
