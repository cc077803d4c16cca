/*
 * Shows the inspection terms under one title, whose id comes in the "titleId" extra. initData()
 * builds the list and sends a single query. The observer then fills the list from the response.
 */
package com.selvanex.maintenance.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.InspectPlanTermAdapter
import com.selvanex.maintenance.databinding.ActivityInspectPlanTermBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.InspectViewModel

/**
 * @description 点检项
 */
class InspectPlanTermActivity : BaseActivity<ActivityInspectPlanTermBinding, InspectViewModel>(R.layout.activity_inspect_plan_term) {

  private lateinit var adapter: InspectPlanTermAdapter
  private var titleId: String? = null

  override fun initParam() {
    super.initParam()
    // Null if the extra is absent; the map accepts Any? so a null id is still sent.
    titleId = intent.getStringExtra("titleId")
  }

  override fun initViewObservable() {
    super.initViewObservable()
    mViewModel.queryInspectTerm.observe(this) {
      if (it.code == Constants.HTTP_SUCCESS) {
        it.data?.run {
          // setList replaces all rows, and a failed response leaves the list showing the empty
          // view.
          adapter.setList(inspectionTermList)
        }
      }
    }
  }

  override fun initData() {
    super.initData()
    initDefaultData()
    mBinding.titleBar.setLeftClickListener { finish() }
    queryInspectTerm()
  }

  private fun initDefaultData() {
    mBinding.rvList.layoutManager = LinearLayoutManager(this)
    adapter = InspectPlanTermAdapter(R.layout.adapter_inspect_plan_term)
    mBinding.rvList.adapter = adapter
    adapter.setEmptyView(R.layout.ui_empty)
  }

  private fun queryInspectTerm() {
    val map = HashMap<String, Any?>()
    map["titleId"] = titleId
    mViewModel.queryInspectTerm(map)
  }
}
