/*
 * Shows the details of one parking site. initData passes the constructor id to the view model's
 * getParkingDetail, and the observer registered in initViewObservable fills the layout's text
 * fields and three content views when the parkingDetail result arrives. The views change only when
 * the result code equals Constants.HTTP_SUCCESS and data is non-null; otherwise they keep what
 * they already showed.
 */
package com.selvanex.maintenance.fragment

import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.FragmentParkingDetailBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.getDefault
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class ParkingDetailFragment(var id: String?) :
    BaseFragment<FragmentParkingDetailBinding, DeviceViewModel>(R.layout.fragment_parking_detail) {
    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.parkingDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val data = it.data
                data?.let {
                    // The construction site code is matched as a string. Codes "0" to "8" each
                    // pick a fixed label, and any other value, null included, shows "-".
                    this.mBinding.tvBuild.text =
                        when (data.constructionSite) {
                            "0" -> "写字楼"
                            "1" -> "商业综合体"
                            "2" -> "医院"
                            "3" -> "交通枢纽"
                            "4" -> "城际高速服务区"
                            "5" -> "居民区"
                            "6" -> "政务中心"
                            "7" -> "景区"
                            "8" -> "其他"
                            else -> "-"
                        }
                    // The text fields pass through getDefault before display, while the three
                    // charger counts below go to setContent unchanged.
                    this.mBinding.tvSupplier.text = data.parkingSupplierName.getDefault()
                    this.mBinding.tvParkingOwner.text = data.parkingOperatorName.getDefault()
                    this.mBinding.tvChargeOwner.text = data.chargeSupplierName.getDefault()
                    this.mBinding.tvTeam.text = data.teamName.getDefault()
                    this.mBinding.tvRemark.text = data.remark.getDefault()
                    this.mBinding.tvNumber.text = data.chargingPileTotal.getDefault()
                    this.mBinding.cttSuper.setContent(data.superChargeNum)
                    this.mBinding.cttFast.setContent(data.fastChargeNum)
                    this.mBinding.cttSlow.setContent(data.slowChargeNum)
                    this.mBinding.tvBarrierGate.text = data.parkingBarrierGate.getDefault()
                    this.mBinding.tvBerthTotal.text = data.chargingParkingLotTotalAll.getDefault()
                    this.mBinding.tvRechargeBerth.text = data.chargingParkingLotTotal.getDefault()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        getParkingDetail()
    }

    private fun getParkingDetail() {
        val params = HashMap<String, Any?>()
        // The id is stored even when null, because the map's value type allows null.
        params["id"] = id
        mViewModel.getParkingDetail(params)
    }
}
