/*
 * Lets the user pick a charging pile from a paged, searchable list scoped to parkingId and returns
 * the choice to the calling activity. Search, pull-to-refresh and load-more all end in
 * getBusinessList, which sends page, size, the search text under the key "text" and parkingId to
 * DeviceViewModel. The queryChargingPileTreeList observer then clears the adapter or appends to
 * it, depending on the shared pageNo. A choice can come from the adapter's constructor callback,
 * which returns id, name and sn, or from a plain row click, which returns only id. Both paths set
 * RESULT_OK with the charging pile type code and then finish the activity.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DeviceSelectChargeAdapter
import com.selvanex.maintenance.databinding.FragmentDeviceSelectBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class DeviceSelectChargeFragment(var parkingId: String?) :
    BaseFragment<FragmentDeviceSelectBinding, DeviceViewModel>(R.layout.fragment_device_select) {

    private lateinit var adapter: DeviceSelectChargeAdapter
    private var pageNo = 1

    override fun initViewObservable() {
        super.initViewObservable()
        // A first-page reply clears the old rows even on failure; later pages only finish the
        // load-more spinner.
        mViewModel.queryChargingPileTreeList.observe(this, Observer {
            if (pageNo == 1){
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }else{
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more was disabled when the request started, so it is turned back on only after
            // a reply comes in.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if(it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { item ->
                    // pages hold 10 items each
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= item.total)
                    adapter.addData(item.chargingPileTreeInfoList)
                }
            } else if (pageNo > 1) {
                // A failed later page is undone so the next load-more retries the same page
                // number; a failed first page needs no rollback.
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
            getBusinessList()
        }

        mBinding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        // This callback receives name, id and code from inside the adapter and passes code back
        // under "sn", so the caller gets more than the row click below gives it.
        adapter = DeviceSelectChargeAdapter(R.layout.adapter_device_charge_select_item) { name, id, code ->
            val intent = Intent()
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("sn", code)
            intent.putExtra("deviceTypeCode", DeviceTypeCode.chargingPile)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("id", adapter.data[position]?.id)
            intent.putExtra("deviceTypeCode", DeviceTypeCode.chargingPile)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
        refresh()
    }

    /**
     * Resets to page 1 so the observer drops the old rows before adding the new results.
     */
    private fun refresh() {
        pageNo = 1
        getBusinessList()
    }

    private fun getBusinessList() {
        val map = HashMap<String, Any?>()
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        map["text"] = mBinding.etSearch.text.trim().toString()
        map["parkingId"] = parkingId
        mViewModel.queryChargingPileTreeList(map)
    }
}
