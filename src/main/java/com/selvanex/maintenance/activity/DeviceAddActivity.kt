/*
 * Hosts a tabbed form for adding a device to the parking lot passed as "parkingId". A
 * charging-pile tab and a barrier-gate tab are each added only when the user holds the matching
 * add permission, so the pager may show two, one or no pages.
 */
package com.selvanex.maintenance.activity

import androidx.fragment.app.Fragment
import com.xuexiang.xui.adapter.FragmentAdapter
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityDeviceAddBinding
import com.selvanex.maintenance.fragment.BarrierGateAddFragment
import com.selvanex.maintenance.fragment.ChargingPileAddFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class DeviceAddActivity : BaseActivity<ActivityDeviceAddBinding, DeviceViewModel>(R.layout.activity_device_add) {
    private var parkingId: String? = null
    override fun initData() {
        super.initData()
        // May be null when the caller omits the extra; it is passed on to each fragment as is.
        parkingId = intent.getStringExtra("parkingId")
        mBinding.titleBar.setLeftClickListener { finish() }
        val adapter = FragmentAdapter<Fragment>(supportFragmentManager)
        if (PermissionsUtils.hasPermission("system:chargingPile:add")) {
            adapter.addFragment(ChargingPileAddFragment(parkingId),"充电设施")
        }
        if (PermissionsUtils.hasPermission("system:barrier:add")) {
            adapter.addFragment(BarrierGateAddFragment(parkingId),"停车设施")
        }
        mBinding.viewPager.adapter = adapter
        // Keeps one neighbouring page alive, enough to hold both tabs.
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)
    }
}
