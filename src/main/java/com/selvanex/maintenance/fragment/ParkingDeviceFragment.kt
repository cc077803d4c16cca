/*
 * Shows a paged list of barrier gates for one parking id and opens DeviceDetailActivity when a row
 * is tapped. initData builds the list and adapter, wires pull-to-refresh and load-more, then loads
 * page 1. Each request sends pageNo, PAGE_SIZE and the id, and the barrierGateList observer
 * appends the rows it gets back. pageNo is shared by both paths: the observer reads it to decide
 * whether to clear the list and whether more pages remain, so it must be set before each request.
 */
package com.selvanex.maintenance.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.DeviceDetailActivity
import com.selvanex.maintenance.adapter.ParkingDeviceAdapter
import com.selvanex.maintenance.databinding.FragmentListBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class ParkingDeviceFragment(var id: String?) :
    BaseFragment<FragmentListBinding, DeviceViewModel>(R.layout.fragment_list) {
    private lateinit var adapter: ParkingDeviceAdapter
    private var pageNo: Int = 1
    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.barrierGateList.observe(this) {
            // A page-1 result ends the refresh and clears the old rows before the code is checked,
            // so a failed refresh leaves the list empty.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more was disabled in its listener to block a second request while one was
            // running; this line re-enables it for every result, success or failure.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                val data = it.data
                data?.let {
                    // Page size is 10
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= data.total)
                    adapter.addData(data.barrierGateList)
                }
            } else if (pageNo > 1) {
                // A failed later page rolls pageNo back, so the next load-more asks for that same
                // page again.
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
            // pageNo is raised before the request, so the observer sees the number of the page
            // that was requested.
            pageNo++
            getBarrierGateList()
        }
        refresh()
    }

    private fun refresh() {
        pageNo = 1
        // Resetting to 1 first makes the observer treat the result as a fresh list to replace.
        getBarrierGateList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = ParkingDeviceAdapter(R.layout.adapter_parking_device_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    requireContext(),
                    DeviceDetailActivity::class.java
                ).apply {
                    // The adapter's items are nullable, so a null item passes a null id.
                    putExtra("id", adapter.data[position]?.id)
                    // The type code goes with the id so that DeviceDetailActivity opens the
                    // barrier gate view.
                    putExtra("deviceTypeCode", DeviceTypeCode.barrierGate)
                })
        }
    }

    private fun getBarrierGateList() {
        val params = HashMap<String, Any?>()
        params["page"] = pageNo
        params["size"] = Constants.PAGE_SIZE
        params["parkingId"] = id
        mViewModel.getBarrierGateList(params)
    }
}
