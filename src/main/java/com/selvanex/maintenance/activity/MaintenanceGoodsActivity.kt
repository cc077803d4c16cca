/*
 * Hosts a swipeable pager of MaintenanceGoodsFragment pages and ties it to the tab bar, so tapping
 * a tab and swiping stay in step. Each page is built with a different status code.
 */
package com.selvanex.maintenance.activity

import androidx.fragment.app.Fragment
import com.xuexiang.xui.adapter.FragmentAdapter
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityMaintenanceGoodsBinding
import com.selvanex.maintenance.fragment.MaintenanceGoodsFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

class MaintenanceGoodsActivity :
    BaseActivity<ActivityMaintenanceGoodsBinding, WarehousingViewModel>(
        R.layout.activity_maintenance_goods
    ) {

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        // Pages are added in tab order. Each fragment's constructor argument pairs with the title
        // beside it: -1 for the all-items tab, and 0 to 3 for the four status tabs.
        val fragmentAdapter = FragmentAdapter<Fragment>(
            supportFragmentManager
        )
        fragmentAdapter.addFragment(
            MaintenanceGoodsFragment(-1),
            "全部"
        )
        fragmentAdapter.addFragment(
            MaintenanceGoodsFragment(0),
            "待维修"
        )
        fragmentAdapter.addFragment(
            MaintenanceGoodsFragment(1),
            "维修中"
        )
        fragmentAdapter.addFragment(
            MaintenanceGoodsFragment(2),
            "良品"
        )
        fragmentAdapter.addFragment(
            MaintenanceGoodsFragment(3),
            "废品"
        )
        mBinding.viewPager.adapter = fragmentAdapter
        // A limit of four keeps all five pages alive. Even from the first tab, pages one to four
        // stay within range, so no page is torn down on a swipe.
        mBinding.viewPager.offscreenPageLimit = 4
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)
        // fixed tab mode
        mBinding.tabSegment.setTabMode(1)
    }
}
