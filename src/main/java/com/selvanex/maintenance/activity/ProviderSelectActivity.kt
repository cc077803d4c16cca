/*
 * Lets the user search a paged provider list and pick one, returning its name and id to the
 * caller. refresh resets pageNo to 1, while load-more increments it, and both then call
 * getSupplier, which requests 20 rows filtered by the trimmed search text. The provider observer
 * reads pageNo to decide between clearing the list and appending, and rolls pageNo back when a
 * later page fails.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.SupplierSelectAdapter
import com.selvanex.maintenance.databinding.ActivityProviderSelectBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel

class ProviderSelectActivity:BaseActivity<ActivityProviderSelectBinding, WorkOrderViewModel>(
    R.layout.activity_provider_select)  {
    private lateinit var adapter: SupplierSelectAdapter
    /**
     * 1-based page of the latest request, shared by the triggers and the observer, which uses it
     * to tell a refresh from a load-more.
     */
    private var pageNo = 1
    override fun initViewObservable() {
        super.initViewObservable()
        with(mViewModel){
            provider.observe(this@ProviderSelectActivity, Observer {
                if (pageNo == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
                // The load-more listener disables loading before each request, so a second
                // load-more cannot start while one is pending; every reply re-enables it.
                mBinding.refreshLayout.setEnableLoadMore(true)
                if (it.code == Constants.HTTP_SUCCESS){
                    it.data?.let { yourData ->
                        mBinding.refreshLayout.setNoMoreData(pageNo * 20 >= yourData.total)
                        adapter.addData(yourData.providerList)
                    }
                } else if (pageNo > 1) {
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again.
                    pageNo--
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Searching always restarts from page 1 with the current text.
                refresh()
            }
            // Returning false leaves the keyboard action to its default handling.
            return@setOnEditorActionListener false
        }

        mBinding.ivSearch.setOnClickListener {//搜索
            refresh()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getSupplier()
        }
        refresh()

    }

    /**
     * 刷新数据
     */
    private fun refresh() {
        pageNo = 1
        getSupplier()
    }

    private fun initDefaultData() {
        //供应商
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = SupplierSelectAdapter(R.layout.adapter_parking_select_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // Results go back under the extras "name" and "id".
            intent.putExtra("name", adapter.data[position]?.name)
            intent.putExtra("id", adapter.data[position]?.id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun getSupplier(){
        val map: MutableMap<String, Any> = HashMap()
        map["page"]= pageNo
        // Must match the 20 used by the observer's no-more-data check.
        map["size"]= 20
        map["text"]=mBinding.etSearch.text.toString().trim()
        mViewModel.queryProvider(map)
    }
}
