/*
 * Lets the user pick parking entries for an inspect plan from a paged, searchable list and returns
 * the picks as JSON. initParam reads the team and supplier ids, and initData wires up search,
 * pull-to-refresh, load-more and submit before loading page 1. Each query goes through the view
 * model, and the queryInspectParking observer either replaces the rows (page 1) or appends them.
 * selectedList holds every bean picked here or passed in, and the observer re-marks matching ids
 * on each page so picks survive searching and paging.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.InspectPlanAddSelectParkingAdapter
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.InspectPlanAddBean
import com.selvanex.maintenance.bean.InspectPlanAddListBean
import com.selvanex.maintenance.databinding.ActivityInspectPlanAddSelectParkingBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.InspectViewModel

class InspectPlanAddSelectParkingActivity :
    BaseActivity<ActivityInspectPlanAddSelectParkingBinding, InspectViewModel>(R.layout.activity_inspect_plan_add_select_parking) {
    private lateinit var adapter: InspectPlanAddSelectParkingAdapter
    private var supplierId: String? = null
    private var teamId: String? = null
    /**
     * One-based page of the latest request. Refresh resets it to 1, load-more raises it first, and
     * a failed later page lowers it again.
     */
    private var pageNo = 1
    /**
     * Unpicking only clears isSelected and never removes the entry, so the count and submit filter
     * on that flag.
     */
    private val selectedList = ArraySet<InspectPlanAddBean>()
    override fun initParam() {
        super.initParam()
        teamId = intent.getStringExtra("teamId")
        supplierId = intent.getStringExtra("supplierId")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.queryInspectParking.observe(this) { response: HttpResponse<InspectPlanAddListBean> ->
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Re-enables the load-more that the listener switched off, so only one page request is
            // pending at a time.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (response.code == Constants.HTTP_SUCCESS) {
                response.data?.let {
                    // With total 25: after page 2, 20 < 25, so more can load; after page 3,
                    // 30 >= 25 ends paging. The 10 must match the page size sent in
                    // queryInspectParking.
                    mBinding.refreshLayout.setNoMoreData(
                        pageNo * Constants.PAGE_SIZE >= it.total
                    )
                    // Keep items already picked marked as selected on newly loaded pages
                    it.parkingList?.forEach { bean ->
                        selectedList.forEach { selectBean ->
                            if (selectBean.isSelected && selectBean.id == bean.id) {
                                bean.isSelected = true
                            }
                        }
                    }
                    it.parkingList?.let { list ->
                        adapter.addData(list)
                    }
                }
            } else if (pageNo > 1) {
                // Undoes the increment so the next load-more asks for the same page again. A
                // failed page 1 leaves the list cleared.
                pageNo--
            }
        }
    }

    override fun initData() {
        super.initData()
        initDefaultData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returning false leaves the editor's default action handling in place.
            false
        }
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        mBinding.tvSubmit.setOnClickListener {
            // With an empty set nothing happens. If the set holds only unpicked beans, an empty
            // JSON array is returned.
            if (selectedList.size != 0) {
                val json = Gson().toJson(selectedList.filter { it.isSelected })
                val intent = Intent()
                intent.putExtra("selected", json)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mBinding.refreshLayout.setEnableLoadMore(false)
            // For example, after page 2 has loaded this requests page 3.
            pageNo++
            queryInspectParking()
        }
        refresh()
    }

    private fun refresh() {
        pageNo = 1
        queryInspectParking()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = InspectPlanAddSelectParkingAdapter(R.layout.adapter_inspect_plan_select_parking_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.addChildClickViewIds(R.id.tv_add)
        // Unpicking matches by id rather than by object, because entries seeded from the incoming
        // JSON are different instances from the loaded row beans.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_add) {
                adapter.data[position].isSelected = !adapter.data[position].isSelected
                adapter.notifyItemChanged(position)
                if (adapter.data[position].isSelected) {
                    selectedList.add(adapter.data[position])
                } else {
                    selectedList.forEach {
                        if (it.id == adapter.data[position].id) {
                            it.isSelected = false
                        }
                    }
                }
                setSelected()
            }
        }
        // If the extra is absent or holds an empty list, nothing is seeded and the total stays
        // unset until the first toggle.
        val selected = intent.getStringExtra("selected")
        val type = object : TypeToken<List<InspectPlanAddBean>>() {}.type
        val list: List<InspectPlanAddBean>? = Gson().fromJson(selected, type)
        if (list != null && list.isNotEmpty()) {
            list.forEach {
                selectedList.add(it)
            }
            setSelected()
        }
    }

    private fun queryInspectParking() {
        val map = HashMap<String, Any?>()
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        map["teamId"] = teamId
        map["supplierId"] = supplierId
        // Sends the trimmed search text, which is an empty string when the field is blank.
        map["name"] = mBinding.etSearch.text.toString().trim()
        mViewModel.queryInspectParking(map)
    }

    private fun setSelected() {
        // Counts only beans still flagged as selected.
        mBinding.tvTotal.text = ("合计：" + selectedList.filter { it.isSelected }.size)
    }
}
