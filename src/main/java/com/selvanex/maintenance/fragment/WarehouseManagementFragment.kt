/*
 * Shows a paged, pull-to-refresh list of material inbound records, filtered by a search code, a
 * date range and an optional type, and opens a detail screen for a tapped record. initData wires
 * the refresh layout and calls refresh, which resets pageNo to 1 and has getGoodsList build a
 * query map for the view model. The queryMaterialInbound observer then replaces or appends rows
 * depending on pageNo. Filter changes arrive through an EventBus subscription registered in
 * initDefaultData and unregistered in onDestroyView.
 */
package com.selvanex.maintenance.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.WarehouseDetailActivity
import com.selvanex.maintenance.adapter.WarehouseManagementAdapter
import com.selvanex.maintenance.databinding.FragmentListBinding
import com.selvanex.maintenance.event.WarehouseManagementEvent
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WarehouseManagementFragment() :
    BaseFragment<FragmentListBinding, WarehousingViewModel>(
        R.layout.fragment_list
    ) {
    // The system re-creates the fragment without arguments and hands these back.
    constructor(type: Int) : this() { arguments = bundleOf("type" to type) }
    /**
     * requireArguments throws if the fragment has no arguments, so the no-argument constructor
     * needs arguments set by the system.
     */
    val type get() = requireArguments().getInt("type")

    private lateinit var adapter: WarehouseManagementAdapter
    private var searchValue: String? = null
    private var pageNo = 1
    private var startTime: String? = DateUtils.getDayBeforeMonth()
    private var endTime: String? = DateUtils.getToday()

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.queryMaterialInbound.observe(this) {
            // When pageNo is 1 the response is a refresh, so the old rows are cleared before the
            // new page is added; later pages only stop the load-more spinner.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Turns load-more back on after the load-more listener turned it off, so only one page
            // request runs at a time.
            mBinding.refreshLayout.setEnableLoadMore(true)
            // If a later page fails, pageNo steps back so the next load-more asks for the same
            // page again; a failed first page leaves the list empty.
            if (it.code == Constants.HTTP_SUCCESS) {
                // With a page size of 10 and a total of 25, page 2 gives 20, so loading stays
                // open, and page 3 gives 30 ≥ 25, which marks no more data.
                it.data?.apply {
                    // Pages hold 10 items each
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= total)
                    adapter.addData(materialInboundInfoList)
                }
            } else if (pageNo > 1) {
                pageNo--
            }

        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()
        mBinding.refreshLayout.setOnRefreshListener { this.refresh() }
        mBinding.refreshLayout.setOnLoadMoreListener {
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
        EventBus.getDefault().register(this)
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = WarehouseManagementAdapter(R.layout.adapter_warehouse_management_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    requireContext(),
                    WarehouseDetailActivity::class.java
                ).apply {
                    putExtra("id", adapter.data[position].id)
                }
            )
        }
    }

    private fun getGoodsList() {
        val map: HashMap<String, Any> = HashMap()
        if (!searchValue.isNullOrEmpty()) {
            map["code"] = searchValue!!
        }
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE

        val start = startTime
        val end = endTime
        // Dates are sent only when both are set; the end gets 23:59:59 and the start 00:00:00, so
        // both whole days are covered.
        if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            map["endTime"] = "$end 23:59:59"
            map["startTime"] = "$start 00:00:00"
        }
        // A type of -1 leaves out the type key, so all types are returned.
        if (type != -1) {
            map["type"] = type
        }
        mViewModel.queryMaterialInbound(map)
    }

    /**
     * Each event replaces all three filters, nulls included, and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WarehouseManagementEvent) {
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
