/*
 * Collects a new charging pile's attributes in a form, submits them through the view model, and on
 * success hands the new id back to the host activity and closes it. The site fields come from one
 * of two sources. If the fragment was opened with a site id, it fetches that site's details and
 * the parkingDetail observer fills them in. Otherwise the user picks a site in
 * ParkingSelectActivity and the launcher callback fills them in. Bottom-menu choices and site ids
 * are kept in private fields until submit, which validates the form, drops blank gun rows, builds
 * one map and calls addChargingPile, whose observer finishes the flow.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.ParkingSelectActivity
import com.selvanex.maintenance.adapter.AddGunAdapter
import com.selvanex.maintenance.bean.GunBean
import com.selvanex.maintenance.databinding.FragmentChargingPileAddBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateSelectUtils
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.viewmodel.DeviceViewModel

/**
 * The base class supplies mBinding and mViewModel, and calls initViewObservable and initData,
 * which wire up all behaviour.
 */
class ChargingPileAddFragment() :
    BaseFragment<FragmentChargingPileAddBinding, DeviceViewModel>(
        R.layout.fragment_charging_pile_add
    ) {
    // The system re-creates the fragment without arguments and hands these back.
    constructor(selectedParkingId: String?) : this() { arguments = bundleOf("selectedParkingId" to selectedParkingId) }
    /**
     * This getter reads the arguments bundle on every access, so the fragment needs one;
     * requireArguments throws IllegalStateException when there is none. A null or empty value
     * means no site is preset.
     */
    private val selectedParkingId get() = requireArguments().getString("selectedParkingId")
    /**
     * These fields start null, stay null if the matching menu is never used, and go into the
     * submit map as they stand.
     */
    private var terminalType: String? = null//终端类型
    private var chargingInterface: String? = null//充电接口
    private var parkingId: String? = null//站点id
    private var brandId: String? = null//品牌id
    private var deptId: String? = null//部门id
    private var warrantyStatus: String? = null//质保状态
    private var maintenanceStatus: String? = null//维保状态
    /**
     * This is lateinit and is assigned in initData before the site click handler that launches it
     * is set.
     */
    private lateinit var getParking: ActivityResultLauncher<Intent>
    override fun initViewObservable() {
        super.initViewObservable()
        // This observer fills the preset site's fields and sets parkingId and deptId, which are
        // sent at submit. A missing coordinate becomes 0.0, and longitude comes first, so a site
        // with no coordinates shows "0.0,0.0".
        mViewModel.parkingDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val data = it.data
                data?.let {
                    parkingId = data.id
                    deptId = data.deptId
                    mBinding.stvParking.content = data.name ?: ""
                    mBinding.stvTeam.content = data.teamName ?: ""
                    mBinding.stvArea.content = "${data.provinceName}/${data.cityName}/${data.areaName}"
                    mBinding.stvAddress.content = data.address ?: ""
                    mBinding.stvPerson.content = data.userName ?: ""
                    mBinding.stvPhone.content = data.userPhoneNumber ?: ""
                    mBinding.stvLatLng.content = "${data.longitude ?: 0.0},${data.latitude ?: 0.0}"
                }
            }
        }
        // A new bottom menu opens each time a successful brand response arrives, which happens
        // once per click on the brand field.
        mViewModel.brand.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val data = it.data
                val menuList = data?.brandInfoList?.map { it.name }
                BottomMenu.show("请选择品牌", menuList)
                    .setOnMenuItemClickListener { _, text, index ->
                        brandId = "${it.data?.brandInfoList?.get(index)?.id}"
                        mBinding.stvBrand.content = "$text"
                        false
                    }
            }
        }
        // On success this finishes the whole host activity and returns the new id as a string
        // together with the charging-pile device type code.
        mViewModel.addChargingPile.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                ToastUtils.show(it.msg)
                val intent = Intent()
                intent.putExtra("id", "${it.data}")
                intent.putExtra("deviceTypeCode", DeviceTypeCode.chargingPile)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        // With a preset site, the site field is switched to type 1 and the details are loaded
        // asynchronously through getParkingDetail; the result arrives in the parkingDetail
        // observer.
        if (!selectedParkingId.isNullOrEmpty()) {
            mBinding.stvParking.setType(1)
            val map = HashMap<String, Any>()
            map["id"] = selectedParkingId
            mViewModel.getParkingDetail(map)
        }
        // The picker's extras are read by key. A missing extra yields null, which is written into
        // the field as is. A cancelled pick changes nothing.
        getParking =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    data?.let {
                        parkingId = data.getStringExtra("id")
                        deptId = data.getStringExtra("deptId")
                        mBinding.stvParking.content = data.getStringExtra("name")
                        mBinding.stvTeam.content = data.getStringExtra("maintainerGroupName")
                        mBinding.stvArea.content = data.getStringExtra("area")
                        mBinding.stvAddress.content = data.getStringExtra("address")
                        mBinding.stvPerson.content = data.getStringExtra("userName")
                        mBinding.stvPhone.content = data.getStringExtra("userPhoneNumber")
                        mBinding.stvLatLng.content = data.getStringExtra("latLng")
                    }
                }
            }
        // Device code and pile name input is capped at 20 characters each.
        mBinding.stvCode.setEditMaxLength(20)
        mBinding.stvName.setEditMaxLength(20)
        mBinding.stvType.setOnClickListener {
            val list = arrayListOf<CharSequence>("交流慢充", "直流快充", "直流群充", "直流超充")
            BottomMenu.show("终端类型", list) { _, text, i ->
                mBinding.stvType.content = text.toString()
                // The terminal type is stored as a zero-based index, so picking the third entry,
                // "直流群充", gives "2".
                terminalType = "$i"
                false
            }
        }
        mBinding.stvChargeInterface.setOnClickListener {
            val list = arrayListOf<CharSequence>("国标2011", "国标2015")
            BottomMenu.show("充电接口", list) { _, text, i ->
                mBinding.stvChargeInterface.content = text.toString()
                // The interface code is one-based, unlike the other menus, so picking "国标2015"
                // gives "2".
                chargingInterface = "${i + 1}"
                false
            }
        }
        mBinding.stvParking.setOnClickListener {
            // the site is fixed when the fragment was opened for a given site
            if (!selectedParkingId.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val intent = Intent(requireContext(), ParkingSelectActivity::class.java)
            getParking.launch(intent)
        }
        // Each tap fetches the brand list again, asking for page 1 with size 9999 and status 0.
        // The menu is shown later by the brand observer.
        mBinding.stvBrand.setOnClickListener {
            val map = HashMap<String, Any>()
            map["status"] = 0
            map["page"] = 1
            map["size"] = 9999
            mViewModel.getBrand(map)
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = AddGunAdapter(R.layout.adapter_add_gun_item)
        mBinding.rvList.adapter = adapter
        adapter.setList(arrayListOf())
        // The delete icon has to be registered as a child click id, or the listener below never
        // receives its taps.
        adapter.addChildClickViewIds(R.id.iv_delete)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    adapter.removeAt(position)
                }
            }
        }
        mBinding.stvFactory.setOnClickListener {
            // The picker writes the chosen date into the given view. Submit reads it back from
            // that view's content, so there is no separate field for it.
            DateSelectUtils.getDate(requireContext(), mBinding.stvFactory)
        }
        mBinding.stvInstall.setOnClickListener {
            DateSelectUtils.getDate(requireContext(), mBinding.stvInstall)
        }
        mBinding.stvWarrantyStart.setOnClickListener {
            DateSelectUtils.getDate(requireContext(), mBinding.stvWarrantyStart)
        }
        mBinding.stvWarrantyEnd.setOnClickListener {
            DateSelectUtils.getDate(requireContext(), mBinding.stvWarrantyEnd)
        }
        mBinding.stvWarrantyStatus.setOnClickListener {
            val list = arrayListOf<CharSequence>("保内", "保外")
            BottomMenu.show("质保状态", list) { _, text, i ->
                mBinding.stvWarrantyStatus.content = text.toString()
                // The warranty status is a zero-based index, so "保外" gives "1". The maintenance
                // status below uses the same scheme.
                warrantyStatus = "$i"
                false
            }
        }
        mBinding.stvMaintenanceStart.setOnClickListener {
            DateSelectUtils.getDate(requireContext(), mBinding.stvMaintenanceStart)
        }
        mBinding.stvMaintenanceEnd.setOnClickListener {
            DateSelectUtils.getDate(requireContext(), mBinding.stvMaintenanceEnd)
        }
        mBinding.stvMaintenanceStatus.setOnClickListener {
            val list = arrayListOf<CharSequence>("维保中", "已过保")
            BottomMenu.show("维保状态", list) { _, text, i ->
                mBinding.stvMaintenanceStatus.content = text.toString()
                maintenanceStatus = "$i"
                false
            }
        }
        mBinding.tvAdd.setOnClickListener {
            // Each tap appends an empty gun row with three null fields, which the user then fills
            // in the list.
            adapter.addData(GunBean(null, null, null))
        }
        mBinding.btnSubmit.setOnClickListener {
            // The checks run in this order: terminal type, max power, then site. The first one
            // that fails shows a toast and stops the submit.
            if (mBinding.stvType.content.isEmpty()) {
                ToastUtils.show("请选择终端类型!")
                return@setOnClickListener
            }
            if (mBinding.stvPower.edit.isEmpty()) {
                ToastUtils.show("请输入充电最大功率!")
                return@setOnClickListener
            }
            if (mBinding.stvParking.content.isEmpty()) {
                ToastUtils.show("请选择所属场站!")
                return@setOnClickListener
            }
            // Each gun row needs both a name and a number, or neither. Because forEachIndexed is
            // inline, return@setOnClickListener leaves the whole click handler, so a row with name
            // "A1" and no number shows the number toast and nothing is sent.
            adapter.data.forEachIndexed { _, gunBean ->
                if (gunBean?.gunName.isNullOrEmpty() && !gunBean?.gunSequencesNumber.isNullOrEmpty()) {
                    ToastUtils.show("请输入充电枪名称!")
                    return@setOnClickListener
                }
                if (!gunBean?.gunName.isNullOrEmpty() && gunBean?.gunSequencesNumber.isNullOrEmpty()) {
                    ToastUtils.show("请输入充电枪编号!")
                    return@setOnClickListener
                }
            }
            // drop guns that were added but left blank
            val it = adapter.data.iterator()
            while (it.hasNext()) {
                if (it.next()?.gunName.isNullOrEmpty()) it.remove()
            }
            adapter.notifyDataSetChanged()
            // Values may be null, since menus the user skipped leave their fields null. Dates are
            // sent as the text shown in their views.
            val map = HashMap<String, Any?>()
            map["sequencesNumber"] = mBinding.stvCode.edit //设备编号
            map["name"] = mBinding.stvName.edit //桩名称
            map["terminalType"] = terminalType //终端类型
            map["maxPower"] = mBinding.stvPower.edit //最大功率
            map["model"] = mBinding.stvModel.edit //型号
            map["chargingInterface"] = chargingInterface //充电接口
            map["parkingId"] = parkingId //场站id
            map["firmwareVersion"] = mBinding.stvVersion.edit //固件版本
            map["supplierId"] = mBinding.stvSupplier.edit //电站供应商
            map["brandId"] = brandId //品牌
            map["deptId"] = deptId //部门id
            map["factoryDate"] = mBinding.stvFactory.content //出厂日期
            map["installDate"] = mBinding.stvInstall.content //安装日期
            map["warrantyStartDate"] = mBinding.stvWarrantyStart.content //质保开始日期
            map["warrantyEndDate"] = mBinding.stvWarrantyEnd.content //质保结束日期
            map["warrantyStatus"] = warrantyStatus //质保状态
            map["maintenanceContractNumber"] = mBinding.stvContract.edit //维保合同编号
            map["maintenanceStartDate"] = mBinding.stvMaintenanceStart.content //维保开始日期
            map["maintenanceEndDate"] = mBinding.stvMaintenanceEnd.content //维保结束日期
            map["maintenanceStatus"] = maintenanceStatus//维保状态
            // The adapter's own pruned list is sent, not a copy.
            map["gunList"] = adapter.data
            // The response is handled by the addChargingPile observer in initViewObservable.
            mViewModel.addChargingPile(map)
        }
    }
}
