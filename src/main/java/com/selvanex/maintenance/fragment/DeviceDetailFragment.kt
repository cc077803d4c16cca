/*
 * Shows the stored details of one barrier gate. initData asks the view model for the record using
 * the id kept in the fragment arguments. The observer registered in initViewObservable then writes
 * each field of the reply into its labelled view. The request and the screen meet only through the
 * view model's barrierGateDetail live data. A reply whose code is not HTTP_SUCCESS, or whose data
 * is null, leaves every view unchanged.
 */
package com.selvanex.maintenance.fragment

import android.view.View
import androidx.core.os.bundleOf
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.FragmentDeviceDetailBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.getDefault
import com.selvanex.maintenance.utils.getMaintenanceStatus
import com.selvanex.maintenance.utils.getWarrantyStatus
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class DeviceDetailFragment() :
    BaseFragment<FragmentDeviceDetailBinding, DeviceViewModel>(R.layout.fragment_device_detail) {
    // The system re-creates the fragment without arguments and hands these back.
    constructor(id: String?) : this() { arguments = bundleOf("id" to id) }
    /**
     * This is read from the arguments on every access, so it survives re-creation.
     * requireArguments throws if the fragment was built without arguments, and the value is null
     * when a null id was passed in.
     */
    val id get() = requireArguments().getString("id")
    override fun initViewObservable() {
        super.initViewObservable()
        // Every field is rewritten on each successful reply, so a later reply fully replaces what
        // an earlier one showed.
        mViewModel.barrierGateDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { bean ->
                    mBinding.tvParking.setContent(bean.parkingName.getDefault())
                    // laneType "1" shows the entry label and "0" the exit label; any other value,
                    // null included, shows "-".
                    mBinding.tvStatus.setContent(
                        when (bean.laneType) {
                            "1" -> "入口"
                            "0" -> "出口"
                            else -> "-"
                        }
                    )
                    mBinding.tvSn.setContent(bean.cameraSequencesNumber.getDefault())
                    // Only the codes "0" and "1" map to a model name; anything else shows "-". The
                    // auxiliary camera below uses the same mapping.
                    mBinding.tvCameraModel.setContent(
                        when (bean.cameraModel) {
                            "0" -> "臻识R3"
                            "1" -> "臻识R5"
                            else -> "-"
                        }
                    )
                    mBinding.tvCompany.setContent(bean.cameraSupplierName.getDefault())
                    mBinding.tvVersion.setContent(bean.cameraVersion.getDefault())
                    // Unlike the lane and model codes, this flag uses "1" for present and "2" for
                    // absent.
                    mBinding.tvScreen.setContent(
                        when (bean.isHaveScreen) {
                            "1" -> "有"
                            "2" -> "无"
                            else -> "-"
                        }
                    )
                    // Only "1" fills and shows the auxiliary block. In the else branch, "2" shows
                    // the none label and any other value shows "-". Both hide the block, and its
                    // fields keep whatever an earlier reply wrote.
                    if (bean.isHaveSupportCamera == "1") {
                        mBinding.tvAuxiliaryCamera.setContent("有")
                        mBinding.llAuxiliary.visibility = View.VISIBLE
                        mBinding.tvAuxiliarySn.setContent(bean.supportCameraSequencesNumber.getDefault())
                        mBinding.tvAuxiliaryModel.setContent(
                            when (bean.supportCameraModel) {
                                "0" -> "臻识R3"
                                "1" -> "臻识R5"
                                else -> "-"
                            }
                        )
                        mBinding.tvAuxiliaryCompany.setContent(bean.supportCameraSupplierName.getDefault())
                    } else {
                        if (bean.isHaveSupportCamera == "2") {
                            mBinding.tvAuxiliaryCamera.setContent("无")
                        } else {
                            mBinding.tvAuxiliaryCamera.setContent("-")
                        }
                        mBinding.llAuxiliary.visibility = View.GONE
                    }
                    mBinding.tvPerson.setContent(bean.userName.getDefault())
                    mBinding.tvPhone.setContent(bean.userPhoneNumber.getDefault())
                    mBinding.tvTeam.setContent(bean.teamName.getDefault())
                    // Missing region parts become empty and a missing address becomes "-". For
                    // example, province A, no city, area C and no address give "A//C - ", trailing
                    // space included.
                    mBinding.tvAddress.setContent("${bean.provinceName ?: ""}/${bean.cityName ?: ""}/${bean.areaName ?: ""} ${bean.address ?: "-"} ")
                    mBinding.stvFactory.setContent(bean.factoryDate.getDefault())
                    mBinding.stvInstall.setContent(bean.installDate.getDefault())
                    mBinding.stvWarrantyStart.setContent(bean.warrantyStartDate.getDefault())
                    mBinding.stvWarrantyEnd.setContent(bean.warrantyEndDate.getDefault())
                    mBinding.stvWarrantyEnd.setContent(bean.warrantyEndDate.getDefault())
                    // The raw status is turned into display text by getWarrantyStatus rather than
                    // getDefault; getMaintenanceStatus does the same for the maintenance status
                    // below.
                    mBinding.stvWarrantyStatus.setContent(bean.warrantyStatus.getWarrantyStatus())
                    mBinding.stvContract.setContent(bean.maintenanceContractNumber.getDefault())
                    mBinding.stvMaintenanceStart.setContent(bean.maintenanceStartDate.getDefault())
                    mBinding.stvMaintenanceEnd.setContent(bean.maintenanceEndDate.getDefault())
                    mBinding.stvMaintenanceStatus.setContent(bean.maintenanceStatus.getMaintenanceStatus())

                }
            }
        }
    }

    override fun initData() {
        super.initData()
        getBarrierGateDetail()
    }

    private fun getBarrierGateDetail() {
        // The detail request is keyed by "id", while the goods-record request uses "deviceId".
        val map = HashMap<String, Any?>()
        map["id"] = id
        mViewModel.getBarrierGateDetail(map)
    }
}
