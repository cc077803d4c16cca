/*
 * Shows maintenance records in three tabs. Whenever the user searches or picks dates, it
 * broadcasts the current search text and date range on the default EventBus. The range starts from
 * DateUtils.getDayBeforeMonth() through today. startTime, endTime and time are shared state: the
 * calendar callback updates them before each broadcast. The tab fragments themselves are built
 * only with a status code.
 */
package com.selvanex.maintenance.activity

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.xuexiang.xui.adapter.FragmentAdapter
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityMaintenanceListBinding
import com.selvanex.maintenance.event.MaintenanceListEvent
import com.selvanex.maintenance.fragment.MaintenanceListFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.CalendarUtils
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import org.greenrobot.eventbus.EventBus

class MaintenanceListActivity :
    BaseActivity<ActivityMaintenanceListBinding, WarehousingViewModel>(R.layout.activity_maintenance_list) {
    /**
     * Default start and end, used at launch and again whenever the picker returns an empty bound.
     */
    var startTime: String = DateUtils.getDayBeforeMonth()
    var endTime: String = DateUtils.getToday()
    var time: String = ""
    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        // Only the IME search action posts an event. Returning false leaves the key event to the
        // default handling.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                postEvent()
            }
            false
        }
        mBinding.ivSearch.setOnClickListener {
            postEvent()
        }
        val calendarUtils = CalendarUtils(
            false
            , false
            , true
        )
        // The picker opens with the current range preselected, and the label shows that range
        // before any pick.
        calendarUtils.setDefaultSelect(startTime, endTime)
        time = startTime.plus(" - ").plus(endTime)
        mBinding.tvTime.text = "筛选时间：".plus(time)
        mBinding.ivDate.setOnClickListener {
            // A null or empty bound from the picker falls back to its default, so every event
            // posted from here carries a non-empty date.
            calendarUtils.show { start: String?, end: String? ->
                startTime = if (start.isNullOrEmpty()) {
                    DateUtils.getDayBeforeMonth()
                } else {
                    start
                }
                endTime = if (end.isNullOrEmpty()) {
                    DateUtils.getToday()
                } else {
                    end
                }
                time = "$startTime - $endTime"
                mBinding.tvTime.text = "筛选时间：$time"
                postEvent()
            }
        }
        val fragmentAdapter = FragmentAdapter<Fragment>(
            supportFragmentManager
        )
        // Constructor arguments -1, 0 and 1 pair with the all, in-repair and repair-done tabs.
        fragmentAdapter.addFragment(
            MaintenanceListFragment(-1),
            "全部"
        )
        fragmentAdapter.addFragment(
            MaintenanceListFragment(0),
            "维修中"
        )
        fragmentAdapter.addFragment(
            MaintenanceListFragment(1),
            "维修完成"
        )
        mBinding.viewPager.adapter = fragmentAdapter
        // With a limit of three, all three pages stay alive, so no page is torn down on a swipe.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)
        // fixed tab mode
        mBinding.tabSegment.setTabMode(1)
    }

    /**
     * Reads and trims the search box when the event is posted. Each event therefore carries the
     * latest text along with the current startTime and endTime.
     */
    private fun postEvent() {
        EventBus.getDefault().post(
            MaintenanceListEvent(
                mBinding.etSearch.text.toString().trim()
                , startTime
                , endTime
            )
        )
    }
}
