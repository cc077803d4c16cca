/*
 * Lists one device's records in a pull-to-refresh list. initData builds the adapter, makes a
 * refresh re-request, and fires the first request. The deviceRecord observer stops the refresh
 * indicator and, on success, replaces the list with the returned orderMessageList.
 */
package com.selvanex.maintenance.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DeviceRecordAdapter
import com.selvanex.maintenance.databinding.FragmentListBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class DeviceRecordFragment() :
    BaseFragment<FragmentListBinding, DeviceViewModel>(R.layout.fragment_list) {
    // The system re-creates the fragment without arguments and hands these back.
    constructor(id: String?) : this() { arguments = bundleOf("id" to id) }
    val id get() = requireArguments().getString("id")

    /**
     * Assigned in initDefaultData. The observer reads it, so a response delivered before that call
     * would throw for an uninitialized property.
     */
    private lateinit var adapter: DeviceRecordAdapter

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.deviceRecord.observe(this, {
            // Called before the code check, so the indicator also stops on failed responses, which
            // leave the current list unchanged.
            mBinding.refreshLayout.finishRefresh()
            if (it.code == Constants.HTTP_SUCCESS) {
                adapter.setList(it.data?.orderMessageList)
            }
        })
    }

    override fun initData() {
        super.initData()
        initDefaultData()
        // No page parameter is sent, so pull-to-refresh is the only way to fetch the records
        // again.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            getDeviceRecord()
        }
        getDeviceRecord()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = DeviceRecordAdapter(R.layout.adapter_device_record_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
    }

    private fun getDeviceRecord() {
        val params = HashMap<String, Any?>()
        params["deviceId"] = id
        mViewModel.getDeviceRecord(params)
    }
}
