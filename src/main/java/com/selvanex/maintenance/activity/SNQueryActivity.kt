/*
 * Shows the maintenance process records for one SN code. Tapping the search area opens
 * SNSearchActivity for a result. A returned "sn" extra is written into the search field and, when
 * it is non-empty, sent to the view model's queryMaintenanceProcess. The observed response then
 * fills the list adapter, so the adapter must already be built in initDefaultData before any
 * response arrives.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.SNQueryAdapter
import com.selvanex.maintenance.databinding.ActivitySnQueryBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

/**
 * desc   : sn码查询
 */
class SNQueryActivity : BaseActivity<ActivitySnQueryBinding, WarehousingViewModel>(R.layout.activity_sn_query) {

    private lateinit var adapter: SNQueryAdapter
    /**
     * Last SN returned by the search screen; when it is null or empty, no query is sent.
     */
    private var sn: String? = null

    private lateinit var search: ActivityResultLauncher<Intent>

    override fun initViewObservable() {
        super.initViewObservable()
        // Only success codes are handled here. A null data leaves the list unchanged but still
        // shows the no-data toast, because the null-safe chain makes isNullOrEmpty true.
        mViewModel.queryMaintenanceProcess.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { data -> adapter.setList(data.maintenanceProcessList) }
                if (it.data?.maintenanceProcessList.isNullOrEmpty()) ToastUtils.show("未查询到相关数据!")
            }
        }
    }

    override fun initData() {
        super.initData()
        // Registered up front because the Activity Result API refuses new registrations once the
        // activity is started.
        search = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                sn = data?.getStringExtra("sn")
                // The text is set even when sn is null, which clears the field.
                mBinding.etSearch.setText(sn)
                if (!sn.isNullOrEmpty()) {
                    getSNList()
                }
            }
        }

        initDefaultData()

        mBinding.titleBar.setLeftClickListener { finish() }
        mBinding.clSearch.setOnClickListener { search.launch(Intent(this, SNSearchActivity::class.java)) }
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = SNQueryAdapter(R.layout.adapter_sn_query_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
    }

    private fun getSNList() {
        val map: HashMap<String, String?> = hashMapOf()
        map["sequencesNumber"] = sn
        mViewModel.queryMaintenanceProcess(map)
    }
}
