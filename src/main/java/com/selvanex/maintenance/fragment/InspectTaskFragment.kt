/*
 * Shows a paged, pull-to-refresh list of inspection tasks, filtered by the status passed as the
 * fragment's type argument. getBusinessList builds the query and sends it through the view model.
 * The observed result either replaces the list (page 1) or appends to it. Search events from the
 * event bus, and an OK result from the task detail screen, reset to page 1 and reload.
 * initDefaultData registers the bus subscriber and the result launcher before the first refresh,
 * and onDestroyView unregisters the subscriber.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.InspectTaskItemActivity
import com.selvanex.maintenance.adapter.InspectTaskAdapter
import com.selvanex.maintenance.databinding.FragmentListBinding
import com.selvanex.maintenance.event.InspectTaskSearchEvent
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.viewmodel.InspectViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InspectTaskFragment() :
    BaseFragment<FragmentListBinding, InspectViewModel>(R.layout.fragment_list) {
    // The system re-creates the fragment without arguments and hands these back.
    constructor(type: Int) : this() { arguments = bundleOf("type" to type) }
    /**
     * requireArguments throws if the fragment was built with the no-argument constructor and no
     * arguments were set.
     */
    val type get() = requireArguments().getInt("type")

    private lateinit var adapter: InspectTaskAdapter
    private lateinit var startActivityForResult: ActivityResultLauncher<Intent>

    private var pageNo = 1
    private var sorted: Int? = 0
    private var startTime: String? = DateUtils.getDayBeforeMonth()
    private var endTime: String? = DateUtils.getToday()
    private var searchValue: String? = null
    private var executorUserId: String? = null

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.inspectTaskList.observe(this) {
            // A page-1 result comes from a refresh, so the old rows are cleared before the new
            // ones are added.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Turns load-more back on after the listener below turned it off, so only one
            // load-more request is pending at a time.
            mBinding.refreshLayout.setEnableLoadMore(true)

            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { bean ->
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= bean.total)
                    adapter.addData(bean.inspectionTaskList)
                }
            } else if (pageNo > 1) {
                // A failed later page steps back, so the next load-more asks for the same page
                // again; a failed first page stays at 1.
                pageNo--
            }
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()

        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getBusinessList()
        }

        refresh()
    }

    private fun refresh() {
        pageNo = 1
        getBusinessList()
    }

    private fun initDefaultData() {
        EventBus.getDefault().register(this)

        startActivityForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    refresh()
                }
            }

        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = InspectTaskAdapter(R.layout.adapter_inspect_task_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), InspectTaskItemActivity::class.java)
            // Both values come from the tapped row and are passed to the detail screen.
            intent.putExtra("id", adapter.data[position]?.id)
            intent.putExtra("userId", adapter.data[position]?.userId)
            startActivityForResult.launch(intent)
        }
    }

    private fun getBusinessList() {
        val map = HashMap<String, Any?>()
        map["sorted"] = sorted
        map["status"] = type
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        // The name is sent even when null, unlike the executor and date filters below.
        map["name"] = searchValue
        if (!executorUserId.isNullOrEmpty()) {
            map["executorUserId"] = executorUserId
        }
        // The date range is sent only when both ends are set, widened to cover the whole first and
        // last day.
        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            map["startTime"] = startTime!! + " 00:00:00"
            map["endTime"] = endTime!! + " 23:59:59"
        }
        mViewModel.getInspectTaskList(map)
    }

    /**
     * Delivered on the main thread because refresh leads to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: InspectTaskSearchEvent) {
        searchValue = event.searchValue
        sorted = event.sorted
        startTime = event.startTime
        endTime = event.endTime
        executorUserId = event.executorUserId
        refresh()
    }

    override fun onDestroyView() {
        mBinding.refreshLayout.removeAllViews()
        super.onDestroyView()
        // Balances the register call in initDefaultData.
        EventBus.getDefault().unregister(this)
    }
}
