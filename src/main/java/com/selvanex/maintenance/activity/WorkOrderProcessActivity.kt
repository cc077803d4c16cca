/*
 * Shows the handling history of one work order. The order code is read from the launching intent,
 * sent to the view model as a request map, and the list that comes back through the processList
 * observer fills a RecyclerView. initParam has to store orderCode before initData sends the
 * request. Tapping an entry's video area opens VideoPlayActivity with the first file URL of that
 * entry.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.WorkOrderProcessAdapter
import com.selvanex.maintenance.databinding.ActivityWorkOrderProcessBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel

/**
 * 功能：故障处理进度
 */
class WorkOrderProcessActivity : BaseActivity<ActivityWorkOrderProcessBinding, WorkOrderViewModel>(R.layout.activity_work_order_process) {

    /**
     * Null when the intent has no orderCode extra; it is then put into the request map as a null
     * value.
     */
    private var orderCode: String? = null

    override fun initParam() {
        super.initParam()
        orderCode = intent.getStringExtra("orderCode")
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Only a response with the success code and non-null data rebuilds the list. Any other
        // response leaves the current list as it is.
        mViewModel.processList.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS && it.data != null) {
                val activity = this
                val bean = it.data!!
                mBinding.rvList.layoutManager = LinearLayoutManager(this)
                val adapter = WorkOrderProcessAdapter(R.layout.adapter_work_order_process_item)
                mBinding.rvList.adapter = adapter
                // 去掉没有状态的记录
                val iterator = bean.orderHistoryList?.iterator()
                // Removing through the iterator edits the list in place, so the adapter and the
                // click handler below index the same filtered list. For example, entries with
                // statuses [1, null, 2] leave two rows, and tapping row 1 reads the entry with
                // status 2.
                while (iterator?.hasNext() == true) {
                    val next = iterator.next()
                    if (next.status == null) iterator.remove()
                }
                adapter.setList(bean.orderHistoryList)
                adapter.setEmptyView(R.layout.ui_empty)
                adapter.addChildClickViewIds(R.id.fl_video)
                adapter.setOnItemChildClickListener { _, _, position ->
                    val intent = Intent(activity, VideoPlayActivity::class.java)
                    // Only the first of the entry's file URLs is passed. When the list or the URL
                    // list is null, the extra is null.
                    intent.putExtra("url", bean.orderHistoryList?.get(position)?.fileUrls?.get(0))
                    activity.startActivity(intent)
                }
            }
        }

    }


    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        getOrderProcess()
    }

    /**
     * 故障处理进度
     */
    private fun getOrderProcess() {
        val map = hashMapOf<String, Any?>()
        map["orderCode"] = orderCode
        mViewModel.processList(map)
    }

}
