/*
 * Lists the material history of one device in a pull-to-refresh list. initData creates the
 * adapter, turns off load-more and makes the first request. The observer then replaces the whole
 * list with each reply. With paging off, every refresh reloads the full list.
 */
package com.selvanex.maintenance.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DeviceGoodsRecordAdapter
import com.selvanex.maintenance.databinding.FragmentListBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class DeviceGoodsRecordFragment() :
    BaseFragment<FragmentListBinding, DeviceViewModel>(R.layout.fragment_list) {
    // The system re-creates the fragment without arguments and hands these back.
    constructor(id: String?) : this() { arguments = bundleOf("id" to id) }
    val id get() = requireArguments().getString("id")
    /**
     * This is set in initDefaultData. A reply reaching the observer before then would throw on
     * access.
     */
    private lateinit var adapter: DeviceGoodsRecordAdapter
    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.deviceGoodsRecord.observe(this) {
            // The spinner is stopped before the code check, so a failed reply also ends the
            // refresh.
            mBinding.refreshLayout.finishRefresh()
            if (it.code == Constants.HTTP_SUCCESS) {
                val data = it.data
                // A null data or list is passed to setList as it is.
                adapter.setList(data?.materialHistoryMessageList)
            }
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            getDeviceGoodsRecord()
        }
        getDeviceGoodsRecord()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = DeviceGoodsRecordAdapter(R.layout.adapter_device_goods_record_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
    }


    private fun getDeviceGoodsRecord() {
        val map = HashMap<String, Any?>()
        // The device id from the arguments is sent under "deviceId", and it may be null.
        map["deviceId"] = id
        mViewModel.getDeviceGoodsRecord(map)
    }
}
