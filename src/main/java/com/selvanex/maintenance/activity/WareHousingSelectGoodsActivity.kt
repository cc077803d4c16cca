/*
 * Lets the user pick goods from a paged, searchable list for one warehouse and hands the picks
 * back to the caller as JSON. The search box, pull-to-refresh, load-more and the filter dialog all
 * lead to getGoodsList. It builds a query from the search text, the warehouse id and the current
 * category, brand and model ids. The material result then either replaces the list (page 1) or
 * appends to it. Picks live in selectedList, which is seeded from the "selected" extra and read
 * back on submit, so they survive paging and refreshes. Category, brand and model results each
 * open a bottom dialog or menu that writes the chosen name and id back into fields.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.KeyEvent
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
import com.selvanex.maintenance.adapter.WarehousingSelectGoodsAdapter
import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.databinding.ActivityWarehousingSelectGoodsBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import com.selvanex.maintenance.widget.SuperTextView

class WareHousingSelectGoodsActivity :
    BaseActivity<ActivityWarehousingSelectGoodsBinding, WarehousingViewModel>(R.layout.activity_warehousing_select_goods) {
    private lateinit var adapter: WarehousingSelectGoodsAdapter
    /**
     * Read once in initParam. When false, every goods query also carries isHaveSn = "0".
     */
    private var fromWarehouseManagement: Boolean = false
    /**
     * These three stay null until showFilter binds its dialog, so setFilterContent changes nothing
     * before the dialog has been opened once.
     */
    private var tvType: SuperTextView? = null
    private var tvBrand: SuperTextView? = null
    private var tvModel: SuperTextView? = null

    /**
     * The 1-based page sent as "page". refresh resets it to 1, load-more increments it, and a
     * failed later page decrements it.
     */
    private var pageNo = 1
    /**
     * Display name and id of the chosen category. Both are empty until a category is picked and
     * after a reset. The id is sent as "categoryId" in every case.
     */
    var type: String = ""
    var typeId: String = ""
    private var brand: String = ""
    private var brandId: String = ""
    private var model: String = ""
    private var modelId: String = ""
    private var warehouseId: String = ""
    /**
     * Deselecting never removes an entry; it only clears isSelected. The total and the submit
     * therefore both filter on that flag.
     */
    private val selectedList = ArraySet<WareHouseItemBean>()

    override fun initParam() {
        super.initParam()
        fromWarehouseManagement = intent.getBooleanExtra("fromWarehouseManagement", false)
        warehouseId = intent.getStringExtra("wareHouseId").toString()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The value of pageNo when a response arrives decides whether the list is replaced or
        // appended.
        mViewModel.material.observe(this) {
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more was switched off in the load-more listener so that a second page request
            // cannot start while one is pending. It is switched back on here for both success and
            // failure.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                val data = it.data ?: return@observe
                // Page size 10. With a total of 25: after page 2, 20 < 25, so loading stays on;
                // after page 3, 30 >= 25 marks no more data.
                mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= data.total)
                // Keep items that were already picked marked as selected
                for (i in data.materialInfoList) {
                    // Rows from each response are new objects, so matching by id restores the
                    // flag. This includes items seeded from the incoming JSON.
                    for (j in selectedList) {
                        if (j.isSelected && j.id == i.id)
                            i.isSelected = true
                    }
                }
                // On page 1 the adapter was cleared above, so this fills an empty list; on later
                // pages it appends.
                adapter.addData(data.materialInfoList)
            } else if (pageNo > 1) {
                // The failed page is requested again on the next load-more.
                pageNo--
            }
        }

        mViewModel.category.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val data = it.data ?: return@observe
                val categoryInfoList = data.categoryInfoList ?: return@observe

                showType(categoryInfoList)
            }
        }

        mViewModel.brand.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // The menu shows brand names. The clicked index is used to look up the id in the
                // same brandInfoList.
                BottomMenu.show("请选择品牌", it.data?.brandInfoList?.map { it.name })
                    .setOnMenuItemClickListener { _, text, index ->
                        brandId = it.data?.brandInfoList?.get(index)?.id.toString()
                        brand = text.toString()
                        // Models are fetched per brandId, so picking a new brand drops the
                        // previous model.
                        modelId = ""
                        model = ""
                        setFilterContent()
                        false
                    }
            }
        }

        mViewModel.model.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                BottomMenu.show("请选择型号", it.data?.modelInfoList?.map { it.name })
                    .setOnMenuItemClickListener { _, text, index ->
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
        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, action: Int, event: KeyEvent?): Boolean {
                // Returning false lets the default editor handling continue after the reload.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    refresh()
                }
                return false
            }
        })

        mBinding.ivSearch.setOnClickListener {
            refresh()
        }

        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }

        mBinding.tvSubmit.setOnClickListener {
            // Returns nothing when nothing was ever added. If every item was added and then
            // removed, an empty JSON array is returned.
            if (selectedList.size == 0) return@setOnClickListener
            val list = selectedList.filter { it.isSelected }

            val toJson = Gson().toJson(list)
            val intent = Intent()
            intent.putExtra("selected", toJson)
            setResult(RESULT_OK, intent)
            finish()
        }

        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Switched back on in the material observer once the page arrives.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getGoodsList()
        }

        // The first load runs after initDefaultData, so the adapter exists before the observer
        // first touches it.
        refresh()
    }

    private fun refresh() {
        pageNo = 1
        getGoodsList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = WarehousingSelectGoodsAdapter(R.layout.adapter_warehousing_select_goods_item)

        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)

        adapter.addChildClickViewIds(R.id.tv_add)
        // The tapped row's flag is flipped first, and the set is then updated to match.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_add -> {
                    adapter.data[position].isSelected = !adapter.data[position].isSelected
                    adapter.notifyItemChanged(position)
                    // Selecting adds the row object itself to the set.
                    if (adapter.data[position].isSelected) {
                        selectedList.add(adapter.data[position])
                    } else {
                        // Deselecting clears the flag on every set entry with the same id. This
                        // covers seeded entries, which are separate objects from the row. Example:
                        // seeded A with id 5, then tapping row id 5 twice leaves both copies
                        // unflagged.
                        selectedList.forEach {
                            if (it.id == adapter.data[position].id) {
                                it.isSelected = false
                            }
                        }
                    }
                    setSelected()
                }
            }
        }

        // The caller's previous picks, in the same JSON list format that submit produces.
        // Reopening the screen with them restores the selection.
        val stringExtra = intent.getStringExtra("selected")

        val listType = object : TypeToken<List<WareHouseItemBean>>() {}.type
        val fromJson = Gson().fromJson<List<WareHouseItemBean>>(stringExtra, listType)
        // A null or empty extra leaves the set empty and the total label untouched.
        if (!fromJson.isNullOrEmpty()) {
            for (i in fromJson) {
                selectedList.add(i)
            }
            setSelected()
        }

    }

    private fun getGoodsList() {
        val map = HashMap<String, Any>()
        // Search text is trimmed, so whitespace alone searches for an empty text.
        map["text"] = mBinding.etSearch.text.toString().trim()
        map["warehouseId"] = warehouseId
        map["categoryId"] = typeId
        map["brandId"] = brandId
        map["modelId"] = modelId
        map["status"] = 0
        // Added only when the screen was not opened from warehouse management.
        if (!fromWarehouseManagement) map["isHaveSn"] = "0"
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        mViewModel.getMaterial(map)
    }

    private fun setSelected() {
        // Only flagged entries are counted. Example: add A, add B, then deselect A; the set still
        // holds 2, but the label shows 1.
        val list = selectedList.filter { it.isSelected }
        mBinding.tvTotal.text = "合计：${list.size}"
    }

    private fun showFilter() {
        BottomDialog.show("筛选", object : OnBindView<BottomDialog?>(
            R.layout.filter_warehousing_goods
        ) {
            // Runs each time the filter dialog is shown. It rebinds the three field references to
            // the new dialog's views.
            override fun onBind(dialog: BottomDialog?, v: View?) = if (v != null) {
                tvType = v.findViewById(R.id.stv_type)
                tvType?.setOnClickListener {
                    // Asks for categories with no parameters. The category observer then opens
                    // showType with the result.
                    val map = HashMap<String, Any>()
                    mViewModel.getCategory(map)
                }

                tvBrand = v.findViewById(R.id.stv_brand)
                tvBrand?.setOnClickListener {
                    val map = HashMap<String, Any>()
                    map["status"] = 0
                    map["page"] = 1
                    // Page 1 with size 9999 fetches the brand list in one request.
                    map["size"] = 9999
                    mViewModel.getBrand(map)
                }

                tvModel = v.findViewById(R.id.stv_model)
                tvModel?.setOnClickListener {
                    // Models are queried by brandId, so a brand must be chosen first.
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

                // Fills the fields with the current choices when the dialog opens.
                setFilterContent()
                v.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                    // Reset clears names and ids, then reloads from page 1 without any category,
                    // brand or model.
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

                v.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                    // Choices made in the menus take effect in the list only here, or on a later
                    // reload, because picking alone does not query.
                    refresh()
                    dialog?.dismiss()
                }
            } else {
            }
        }).setCancelButton("")
    }

    /**
     * Null-safe, so it can be called from the brand and model observers even when the filter
     * dialog has never been bound.
     */
    fun setFilterContent() {
        tvType?.setContent(type)
        tvBrand?.setContent(brand)
        tvModel?.setContent(model)
    }


    /**
     * Shows categories in their own dialog. A category can be picked through the adapter's
     * callback or by tapping a row, and either way the dialog closes. Tapping iv_go only toggles
     * that row's isSelected flag and redraws it.
     */
    private fun showType(list: ArrayList<CategoryBean>) {
        BottomDialog.show("请选择分类", object : OnBindView<BottomDialog?>(
            R.layout.filter_goods_type
        ) {
            override fun onBind(dialog: BottomDialog?, v: View?) = if (v != null) {
                val recyclerView = v.findViewById<RecyclerView>(R.id.rv_list)
                recyclerView.layoutManager = LinearLayoutManager(this@WareHousingSelectGoodsActivity)
                // The callback gets the picked name and id directly; its third argument is
                // ignored.
                val adapter = GoodsTypeAdapter(R.layout.adapter_goods_type) { name, id, _ ->
                    typeId = id
                    type = name
                    setFilterContent()
                    dialog?.dismiss()
                }
                recyclerView.adapter = adapter

                adapter.addChildClickViewIds(R.id.iv_go)
                adapter.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.iv_go -> {
                            adapter.data[position].isSelected = !adapter.data[position].isSelected
                            adapter.notifyItemChanged(position)
                        }
                    }
                }

                adapter.setOnItemClickListener { _, _, position ->
                    typeId = adapter.data[position].id.toString()
                    type = adapter.data[position].name.toString()
                    setFilterContent()
                    dialog?.dismiss()
                }
                // Rows are set last, after all listeners are attached.
                adapter.setList(list)
            } else {

            }
        })
    }

}
