/*
 * Lets the user pick warehouse goods to attach to the device whose id arrives in the launching
 * intent. The goods list is paged and filtered by search text and by category, brand and model.
 * initData wires the listeners and calls refresh, which goes through getGoodsList to the view
 * model; the material observer then appends each page and restores earlier picks. Picks are kept
 * in selectedList across pages and reloads, and add submits the ones still marked. The filter
 * dialog asks for categories, brands or models, whose observers open pickers that write the chosen
 * name and id back into the fields and the dialog's views.
 */
package com.selvanex.maintenance.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DeviceConfigSelectGoodsAdapter
import com.selvanex.maintenance.adapter.GoodsTypeAdapter
import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.databinding.ActivityDeviceConfigSelectGoodsBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import com.selvanex.maintenance.widget.SuperTextView

/**
 * Shares the page counter, filter fields and selectedList between the view model observers and the
 * UI callbacks.
 */
class DeviceConfigSelectGoodsActivity :
    BaseActivity<ActivityDeviceConfigSelectGoodsBinding, WarehousingViewModel>(R.layout.activity_device_config_select_goods) {
    private lateinit var adapter: DeviceConfigSelectGoodsAdapter
    /**
     * Can be null when the extra is absent; it is sent as-is in both levels of the submit map.
     */
    private var deviceId: String? = null
    /**
     * Stays null until the filter dialog binds, so setFilterContent does nothing before then.
     */
    private var tvType: SuperTextView? = null
    private var tvBrand: SuperTextView? = null
    private var tvModel: SuperTextView? = null
    /**
     * One-based page. refresh resets it to 1, load-more increments it before the request, and a
     * failed later page rolls it back.
     */
    private var pageNo = 1
    /**
     * Empty name and id mean no filter; the id is sent as an empty string.
     */
    var type = ""
    var typeId = ""
    private var brand = ""
    private var brandId = ""
    private var model = ""
    private var modelId = ""
    /**
     * Deselecting only clears isSelected and never removes the entry, so add and setSelected count
     * just the entries still marked.
     */
    private val selectedList = ArraySet<WareHouseItemBean>()
    override fun initParam() {
        super.initParam()
        deviceId = intent.getStringExtra("deviceId")


    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.material.observe(this) {
            // Page 1 means a new query, so the old rows are dropped before the new ones are
            // appended.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }

            // Re-enables load-more, which the load-more listener turned off to stop overlapping
            // requests.
            mBinding.refreshLayout.setEnableLoadMore(true)
            // If page 3 fails, pageNo drops back to 2, so the next load-more asks for page 3
            // again.
            if (pageNo > 1 && (it.code != Constants.HTTP_SUCCESS || it.data == null)) {
                pageNo--
            }
            if (it.code == Constants.HTTP_SUCCESS) {
                val goodsPage = it.data

                if (goodsPage != null) {
                    // Page size is 10. For total 25: page 2 gives 20 < 25, so loading more stays
                    // on; page 3 gives 30 >= 25, so no more data.
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= goodsPage.total)

                    // Restore selection state and quantity of items chosen on earlier pages
                    for (wareHouseItemBean: WareHouseItemBean in goodsPage.materialInfoList) {
                        // Matches by id because each response brings new objects. Entries that
                        // were deselected do not count, so those rows show as unselected.
                        for (selected: WareHouseItemBean in selectedList) {
                            if (selected.isSelected == true && selected.id == wareHouseItemBean.id) {
                                wareHouseItemBean.isSelected = true
                                wareHouseItemBean.number = selected.number
                            }

                        }

                    }

                    // Appends, so earlier pages stay in the list.
                    adapter.addData(goodsPage.materialInfoList)
                }

            }

        }

        // Opens the category picker only on success with a non-null list. Failures show nothing.
        mViewModel.category.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val categoryTree = it.data

                if (categoryTree != null) {
                    categoryTree.categoryInfoList?.let { categoryInfoList ->
                        showType(categoryInfoList)
                    }
                }
            }
        }

        mViewModel.brand.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val brandData = it.data
                // The names keep list order, so the menu index maps back to the same position in
                // brandInfoList.
                val list = brandData?.brandInfoList?.map { it.name }
                // Choosing a brand clears the model, because models are fetched per brandId.
                BottomMenu.show("请选择品牌", list).setOnMenuItemClickListener { dialog, text, index ->
                    brandId = it.data?.brandInfoList?.get(index)?.id.toString()
                    brand = text.toString()
                    modelId = ""
                    model = ""
                    setFilterContent()
                    return@setOnMenuItemClickListener false

                }
            }

        }


        // Same flow as brands, except the brand is kept.
        mViewModel.model.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val modelData = it.data
                val list = modelData?.modelInfoList?.map { it.name }
                BottomMenu.show("请选择型号", list).setOnMenuItemClickListener { dialog, text, index ->
                    modelId = it.data?.modelInfoList?.get(index)?.id.toString()
                    model = text.toString()
                    setFilterContent()
                    return@setOnMenuItemClickListener false

                }
            }
        }

        // -1 is Activity.RESULT_OK. On failure the screen stays open with the picks intact.
        mViewModel.deviceConfigAdd.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                setResult(-1)
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Must run before refresh, because the material observer uses the lateinit adapter.
        initDefaultData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        // Returns false so the editor's default action handling still runs after the search.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            return@setOnEditorActionListener false

        }
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }

        mBinding.tvSubmit.setOnClickListener {
            add()
        }

        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        // Load-more stays off until the material observer has handled the response.
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getGoodsList()
        }

        refresh()
    }

    /**
     * Builds one map per marked item and wraps them with the device id.
     */
    private fun add() {
        val filter = selectedList.filter {
            it.isSelected
        }

        // Shows a toast and sends nothing when no entry is marked.
        if (filter.isEmpty()) {
            ToastUtils.show("请选择商品！")
            return
        }
        val addList = filter.map {
            hashMapOf(
                "materialInfoId" to it.id,
                "deviceId" to deviceId,
                "sequenceNumber" to it.sequencesNumber,
                "number" to it.number
            )
        }


        val map = hashMapOf<String, Any?>(
            "deviceId" to deviceId,
            "addList" to addList
        )

        mViewModel.deviceConfigAdd(map)
    }

    private fun refresh() {
        pageNo = 1
        getGoodsList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = DeviceConfigSelectGoodsAdapter(R.layout.adapter_device_config_select_goods_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // Only the minus and plus views trigger the child-click listener.
        adapter.addChildClickViewIds(R.id.tv_minus, R.id.tv_plus)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_minus -> {
                    // The quantity never drops below 1. Plus has no upper bound.
                    if (this.adapter.data[position].number > 1) {
                        this.adapter.data[position].number = this.adapter.data[position].number - 1
                        // Copies the new quantity to the selectedList entry with the same id,
                        // which may be an object from an earlier load.
                        syncSelectedNumber(this.adapter.data[position])
                        this.adapter.notifyItemChanged(position)
                    }

                }
                R.id.tv_plus -> {
                    this.adapter.data[position].number = this.adapter.data[position].number + 1
                    syncSelectedNumber(this.adapter.data[position])
                    this.adapter.notifyItemChanged(position)
                }
            }
        }
        // A row tap toggles selection; the quantity buttons are handled by the child listener.
        adapter.setOnItemClickListener { adapter, view, position ->
            this.adapter.data[position].isSelected = !this.adapter.data[position].isSelected
            this.adapter.notifyItemChanged(position)
            if (this.adapter.data[position].isSelected) {
                // If an entry with the same id already exists, for example after a refresh, it is
                // updated in place. Otherwise the row object itself is added.
                var add = true
                for (wareHouseItemBean: WareHouseItemBean in selectedList) {
                    if (wareHouseItemBean.id == this.adapter.data[position].id) {
                        wareHouseItemBean.isSelected = true
                        wareHouseItemBean.number = this.adapter.data[position].number
                        add = false
                    }
                }
                if (add) {
                    selectedList.add(this.adapter.data[position])
                }
            } else {
                // A deselected entry stays in the set, marked false.
                for (wareHouseItemBean: WareHouseItemBean in selectedList) {
                    if (wareHouseItemBean.id == this.adapter.data[position].id) {
                        wareHouseItemBean.isSelected = false
                    }
                }
            }
            // Redraws the total after every toggle.
            setSelected()

        }
    }

    /**
     * Sends the trimmed search text and the current filter ids. Empty strings stand for no filter.
     */
    private fun getGoodsList() {
        val map = hashMapOf<String, Any>(
            "text" to "${mBinding.etSearch.text.toString().trim()}",
            "categoryId" to "$typeId",
            "brandId" to "$brandId",
            "modelId" to "$modelId",
            "status" to 0,
            "page" to pageNo,
            "size" to Constants.PAGE_SIZE
        )

        mViewModel.getMaterial(map)
    }

    private fun setSelected() {
        // For example, three entries in the set with one deselected shows a total of 2.
        val count = selectedList.count {
            it.isSelected
        }

        mBinding.tvTotal.text = "合计：$count"
    }

    /**
     * Does nothing for items not yet in selectedList; their quantity stays on the row until the
     * item is selected.
     */
    private fun syncSelectedNumber(item: WareHouseItemBean) {
        for (selected: WareHouseItemBean in selectedList) {
            if (selected.id == item.id) {
                selected.number = item.number
            }
        }
    }

    /**
     * Stores the dialog's three views in fields so that the picker callbacks can refresh their
     * text later.
     */
    private fun showFilter() {

        BottomDialog.show(
            "筛选",
            object : OnBindView<BottomDialog>(R.layout.filter_warehousing_goods) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    v?.apply {
                        tvType = v.findViewById(R.id.stv_type)
                        tvType?.setOnClickListener {
                            val map = hashMapOf<String, Any>()
                            // The category request has no parameters; its reply reaches the
                            // category observer, which opens showType.
                            mViewModel.getCategory(map)

                        }

                        tvBrand = v.findViewById(R.id.stv_brand)
                        tvBrand?.setOnClickListener {
                            // Page 1 with size 9999 fetches every brand in one request for the
                            // menu.
                            val map = hashMapOf<String, Any>(
                                "status" to 0,
                                "page" to 1,
                                "size" to 9999
                            )
                            mViewModel.getBrand(map)

                        }

                        tvModel = v.findViewById(R.id.stv_model)
                        tvModel?.setOnClickListener {
                            // Models are fetched per brand, so a brand must be chosen first.
                            if (brandId.isEmpty()) {
                                ToastUtils.show("请选择品牌！")
                                return@setOnClickListener
                            }
                            val map = hashMapOf<String, Any>(
                                "status" to 0,
                                "brandId" to brandId,
                                "page" to 1,
                                "size" to 9999
                            )
                            mViewModel.getModel(map)

                        }

                        // Shows the current choices when the dialog opens.
                        setFilterContent()
                        v.findViewById<TextView>(R.id.tv_reset).setOnClickListener {

                            // Clears the names and ids, then reloads from page 1 without filters.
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
                        // Picks are stored the moment they are made. Confirm only reloads the
                        // list, so dismissing the dialog another way keeps the picks but does not
                        // reload.
                        v.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                            refresh()
                            dialog?.dismiss()
                        }
                    }

                }
            }).setCancelButton("")
    }


    /**
     * Shows the category tree in a list. Picking a row or a nested entry sets the category and
     * closes the dialog.
     */
    private fun showType(categoryInfoList: ArrayList<CategoryBean>) {
        BottomDialog.show("请选择分类", object : OnBindView<BottomDialog>(R.layout.filter_goods_type) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.apply {
                    val recyclerView: RecyclerView = v.findViewById(R.id.rv_list)
                    recyclerView.layoutManager = LinearLayoutManager(this@DeviceConfigSelectGoodsActivity)
                    // The callback's first argument becomes the display name and the second the
                    // id; the third is ignored.
                    val adapter = GoodsTypeAdapter(R.layout.adapter_goods_type) { s: String, s1: String, s2: String? ->
                        typeId = s1
                        type = s
                        setFilterContent()
                        dialog?.dismiss()
                    }
                    recyclerView.adapter = adapter
                    adapter.addChildClickViewIds(R.id.iv_go)
                    adapter.setOnItemChildClickListener { _, view, position ->
                        when (view.id) {
                            R.id.iv_go -> {
                                // The arrow only toggles the row's isSelected and redraws it; it
                                // does not pick the category.
                                adapter.data[position].isSelected = !adapter.data[position].isSelected
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                    // Tapping the row itself picks that category.
                    adapter.setOnItemClickListener { _, _, position ->
                        typeId = adapter.data[position].id.toString()
                        type = adapter.data[position].name.toString()
                        setFilterContent()
                        dialog?.dismiss()
                    }
                    adapter.setList(categoryInfoList)
                }
            }
        })

    }

    /**
     * Uses safe calls, so it can run before or after the filter dialog exists.
     */
    internal fun setFilterContent() {
        tvType?.setContent(type)
        tvBrand?.setContent(brand)
        tvModel?.setContent(model)


    }
}
