/*
 * Shows a paged, filterable list of charging pile devices and opens a device's detail screen when
 * a row is tapped. A filter change, a parking pick, a pull-to-refresh or a matching search event
 * each set pageNo back to 1 and send a request through getDeviceList. Load-more raises pageNo
 * instead. One observer on the view model's deviceList uses the current pageNo to decide whether
 * to replace or append rows and whether more pages remain. The filter fields and pageNo are read
 * when the request is built, so they must be set before refresh is called.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.DeviceDetailActivity
import com.selvanex.maintenance.activity.ParkingSelectActivity
import com.selvanex.maintenance.adapter.DeviceListAdapter
import com.selvanex.maintenance.databinding.FragmentDeviceChargingPileListBinding
import com.selvanex.maintenance.event.DeviceSearchEvent
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.viewmodel.DeviceViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceChargingPileFragment : BaseFragment<FragmentDeviceChargingPileListBinding, DeviceViewModel>(
    R.layout.fragment_device_charging_pile_list
){
    private lateinit var adapter: DeviceListAdapter
    /**
     * Registered in initData before setFilter runs, because the parking filter's click handler
     * launches it.
     */
    private lateinit var getParking: ActivityResultLauncher<Intent>

    //停车场ID
    private var parkingId: String? = null

    //搜索内容
    private var searchValue: String? = null

    //页码
    private var pageNo = 1

    //终端类型 -1全部
    private var terminalType = -1

    //状态 -1全部
    private var status = -1

    override fun initViewObservable() {
        super.initViewObservable()
        // Paired with the unregister call in onDestroyView, so that events only reach this
        // fragment while its view exists.
        EventBus.getDefault().register(this)
        mViewModel.deviceList.observe(this) {
            // A result for the first page replaces the whole list, and any later page is appended
            // to it.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more is turned off in its listener and only turned back on here, once a
            // response arrives, so a second page cannot be requested while one is still pending.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                // Page size 10: with total 25, pages 1 and 2 leave loading on, and page 3
                // (30 >= 25) marks no more data.
                it.data?.let { data ->
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= data.total)
                    adapter.addData(data.chargingPileList)
                }
            } else if (pageNo > 1) {
                // After a failed later page, pageNo steps back so that the next load-more asks for
                // the same page again. A failure on page 1 leaves pageNo at 1.
                pageNo--
            }
        }
    }

    override fun initData() {
        super.initData()
        //停车场
        getParking = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    val name = data.getStringExtra("name")
                    parkingId = data.getStringExtra("id")
                    // A missing or empty id clears the selection, and getDeviceList then leaves
                    // parkingId out of the request.
                    if (parkingId.isNullOrEmpty()) {
                        mBinding.dfvParking.setUnSelect()
                    } else {
                        mBinding.dfvParking.setSelect(name)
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
            // Turned back on by the deviceList observer once a response arrives.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getDeviceList()
        }
        refresh()
    }

    private fun refresh(){
        pageNo = 1
        getDeviceList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = DeviceListAdapter(R.layout.adapter_device_list_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, p ->
            val intent = Intent(requireContext(), DeviceDetailActivity::class.java)
            // p is the tapped position in adapter.data.
            intent.putExtra("id", adapter.data[p]?.id)
            intent.putExtra("deviceTypeCode", DeviceTypeCode.chargingPile)
            startActivity(intent)
        }
    }

    private fun getDeviceList() {
        // Only filters that are set get sent. A value of -1, a null or an empty string leaves that
        // key out, so the request puts no limit on that field.
        val params: HashMap<String, Any> = HashMap()
        params["page"] = pageNo
        params["size"] = Constants.PAGE_SIZE
        if (!searchValue.isNullOrEmpty()) {
            params["text"] = searchValue!!
        }
        if (terminalType != -1) {
            params["terminalType"] = terminalType
        }
        if (status != -1) {
            params["status"] = status
        }
        if (!parkingId.isNullOrEmpty()) {
            params["parkingId"] = parkingId!!
        }
        mViewModel.getDeviceList(params)
    }

    private fun setFilter() {
        mBinding.dfvParking.setOnClickListener {
            val intent = Intent(requireContext(), ParkingSelectActivity::class.java)
            intent.putExtra("isAll", true)
            getParking.launch(intent)
        }

        mBinding.dfvStatus.setData(arrayListOf("正常", "维修中"))
        mBinding.dfvStatus.setCallBack { p1, _, p3 ->
            status = p3 ?: -1
            Logger.e("设备状态$p1$p3")
            refresh()
        }

        mBinding.dfvType.setData(arrayListOf("交流慢充", "直流快充", "直流群充", "直流超充"))
        mBinding.dfvType.setCallBack { p1, _, p3 ->
            terminalType = p3 ?: -1
            Logger.e("设备类型$p1$p3")
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceSearchEvent) {
        // Events for other device types are ignored. A null or empty searchValue removes the text
        // filter.
        if (event.deviceTypeCode == DeviceTypeCode.chargingPile) {
            searchValue = event.searchValue
            refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
