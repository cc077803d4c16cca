/*
 * Shows a searchable, paged list of goods and returns the ones the user picks to the caller as a
 * JSON list. initData wires the listeners, seeds selectedList from the incoming "selected" extra
 * and calls refresh. getGoodsList sends the search text, supplier, page and department to the view
 * model. initViewObservable receives each page: it replaces the list on page 1, appends on later
 * pages, and re-marks items already in selectedList. A bottom filter dialog picks a supplier
 * through a launched activity, and setFilterContent copies the filter state into that dialog's
 * views.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.MaintenanceSelectGoodsAdapter
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.databinding.ActivityWarehousingSelectGoodsBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.CalendarUtils
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import com.selvanex.maintenance.widget.SuperTextView

class MaintenanceSelectGoodsActivity : BaseActivity<ActivityWarehousingSelectGoodsBinding, WarehousingViewModel>(
    R.layout.activity_warehousing_select_goods
) {
    /**
     * Page being requested. refresh and load-more change it before each request, the observer
     * reads it to decide whether to replace or append, and it is rolled back when a later page
     * fails.
     */
    private var pageNo = 1
    private var supplierName: String? = ""
    private var supplierId: String? = ""
    private val calendarUtils = CalendarUtils()
    private lateinit var adapter: MaintenanceSelectGoodsAdapter
    private lateinit var getSupplier: ActivityResultLauncher<Intent>
    /**
     * Deselecting an item clears its isSelected flag but leaves it in the set, so every reader
     * filters on isSelected.
     */
    private val selectedList = ArraySet<WareHouseItemBean>()
    var startTime: String? = null//开始日期
    var endTime: String? = null//结束日期
    private var time: String? = null//显示内容
    /**
     * Both views stay null until the filter dialog is bound, so setFilterContent's safe calls do
     * nothing before then.
     */
    private var tvCustom: SuperTextView? = null
    private var tvTime: SuperTextView? = null

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.material.observe(this) {
            // Page 1 is a fresh load: it stops the refresh animation and drops the old rows before
            // the new ones are added.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more was turned off when the next page was requested; it is turned back on here
            // once any response arrives.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { lt ->
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= lt.total)
                    // Server items whose id matches a selected entry are flagged, so checkmarks
                    // survive refreshes and paging.
                    for (item in lt.maintenanceMaterialList) {
                        for (bean in selectedList) {
                            if (bean.isSelected && bean.id == item.id) item.isSelected = true
                        }
                    }
                    adapter.addData(lt.maintenanceMaterialList)
                }
            } else if (pageNo > 1) {
                // Stepping back means the next load-more asks for the same page again.
                pageNo--
            }
        }
    }

    override fun initData() {
        super.initData()
        // The launcher must be registered before the activity starts, and it has to exist before
        // any filter click launches it.
        getSupplier =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
                if (res.resultCode == Activity.RESULT_OK) {
                    val data = res.data
                    if (data != null) {
                        // Only the labels change here. The list reloads when the dialog's confirm
                        // or reset button calls refresh.
                        supplierName = data.getStringExtra("name")
                        supplierId = data.getStringExtra("id")
                        setFilterContent()
                    }
                }
            }
        initDefaultData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.etSearch.hint = "搜索商品名称/编号"
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returning false leaves the keyboard action to its default handling.
            false
        }
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        calendarUtils.setDefaultSelect(startTime = startTime, endTime = endTime)
        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        mBinding.tvSubmit.setOnClickListener {
            // An empty set does nothing. A set holding only deselected items still returns an
            // empty JSON list.
            if (selectedList.size != 0) {
                val filteredList = selectedList.filter { it.isSelected }
                val str = Gson().toJson(filteredList)
                val intent = Intent()
                intent.putExtra("selected", str)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // This blocks a second page request until the observer handles the current one.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getGoodsList()
        }
        refresh()
    }

    private fun refresh() {
        pageNo = 1
        getGoodsList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = MaintenanceSelectGoodsAdapter(R.layout.adapter_maintenance_select_goods_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.addChildClickViewIds(R.id.tv_add)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_add -> {
                    adapter.data[position].isSelected = !adapter.data[position].isSelected
                    adapter.notifyItemChanged(position)
                    if (adapter.data[position].isSelected) {
                        selectedList.add(adapter.data[position])
                    } else {
                        // Every set entry with this id is unflagged, which covers copies that came
                        // in from the caller's JSON as separate objects.
                        for (item in selectedList) {
                            if (item.id == adapter.data[position].id) item.isSelected = false
                        }
                    }
                    setSelected()
                }
            }
        }
        // Gson returns null for a missing extra, so a null or empty list leaves the set empty.
        val selected = intent.getStringExtra("selected")
        val typeToken = object : TypeToken<List<WareHouseItemBean>>() {}.type
        val list: List<WareHouseItemBean>? = Gson().fromJson(selected, typeToken)
        if (!list.isNullOrEmpty()) {
            for (item in list) selectedList.add(item)
            setSelected()
        }
    }

    private fun getGoodsList() {
        // Status is fixed at 0, and deptId is read from the default MMKV store on every request.
        val map = HashMap<String, Any?>()
        map["text"] = mBinding.etSearch.text.toString()
        map["supplierId"] = supplierId
        map["status"] = 0
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        map["deptId"] = MMKV.defaultMMKV().decodeString("deptId")
        mViewModel.getMaterialAccept(map)
    }

    /**
     * The total counts only flagged entries, so deselected items left in the set are ignored.
     */
    private fun setSelected() {
        val filteredList = selectedList.filter { it.isSelected }
        val str = "合计：${filteredList.size}"
        mBinding.tvTotal.text = str
    }

    private fun showFilter() {
        BottomDialog.show("筛选", object : OnBindView<BottomDialog?>(R.layout.filter_maintenance_goods) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.let {
                    tvCustom = it.findViewById<SuperTextView>(R.id.stv_custom)
                    tvCustom?.setOnClickListener {
                        val intent = Intent(this@MaintenanceSelectGoodsActivity, SupplierSelectActivity::class.java)
                        getSupplier.launch(intent)
                    }
                    tvTime = it.findViewById<SuperTextView>(R.id.stv_time)
                    // The date row is hidden, so the range can only change through reset, although
                    // it is still tracked.
                    tvTime?.visibility = View.GONE
                    tvTime?.setOnClickListener {
                        calendarUtils.show { start, end ->
                            startTime = if (start.isNullOrEmpty()) DateUtils.getDayBeforeMonth() else start
                            endTime = if (end.isNullOrEmpty()) DateUtils.getToday() else end
                            setFilterContent()
                        }
                    }
                    // This fills the labels from the current state each time the dialog is bound.
                    setFilterContent()
                    it.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        // Reset clears the supplier, restores the default date range, reloads from
                        // page 1 and closes the dialog.
                        supplierId = ""
                        supplierName = ""
                        startTime = DateUtils.getDayBeforeMonth()
                        endTime = DateUtils.getToday()
                        time = "$startTime - $endTime"
                        setFilterContent()
                        refresh()
                        dialog?.dismiss()
                    }
                    it.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        refresh()
                        dialog?.dismiss()
                    }
                }
            }
        }).setCancelButton("")
    }

    fun setFilterContent() {
        tvCustom?.setContent(supplierName)
        // time is rebuilt from startTime and endTime on every call, so it replaces whatever the
        // reset handler stored.
        time = "$startTime-$endTime"
        tvTime?.setContent(time)
    }
}
