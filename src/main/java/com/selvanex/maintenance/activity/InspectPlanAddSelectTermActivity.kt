/*
 * Shows a searchable, paged list of inspection titles and returns the one the user taps to the
 * calling screen. refresh() and the load-more listener set pageNo and then call
 * queryInspectTermList(), which sends page, size and the search text to the view model. The
 * observer on the view model's queryInspectTermList reads pageNo again when the response arrives,
 * to choose between replacing and appending rows. A tap on a row ends the screen with an OK
 * result, while the add button opens InspectPlanTermActivity for that row's title.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.InspectPlanAddSelectTermAdapter
import com.selvanex.maintenance.databinding.ActivityInspectPlanAddSelectTermBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.InspectViewModel

/**
 * @description 选择点检类型
 */
class InspectPlanAddSelectTermActivity : BaseActivity<ActivityInspectPlanAddSelectTermBinding, InspectViewModel>(R.layout.activity_inspect_plan_add_select_term) {

  /**
   * Read from the caller's "position" extra, or -1 if absent, and handed back unchanged in the
   * result.
   */
  private var selectPosition = -1
  private lateinit var adapter: InspectPlanAddSelectTermAdapter
  /**
   * One-based page counter, shared by the request builder and the response observer.
   */
  private var pageNo = 1
  private var teamId: String? = null
  private var supplierName: String? = null
  override fun initParam() {
    super.initParam()
    selectPosition = intent.getIntExtra("position", -1)
    teamId = intent.getStringExtra("teamId")
    supplierName = intent.getStringExtra("supplierName")
  }

  override fun initViewObservable() {
    super.initViewObservable()
    mViewModel.queryInspectTermList.observe(this) {
      // Page 1 comes from a new search or a pull-to-refresh, so old rows are cleared before the
      // new ones are appended.
      if (pageNo == 1) {
        mBinding.refreshLayout.finishRefresh()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
      } else {
        mBinding.refreshLayout.finishLoadMore()
      }
      // Load-more is switched off while a page request is pending, so it is switched back on once
      // any response arrives.
      mBinding.refreshLayout.setEnableLoadMore(true)
      if (it.code == Constants.HTTP_SUCCESS) {
        it.data?.run {
          // Page size here must match "size" in queryInspectTermList. With total 25, page 2
          // (20 < 25) leaves loading on and page 3 (30 >= 25) ends it.
          mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= total)
          inspectionTitleList?.run {
            adapter.addData(this)
          }
        }
      } else if (pageNo > 1) {
        // A failed later page is stepped back so the next load-more asks for it again: if page 3
        // fails, pageNo returns to 2 and the next load-more requests 3.
        pageNo--
      }
    }
  }

  override fun initData() {
    super.initData()
    initDefaultData()
    mBinding.titleBar.setLeftClickListener { finish() }
    mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        refresh()
      }
      // Returning false leaves the editor action to its default handling after the search runs.
      false
    }
    mBinding.ivSearch.setOnClickListener {
      refresh()
    }
    mBinding.refreshLayout.setOnRefreshListener { refresh() }
    mBinding.refreshLayout.setOnLoadMoreListener {
      mBinding.refreshLayout.setEnableLoadMore(false)
      pageNo++
      queryInspectTermList()
    }
    refresh()
  }

  private fun refresh() {
    pageNo = 1
    queryInspectTermList()
  }

  private fun initDefaultData() {
    mBinding.rvList.layoutManager = LinearLayoutManager(this)
    adapter = InspectPlanAddSelectTermAdapter(R.layout.adapter_inspect_plan_select_term_item)
    mBinding.rvList.adapter = adapter
    adapter.setEmptyView(R.layout.ui_empty)
    // The result carries the caller's position with the tapped title's id, name and termTotal.
    adapter.setOnItemClickListener { _, _, position ->
      val intent = Intent()
      intent.putExtra("position", selectPosition)
      intent.putExtra("titleId", adapter.data[position].id)
      intent.putExtra("name", adapter.data[position].name)
      intent.putExtra("termTotal", adapter.data[position].termTotal)
      setResult(RESULT_OK, intent)
      finish()
    }
    adapter.addChildClickViewIds(R.id.tv_add)
    adapter.setOnItemChildClickListener { _, view, position ->
      when (view.id) {
        R.id.tv_add -> {
          val intent = Intent(this, InspectPlanTermActivity::class.java)
          intent.putExtra("titleId", adapter.data[position].id)
          startActivity(intent)
        }
      }
    }
  }

  private fun queryInspectTermList() {
    val map = HashMap<String, Any>()
    map["page"] = pageNo
    map["size"] = Constants.PAGE_SIZE
    // The search box is read on every request, so a load-more uses whatever text it holds at that
    // moment.
    map["name"] = mBinding.etSearch.text.toString().trim()
    mViewModel.queryInspectTermList(map)
  }
}
