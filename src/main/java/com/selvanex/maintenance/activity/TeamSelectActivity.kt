/*
 * Shows a paged, searchable list of teams and returns the tapped team's name and id to the caller
 * as an activity result. A first load, a search or a pull-to-refresh resets to page 1. Load-more
 * moves to the next page. Each request asks the view model for 20 teams filtered by the trimmed
 * search text. The team result observer reads the shared pageNo to decide whether to replace the
 * list or append to it.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.TeamSelectAdapter
import com.selvanex.maintenance.databinding.ActivityTeamSelectBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.InspectViewModel

class TeamSelectActivity :
    BaseActivity<ActivityTeamSelectBinding, InspectViewModel>(R.layout.activity_team_select) {
    /**
     * This is the page being requested. The observer reads it, so it must be set before each
     * request.
     */
    private var pageNo = 1
    private lateinit var adapter: TeamSelectAdapter

    override fun initViewObservable() {
        super.initViewObservable()

        mViewModel.queryTeam.observe(this) {
            // Page 1 is a fresh query, so old rows are dropped before the new ones are added.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.run {
                    // Pages hold 20 items; no more data once the current page passes the total
                    mBinding.refreshLayout.setNoMoreData(pageNo * 20 >= total)
                    teamInfoList?.apply {
                        adapter.addData(this)
                    }
                }
            } else if (pageNo > 1) {
                pageNo--
            }
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()

        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returning false leaves the editor's default action handling in place.
            false
        }
        mBinding.ivSearch.setOnClickListener { refresh() }
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more stays off until the observer turns it back on, so repeated triggers cannot
            // skip pages.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getSupplier()
        }
        refresh()
    }

    private fun refresh() {
        pageNo = 1
        getSupplier()
    }

    private fun initDefaultData() {

        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = TeamSelectAdapter(R.layout.adapter_parking_select_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // Rows are read with safe calls, so a null row puts null extras in the result.
            intent.putExtra("name", adapter.data[position]?.name)
            intent.putExtra("id", adapter.data[position]?.id)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }


    }


    private fun getSupplier() {
        val map: HashMap<String, Any> = hashMapOf()
        map["page"] = pageNo
        map["size"] = 20
        map["teamLeaderName"] = mBinding.etSearch.text.toString().trim()
        mViewModel.queryTeam(map)
    }
}
