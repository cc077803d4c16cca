/*
 * Shows a searchable, paged supplier list and, when a row is tapped, returns that item's name, id
 * and deptId to the caller as RESULT_OK. A refresh or a load-more sets pageNo and calls
 * getSupplier, which sends the query to the view model. The supplier observer then reads the same
 * pageNo to decide whether to replace or append the rows. An optional department filter uses two
 * bottom dialogs: tapping the department field fetches departments, and the queryDept observer
 * opens the picker. The picker writes deptId and deptName, which the next getSupplier call sends.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DeptAdapter
import com.selvanex.maintenance.adapter.SupplierSelectAdapter
import com.selvanex.maintenance.bean.DeptBean
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.databinding.ActivitySupplierSelectBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel
import com.selvanex.maintenance.widget.SuperTextView

class SupplierSelectActivity :
    BaseActivity<ActivitySupplierSelectBinding, WorkOrderViewModel>(R.layout.activity_supplier_select) {
    private lateinit var adapter: SupplierSelectAdapter
    /**
     * Department filter state, written by the filter and department dialogs and read by
     * getSupplier; null while no department is chosen or after a reset.
     */
    var deptName: String? = null
    var deptId: String? = null
    /**
     * Department field of the filter dialog, assigned each time that dialog binds; showDept writes
     * the picked name into it so the still-open filter dialog shows it.
     */
    var stvDept: SuperTextView? = null
    /**
     * Starts at 1 and grows by one per load-more; the observer rolls it back when a later page
     * fails.
     */
    private var pageNo = 1
    /**
     * Read once from the "isAll" intent extra; true hides the filter button and adds deptFlag to
     * every supplier request.
     */
    private var isAll = false
    override fun initParam() {
        super.initParam()
        isAll = intent.getBooleanExtra("isAll", false)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.supplier.observe(this) {
            // A page-1 response comes from refresh, so it ends the pull-to-refresh and empties the
            // list before the new rows are added.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Turns load-more back on after the load-more listener switched it off, whether the
            // request succeeded or failed.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                // With total 45: pages 1 and 2 (20, 40 < 45) keep load-more on, and page 3
                // (60 >= 45) marks no more data.
                it.data?.let { data ->
                    // pages hold 20 items each
                    mBinding.refreshLayout.setNoMoreData(pageNo * 20 >= data.total)
                    adapter.addData(data.supplierList)
                }
            } else if (pageNo > 1) {
                pageNo--
            }
        }
        // This response only follows a tap on the department field in the filter dialog, and it
        // opens the department picker.
        mViewModel.queryDept.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { data ->
                    showDept(data)
                }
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
            // Returning false reports the action as not consumed, so the editor's default handling
            // still runs after the search.
            return@setOnEditorActionListener false
        }
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        mBinding.tvFilter.isVisible = !isAll
        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more is disabled before the page number is raised, so a second trigger cannot
            // request another page while this one is pending.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getSupplier()
        }
        refresh()
    }

    private fun refresh() {
        // Resetting to 1 makes the observer clear the old rows and finish the refresh, not append.
        pageNo = 1
        getSupplier()
    }

    private fun initDefaultData() {

        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = SupplierSelectAdapter(R.layout.adapter_parking_select_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // The extras come from the tapped WareHouseItemBean; each is null if that item is null.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("name", (adapter.data[position] as WareHouseItemBean?)?.name)
            intent.putExtra("id", (adapter.data[position] as WareHouseItemBean?)?.id)
            intent.putExtra("deptId", (adapter.data[position] as WareHouseItemBean?)?.deptId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    private fun getSupplier() {
        val params = HashMap<String, Any?>()
        if (isAll) params["deptFlag"] = "1"
        params["page"] = pageNo
        // Page size 20 must match the pageNo * 20 check in the supplier observer.
        params["size"] = 20
        // The search box text is trimmed, so a blank box sends an empty string.
        params["text"] = mBinding.etSearch.text.toString().trim()
        params["deptId"] = deptId
        mViewModel.getSupplier(params)
    }

    private fun showFilter() {
        // Confirm reloads with whatever deptId the department picker last stored; it does not read
        // the field's text.
        BottomDialog.show("筛选", object : OnBindView<BottomDialog>(R.layout.filter_supplier_select) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                if (v != null) {
                    stvDept = v.findViewById(R.id.stv_dept)
                    stvDept?.setContent(deptName)
                    stvDept?.setOnClickListener {
                        queryDept()
                    }
                    v.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        // Reset clears the department and reloads from page 1 with the search text.
                        deptId = null
                        deptName = null
                        stvDept?.setContent(deptName)
                        refresh()
                        dialog?.dismiss()
                    }
                    v.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        refresh()
                        dialog?.dismiss()
                    }
                }
            }

        }).setCancelButton("")


    }

    /**
     * Sends the department id stored in the default MMKV instance under "deptId", not this
     * screen's deptId filter field.
     */
    private fun queryDept() {
        val params = HashMap<String, Any?>()
        params["deptId"] = MMKV.defaultMMKV().decodeString("deptId")
        mViewModel.queryDept(params)
    }

    private fun showDept(list: ArrayList<DeptBean>) {
        BottomDialog.show("请选择归属部门", object : OnBindView<BottomDialog>(R.layout.filter_goods_type) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                if (v != null) {
                    val rvList = v.findViewById<RecyclerView>(R.id.rv_list)
                    rvList.layoutManager = LinearLayoutManager(this@SupplierSelectActivity)
                    // The DeptAdapter callback hands over a name and an id; both become the filter
                    // and the picker closes.
                    val adapter = DeptAdapter(R.layout.adapter_goods_type) { s, t ->
                        deptId = t
                        deptName = s
                        stvDept?.setContent(s)
                        dialog?.dismiss()
                    }
                    rvList.adapter = adapter
                    adapter.addChildClickViewIds(R.id.iv_go)
                    // Tapping iv_go only flips that bean's isSelected and redraws its row; it does
                    // not choose a department.
                    adapter.setOnItemChildClickListener { adapter, view, position ->
                        if (view.id == R.id.iv_go) {
                            val deptBean = adapter.data[position] as DeptBean
                            deptBean.isSelected = !deptBean.isSelected
                            adapter.notifyItemChanged(position)
                        }
                    }
                    stvDept?.setContent(deptName)
                    // A row tap chooses the bean's id and label, stored as strings, and closes the
                    // picker; the filter dialog's field updates at once.
                    adapter.setOnItemClickListener { a, view, pos ->
                        val bean = adapter.data[pos]
                        deptId = "${bean.id}"
                        deptName = "${bean.label}"
                        stvDept?.setContent("${adapter.data[pos].label}")
                        dialog?.dismiss()
                    }
                    // The list is set only after all listeners are attached.
                    adapter.setList(list)
                }
            }

        })
    }
}
