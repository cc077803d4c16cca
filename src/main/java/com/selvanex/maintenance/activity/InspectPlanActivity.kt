/*
 * Shows a paged list of inspection plans that can be searched by name, filtered by supplier and
 * executor, and extended with new plans. Every request goes through getInspectPlanList, which
 * builds the query from pageNo, the search text and the stored filter ids. The view model's
 * inspectPlanList result is handled in one observer that replaces the list when pageNo is 1 and
 * appends otherwise. Search, pull-to-refresh, filter confirm or reset, and a RESULT_OK return from
 * the add screen all reset pageNo to 1. Load-more increments pageNo, and a failed load-more rolls
 * it back.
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
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.InspectPlanAdapter
import com.selvanex.maintenance.databinding.ActivityInspectPlanBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.viewmodel.InspectViewModel
import com.selvanex.maintenance.widget.SuperTextView

class InspectPlanActivity :
    BaseActivity<ActivityInspectPlanBinding, InspectViewModel>(R.layout.activity_inspect_plan) {

    /**
     * A null or empty id means no filter; reset stores "" rather than null, and getInspectPlanList
     * treats both the same through isNullOrEmpty.
     */
    private var personId: String? = null
    private var personName: String? = null
    private var supplierId: String? = null
    private var supplierName: String? = null
    /**
     * These point at views inside the filter dialog and stay null until showFilter first binds it,
     * so setFilterContent changes nothing before then.
     */
    private var tvCustom: SuperTextView? = null
    private var tvPerson: SuperTextView? = null

    /**
     * The page number is 1-based; the observer reads it when a response arrives to decide whether
     * to replace or append.
     */
    private var pageNo = 1

    private lateinit var adapter: InspectPlanAdapter

    private lateinit var refresh: ActivityResultLauncher<Intent>//列表刷新
    private lateinit var getSupplier: ActivityResultLauncher<Intent>
    private lateinit var getPerson: ActivityResultLauncher<Intent>

    override fun initViewObservable() {
        super.initViewObservable()
        //巡检计划列表
        mViewModel.inspectPlanList.observe(this) {
            // On the first page the old rows are cleared before new data is added, so a refresh
            // replaces the list; this happens even when the request failed, which leaves the empty
            // view showing.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // This turns load-more back on after the load-more listener switched it off while its
            // request was pending.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.apply {
                    //当前等于总页数表示没有更多
                    //当前页小于总页数表示有更多
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= total)
                    adapter.addData(inspectionPlanList)
                }
            } else if (pageNo > 1) {
                // A failed later page steps pageNo back, so the next load-more asks for the same
                // page again; a failed first page stays at 1.
                pageNo--
            }
        }
    }

    override fun initData() {
        super.initData()
        // All three launchers are registered in initData, before any click handler can launch
        // them.
        refresh = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }
        getSupplier = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picker returns "name" and "id" extras; this only updates the stored filter
                // and the dialog label, and the list reloads when the user confirms.
                result.data?.apply {
                    supplierName = getStringExtra("name")
                    supplierId = getStringExtra("id")
                    setFilterContent()
                }
            }
        }
        getPerson = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.apply {
                    personName = getStringExtra("name")
                    personId = getStringExtra("id")
                    setFilterContent()
                }
            }
        }
        initDefaultData()

        //返回事件
        mBinding.titleBar.setLeftClickListener { finish() }
        //新增
        if (PermissionsUtils.hasPermission("inspection:plan:add")) {
            // The add action exists only with the add permission; it goes through the refresh
            // launcher, so a RESULT_OK return reloads the first page.
            mBinding.titleBar.addAction(object : TitleBar.TextAction("新增计划") {
                override fun performAction(view: View) {
                    val intent = Intent(this@InspectPlanActivity, InspectPlanAddActivity::class.java)
                    refresh.launch(intent)
                }
            })
        }
        //回车搜索
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs
            // after a search.
            false
        }
        //搜索
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        //筛选
        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        //刷新
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        //加载更多
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more is disabled until the observer handles the response, which stops a second
            // page request from starting meanwhile.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo += 1
            getInspectPlanList()
        }
        refresh()
    }

    /**
     * 刷新
     */
    private fun refresh() {
        pageNo = 1
        getInspectPlanList()
    }

    /**
     * 初始化
     */
    private fun initDefaultData() {
        //RecyclerView
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = InspectPlanAdapter(R.layout.adapter_inspect_plan_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
    }

    /**
     * 获取巡检计划列表
     */
    private fun getInspectPlanList() {
        // The name is always sent, even when empty; supplierId and executorUserId are added only
        // when a filter is chosen.
        val param: MutableMap<String, Any> = HashMap()
        param["page"] = pageNo
        param["size"] = Constants.PAGE_SIZE
        param["name"] = mBinding.etSearch.text.toString().trim()
        if (!supplierId.isNullOrEmpty()) {
            param["supplierId"] = supplierId ?: ""
        }
        if (!personId.isNullOrEmpty()) {
            param["executorUserId"] = personId ?: ""
        }
        mViewModel.getInspectPlanList(param)
    }

    /**
     * 显示筛选
     */
    private fun showFilter() {
        // The dialog is bound anew on each call, so tvCustom and tvPerson are rebound to the new
        // views and filled from the current filter state.
        BottomDialog.show(
            "筛选", object : OnBindView<BottomDialog>(R.layout.filter_inspect_plan) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    v?.apply {
                        tvCustom = findViewById(R.id.stv_custom)
                        tvCustom?.setOnClickListener {
                            val intent = Intent(this@InspectPlanActivity, SupplierSelectActivity::class.java)
                            getSupplier.launch(intent)
                        }
                        tvPerson = findViewById(R.id.stv_person)
                        tvPerson?.setOnClickListener {
                            val intent = Intent(this@InspectPlanActivity, ExecutorUserActivity::class.java)
                            getPerson.launch(intent)
                        }
                        setFilterContent()
                        //重置
                        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                            // Reset clears both filters to empty strings, reloads from page 1 and
                            // closes the dialog.
                            supplierId = ""
                            supplierName = ""
                            personId = ""
                            personName = ""
                            setFilterContent()
                            refresh()
                            dialog?.dismiss()
                        }

                        //确定
                        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                            // Filters are already stored when they are picked, so confirm only
                            // reloads from page 1 with them.
                            refresh()
                            dialog?.dismiss()
                        }
                    }
                }
            }).setCancelButton("")
    }

    /**
     * Copies the stored names into the dialog labels; the ?. calls skip this when the dialog has
     * not been bound yet.
     */
    private fun setFilterContent() {
        tvCustom?.setContent(supplierName)
        tvPerson?.setContent(personName)
    }
}
