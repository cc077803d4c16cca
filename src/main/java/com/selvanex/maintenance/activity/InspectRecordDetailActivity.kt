/*
 * Shows one inspection record, identified by the "id" extra, with its source name, plan name,
 * count of term results and a category list. initParam reads the id, initData sets up the list and
 * sends the detail request, and the observer fills the views from the response.
 */
package com.selvanex.maintenance.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.InspectRecordDetailNodeAdapter
import com.selvanex.maintenance.databinding.ActivityInspectRecordDetailBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.InspectViewModel
import java.util.HashMap

/**
 * 巡检记录详情
 */
class InspectRecordDetailActivity : BaseActivity<ActivityInspectRecordDetailBinding, InspectViewModel>(R.layout.activity_inspect_record_detail) {
    private lateinit var adapter: InspectRecordDetailNodeAdapter
    private var id: String? = null
    override fun initParam() {
        super.initParam()
        // If the extra is missing, id stays null and the request map carries a null "id".
        id = intent.getStringExtra("id")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.inspectTaskRecordDetail.observe(this) { responseResult ->
            if (responseResult.code == Constants.HTTP_SUCCESS && responseResult.data != null) {
                responseResult.data!!.apply {
                    mBinding.tvTitle.text = sourceName ?: ""
                    mBinding.tvPlan.text = planName ?: ""
                    // count starts at 1 and grows once per term result in every category, so count
                    // - 1 is the total. For example, categories with 2 and 3 results give count 6,
                    // which is shown as 5.
                    var count = 1
                    categoryList.forEach { category ->
                        category.termResultList.forEach {
                            count++
                        }
                    }
                    mBinding.tvNum.text = "${count - 1}"
                    // The whole category list is handed to the node adapter, replacing any earlier
                    // rows.
                    adapter.setList(categoryList)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()

        // 设置标题栏左边点击事件监听
        mBinding.titleBar.setLeftClickListener(View.OnClickListener { finish() })

        getInspectTaskRecordDetail()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = InspectRecordDetailNodeAdapter()
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
    }

    /**
     * 获取详情数据
     */
    private fun getInspectTaskRecordDetail() {
        val map = HashMap<String, Any?>()
        map["id"] = id
        mViewModel.getInspectTaskRecordDetail(map)
    }
}
