/*
 * Lets the user pick warehouse materials from a paged, searchable and filterable list, then
 * returns the picks to the caller as JSON. The warehouse id and any earlier picks arrive in the
 * intent. Picks are held in selectedList across pages, refreshes and filter changes, and are
 * reapplied to each page that queryMaterialHanger delivers. The filter dialog triggers category,
 * brand and model lookups on the view model; their observers open pickers that write names and ids
 * into fields, which getGoodsList reads on the next refresh.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.GoodsTypeAdapter
import com.selvanex.maintenance.adapter.MaintenanceAddSelectGoodsAdapter
import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.bean.MaintenanceMaterialBean
import com.selvanex.maintenance.databinding.ActivityWarehousingSelectGoodsBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import com.selvanex.maintenance.widget.SuperTextView

class MaintenanceAddSelectGoodsActivity : BaseActivity<ActivityWarehousingSelectGoodsBinding, WarehousingViewModel>(
    R.layout.activity_warehousing_select_goods
) {
    override fun initParam() {
        super.initParam()

        // May be null when the extra is missing; it is then sent unchanged as warehouseId in every
        // query.
        wareHouseId = intent.getStringExtra("wareHouseId")
    }

    private lateinit var adapter: MaintenanceAddSelectGoodsAdapter

    /**
     * One-based page to request next: refresh resets it to 1, load-more increments it before the
     * request, and a failed later page steps it back.
     */
    private var pageNo = 1

    private var wareHouseId: String? = ""
    private var type = ""
    private var typeId = ""
    private var brand = ""
    private var brandId = ""
    private var model = ""
    private var modelId = ""
    /**
     * These point into the filter dialog's views and are assigned in its onBind, so they stay
     * null, and setFilterContent does nothing, until the filter dialog is first shown.
     */
    private var tvType: SuperTextView? = null
    private var tvBrand: SuperTextView? = null
    private var tvModel: SuperTextView? = null

    /**
     * Holds items picked on any page plus those passed in by the caller. Deselecting clears an
     * entry's isSelected flag instead of removing it, so every reader of this set filters by that
     * flag.
     */
    private val selectedList = ArraySet<MaintenanceMaterialBean>()

    override fun initViewObservable() {
        super.initViewObservable()

        mViewModel.queryMaterialHanger.observe(this) {
            // A first-page response replaces the list, so old rows are cleared before the new page
            // is added below.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more is switched off while a page request is pending and switched back on by
            // any response, success or failure.
            mBinding.refreshLayout.setEnableLoadMore(true)

            if (it.code == Constants.HTTP_SUCCESS && it.data != null) {
                it.data?.apply {
                    // Page size is fixed at 10. With total 25: after page 2, 20 < 25, so more can
                    // load; after page 3, 30 >= 25 ends paging.
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= total)

                    // Rows from the server are new objects, so selection is matched by id against
                    // flagged entries; this keeps ticks visible after paging, searching or
                    // filtering.
                    hangerInfoList.forEach { data ->
                        selectedList.forEach { item ->
                            if (item.isSelected && item.id == data.id) {
                                data.isSelected = true
                            }
                        }
                    }

                    adapter.addData(hangerInfoList)
                }
            } else if (pageNo > 1) {
                // Stepping back lets the next load-more retry the same page; a failed first page
                // leaves the list empty.
                pageNo--
            }
        }

        mViewModel.category.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS && it.data != null) {
                it.data?.apply {
                    // The category picker opens only when the response carries a list.
                    categoryInfoList?.let { list -> showType(list) }
                }
            }
        }

        mViewModel.brand.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // The menu shows names only; the tapped index is used to read the id at the same
                // position in brandInfoList.
                val menu = BottomMenu.show("请选择品牌", it.data?.brandInfoList?.map { data -> data.name })
                menu.setOnMenuItemClickListener { dialog, text, index ->
                    brandId = it.data?.brandInfoList?.get(index)?.id.toString()
                    brand = text.toString()

                    // Models are fetched by brand id, so a new brand clears any earlier model
                    // choice.
                    modelId = ""
                    model = ""
                    setFilterContent()
                    false
                }
            }
        }

        mViewModel.model.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val menu = BottomMenu.show("请选择型号", it.data?.modelInfoList?.map { data -> data.name })
                menu.setOnMenuItemClickListener { dialog, text, index ->
                    modelId = it.data?.modelInfoList?.get(index)?.id.toString()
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

        mBinding.apply {
            titleBar.setLeftClickListener { finish() }

            // Returning false lets the keyboard's default handling of the action run after the
            // refresh.
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) refresh()
                false
            }

            ivSearch.setOnClickListener { refresh() }
            tvFilter.setOnClickListener { showFilter() }
            tvSubmit.setOnClickListener {
                // Nothing happens when the set is empty. If every entry has been deselected, the
                // filtered list is empty and the caller receives "[]".
                if (selectedList.size != 0) {
                    val list = ArrayList<MaintenanceMaterialBean>()
                    selectedList.forEach {
                        if (it.isSelected) {
                            list.add(it)
                        }
                    }

                    val gson = Gson()

                    val intent = Intent()
                    intent.putExtra("selected", gson.toJson(list))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }

            refreshLayout.setOnRefreshListener { refresh() }
            refreshLayout.setOnLoadMoreListener {
                // Blocks further load-more triggers until the pending page answers.
                mBinding.refreshLayout.setEnableLoadMore(false)
                pageNo++
                getGoodsList()
            }
        }

        refresh()
    }

    private fun refresh() {
        pageNo = 1
        getGoodsList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = MaintenanceAddSelectGoodsAdapter(R.layout.adapter_warehousing_select_goods_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.addChildClickViewIds(R.id.tv_add)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id != R.id.tv_add) return@setOnItemChildClickListener
            // Only items with stock above zero can be toggled; otherwise a toast names the
            // material.
            if (adapter.data[position].total > 0) {
                adapter.data[position].isSelected = !adapter.data[position].isSelected
                adapter.notifyItemChanged(position)

                if (adapter.data[position].isSelected) {
                    // Selecting stores the row object itself; deselecting clears the flag on every
                    // set entry with the same id, which also covers entries from the intent or
                    // from an earlier load of that row.
                    selectedList.add(adapter.data[position])
                } else {
                    selectedList.forEach {
                        if (it.id == adapter.data[position].id) {
                            it.isSelected = false
                        }
                    }
                }
                setSelected()
            } else {
                ToastUtils.show("商品 ${adapter.data[position].materialName} 库存不足!")
            }
        }

        // Earlier picks come in as a JSON list. With no extra, fromJson returns null and the
        // null-or-empty check skips seeding, so the total stays at its layout default.
        val selected = intent.getStringExtra("selected")
        val type = object : TypeToken<List<MaintenanceMaterialBean>>() {}.type
        val list = Gson().fromJson<List<MaintenanceMaterialBean>>(selected, type)
        if (!list.isNullOrEmpty()) {
            list.forEach {
                selectedList.add(it)
            }

            setSelected()
        }
    }

    /**
     * Empty filter ids are sent as empty strings, and status is always 0. The search text is read
     * at request time, so load-more pages use whatever text is in the box at that moment.
     */
    private fun getGoodsList() {
        val map = HashMap<String, Any?>()
        map["text"] = mBinding.etSearch.text.toString().trim()
        map["warehouseId"] = wareHouseId
        map["categoryId"] = typeId
        map["brandId"] = brandId
        map["modelId"] = modelId
        map["status"] = 0
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        mViewModel.queryMaterialHanger(map)
    }

    /**
     * Counts only entries still flagged as selected, matching what submit would return.
     */
    private fun setSelected() {
        val list = ArrayList<MaintenanceMaterialBean>()
        selectedList.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }

        mBinding.tvTotal.text = "合计：${list.size}"
    }

    private fun showFilter() {
        BottomDialog.show("筛选", object : OnBindView<BottomDialog>(
            R.layout.filter_warehousing_goods
        ) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                if (v != null) {
                    tvType = v.findViewById(R.id.stv_type)
                    tvType?.setOnClickListener {
                        val map = HashMap<String, Any>()
                        mViewModel.getCategory(map)
                    }

                    tvBrand = v.findViewById(R.id.stv_brand)
                    tvBrand?.setOnClickListener {
                        val map = HashMap<String, Any>()
                        map["status"] = 0
                        map["page"] = 1
                        // A size of 9999 asks for all brands in one page so the menu lists them at
                        // once.
                        map["size"] = 9999
                        mViewModel.getBrand(map)
                    }

                    tvModel = v.findViewById(R.id.stv_model)
                    tvModel?.setOnClickListener {
                        // Models are listed per brand, so the model lookup is refused until a
                        // brand id is set.
                        if (brandId.isEmpty()) {
                            ToastUtils.show("请选择品牌！")
                            return@setOnClickListener
                        }
                        val map = HashMap<String, Any>()
                        map["status"] = 0
                        map["brandId"] = brandId
                        map["page"] = 1
                        map["size"] = 9999
                        mViewModel.getModel(map)
                    }

                    // Shows any choices already made when the dialog is reopened.
                    setFilterContent()

                    // Reset clears both names and ids, reloads from page 1 with no filters, and
                    // closes the dialog.
                    v.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        type = ""
                        brand = ""
                        model = ""
                        setFilterContent()

                        typeId = ""
                        brandId = ""
                        modelId = ""
                        refresh()
                        dialog?.dismiss()
                    }

                    // Choosing a category, brand or model only stores it; the list reloads with
                    // those ids only here or on reset.
                    v.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        refresh()
                        dialog?.dismiss()
                    }
                }
            }
        }).setCancelButton("")
    }

    private fun showType(list: ArrayList<CategoryBean>) {
        BottomDialog.show("请选择分类", object : OnBindView<BottomDialog>(
            R.layout.filter_goods_type
        ) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.findViewById<RecyclerView>(R.id.rv_list)?.apply {
                    layoutManager = LinearLayoutManager(this@MaintenanceAddSelectGoodsActivity)
                    // This callback and the item click listener below set the category in the same
                    // way and then close the picker.
                    val adapter = GoodsTypeAdapter(R.layout.adapter_goods_type) { name, id, _ ->
                        typeId = id
                        type = name
                        setFilterContent()

                        dialog?.dismiss()
                    }
                    this.adapter = adapter
                    adapter.addChildClickViewIds(R.id.iv_go)
                    // The arrow toggles the row's isSelected flag and redraws it, without choosing
                    // that category.
                    adapter.setOnItemChildClickListener { _, view, position ->
                        if (view.id == R.id.iv_go) {
                            adapter.data[position].isSelected = !adapter.data[position].isSelected
                            adapter.notifyItemChanged(position)
                        }
                    }
                    adapter.setOnItemClickListener { _, _, position ->
                        typeId = adapter.data[position].id.toString()
                        type = adapter.data[position].name.toString()
                        setFilterContent()

                        dialog?.dismiss()
                    }
                    adapter.setList(list)
                }
            }
        })
    }

    /**
     * Writes the current names into the filter dialog's rows; empty names clear them.
     */
    private fun setFilterContent() {
        tvType?.setContent(type)
        tvBrand?.setContent(brand)
        tvModel?.setContent(model)
    }
}
