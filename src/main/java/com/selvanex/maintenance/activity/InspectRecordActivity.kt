/*
 * Shows a paged, pull-to-refresh list of inspection records, filtered by search text, a date range
 * and an executor person. Every load goes through refresh or load-more into
 * getInspectTaskRecordList, which builds the request map from the current fields. The observer
 * uses pageNo to decide whether to replace or append rows, and whether more pages exist. The
 * filter dialog edits filterStartTime/filterEndTime as staged values, and only confirm copies them
 * into startTime/endTime. The executor choice, though, is written straight into
 * personId/personName.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.InspectRecordAdapter
import com.selvanex.maintenance.databinding.ActivityInspectRecordBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.CalendarUtils
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.viewmodel.InspectViewModel
import com.selvanex.maintenance.widget.SuperTextView
import java.util.HashMap

/**
 * 巡检记录
 */
class InspectRecordActivity : BaseActivity<ActivityInspectRecordBinding, InspectViewModel>(R.layout.activity_inspect_record) {
    private lateinit var adapter: InspectRecordAdapter
    /**
     * One-based page sent as "page". Load-more increments it before the request, and the observer
     * decrements it again if that page fails.
     */
    private var pageNo: Int = 1
    private var personId: String? = null
    private var personName: String? = null
    /**
     * startTime/endTime are the range actually sent in requests; the two filter fields below hold
     * the dialog's unconfirmed picks.
     */
    private var startTime: String = DateUtils.getDayBeforeMonth()
    private var endTime: String = DateUtils.getToday()
    private var filterStartTime: String = startTime
    private var filterEndTime: String = endTime
    private var time: String = ""
    private lateinit var getPerson: ActivityResultLauncher<Intent>
    /**
     * Assigned only in the dialog's onBind, so before the dialog is first shown the safe calls in
     * setFilterContent do nothing.
     */
    private var tvPerson: SuperTextView? = null
    private var tvTime: SuperTextView? = null
    private val calendarUtils = CalendarUtils()

    override fun initData() {
        super.initData()
        initDefaultData()
        //执行人
        getPerson = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The picked person goes directly into personId, not a staged copy, so it applies to
            // the next request even if the dialog is closed without confirm.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.apply {
                    personName = getStringExtra("name")
                    personId = getStringExtra("id")
                    setFilterContent()
                }
            }
        }
        // 设置标题栏左边点击事件监听
        mBinding.titleBar.setLeftClickListener(View.OnClickListener { finish() })
        //搜索
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        calendarUtils.setDefaultSelect(startTime, endTime)
        time = "$startTime - $endTime"
        mBinding.tvTime.text = "筛选时间：$time"
        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more stays disabled until the observer re-enables it, so a second trigger
            // cannot request a page while one is pending.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getInspectTaskRecordList()
        }
        // First load, with the default range and no executor.
        refresh()
    }

    private fun refresh() {
        pageNo = 1
        getInspectTaskRecordList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = InspectRecordAdapter(R.layout.adapter_inspect_record_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, InspectRecordDetailActivity::class.java)
            // Read back under the same "id" key by InspectRecordDetailActivity.initParam.
            intent.putExtra("id", adapter.data[position]?.id)
            startActivity(intent)
        }
    }

    /**
     * 获取列表数据
     */
    private fun getInspectTaskRecordList() {
        val map = HashMap<String, Any?>()
        map["name"] = mBinding.etSearch.text.toString().trim()
        // The range is sent only when both ends are set; the appended times widen it to whole
        // days, from the start day's 00:00:00 through the end day's 23:59:59.
        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
            map["eventStartTime"] = "$startTime 00:00:00"
            map["eventEndTime"] = "$endTime 23:59:59"
        }
        // Null or empty means no executor filter; reset sets "", which drops it.
        if (!personId.isNullOrEmpty()) {
            map["executorUserId"] = personId
        }
        map["sourceType"] = 2
        map["page"] = pageNo
        // Must stay equal to the page size used for the no-more-data check in the observer.
        map["size"] = Constants.PAGE_SIZE
        mViewModel.getInspectTaskRecordList(map)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //巡检记录列表
        mViewModel.inspectTaskRecordList.observe(this) {
            // pageNo still holds the page this response was requested for, so page 1 replaces the
            // list and later pages append to it.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Re-enabled after every response, success or not, which undoes the disable in the
            // load-more listener.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS && it.data != null) {
                // Page size 10. With total 25: after page 2, 20 < 25, so more can load;
                // after page 3, 30 >= 25 ends paging.
                mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= it.data!!.total)
                adapter.addData(it.data!!.inspectionRecordList)
            } else if (pageNo > 1) {
                pageNo--
            }
        }
    }

    private fun showFilter() {
        BottomDialog.show("筛选", object : OnBindView<BottomDialog>(R.layout.filter_inspect_record) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                if (v != null) {
                    tvPerson = v.findViewById(R.id.stv_person)
                    tvPerson?.setOnClickListener {
                        val intent = Intent(this@InspectRecordActivity, ExecutorUserActivity::class.java)
                        getPerson.launch(intent)
                    }
                    tvTime = v.findViewById(R.id.stv_time)
                    tvTime?.setOnClickListener {
                        calendarUtils.show { start, end ->
                            filterStartTime = if (start.isNullOrEmpty()) DateUtils.getDayBeforeMonth() else start
                            filterEndTime = if (end.isNullOrEmpty()) DateUtils.getToday() else end
                            setFilterContent()
                        }
                    }
                    // Runs on every bind, so staged dates from an earlier open that was never
                    // confirmed are discarded.
                    filterStartTime = startTime
                    filterEndTime = endTime
                    setFilterContent()
                    v.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        // Reset applies the defaults at once and reloads, without needing confirm.
                        personId = ""
                        personName = ""
                        startTime = DateUtils.getDayBeforeMonth()
                        endTime = DateUtils.getToday()
                        filterStartTime = startTime
                        filterEndTime = endTime
                        time = "$startTime - $endTime"
                        mBinding.tvTime.text = "筛选时间：$time"
                        setFilterContent()
                        refresh()
                        dialog?.dismiss()
                    }
                    v.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // Confirm commits the staged range and restarts from page 1.
                        startTime = filterStartTime
                        endTime = filterEndTime
                        time = "$startTime - $endTime"
                        mBinding.tvTime.text = "筛选时间：$time"
                        refresh()
                        dialog?.dismiss()
                    }
                }
            }
        }).setCancelButton("")
    }

    /**
     * 设置筛选项内容
     */
    private fun setFilterContent() {
        // The person row shows the chosen name, while the time row shows the staged range, which
        // can differ from the applied range kept in time.
        tvPerson?.content = personName ?: ""
        time = "$startTime - $endTime"
        tvTime?.content = "$filterStartTime - $filterEndTime"
    }

}
