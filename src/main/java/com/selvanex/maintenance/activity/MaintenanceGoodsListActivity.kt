/*
 * Lists the material entries of one maintenance record handed over in the intent. It renders them
 * through MaintenanceGoodsListAdapter, together with a status string also read from the intent.
 */
package com.selvanex.maintenance.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.MaintenanceGoodsListAdapter
import com.selvanex.maintenance.bean.MaintenanceDetailItemBean
import com.selvanex.maintenance.databinding.ActivityMaintenanceGoodsListBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

class MaintenanceGoodsListActivity :
    BaseActivity<ActivityMaintenanceGoodsListBinding, WarehousingViewModel>(
        R.layout.activity_maintenance_goods_list
    ) {

    private var bean: MaintenanceDetailItemBean? = null
    private var status: String? = null

    override fun initParam() {
        super.initParam()

        // Requires a MaintenanceDetailItemBean under "bean". status may stay null if that extra is
        // missing, and it is passed to the adapter as is.
        bean = (intent.getSerializableExtra("bean")) as MaintenanceDetailItemBean
        status = intent.getStringExtra("status")
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        val adapter = MaintenanceGoodsListAdapter(
            R.layout.adapter_maintenance_list,
            status
        )
        mBinding.rvList.adapter = adapter
        // The list is filled once from the bean's maintenanceMaterialList and is not reloaded
        // later on this screen.
        adapter.setList(bean?.maintenanceMaterialList)
    }
}
