/*
 * Shows a paged, searchable list of time-limit templates fetched through the view model, and
 * returns the chosen template's name and time fields to the caller as an activity result. Search,
 * pull-to-refresh and load-more all go through workOrderTemplate. Its response comes back through
 * the workOrderTemplate observer, which replaces the list for page 1 and appends rows for later
 * pages. pageNo is the shared state: refresh resets it to 1, load-more increments it before the
 * request, and a failed later page rolls it back. Tapping a row returns the template at once,
 * while tapping tv_show opens a preview dialog whose confirm button returns the same data.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.TimeOutAdapter
import com.selvanex.maintenance.adapter.TimeoutSelectAdapter
import com.selvanex.maintenance.databinding.ActivityTimeoutSelectBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel

class TimeoutSelectActivity : BaseActivity<ActivityTimeoutSelectBinding, WorkOrderViewModel>(R.layout.activity_timeout_select)  {

    /**
     * Assigned in initDefaultData.
     */
    private lateinit var adapter: TimeoutSelectAdapter

    /**
     * The observer reads this to decide between replacing and appending, so it must match the page
     * whose response is arriving.
     */
    private var pageNo = 1// 开始页码

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.workOrderTemplate.observe(this) {
            // Page 1 is a refresh or a new search, so old rows are dropped before the new page is
            // added.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Re-enables load-more, which the load-more listener turned off so a second request
            // can't start while one is pending.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { bean ->
                    mBinding.refreshLayout.setNoMoreData(pageNo * 20 >= bean.total)
                    bean.orderTimeTemplateList?.let { list -> adapter.addData(list) }
                }
            } else if (pageNo > 1) {
                // Undoing the increment makes the next load-more retry the same page. A failed
                // page 1 leaves pageNo at 1.
                pageNo--
            }
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()
        mBinding.titleBar.setLeftClickListener { finish() }
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) refresh()
            // Returning false leaves the event unconsumed.
            false
        }
        mBinding.ivSearch.setOnClickListener { refresh() }
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Stays off until the observer handles the response.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            workOrderTemplate()
        }
        refresh()
    }

    private fun refresh() {
        pageNo = 1// 重置页码
        workOrderTemplate()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = TimeoutSelectAdapter(R.layout.adapter_timeout_select_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // Registers tv_show for child clicks, which the listener below handles separately from row
        // taps.
        adapter.addChildClickViewIds(R.id.tv_show)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_show) {
                showTimeOut(position)
            }
        }
        // A row tap sends the template's name and five time fields back with RESULT_OK and closes.
        // Missing values become null extras.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.putExtra("name", adapter.data[position]?.name)
            intent.putExtra("assigningTime", adapter.data[position]?.assigningTime)
            intent.putExtra("receiveTime", adapter.data[position]?.receiveTime)
            intent.putExtra("reachTime", adapter.data[position]?.reachTime)
            intent.putExtra("handingTime", adapter.data[position]?.handingTime)
            intent.putExtra("completeTime", adapter.data[position]?.completeTime)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun workOrderTemplate() {
        // The status is fixed at 0 and the page size is fixed at 20. The name filter is the
        // trimmed search text.
        val map = hashMapOf<String, Any>(
            "status" to 0,
            "page" to pageNo,
            "size" to 20,
            "name" to mBinding.etSearch.text.toString().trim()
        )
        mViewModel.workOrderTemplate(map)
    }

    private fun showTimeOut(position: Int) {
        // The preview lists assigningTime, receiveTime, reachTime and completeTime in that order,
        // and the confirm result carries all five time fields.
        MessageDialog.show("时效性模板", "", "选择", "取消")
            .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_time_out) {
                override fun onBind(dialog: MessageDialog?, v: View?) {
                    v?.let {
                        val tvTitle = it.findViewById<TextView>(R.id.tv_title)
                        tvTitle.text = adapter.data[position]?.name
                        val list = it.findViewById<RecyclerView>(R.id.rv_list)
                        list.layoutManager = LinearLayoutManager(this@TimeoutSelectActivity)
                        val timeOutAdapter = TimeOutAdapter(R.layout.adapter_time_out_item)
                        list.adapter = timeOutAdapter
                        timeOutAdapter.setList(
                            arrayListOf(
                                adapter.data[position]?.assigningTime,
                                adapter.data[position]?.receiveTime,
                                adapter.data[position]?.reachTime,
                                adapter.data[position]?.completeTime
                            )
                        )
                    }
                }

            }).setOkButtonClickListener { _, _ ->
                val intent = Intent()
                intent.putExtra("name", adapter.data[position]?.name)
                intent.putExtra("assigningTime", adapter.data[position]?.assigningTime)
                intent.putExtra("receiveTime", adapter.data[position]?.receiveTime)
                intent.putExtra("reachTime", adapter.data[position]?.reachTime)
                intent.putExtra("handingTime", adapter.data[position]?.handingTime)
                intent.putExtra("completeTime", adapter.data[position]?.completeTime)
                setResult(RESULT_OK, intent)
                finish()
                false
            }
    }
}
