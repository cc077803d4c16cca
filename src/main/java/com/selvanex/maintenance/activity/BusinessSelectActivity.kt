/*
 * Lets the user pick a business user from a paged, searchable list and returns that user's name
 * and id as the activity result. initData first requests the business role. The role observer
 * stores the first row's roleId and calls refresh, which loads page 1 using the search text.
 * Load-more increments pageNo before requesting. The businessList observer reads pageNo to decide
 * whether to replace or append rows, and rolls pageNo back when a later page fails.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.BusinessSelectAdapter
import com.selvanex.maintenance.databinding.ActivityBusinessSelectBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

class BusinessSelectActivity :
    BaseActivity<ActivityBusinessSelectBinding, WarehousingViewModel>(R.layout.activity_business_select) {

    private lateinit var adapter: BusinessSelectAdapter
    /**
     * Stays null until a role response has at least one row; until then refresh re-requests the
     * role instead of the list.
     */
    private var roleId: String? = null
    /**
     * 1-based page index shared by the listeners and the businessList observer; it must be set
     * before each request is sent.
     */
    private var pageNo = 1

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.role.observe(this) { response ->
            val rows = response.rows
            if (!rows.isNullOrEmpty()) {
                roleId = rows[0]?.roleId
                refresh()
            }
        }

        mViewModel.businessList.observe(this) { response ->
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                // Old rows are cleared before page 1 is added, so a new search or pull-to-refresh
                // replaces the list instead of appending to it.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Re-enables load-more, which the load-more listener disables to prevent overlapping
            // page requests.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (response.code == Constants.HTTP_SUCCESS) {
                // The list ends once pageNo * 20 reaches the total. For example, with total 45,
                // page 2 gives 40 < 45, so it still allows loading page 3, and page 3 (60 >= 45)
                // stops.
                mBinding.refreshLayout.setNoMoreData(pageNo * 20 >= response.total)
                response.rows?.let { adapter.addData(it) }
            } else if (pageNo > 1) {
                // Undoes the increment so the next load-more asks for the same page again.
                pageNo--
            }
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.getBusinessRole()

        initDefaultData()

        mBinding.titleBar.setLeftClickListener { finish() }

        // Reset returns empty name and id strings with RESULT_OK.
        mBinding.titleBar.addAction(object : TitleBar.TextAction("重置") {
            override fun performAction(view: View?) {
                val intent = Intent()
                intent.putExtra("name", "")
                intent.putExtra("id", "")
                setResult(RESULT_OK, intent)
                finish()
            }
        })

        mBinding.etSearch.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returning false leaves the editor action unconsumed.
            false
        }

        mBinding.ivSearch.setOnClickListener {
            refresh()
        }

        mBinding.refreshLayout.setOnRefreshListener { refresh() }

        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more stays off until the businessList observer handles the response.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getBusinessList()
        }
    }

    private fun refresh() {
        if (roleId.isNullOrEmpty()) {
            mViewModel.getBusinessRole()
        } else {
            pageNo = 1
            getBusinessList()
        }
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = BusinessSelectAdapter(R.layout.adapter_parking_select_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            // Uses the field this.adapter, since the lambda's adapter parameter shadows it.
            intent.putExtra("name", this.adapter.data[position]?.userName)
            intent.putExtra("id", this.adapter.data[position]?.userId)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun getBusinessList() {
        val map = HashMap<String, Any?>()
        map["roleId"] = roleId
        map["pageNum"] = pageNo
        // This page size must match the 20 used in the no-more-data check in the observer.
        map["pageSize"] = 20
        map["userName"] = mBinding.etSearch.text.toString().trim()
        mViewModel.getBusinessList(map)
    }
}
