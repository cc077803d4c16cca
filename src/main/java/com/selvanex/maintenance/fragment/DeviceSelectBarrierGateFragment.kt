/*
 * Lets the user pick a barrier gate device from a paged, searchable list scoped to parkingId and
 * returns the chosen id to the calling activity. Search, pull-to-refresh and load-more either
 * reset or advance the shared pageNo field, and each then calls getBarrierGateList, which sends
 * page, size, name and parkingId to DeviceViewModel. The barrierGateList observer uses pageNo to
 * decide whether a reply replaces the list or is appended to it. Tapping a row sets RESULT_OK with
 * the id and the barrier gate type code, then finishes the activity.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DeviceSelectAdapter
import com.selvanex.maintenance.databinding.FragmentDeviceSelectBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class DeviceSelectBarrierGateFragment(var parkingId: String?) :
    BaseFragment<FragmentDeviceSelectBinding, DeviceViewModel>(R.layout.fragment_device_select) {

    private lateinit var adapter: DeviceSelectAdapter
    private var pageNo = 1

    override fun initViewObservable() {
        super.initViewObservable()
        // A page 1 reply clears the list even when the request failed, so a failed refresh leaves
        // the list empty; later pages only end the load-more spinner.
        mViewModel.barrierGateList.observe(this, Observer {
            if (pageNo == 1){
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }else{
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more was switched off when the request started, so it comes back on only after
            // a reply arrives.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if(it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { item ->
                    // pages hold 10 items each
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= item.total)
                    adapter.addData(item.barrierGateList)
                }
            } else if (pageNo > 1) {
                // Rolls back the failed page so the next load-more asks for the same page again.
                pageNo--
            }
        })
    }

    override fun initData() {
        super.initData()
        mBinding.etSearch.setOnEditorActionListener { tv, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs.
            false
        }
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getBarrierGateList()
        }

        mBinding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        adapter = DeviceSelectAdapter(R.layout.adapter_device_select_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("id", adapter.data[position]?.id)
            intent.putExtra("deviceTypeCode", DeviceTypeCode.barrierGate)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
        refresh()
    }

    private fun refresh() {
        pageNo = 1
        getBarrierGateList()
    }

    private fun getBarrierGateList() {
        val map = HashMap<String, Any?>()
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        map["name"] = mBinding.etSearch.text.trim().toString()
        map["parkingId"] = parkingId
        mViewModel.getBarrierGateList(map)
    }
}
