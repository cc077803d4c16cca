/*
 * Shows the detail of one inbound material record. initParam reads the "id" extra, and initData
 * sets up the list and then requests the detail through the view model. The observer registered in
 * initViewObservable fills the header fields and the list from the response. The observer depends
 * on `adapter` having been assigned in initData before any response reaches it.
 */
package com.selvanex.maintenance.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.BottomMenu
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.WarehouseDetailAdapter
import com.selvanex.maintenance.databinding.ActivityWarehouseDetailBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.copyToClipboard
import com.selvanex.maintenance.utils.getWarehouseType
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

class WarehouseDetailActivity :
    BaseActivity<ActivityWarehouseDetailBinding, WarehousingViewModel>(R.layout.activity_warehouse_detail) {

    /**
     * lateinit, assigned in initData; any access before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: WarehouseDetailAdapter
    /**
     * Stays null when the launching intent has no "id" extra, and is then sent as a null value in
     * the request map.
     */
    private var id: String? = null

    override fun initParam() {
        super.initParam()
        id = intent.getStringExtra("id")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.queryMaterialInboundDetail.observe(this) {
            // A non-success code or null data is ignored without feedback, so the fields keep
            // whatever they showed before.
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.run {
                    mBinding.stvType.setContent(type.getWarehouseType())
                    mBinding.stvCode.setContent(code)
                    mBinding.stvCustom.setContent(supplierName)
                    mBinding.stvWarehouse.setContent(warehouseName)
                    "数量合计：$materialCount".also { str -> mBinding.tvTotal.text = str }
                    // Replaces all rows with materialInfoList, so each response fully redraws the
                    // list.
                    adapter.setList(materialInfoList)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = WarehouseDetailAdapter(R.layout.adapter_warehouse_detail_item)
        mBinding.rvList.adapter = adapter
        // The child view id must be registered here, or the child click listener below is never
        // called for tv_sn.
        adapter.addChildClickViewIds(R.id.tv_sn)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_sn -> {
                    // Show the serial numbers; tapping one copies it
                    BottomMenu.show(adapter.data[position].materialName, adapter.data[position].sequencesNumberList?.toList())
                        .setOnMenuItemClickListener { _, text, _ ->
                            copyToClipboard(text.toString())
                            return@setOnMenuItemClickListener false
                        }
                }
                else -> {}
            }
        }

        getDetail()
    }

    /**
     * Wraps the id in a one-entry map keyed "id"; the reply arrives asynchronously through the
     * queryMaterialInboundDetail LiveData observed above.
     */
    private fun getDetail() {
        val map = HashMap<String, Any?>()
        map["id"] = id
        mViewModel.queryMaterialInboundDetail(map)
    }
}
