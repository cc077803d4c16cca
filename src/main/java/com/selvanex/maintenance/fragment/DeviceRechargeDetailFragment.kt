/*
 * Shows one charging device's details. On data setup the fragment sends its id argument to the
 * shared DeviceViewModel. Once deviceDetail reports success with a non-null payload, it fills
 * labelled text fields, a composed address line and a list of guns. The request and the display
 * are linked only through the observed LiveData, so the response may arrive any time after
 * getDeviceDetail runs. Any other response changes nothing, and earlier content stays in place.
 */
package com.selvanex.maintenance.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DeviceGunAdapter
import com.selvanex.maintenance.bean.GunBean
import com.selvanex.maintenance.databinding.FragmentDeviceRechargeDetailBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.getChargingInterface
import com.selvanex.maintenance.utils.getDefault
import com.selvanex.maintenance.utils.getMaintenanceStatus
import com.selvanex.maintenance.utils.getTerminalType
import com.selvanex.maintenance.utils.getWarrantyStatus
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class DeviceRechargeDetailFragment() :
    BaseFragment<FragmentDeviceRechargeDetailBinding, DeviceViewModel>(R.layout.fragment_device_recharge_detail) {
    // The system re-creates the fragment without arguments and hands these back.
    constructor(id: String?) : this() { arguments = bundleOf("id" to id) }
    /**
     * Reads the id from the argument bundle on each access. requireArguments throws if the
     * fragment has no arguments, and the value itself may be null because the secondary
     * constructor accepts null.
     */
    val id get() = requireArguments().getString("id")

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.deviceDetail.observe(this, {
            if (it.code == Constants.HTTP_SUCCESS) {
                val data = it.data
                if (data != null) {
                    mBinding.tvParking.setContent(data.parkingName.getDefault())
                    mBinding.tvStatus.setContent(data.terminalType.getTerminalType())
                    mBinding.tvBrand.setContent(data.brandName.getDefault())
                    mBinding.tvCompany.setContent(data.supplierName.getDefault())
                    mBinding.tvPower.setContent(data.maxPower.getDefault())
                    mBinding.tvRecharge.setContent( data.chargingInterface.getChargingInterface())
                    mBinding.tvModel.setContent(data.model.getDefault())
                    mBinding.tvVersion.setContent(data.firmwareVersion.getDefault())
                    mBinding.tvPerson.setContent(data.userName.getDefault())
                    mBinding.tvPhone.setContent(data.userPhoneNumber.getDefault())
                    mBinding.tvTeam.setContent(data.teamName.getDefault())

                    // Joins province, city and area with slashes, then adds the street address. A
                    // missing region part becomes empty, a missing address becomes a dash, and a
                    // trailing space is always added. Example: province "A", city null, area "C",
                    // address null gives "A//C - ".
                    val sb = StringBuilder()
                    sb.append((data.provinceName) ?: "").append("/")
                    sb.append((data.cityName) ?: "").append("/")
                    sb.append((data.areaName) ?: "").append(" ")
                    sb.append((data.address) ?: "-")
                    sb.append(" ")
                    mBinding.tvAddress.setContent(sb.toString())

                    // Runs on every successful response, so the gun list is rebuilt from this
                    // payload rather than merged with earlier ones.
                    initDefaultData(data.gunList)

                    mBinding.stvFactory.setContent(data.factoryDate.getDefault())
                    mBinding.stvInstall.setContent(data.installDate.getDefault())
                    mBinding.stvWarrantyStart.setContent(data.warrantyStartDate.getDefault())
                    mBinding.stvWarrantyEnd.setContent(data.warrantyEndDate.getDefault())
                    mBinding.stvWarrantyEnd.setContent(data.warrantyEndDate.getDefault())
                    mBinding.stvWarrantyStatus.setContent(data.warrantyStatus.getWarrantyStatus())
                    mBinding.stvContract.setContent(data.maintenanceContractNumber.getDefault())
                    mBinding.stvMaintenanceStart.setContent(data.maintenanceStartDate.getDefault())
                    mBinding.stvMaintenanceEnd.setContent(data.maintenanceEndDate.getDefault())
                    mBinding.stvMaintenanceStatus.setContent(data.maintenanceStatus.getMaintenanceStatus())
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        getDeviceDetail()
    }

    private fun initDefaultData(mList: List<GunBean>?) {
        // A new layout manager and adapter are attached on each call, replacing whatever the
        // RecyclerView held before.
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        val mAdapter = DeviceGunAdapter(R.layout.adapter_device_gun_item)
        mBinding.rvList.adapter = mAdapter
        mAdapter.setList(mList)
        mAdapter.setEmptyView(R.layout.ui_empty)
    }

    private fun getDeviceDetail() {
        val params = HashMap<String, Any?>()
        // The id read from the arguments is the only request parameter; with a null id the key is
        // still sent, holding a null value.
        params["id"] = id
        mViewModel.getDeviceDetail(params)
    }
}
