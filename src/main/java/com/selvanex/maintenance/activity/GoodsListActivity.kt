/*
 * Displays a paged goods list that can be searched by text and filtered by category, and opens
 * screens to add goods or view a single item. When the screen is set up, initData wires the
 * listeners and starts a refresh. getGoodsList builds the query from pageNo, the search box and
 * typeId, and asks the view model for data. The goodsList observer then either replaces the rows
 * (first page) or appends them (later pages). The filter sheet asks for categories, and the
 * category observer opens a picker that sets type and typeId. Confirming or resetting the filter
 * reloads from page 1.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.GoodsListAdapter
import com.selvanex.maintenance.adapter.GoodsTypeAdapter
import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.databinding.ActivityGoodsListBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.copyToClipboard
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.viewmodel.DeviceViewModel
import com.selvanex.maintenance.widget.SuperTextView

/**
 * 商品列表
 *
 * */
class GoodsListActivity :
    BaseActivity<ActivityGoodsListBinding, DeviceViewModel>(R.layout.activity_goods_list) {
    /**
     * One-based page index. It is incremented before a load-more request and decremented again if
     * that request fails.
     */
    private var pageNo: Int = 1
    private lateinit var adapter: GoodsListAdapter
    private lateinit var add: ActivityResultLauncher<Intent>
    /**
     * Bound each time the filter sheet opens, so it stays null until the sheet has been shown
     * once.
     */
    private var tvType: SuperTextView? = null
    /**
     * Category label shown in the filter sheet. An empty value means no category filter.
     */
    var type = ""
    /**
     * Sent as categoryId. It is left out of the query while empty.
     */
    var typeId = ""

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.category.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // Only a successful response opens the category picker, and failures are ignored
                // here.
                it.data?.categoryInfoList?.let { clist -> showType(clist) }
            }
        }
        mViewModel.goodsList.observe(this) {
            // Page 1 means a refresh, so existing rows are cleared before the new page is added.
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Re-enables load-more, which the load-more listener switches off so that only one
            // page request runs at a time.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { data ->
                    if (pageNo * Constants.PAGE_SIZE >= data.total) {
                        mBinding.refreshLayout.setNoMoreData(true)
                    } else {
                        mBinding.refreshLayout.setNoMoreData(false)
                    }
                    adapter.addData(data.materialInfoList)
                }
            } else if (pageNo > 1) {
                // Stepping back means the next load-more asks for the same failed page again. A
                // failed first page leaves the list empty.
                pageNo--
            }
        }
    }

    override fun initData() {
        super.initData()
        // Both the add screen and the detail screen return through this launcher, and RESULT_OK
        // reloads from page 1.
        add = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                refresh()
            }
        }
        initDefaultData()
        mBinding.titleBar.setLeftClickListener { finish() }
        // The add action appears only when this permission is held.
        if (PermissionsUtils.hasPermission("inventory:material:add")) {
            mBinding.titleBar.addAction(object : TitleBar.TextAction("添加商品") {
                override fun performAction(view: View) {
                    val intent = Intent(this@GoodsListActivity, GoodsAddActivity::class.java)
                    add.launch(intent)
                }
            })
        }
        mBinding.etSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) refresh()
            // Returning false lets the editor's default handling of the action continue after the
            // refresh.
            false
        }
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        mBinding.refreshLayout.setOnRefreshListener { refresh() }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo += 1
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
        adapter = GoodsListAdapter(R.layout.adapter_goods_list_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // A tap on the number view copies the row's code instead of opening the detail screen.
        adapter.addChildClickViewIds(R.id.tv_number)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_number) {
                copyToClipboard(adapter.data[position]?.code)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, GoodsDetailActivity::class.java)
            intent.putExtra("id", adapter.data[position]?.id)
            // The detail screen is started through the add launcher so that an OK result also
            // refreshes the list.
            add.launch(intent)
        }
    }

    private fun getGoodsList() {
        val map = HashMap<String, Any>()
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        // Whitespace-only search text is treated as no search and left out of the query.
        if (mBinding.etSearch.text.toString().trim().isNotEmpty()) {
            map["text"] = mBinding.etSearch.text.toString().trim()
        }
        if (typeId.isNotEmpty()) {
            map["categoryId"] = typeId
        }
        mViewModel.getGoodsList(map)
    }

    //筛选
    private fun showFilter() {
        // Each show builds a new sheet, so tvType is reassigned to that sheet's view.
        BottomDialog.show("筛选", object : OnBindView<BottomDialog>(R.layout.filter_goods_list) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.run {
                    this@GoodsListActivity.tvType = findViewById(R.id.stv_type)
                    this@GoodsListActivity.tvType?.setOnClickListener {
                        val map = HashMap<String, Any>()
                        // Sends an empty query. The reply arrives through the category observer,
                        // which opens the picker.
                        mViewModel.getCategory(map)
                    }
                    setFilterContent()
                    findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        // Reset clears both the label and the id before reloading the list without
                        // a category.
                        type = ""
                        setFilterContent()
                        typeId = ""
                        refresh()
                        dialog?.dismiss()
                    }
                    findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        // Confirm only reloads, because the picker has already stored typeId and
                        // type.
                        refresh()
                        dialog?.dismiss()
                    }
                }
            }
        }).setCancelButton("")
    }

    internal fun setFilterContent() {
        this.tvType?.setContent(this.type)
    }

    private fun showType(list: ArrayList<CategoryBean>) {
        BottomDialog.show(
            "请选择分类",
            object : OnBindView<BottomDialog>(R.layout.filter_goods_type) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    v?.run {

                        val rvList = findViewById<RecyclerView>(R.id.rv_list)
                        rvList.layoutManager = LinearLayoutManager(this@GoodsListActivity)
                        // The adapter callback passes a label and value, which are stored the same
                        // way as a row click, and then the picker closes.
                        val adapter = GoodsTypeAdapter(R.layout.adapter_goods_type) { label, value, _ ->
                            this@GoodsListActivity.typeId = value
                            this@GoodsListActivity.type = label
                            setFilterContent()
                            dialog?.dismiss()
                        }
                        rvList.adapter = adapter
                        adapter.addChildClickViewIds(R.id.iv_go)
                        // The arrow icon only toggles the row's isSelected flag and redraws that
                        // row, without choosing the category.
                        adapter.setOnItemChildClickListener { _, view, i ->
                            if (view.id == R.id.iv_go) {
                                val bean = adapter.data[i]
                                bean.isSelected = !bean.isSelected
                                adapter.notifyItemChanged(i)
                            }
                        }
                        adapter.setOnItemClickListener { _, _, i ->
                            val bean = adapter.data[i]
                            // A row click chooses that category, storing its id and name as
                            // strings and closing the picker.
                            this@GoodsListActivity.typeId = bean.id.toString()
                            this@GoodsListActivity.type = bean.name.toString()
                            setFilterContent()
                            dialog?.dismiss()
                        }
                        adapter.setList(list)
                    }
                }
            })
    }
}
