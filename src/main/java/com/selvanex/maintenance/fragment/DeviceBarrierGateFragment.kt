/*
 * Shows a paged, filterable list of barrier gate devices with pull-to-refresh and load-more.
 * Filters come from three places: a parking picked in another activity, a status dropdown, and
 * search text posted on the EventBus. Each filter change calls refresh, which goes back to page
 * one. getBarrierGateList builds the query from the current filter fields and asks the view model,
 * whose barrierGateList result the observer uses to replace or append rows. pageNo is shared
 * state: load-more increments it before the request, and a failed later page decrements it again.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.DeviceDetailActivity
import com.selvanex.maintenance.activity.ParkingSelectActivity
import com.selvanex.maintenance.adapter.DeviceBarrierGateAdapter
import com.selvanex.maintenance.databinding.FragmentDeviceBarrierGateBinding
import com.selvanex.maintenance.event.DeviceSearchEvent
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.viewmodel.DeviceViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceBarrierGateFragment :
    BaseFragment<FragmentDeviceBarrierGateBinding, DeviceViewModel>(R.layout.fragment_device_barrier_gate) {
    /**
     * Registered in initData before any click can launch it; its callback stores the picked
     * parking id and reloads the list.
     */
    private lateinit var getParking: ActivityResultLauncher<Intent>
    private var parkingId: String? = null
    private lateinit var adapter: DeviceBarrierGateAdapter
    private var searchValue: String? = null
    private var pageNo = 1
    /**
     * -1 means no status filter; otherwise it holds the position given by the status dropdown
     * callback.
     */
    private var status: Int = -1

    override fun initViewObservable() {
        super.initViewObservable()
        // Paired with the unregister in onDestroyView, so search events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        //获取设备列表返回值
        mViewModel.barrierGateList.observe(this) {
            // pageNo still holds the page that was requested, so page 1 means a refresh: old rows
            // are cleared before the new ones are added.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Turns load-more back on after the load-more listener turned it off to block a second
            // request while one is pending.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                val response = it.data
                response?.let {
                    // With total 25, after page 2 (20 < 25) more loading stays on and after
                    // page 3 (30 >= 25) no more data is reported. The 10 must match the page size.
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= response.total)
                    adapter.addData(response.barrierGateList)
                }
            } else if (pageNo > 1) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; a failed first page leaves pageNo at 1.
                pageNo--
            }
        }
    }

    override fun initData() {
        super.initData()
        getParking = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                data?.let {
                    val parkingName = data.getStringExtra("name")
                    parkingId = data.getStringExtra("id")
                    // A missing or empty id clears the parking label; either way the list reloads
                    // from page one with the new filter.
                    if (parkingId.isNullOrEmpty()) {
                        mBinding.dfvParking.setUnSelect()
                    } else {
                        mBinding.dfvParking.setSelect(parkingName)
                    }
                    refresh()
                }
            }
        }
        initDefaultData()
        setFilter()
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Stays off until the observer turns it back on, so repeated swipes cannot skip pages.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getBarrierGateList()
        }
        refresh()
    }

    private fun refresh() {
        pageNo = 1
        getBarrierGateList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = DeviceBarrierGateAdapter(R.layout.adapter_device_list_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), DeviceDetailActivity::class.java)
            // The position indexes adapter.data, which the observer clears on page 1 and appends
            // to on later pages.
            intent.putExtra("id", adapter.data[position]?.id)
            intent.putExtra("deviceTypeCode", DeviceTypeCode.barrierGate)
            startActivity(intent)
        }
    }

    private fun getBarrierGateList() {
        // Only set filters go into the map, so with no search text, status -1 and no parking, only
        // page and size are sent.
        val map = HashMap<String, Any?>()
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        if (!searchValue.isNullOrEmpty()) {
            map["name"] = searchValue
        }
        if (status != -1) {
            map["status"] = status
        }
        if (!parkingId.isNullOrEmpty()) {
            map["parkingId"] = parkingId
        }
        mViewModel.getBarrierGateList(map)
    }

    private fun setFilter() {
        mBinding.dfvParking.setTextLength(10)
        mBinding.dfvParking.setOnClickListener {
            val intent = Intent(requireContext(), ParkingSelectActivity::class.java)
            intent.putExtra("isAll", true)
            getParking.launch(intent)
        }
        val statusArray = ArrayList<String>()
        statusArray.add("正常")
        statusArray.add("维修中")
        mBinding.dfvStatus.setData(statusArray)
        mBinding.dfvStatus.setCallBack { text, _, position ->
            status = position ?: -1
            Logger.e("设备状态$text$position")
            refresh()
        }
    }

    /**
     * 搜索请求的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceSearchEvent) {
        // Only events for the barrier gate type change this list's search text and trigger a
        // reload.
        if (event.deviceTypeCode == DeviceTypeCode.barrierGate) {
            searchValue = event.searchValue
            refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
