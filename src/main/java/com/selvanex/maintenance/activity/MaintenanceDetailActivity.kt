/*
 * Shows one maintenance order's items and lets the assigned engineer record a result and parts for
 * each item, then submits everything in one request. Header values arrive as intent extras, and
 * the item list comes from queryMaintenanceDetail on the view model, whose observer fills the
 * adapter and decides whether the submit button shows. Item clicks open child screens, and two
 * result launchers write each returned bean back into the adapter at the same position and rebuild
 * the shared SNUtils set. Submit checks every item, flattens the adapter data into nested maps and
 * posts them through updateMaintenance. When that succeeds, SNUtils is cleared, RESULT_OK is set
 * and the screen closes.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.MaintenanceDetailAdapter
import com.selvanex.maintenance.bean.MaintenanceDetailItemBean
import com.selvanex.maintenance.databinding.ActivityMaintenanceDetailBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.SNUtils
import com.selvanex.maintenance.utils.copyToClipboard
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import java.util.ArrayList
import java.util.HashMap

class MaintenanceDetailActivity :
    BaseActivity<ActivityMaintenanceDetailBinding, WarehousingViewModel>(R.layout.activity_maintenance_detail) {

    /**
     * The order id from the "id" extra is sent by the detail query and is also the top-level id of
     * the submit payload.
     */
    private var id: String? = null
    private var acceptedTime: String? = null
    private var maintenanceCompletionTime: String? = null
    private var createByName: String? = null
    /**
     * The status extra is passed to the adapter and to child screens, and only "0" lets the submit
     * button appear.
     */
    private var status: String? = null

    private lateinit var adapter: MaintenanceDetailAdapter
    /**
     * add handles returns from MaintenanceAddGoodsActivity and getResult handles returns from
     * MaintenanceResultActivity; both replace the row at the returned position.
     */
    private lateinit var add: ActivityResultLauncher<Intent>
    private lateinit var getResult: ActivityResultLauncher<Intent>

    override fun initParam() {
        super.initParam()
        id = intent.getStringExtra("id")
        acceptedTime = intent.getStringExtra("acceptedTime")
        maintenanceCompletionTime = intent.getStringExtra("maintenanceCompletionTime")
        createByName = intent.getStringExtra("createByName")
        status = intent.getStringExtra("status")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.queryMaintenanceDetail.observe(this) { response ->
            if (response.code == Constants.HTTP_SUCCESS) {
                response.data?.let { data ->
                    val isDealPerson = data.maintenanceEngineerId == MMKV.defaultMMKV().decodeString("userId")
                    adapter.isDealPerson(isDealPerson)
                    adapter.setList(data.maintenanceHangarMaterialList)
                    // The count label reflects the adapter size after setList, so it matches the
                    // rows shown.
                    mBinding.tvNumber.text = "数量：${adapter.data.size}"
                    mBinding.tvCode.text = data.code
                    mBinding.tvPerson.text = data.maintenanceEngineerName
                    // The button is visible only when the user is the handler and status is "0";
                    // every other combination hides it.
                    mBinding.btnSubmit.visibility = if (isDealPerson && status == "0") View.VISIBLE else View.GONE
                }
            }
        }
        mViewModel.updateMaintenance.observe(this) { response ->
            if (response.code == Constants.HTTP_SUCCESS) {
                // The shared SN set is emptied before leaving so serial numbers picked here do not
                // remain in SNUtils afterwards.
                SNUtils.clear()
                setResult(Activity.RESULT_OK)
                finish()
            }
            // The server message is shown whether or not the update succeeded.
            ToastUtils.show(response.msg)
        }
    }

    override fun initData() {
        super.initData()
        getResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        // The position defaults to 0 when the extra is absent, and the returned
                        // bean overwrites that index, so the child screen must echo back the
                        // position it was given.
                        val position = it.getIntExtra("position", 0)
                        val item = it.getSerializableExtra("bean") as MaintenanceDetailItemBean
                        // For a returned item with isParts "0" the parts list is dropped, so
                        // submit sends no outbound entries for it.
                        if (item.isParts == "0") item.maintenanceMaterialList = null
                        adapter.data[position] = item
                        adapter.notifyItemChanged(position)
                        // The set is rebuilt because the replaced item may select different serial
                        // numbers than before.
                        setSN()
                    }
                }
            }
        add = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val position = it.getIntExtra("position", 0)
                    val activityResultBean = it.getSerializableExtra("bean") as MaintenanceDetailItemBean
                    adapter.data[position] = activityResultBean
                    adapter.notifyItemChanged(position)
                    setSN()
                }
            }
        }
        mBinding.titleBar.setLeftClickListener {
            SNUtils.clear()
            finish()
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = MaintenanceDetailAdapter(R.layout.adapter_maintenance_detail_item, status)
        mBinding.rvList.adapter = adapter
        // Only these four views raise child-click callbacks; the when below handles each of them.
        adapter.addChildClickViewIds(R.id.tv_sn, R.id.btn_add, R.id.btn_list, R.id.btn_result)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_sn -> {
                    val item: MaintenanceDetailItemBean = this.adapter.data[position]
                    // Copies the serial number with every "<img>" marker removed.
                    copyToClipboard(item.sequencesNumber?.replace("<img>", ""))
                }
                R.id.btn_add -> {
                    val intent = Intent(this, MaintenanceAddGoodsActivity::class.java)
                    intent.putExtra("bean", this.adapter.data[position])
                    intent.putExtra("position", position)
                    // The add launcher receives the edited item and writes it back at the same
                    // index.
                    add.launch(intent)
                    this.adapter.notifyItemChanged(position)
                }
                R.id.btn_list -> {
                    val intent = Intent(this, MaintenanceGoodsListActivity::class.java)
                    intent.putExtra("bean", this.adapter.data[position])
                    intent.putExtra("status", status)
                    // This screen is started without a result launcher, so nothing it does flows
                    // back into the list.
                    startActivity(intent)
                }
                R.id.btn_result -> {
                    val intent = Intent(this, MaintenanceResultActivity::class.java)
                    intent.putExtra("bean", this.adapter.data[position])
                    intent.putExtra("position", position)
                    intent.putExtra("status", status)
                    getResult.launch(intent)
                }
            }
        }
        mBinding.btnSubmit.setOnClickListener {
            // Repeat taps caught by FastClickUtils are dropped, so a rapid double tap does not
            // send two updates.
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            // Checking stops at the first item that has no result, or that has isParts "1" with no
            // parts, and shows a toast naming that item; return@setOnClickListener leaves the
            // whole listener, so no request is built.
            adapter.data.forEach {
                if (it.result.isNullOrEmpty()) {
                    ToastUtils.show("${it.materialName} 未提交维修结果！")
                    return@setOnClickListener
                }
                if (it.isParts == "1") {
                    if (it.maintenanceMaterialList.isNullOrEmpty()) {
                        ToastUtils.show("${it.materialName} 未添加配件！")
                        return@setOnClickListener
                    }
                }
            }
            val map = hashMapOf<String, Any?>()
            map["id"] = id
            val updateMaintenanceHangarMaterialList = ArrayList<HashMap<String, Any?>>()
            // The order total is the sum of the item totals; for example, items with totals 2 and
            // 3 give 5.
            var total = 0
            adapter.data.forEach {
                total += it.total
                val bean = hashMapOf<String, Any?>()
                bean["id"] = it.id
                bean["result"] = it.result
                bean["type"] = it.type
                bean["isParts"] = it.isParts
                bean["remark"] = it.remark
                bean["materialOutboundDate"] = it.materialOutboundDate
                bean["warehouseId"] = it.warehouseId
                bean["supplierId"] = it.supplierId
                bean["materialOutboundRemark"] = it.materialOutboundRemark
                bean["total"] = it.total
                val outboundMaterialList = ArrayList<HashMap<String, Any?>>()
                // An item with a null parts list still sends an empty outboundMaterialList.
                it.maintenanceMaterialList?.forEach { material ->
                    if (material.isHaveSn == "0") {
                        // one entry per selected serial number
                        material.materialInfoList?.forEach { single ->
                            if (single.isSelected) {
                                val outboundMaterial = hashMapOf<String, Any?>()
                                outboundMaterial["materialId"] = material.materialId
                                outboundMaterial["maintenanceMaterialSequenceNum"] = single.sequencesNumber
                                outboundMaterial["maintenanceMaterialAmount"] = 1
                                outboundMaterialList.add(outboundMaterial)
                            }
                        }
                    } else {
                        // Other parts yield a single entry that carries the part's own amount and
                        // no serial number.
                        val outboundMaterial = hashMapOf<String, Any?>()
                        outboundMaterial["materialId"] = material.materialId
                        outboundMaterial["maintenanceMaterialAmount"] = material.maintenanceMaterialAmount
                        outboundMaterialList.add(outboundMaterial)
                    }
                }
                bean["outboundMaterialList"] = outboundMaterialList
                updateMaintenanceHangarMaterialList.add(bean)
            }
            map["total"] = total
            map["updateMaintenanceHangarMaterialList"] = updateMaintenanceHangarMaterialList
            mViewModel.updateMaintenance(map)
        }
        // The adapter is created above before the query fires, because the observer writes into
        // it.
        queryMaintenanceDetail()
        mBinding.tvTime.text = acceptedTime
        // A dash replaces a missing or empty completion time.
        mBinding.tvCompletedTime.text = if (maintenanceCompletionTime.isNullOrEmpty()) "-" else maintenanceCompletionTime
        mBinding.tvCreate.text = createByName
    }

    /**
     * Requests the detail with only the order id; the result arrives through the
     * queryMaintenanceDetail observer.
     */
    private fun queryMaintenanceDetail() {
        val map = hashMapOf<String, Any?>()
        map["id"] = id
        mViewModel.queryMaintenanceDetail(map)
    }

    // Rebuilds the shared SN set from all selected serial numbers
    private fun setSN() {
        // Clearing first means numbers that were deselected drop out. Collection ignores isHaveSn
        // and takes selected entries from every part of every item.
        SNUtils.clear()
        adapter.data.forEach {
            it.maintenanceMaterialList?.forEach { material ->
                material.materialInfoList?.forEach { sn ->
                    if (sn.isSelected) {
                        SNUtils.add(sn.sequencesNumber.toString())
                    }
                }
            }
        }
    }

    /**
     * System back clears SNUtils the same way the title-bar back does.
     */
    override fun onBackPressed() {
        SNUtils.clear()
        super.onBackPressed()
    }
}
