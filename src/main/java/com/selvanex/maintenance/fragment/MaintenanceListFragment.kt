/*
 * Shows a paged, pull-to-refresh list of maintenance records filtered by status type, search text
 * and accepted-date range. getGoodsList builds a query from the filter fields and pageNo and hands
 * it to the view model. The material observer then uses pageNo to decide whether to replace or
 * append adapter data. Refresh, load-more, EventBus filter events and an OK result from the detail
 * screen all lead back to getGoodsList.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.MaintenanceDetailActivity
import com.selvanex.maintenance.adapter.MaintenanceListAdapter
import com.selvanex.maintenance.databinding.FragmentMaintenanceListBinding
import com.selvanex.maintenance.event.MaintenanceListEvent
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.copyToClipboard
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MaintenanceListFragment() :
    BaseFragment<FragmentMaintenanceListBinding, WarehousingViewModel>(R.layout.fragment_maintenance_list) {
    // The system re-creates the fragment without arguments and hands these back.
    constructor(type: Int) : this() { arguments = bundleOf("type" to type) }
    /**
     * requireArguments throws if the fragment has no arguments; a bundle without the key yields 0.
     */
    val type get() = requireArguments().getInt("type")

    private lateinit var adapter: MaintenanceListAdapter
    /**
     * One-based page of the latest request; the observer reads it to tell a refresh from a
     * load-more.
     */
    private var pageNo = 1
    private var searchValue:String?=null
    /**
     * Default range comes from DateUtils until a MaintenanceListEvent replaces both ends.
     */
    private var startTime: String? = DateUtils.getDayBeforeMonth()
    private var endTime: String? = DateUtils.getToday()
    private lateinit var result: ActivityResultLauncher<Intent>
    override fun initViewObservable() {
        super.initViewObservable()
        // One observer serves both refresh and load-more responses, so pageNo must still hold the
        // requested page when the response arrives.
        mViewModel.material.observe(this) {
            // Page 1 clears the old rows first, so a refresh replaces the list instead of
            // appending to it.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more was disabled when the request was triggered; it is turned back on whatever
            // the outcome.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                val warehousingBean = it.data
                if (warehousingBean != null) {
                    // The page size of 10 sent with each request must match the 10 here. With
                    // total 25, page 2 gives 20 < 25, so more can load; page 3 gives 30 >= 25,
                    // which ends loading.
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= warehousingBean.total)
                    adapter.addData(warehousingBean.maintenanceMessageList)
                }
            } else if (pageNo > 1) {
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
            // Blocks a second load-more until the observer re-enables it, so pages are not
            // skipped.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getGoodsList()
        }
        refresh()
    }

    private fun refresh() {
        pageNo = 1
        getGoodsList()
    }

    private fun initDefaultData() {
        // A detail screen that returns RESULT_OK reloads the list from page 1.
        result = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }
        // Registration lets onMessageEvent receive filter changes; onDestroyView undoes it,
        // because EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this)
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = MaintenanceListAdapter(R.layout.adapter_maintenance_list_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.addChildClickViewIds(R.id.tv_sn, R.id.btn_deal)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // Tapping the code view copies that row's code.
                R.id.tv_sn -> {
                    copyToClipboard(adapter.data[position].code)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (!PermissionsUtils.hasPermission("system:management:detail")) return@setOnItemClickListener
            val intent = Intent(requireContext(), MaintenanceDetailActivity::class.java)
            intent.putExtra("id",adapter.data[position].id)
            intent.putExtra("acceptedTime",adapter.data[position].acceptedTime)
            intent.putExtra("maintenanceCompletionTime",adapter.data[position].maintenanceCompletionTime)
            intent.putExtra("createByName",adapter.data[position].createByName)
            intent.putExtra("status",adapter.data[position].status)
            // Launched through the result launcher so that returning with OK refreshes the list.
            result.launch(intent)
        }
    }

    private fun getGoodsList() {
        val map = HashMap<String, Any?>()
        // A null or empty search sends no name filter.
        if (searchValue?.isNotEmpty() == true){
            map["materialName"] = searchValue
        }
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        // The date range is only sent when both ends are set, widened to whole days
        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            map["acceptedEndTime"] = "$endTime 23:59:59"
            map["acceptedStartTime"] = "$startTime 00:00:00"
        }
        // -1 means no status filter
        if (type != -1) {
            map["status"] = type
        }
        mViewModel.queryMaintenanceList(map)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MaintenanceListEvent) {
        searchValue = event.searchValue
        startTime = event.startTime
        endTime = event.endTime
        refresh()
    }

    override fun onDestroyView() {
        mBinding.refreshLayout.removeAllViews()
        super.onDestroyView()
        // Pairs with the register call in initDefaultData.
        EventBus.getDefault().unregister(this)
    }
}
