/*
 * Runs the work-order screen. It shows a tab pager of WorkOrderListFragment pages, one per status
 * code, with a count for each status in its tab title. Above the tabs sit a search box and a
 * bottom-sheet filter for type, urgency, handler range and date range. Filter choices live in
 * fields of this fragment. postEvent broadcasts them as a WorkOrderSearchEvent over EventBus and
 * then requests fresh status counts through the view model, whose LiveData result rewrites every
 * tab title. Incoming EventBus events switch the tab, refresh the counts, or clear the search.
 * Registration in initData is paired with unregistration in onDestroyView.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.adapter.FragmentAdapter
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.WorkOrderAddActivity
import com.selvanex.maintenance.adapter.WorkOrderFilterAdapter
import com.selvanex.maintenance.bean.WorkOrderFilterBean
import com.selvanex.maintenance.databinding.FragmentWorkBinding
import com.selvanex.maintenance.event.WorkAddEvent
import com.selvanex.maintenance.event.WorkOrderSearchEvent
import com.selvanex.maintenance.event.WorkStatusCountEvent
import com.selvanex.maintenance.event.WorkTabEvent
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.CalendarUtils
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 工单模块
 */
class WorkFragment : BaseFragment<FragmentWorkBinding, WorkOrderViewModel>(R.layout.fragment_work) {

    /**
     * Holds the eight status pages. Their titles are replaced as a whole each time a status-count
     * response arrives.
     */
    private lateinit var adapter: FragmentAdapter<Fragment>
    /**
     * Registered in initData. textAction launches it, so the create action only works after
     * initData has run.
     */
    private lateinit var addOrder: ActivityResultLauncher<Intent>
    /**
     * Last tab index received from a WorkTabEvent.
     */
    private var position = 0

    //筛选条件
    private var orderType: Int = -1
    /**
     * -1 means no urgency filter and is left out of the count request. Otherwise it is the
     * urgencyList index minus one, e.g. "紧急" at index 2 gives 1.
     */
    private var emergentLevel: Int = -1
    /**
     * -1 means every range. Otherwise it is the rangeList index unshifted (1 or 2), unlike
     * orderType and emergentLevel.
     */
    private var userType: Int = -1
    /**
     * Date-only strings, since getWorkOrderStatusCount appends the time of day itself.
     */
    var startTime: String = DateUtils.getDayBeforeMonth()
    var endTime: String = DateUtils.getToday()
    /**
     * "start - end" text shown both in the filter dialog and in the header line.
     */
    var time = ""
    /**
     * Kept as a field so the range seeded in initDefaultData and later picks persist across dialog
     * openings.
     */
    private val calendarUtils = CalendarUtils()

    /**
     * Index 0 is "全部", and orderType is the chosen index minus one. The same bean list is reused
     * on every dialog opening, so the selected flags carry over.
     */
    private val typeList = arrayListOf(
        WorkOrderFilterBean(true, "全部"),
        WorkOrderFilterBean(false, "故障处理"),
        WorkOrderFilterBean(false, "设备损坏处理"),
        WorkOrderFilterBean(false, "应急保障处理"),
        WorkOrderFilterBean(false, "运营服务任务"),
        WorkOrderFilterBean(false, "专项任务"),
        WorkOrderFilterBean(false, "其他类型")
    )

    private val urgencyList = arrayListOf(
        WorkOrderFilterBean(true, "全部"),
        WorkOrderFilterBean(false, "应急"),
        WorkOrderFilterBean(false, "紧急"),
        WorkOrderFilterBean(false, "一般")
    )

    private val rangeList = arrayListOf(
        WorkOrderFilterBean(true, "全部"),
        WorkOrderFilterBean(false, "我处理的"),
        WorkOrderFilterBean(false, "我协同的")
    )

    /**
     * Added to the title bar only when the user holds the add permission.
     */
    private var textAction: TitleBar.TextAction = object : TitleBar.TextAction("创建工单") {
        override fun performAction(view: View) {
            addOrder.launch(Intent(requireContext(), WorkOrderAddActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WorkTabEvent) {
        // A null position is ignored; otherwise the pager jumps to that tab.
        if (event.position != null) {
            position = event.position!!
            mBinding.viewPager.currentItem = position
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStatusEvent(event: WorkStatusCountEvent) {
        // Only a count value of 200 triggers a refresh; any other value is ignored.
        if (event.count == 200) {
            getWorkOrderStatusCount()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkAddEvent(event: WorkAddEvent) {
        // Clears the keyword before broadcasting, so the lists and counts reload without it but
        // keep the other filters.
        if (event.position != null) {
            mBinding.etSearch.setText("")
            postEvent()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Rebuilds all eight titles in page order (statuses -1,0,1,2,3,4,9,5). When data is null
        // or the code is not success, every count shows 0.
        mViewModel.workOrderStatusCount.observe(this) {
            when (it.code) {
                Constants.HTTP_SUCCESS -> {
                    if (it.data == null) {
                        adapter.setTitles(arrayListOf("全部", "待指派(0)", "待接单(0)", "待处理(0)", "已到达(0)", "处理中(0)", "挂起(0)", "已完成(0)"))
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.setTitles(
                            arrayListOf(
                                "全部",
                                "待指派(${it.data!!.assigningCount})",
                                "待接单(${it.data!!.prReviceCount})",
                                "待处理(${it.data!!.prHandeCount})",
                                "已到达(${it.data!!.reachedCount})",
                                "处理中(${it.data!!.handingCount})",
                                "挂起(${it.data!!.suppendCount})",
                                "已完成(${it.data!!.completeCount})"
                            )
                        )
                        adapter.notifyDataSetChanged()
                    }
                }
                else -> {
                    adapter.setTitles(arrayListOf("全部", "待指派(0)", "待接单(0)", "待处理(0)", "已到达(0)", "处理中(0)", "挂起(0)", "已完成(0)"))
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        //注册到事件主线
        EventBus.getDefault().register(this)

        // Registered during initData as the Activity Result API requires registration before the
        // fragment starts. An OK result clears the search and refreshes.
        addOrder = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                mBinding.etSearch.setText("")
                postEvent()
            }
        }

        // Counts are requested before the pages exist; the observer sets the real titles when the
        // response arrives.
        getWorkOrderStatusCount()
        initDefaultData()
    }

    /**
     * Every count defaults to 0, and a null count also renders as 0. initData passes none, so the
     * first titles all read 0.
     */
    private fun initDefaultData(
        zero: Int? = 0,
        first: Int? = 0,
        second: Int? = 0,
        third: Int? = 0,
        four: Int? = 0,
        nine: Int? = 0,
        five: Int? = 0
    ) {
        //创建工单功能权限
        if (PermissionsUtils.hasPermission("system:work:add")) {
            mBinding.titleBar.addAction(textAction)
        }
        // Seeds the calendar with the current range so the picker opens on it.
        calendarUtils.setDefaultSelect(startTime, endTime)
        time = "$startTime - $endTime"
        mBinding.tvTime.text = "筛选时间：$time"
        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        // Returning false leaves the editor action unconsumed, so default handling still runs
        // after the search.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                postEvent()
            }
            false
        }
        mBinding.ivSearch.setOnClickListener {
            postEvent()
        }
        // Uses childFragmentManager because the pages are nested inside this fragment.
        adapter = FragmentAdapter(childFragmentManager)
        // Status -1 lists every order.
        adapter.addFragment(WorkOrderListFragment(-1), "全部")


        adapter.addFragment(
            WorkOrderListFragment(0),
            "待指派(${zero ?: 0})"
        )
        adapter.addFragment(
            WorkOrderListFragment(1),
            "待接单(${first ?: 0})"
        )
        adapter.addFragment(
            WorkOrderListFragment(2),
            "待处理(${second ?: 0})"
        )
        adapter.addFragment(
            WorkOrderListFragment(3),
            "已到达(${third ?: 0})"
        )
        adapter.addFragment(
            WorkOrderListFragment(4),
            "处理中(${four ?: 0})"
        )

        // Suspended uses status 9 yet sits before completed (5), so tab order does not follow
        // status values.
        adapter.addFragment(
            WorkOrderListFragment(9),
            "挂起(${nine ?: 0})"
        )

        adapter.addFragment(
            WorkOrderListFragment(5),
            "已完成(${five ?: 0})"
        )
        mBinding.viewPager.adapter = adapter
        // Keeps one neighbouring page on each side alive.
        mBinding.viewPager.offscreenPageLimit = 1

        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)
        mBinding.tabSegment.tabMode = 2
    }

    private fun showFilter() {
        // Each opening builds new adapters over the shared bean lists. Item clicks update the
        // filter fields at once, but they are only broadcast by confirm or reset.
        BottomDialog.show(object : OnBindView<BottomDialog?>(R.layout.filter_work_order) {

            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.apply {
                    findViewById<RecyclerView>(R.id.rv_type).apply {
                        layoutManager = GridLayoutManager(requireContext(), 3)
                        WorkOrderFilterAdapter(R.layout.adapter_work_order_filter_item).also {
                            this.adapter = it
                            it.setList(typeList)
                            it.setOnItemClickListener { adapter, view, position ->
                                orderType = position - 1
                                notifyItem(it, position)
                            }
                        }
                    }

                    findViewById<RecyclerView>(R.id.rv_urgency).apply {
                        layoutManager = GridLayoutManager(requireContext(), 3)
                        WorkOrderFilterAdapter(R.layout.adapter_work_order_filter_item).also {
                            this.adapter = it
                            it.setList(urgencyList)
                            it.setOnItemClickListener { adapter, view, position ->
                                emergentLevel = position - 1
                                notifyItem(it, position)
                            }
                        }
                    }

                    findViewById<RecyclerView>(R.id.rv_range).apply {
                        layoutManager = GridLayoutManager(requireContext(), 3)
                        WorkOrderFilterAdapter(R.layout.adapter_work_order_filter_item).also {
                            this.adapter = it
                            it.setList(rangeList)
                            it.setOnItemClickListener { adapter, view, position ->
                                if (position == 0) {
                                    userType = -1
                                } else {
                                    userType = position
                                }
                                notifyItem(it, position)
                            }
                        }
                    }

                    val tvTime = findViewById<TextView>(R.id.tv_time)

                    tvTime?.text = time
                    tvTime.setOnClickListener {
                        // An empty start or end falls back to the default month range or today.
                        calendarUtils.show { start, end ->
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
                            // Updates only the dialog text; the header line is updated on confirm.
                            tvTime?.text  = time
                        }
                    }
                    findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        // Passes the three adapters currently attached to the dialog's lists so
                        // their highlights return to "全部".
                        reset(
                            findViewById<RecyclerView>(R.id.rv_type).adapter as WorkOrderFilterAdapter?,
                            findViewById<RecyclerView>(R.id.rv_urgency).adapter as WorkOrderFilterAdapter?,
                            findViewById<RecyclerView>(R.id.rv_range).adapter as WorkOrderFilterAdapter?

                        )
                        startTime = DateUtils.getDayBeforeMonth()
                        endTime = DateUtils.getToday()
                        time = "$startTime - $endTime"
                        mBinding.tvTime.text = "筛选时间：$time"
                        tvTime?.text = time
                        postEvent()

                        // The dialog closes only after the reset search has been broadcast.
                        dialog?.dismiss()
                    }
                    // Reads no dialog widgets; the fields were already updated by the item clicks
                    // and the calendar.
                    findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        time = "$startTime - $endTime"
                        mBinding.tvTime.text = "筛选时间：$time"
                        postEvent()
                        dialog?.dismiss()
                    }
                }
            }

        }).setCancelButton("")
    }

    /**
     * Broadcasts the trimmed keyword and current filters, then refreshes the counts with the same
     * state so the tab titles match the lists.
     */
    private fun postEvent() {
        EventBus.getDefault().post(
            WorkOrderSearchEvent(
                mBinding.etSearch.text.toString().trim(), orderType,
                emergentLevel, userType, startTime, endTime
            )
        )
        getWorkOrderStatusCount()
    }

    private fun reset(
        type: WorkOrderFilterAdapter?,
        urgency: WorkOrderFilterAdapter?,
        range: WorkOrderFilterAdapter?
    ) {
        // -1 restores "no filter" for all three, so they drop out of the count request.
        orderType = -1
        emergentLevel = -1
        userType = -1
        // Position 0 re-selects "全部" in each list.
        notifyItem(type, 0)
        notifyItem(urgency, 0)
        notifyItem(range, 0)
    }

    /**
     * Clears every selected flag and refreshes each row, then selects the given position. A null
     * adapter makes it a no-op.
     */
    private fun notifyItem(adapter: WorkOrderFilterAdapter?, position: Int) {
        adapter?.data?.forEachIndexed { index, workOrderFilterBean ->
            workOrderFilterBean.selected = false
            adapter.notifyItemChanged(index)
        }
        adapter?.data?.get(position)?.selected = true
        adapter?.notifyItemChanged(position)
    }

    private fun getWorkOrderStatusCount() {
        // Shows a cancellable wait dialog while the count request runs.
        WaitDialog.show("请稍候...")
            .setCancelable(true)
        val map = HashMap<String, Any?>()
        map["searchValue"] = mBinding.etSearch.text.toString().trim()
        // Filters still at -1 are omitted from the request map.
        if (orderType != -1) {
            map["orderType"] = orderType
        }
        if (emergentLevel != -1) {
            map["emergentLevel"] = emergentLevel
        }
        if (userType != -1) {
            map["userType"] = userType
        }
        // Covers whole days: the start at midnight and the end at the last second.
        map["startTime"] = "$startTime 00:00:00"
        map["endTime"] = "$endTime 23:59:59"
        // Team id read from MMKV; it may be null, which the map's Any? value type allows.
        map["maintainerGroupId"] = MMKV.defaultMMKV().decodeString("teamId")
        mViewModel.getWorkOrderStatusCount(map)
    }

    /**
     * Unregisters here to pair with the registration in initData, so events stop reaching a
     * fragment whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //注销事件
        EventBus.getDefault().unregister(this)
    }


}
