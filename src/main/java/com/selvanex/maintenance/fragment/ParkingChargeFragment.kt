/*
 * Lists the charging piles of one parking lot, identified by id, with pull-to-refresh and
 * load-more paging. The pageNo field ties each request to its response: getDeviceList() sends the
 * current page, and the observer reads pageNo to decide whether to replace the list or append to
 * it. Load-more is switched off while a page is loading and back on in the observer.
 */
package com.selvanex.maintenance.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.DeviceDetailActivity
import com.selvanex.maintenance.adapter.ParkingChargeAdapter
import com.selvanex.maintenance.databinding.FragmentListBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class ParkingChargeFragment(var id: String): BaseFragment<FragmentListBinding, DeviceViewModel>(R.layout.fragment_list) {
    private var pageNo = 1

    private lateinit var adapter: ParkingChargeAdapter

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.deviceList.observe(this) {
            // Page 1 empties the adapter even when the request failed, which leaves the empty view
            // showing.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { bean ->
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= bean.total)
                    adapter.addData(bean.chargingPileList)
                }
            } else if (pageNo > 1) {
                // Stepping back lets the next load-more retry the same page. A failed first page
                // needs no rollback.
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
            // Stays disabled until the observer turns it back on, so a second swipe cannot raise
            // pageNo again before the pending page returns.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getDeviceList()
        }

        refresh()
    }

    private fun refresh() {
        pageNo = 1
        getDeviceList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = ParkingChargeAdapter(R.layout.adapter_parking_charge_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, i ->
            val intent = Intent(requireContext(), DeviceDetailActivity::class.java)
            val bean = adapter.data[i]
            // The pile id and the fixed chargingPile type code tell the detail screen which device
            // to load.
            intent.putExtra("id", bean?.id)
            intent.putExtra("deviceTypeCode", DeviceTypeCode.chargingPile)
            startActivity(intent)
        }
    }

    private fun getDeviceList() {
        val map = HashMap<String, Any>()
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        map["parkingId"] = id
        mViewModel.getDeviceList(map)
    }
}
