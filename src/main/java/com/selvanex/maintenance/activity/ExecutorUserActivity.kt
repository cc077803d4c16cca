/*
 * Shows a searchable list of members from the inspect view model's member-executor query and
 * returns the tapped member to the caller. initData sets up the list and the search triggers, then
 * loads the list once. Every trigger calls refresh, which sends the trimmed search text as the
 * "name" parameter. The observer in initViewObservable clears the adapter and refills it when the
 * response arrives. A tap sets RESULT_OK with the member's name and id and closes the screen.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.ExecutorUserAdapter
import com.selvanex.maintenance.databinding.ActivityExecutorUserBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.InspectViewModel

class ExecutorUserActivity : BaseActivity<ActivityExecutorUserBinding, InspectViewModel>(R.layout.activity_executor_user) {
    private lateinit var adapter: ExecutorUserAdapter
    private var pageNo = 1

    override fun initViewObservable() {
        super.initViewObservable()
        // Because pageNo stays at 1, each response ends the pull-to-refresh and wipes the old rows
        // before new ones are added, so a new search replaces the list rather than appending to
        // it.
        mViewModel.queryMemberExecutorUser.observe(this) {
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { bean ->
                    mBinding.refreshLayout.setNoMoreData(true)
                    bean.memberInfoList?.let { it1 -> adapter.addData(it1) }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()
        mBinding.titleBar.setLeftClickListener { finish() }
        // Returning false leaves the keyboard action to its default handling after the search is
        // started.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            false
        }
        mBinding.ivSearch.setOnClickListener { refresh() }
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        refresh()
    }

    private fun refresh() {
        getExecutorUser()
    }

    private fun initDefaultData() {
        mBinding.rvList.run {
            layoutManager = LinearLayoutManager(this@ExecutorUserActivity)
            // This assigns the activity's lateinit adapter field, not the RecyclerView's, and the
            // next statement attaches it. It must be set before the empty view and click listener
            // below use it.
            this@ExecutorUserActivity.adapter = ExecutorUserAdapter(R.layout.adapter_parking_select_item)
        }
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            setResult(RESULT_OK, Intent().apply {
                // The safe calls make a null entry yield null extras instead of throwing.
                putExtra("name", adapter.data[position]?.userName)
                putExtra("id", adapter.data[position]?.userId)
            })
            finish()
        }
    }

    private fun getExecutorUser() {
        HashMap<String, String>().apply {
            put("name", mBinding.etSearch.text.toString().trim())
            mViewModel.queryMemberExecutorUser(this)
        }
    }
}
