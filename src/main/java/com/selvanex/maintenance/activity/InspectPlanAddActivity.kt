/*
 * Hosts the add-plan screen as two tabs, a periodic plan and a one-time plan, each a fragment in a
 * FragmentAdapter on a ViewPager that is linked to the tab segment. The title bar's back button
 * just finishes the activity.
 */
package com.selvanex.maintenance.activity

import androidx.fragment.app.Fragment
import com.xuexiang.xui.adapter.FragmentAdapter
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityInspectPlanAddBinding
import com.selvanex.maintenance.fragment.InspectPlanAddFragment
import com.selvanex.maintenance.fragment.InspectPlanAddOnceFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.viewmodel.InspectViewModel

class InspectPlanAddActivity : BaseActivity<ActivityInspectPlanAddBinding, InspectViewModel>(R.layout.activity_inspect_plan_add) {

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener { finish() }

        val adapter = FragmentAdapter<Fragment>(supportFragmentManager)
        adapter.addFragment(InspectPlanAddFragment(), "周期计划")
        adapter.addFragment(InspectPlanAddOnceFragment(), "单次计划")
        mBinding.viewPager.adapter = adapter
        // With a limit of 1 and only two tabs, the other tab's fragment is kept alive, so
        // switching tabs does not recreate either form.
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)
    }
}
