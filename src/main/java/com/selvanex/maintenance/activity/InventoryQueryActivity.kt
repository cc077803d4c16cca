/*
 * Shows a paged, searchable list of inventory hangers and a bottom-sheet filter for category,
 * brand, model, normal-status-only and zero-stock. Filter choices live in activity fields: dialog
 * widgets write into them, setFilterContent copies them back into the widgets, and getGoodsList
 * reads them to build each request. Results come back through view-model LiveData observers, where
 * the page observer replaces or appends rows depending on pageNo. The category, brand and model
 * observers open pickers that update the filter fields, and a model can only be picked once a
 * brand is set.
 */
package com.selvanex.maintenance.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.GoodsTypeAdapter
import com.selvanex.maintenance.adapter.InventoryQueryAdapter
import com.selvanex.maintenance.adapter.SNListAdapter
import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.databinding.ActivityInventoryQueryBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.copyToClipboard
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import com.selvanex.maintenance.widget.SuperTextView

class InventoryQueryActivity : BaseActivity<ActivityInventoryQueryBinding, WarehousingViewModel>(R.layout.activity_inventory_query) {

    /**
     * Reset to 1 by refresh and raised by load-more before each request; the page observer reads
     * it to choose between replacing and appending, and lowers it again when a later page fails.
     */
    private var pageNo = 1
    private var statusFlag: Int? = -1// 状态过滤0-正常状态 -1-全部状态
    private var isHaveZeroFlag: Int? = -1//是否显示库存为0的物料 0-显示 -1-不显示
    private var typeId = ""//物料分类id
    private var brandId = ""  //品牌id
    private var brand = ""  //品牌名称
    private var modelId = ""  //型号id
    private var model = ""  //型号名称
    private var type = ""  //物料分类
    /**
     * References to the filter sheet's widgets, null until that sheet is first bound, so
     * setFilterContent changes nothing before then.
     */
    private var tvType: SuperTextView? = null
    private var tvBrand: SuperTextView? = null
    private var tvModel: SuperTextView? = null
    private var cbStatus: AppCompatCheckBox? = null
    private var cbZero: AppCompatCheckBox? = null
    /**
     * Assigned in initDefaultData before refresh sends the first request, so the page observer
     * always finds it set.
     */
    private lateinit var adapter: InventoryQueryAdapter

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.queryMaterialHanger.observe(this) { response ->
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more is switched off by its listener while a page is in flight, so it is
            // switched back on once any response arrives.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (response.code == Constants.HTTP_SUCCESS) {
                response.data?.let {
                    // Page size is 10, matching "size" in getGoodsList. For example, with total
                    // 25, page 2 still allows loading more (20 < 25), but page 3 stops it (30 >= 25).
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= it.total)
                    adapter.addData(it.hangerInfoList)
                }
            } else if (pageNo > 1) {
                // Undoes the increment from the load-more listener so the next pull asks for the
                // same page again.
                pageNo--
            }
        }
        mViewModel.category.observe(this) { response ->
            if (response.code == Constants.HTTP_SUCCESS) {
                response.data?.categoryInfoList?.let {
                    // The category sheet opens only when the list is present; a failed or empty
                    // response shows nothing.
                    showType(it)
                }
            }
        }
        mViewModel.brand.observe(this) { response ->
            if (response.code == Constants.HTTP_SUCCESS) {
                // The picked index maps back to brandInfoList because the menu names were built
                // from that list in the same order.
                BottomMenu.show("请选择品牌",response.data?.brandInfoList?.map { it.name }).setOnMenuItemClickListener { _, text, index ->
                    brandId = response.data?.brandInfoList?.get(index)?.id.toString()
                    brand = text.toString()
                    //清空型号数据
                    modelId = ""
                    model = ""
                    setFilterContent()
                    false
                }
            }
        }
        mViewModel.model.observe(this) { response ->
            if (response.code == Constants.HTTP_SUCCESS) {
                // Same index-to-list mapping as the brand picker, using modelInfoList.
                BottomMenu.show("请选择型号",response.data?.modelInfoList?.map { it.name }).setOnMenuItemClickListener { _, text, index ->
                    modelId = response.data?.modelInfoList?.get(index)?.id.toString()
                    model = text.toString()
                    setFilterContent()
                    false
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()
        mBinding.titleBar.setLeftClickListener { finish() }
        // The keyboard's search action starts a fresh page-1 query; returning false leaves the
        // event unconsumed.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            false
        }
        mBinding.ivSearch.setOnClickListener { refresh() }
        mBinding.tvFilter.setOnClickListener { showFilter() }
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        // Turning load-more off here blocks a second page request until the observer turns it back
        // on.
        mBinding.refreshLayout.setOnLoadMoreListener {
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
        adapter = InventoryQueryAdapter(R.layout.adapter_inventory_query_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.addChildClickViewIds(R.id.ll_stock)
        // Only the stock area of a row reacts, and only rows whose materialInfoList has entries
        // open the SN sheet.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_stock -> {
                    if (!adapter.data[position].materialInfoList.isNullOrEmpty()) {
                        showSNDialog(position)
                    }
                }
            }
        }
    }

    /**
     * 物品列表
     */
    private fun getGoodsList() {
        // Empty id strings are sent as they are when no category, brand or model is chosen.
        val request = HashMap<String, Any>()
        request["text"] = mBinding.etSearch.text.toString().trim()
        request["categoryId"] = typeId
        request["brandId"] = brandId
        request["modelId"] = modelId
        // Each flag is added only when it equals 0, so -1 leaves the key out; the equality check
        // already rules out null before the !!.
        if (statusFlag == 0) request["statusFlag"] = statusFlag!!
        if (isHaveZeroFlag == 0) request["isHaveZeroFlag"] = isHaveZeroFlag!!
        request["page"] = pageNo
        request["size"] = Constants.PAGE_SIZE
        mViewModel.queryMaterialHanger(request)
    }

    /**
     * 筛选弹框
     */
    private fun showFilter() {
        // Each time the sheet is bound, the widget fields are replaced with the new views and
        // listeners are attached before setFilterContent restores their state, so restoring a
        // checkbox writes the same value back.
        BottomDialog.show("筛选", object : OnBindView<BottomDialog>(R.layout.filter_inventory_query) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.let {
                    tvType = v.findViewById(R.id.stv_type)
                    tvType?.setOnClickListener {
                        //获取新的分类列表
                        mViewModel.getCategory(HashMap())
                    }
                    tvBrand = v.findViewById(R.id.stv_brand)
                    tvBrand?.setOnClickListener {
                        //获取品牌列表
                        val request = HashMap<String, Any>()
                        request["status"] = 0
                        request["page"] = 1
                        // One page of 9999 is requested to get the whole brand list at once for
                        // the menu.
                        request["size"] = 9999
                        mViewModel.getBrand(request)
                    }
                    tvModel = v.findViewById(R.id.stv_model)
                    tvModel?.setOnClickListener {
                        // The model list is fetched per brand, so without brandId there is nothing
                        // to request.
                        if (brandId.isEmpty()) {
                            ToastUtils.show("请选择品牌！")
                            return@setOnClickListener
                        }
                        //获取型号列表
                        val request = HashMap<String, Any>()
                        request["status"] = 0
                        request["brandId"] = brandId
                        request["page"] = 1
                        request["size"] = 9999
                        mViewModel.getModel(request)
                    }
                    cbStatus = v.findViewById(R.id.cb_status)//仅显示正常状态
                    // Ticking only updates the field; the list is not queried again until confirm
                    // or reset.
                    cbStatus?.setOnCheckedChangeListener { _, isChecked ->
                        statusFlag = if (isChecked) 0 else -1
                    }
                    cbZero = v.findViewById(R.id.cb_zero)//显示库存为0
                    cbZero?.setOnCheckedChangeListener { _, isChecked ->
                        isHaveZeroFlag = if (isChecked) 0 else -1
                    }
                    setFilterContent()
                    // Display names and flags are cleared and pushed to the widgets first, then
                    // the ids, so the following refresh runs with no filters.
                    v.findViewById<TextView>(R.id.tv_reset).setOnClickListener {//重置
                        type = ""
                        brand = ""
                        model = ""
                        statusFlag = -1
                        isHaveZeroFlag = -1
                        setFilterContent()

                        typeId = ""
                        modelId = ""
                        brandId = ""

                        refresh()
                        dialog?.run {
                            dismiss()
                        }
                    }
                    // Confirm applies whatever the fields hold now, including picker choices made
                    // while the sheet was open.
                    v.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {//确认
                        refresh()
                        dialog?.run {
                            dismiss()
                        }
                    }
                }
            }
        }).setCancelButton("")
    }

    /**
     * Copies the filter fields into the sheet's widgets; a checkbox is ticked only when its flag
     * is 0.
     */
    private fun setFilterContent() {
        tvType?.setContent(type)
        tvBrand?.setContent(brand)
        tvModel?.setContent(model)
        cbStatus?.isChecked = statusFlag == 0
        cbZero?.isChecked = isHaveZeroFlag == 0
    }

    /**
     * SN列表
     */
    private fun showSNDialog(position: Int) {
        // The sheet is titled with the row's material code, shows the SN count (0 when the list is
        // null) and lists each entry; tapping an entry copies its sequence number and closes the
        // sheet.
        BottomDialog.show(adapter.data[position].materialCode, object : OnBindView<BottomDialog>(R.layout.dialog_sn_list) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.let {
                    v.findViewById<TextView>(R.id.tv_num).text = "数量：${adapter.data[position].materialInfoList?.size ?: 0}"
                    val rvList = v.findViewById<RecyclerView>(R.id.rv_list)
                    rvList.layoutManager = LinearLayoutManager(v.context)
                    // This local adapter hides the activity's field, which is why the source list
                    // below is read through this@InventoryQueryActivity.
                    val adapter = SNListAdapter(R.layout.adapter_sn_list_item)
                    rvList.adapter = adapter
                    adapter.setList(this@InventoryQueryActivity.adapter.data[position].materialInfoList)
                    adapter.setOnItemClickListener { _, _, index ->
                        adapter.data[index]?.sequencesNumber.copyToClipboard()
                        dialog?.run {
                            dismiss()
                        }
                    }
                }
            }
        }).setCancelButton("")
    }

    /**
     * 展示分类
     */
    private fun showType(list: ArrayList<CategoryBean>) {
        // A category can be chosen either through the adapter's callback, which passes name and
        // id, or by tapping a row; both store the choice, refresh the widgets and close the sheet
        // without querying.
        BottomDialog.show("请选择分类", object : OnBindView<BottomDialog>(R.layout.filter_goods_type) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.let {
                    val rvList = v.findViewById<RecyclerView>(R.id.rv_list)
                    rvList.layoutManager = LinearLayoutManager(this@InventoryQueryActivity)
                    val adapter = GoodsTypeAdapter(R.layout.adapter_goods_type) { name, id, _ ->
                        typeId = id
                        type = name
                        setFilterContent()
                        dialog?.apply { dismiss() }
                    }
                    rvList.adapter = adapter
                    adapter.addChildClickViewIds(R.id.iv_go)
                    adapter.setOnItemChildClickListener { _, view, position ->
                        when (view.id) {
                            R.id.iv_go -> {
                                val bean = adapter.data[position]
                                // The arrow flips the row's isSelected flag and redraws that row
                                // without choosing the category.
                                bean.isSelected = !bean.isSelected
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                    adapter.setOnItemClickListener { _, _, position ->
                        typeId = adapter.data[position].id.toString()
                        type = adapter.data[position].name.toString()
                        setFilterContent()
                        dialog?.apply { dismiss() }
                    }
                    adapter.setList(list)
                }
            }
        })
    }
}
