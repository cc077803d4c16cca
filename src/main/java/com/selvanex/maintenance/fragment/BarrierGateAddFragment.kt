/*
 * Collects the fields of a new barrier gate device and submits them through DeviceViewModel. The
 * parking lot comes either from a preselected id in the arguments, whose details are fetched and
 * shown by the parkingDetail observer, or from ParkingSelectActivity through an activity-result
 * launcher; both paths set parkingId and deptId. Menu and radio choices are kept in string fields,
 * while typed text and dates are read back from the views only when submit is pressed. After
 * validation one map goes to addBarrierGate, and a success response closes the host activity with
 * the new id and device type code as its result.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.ParkingSelectActivity
import com.selvanex.maintenance.databinding.FragmentBarrierGateAddBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateSelectUtils
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.viewmodel.DeviceViewModel

/**
 * 道闸设备新增
 *
 * */
class BarrierGateAddFragment() :
    BaseFragment<FragmentBarrierGateAddBinding, DeviceViewModel>(R.layout.fragment_barrier_gate_add) {
    // The system re-creates the fragment without arguments and hands these back.
    constructor(selectedParkingId: String?) : this() { arguments = bundleOf("selectedParkingId" to selectedParkingId) }

    /**
     * Set only by the detail observer or the picker result, never typed by the user, and sent
     * unchanged on submit.
     */
    private var parkingId: String? = null
    private var deptId: String? = null
    /**
     * Like cameraModel, supportCameraModel, warrantyStatus and maintenanceStatus, this holds the
     * picked menu index as a string, so the first entry gives "0" and the second "1"; it stays
     * null, and is sent as null, until its menu is used.
     */
    private var laneType: String? = null
    private var cameraModel: String? = null
    /**
     * Uses "1" for yes and "2" for no, and stays null until one of the radio buttons is checked.
     */
    private var isHaveScreen: String? = null
    /**
     * Starts at "2", the no value, so the support SN check on submit is skipped unless the user
     * switches to yes.
     */
    private var isHaveSupportCamera: String = "2"
    private var supportCameraModel: String? = null
    private var warrantyStatus: String? = null
    private var maintenanceStatus: String? = null
    private lateinit var getParking: ActivityResultLauncher<Intent>
    /**
     * Read from the arguments on every access; requireArguments throws when no arguments bundle
     * was set, so the fragment must be built through the one-argument constructor.
     */
    private val selectedParkingId get() = requireArguments().getString("selectedParkingId")

    override fun initViewObservable() {
        super.initViewObservable()
        // Responses whose code is not HTTP_SUCCESS, or that carry no data, are ignored and leave
        // the parking fields blank.
        mViewModel.parkingDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.run {
                    parkingId = id
                    // The qualifier is needed because inside run the bare name deptId resolves to
                    // the response object's own property, not the fragment field.
                    this@BarrierGateAddFragment.deptId = deptId
                    mBinding.stvParking.setContent(name)
                    mBinding.stvTeam.setContent(teamName)
                    mBinding.stvArea.setContent("$provinceName/$cityName/$areaName")
                    mBinding.stvAddress.setContent(address)
                    mBinding.stvPerson.setContent(userName)
                    mBinding.stvPhone.setContent(userPhoneNumber)
                    // Missing coordinates fall back to zero, so a null longitude with latitude
                    // 30.5 shows "0.0,30.5".
                    mBinding.stvLatLng.setContent("${longitude ?: 0.0},${latitude ?: 0.0}")
                }

            }
        }

        // On success the host activity gets RESULT_OK plus the new device id and type code, then
        // finishes, returning the user to whatever screen launched it.
        mViewModel.addBarrierGate.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                ToastUtils.show(it.msg)
                val intent = Intent()
                intent.putExtra("id", it.data.toString())
                intent.putExtra("deviceTypeCode", DeviceTypeCode.barrierGate)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()

            }
        }
    }

    override fun initData() {
        super.initData()

        // Only a non-empty id triggers the detail request; otherwise the user must pick a parking
        // lot on the parking view.
        if (!selectedParkingId.isNullOrEmpty()) {
            mBinding.stvParking.setType(1)
            val map = HashMap<String, Any?>()
            map["id"] = selectedParkingId
            mViewModel.getParkingDetail(map)
        }

        // Registered here, before the parking click listener further down is attached, so the
        // lateinit launcher is always set when that listener can run.
        getParking = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled picker leaves any earlier parking values untouched.
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                data?.run {
                    parkingId = getStringExtra("id")
                    deptId = getStringExtra("deptId")
                    // The extras are copied into the display views as they arrive; a missing extra
                    // shows whatever setContent makes of null.
                    mBinding.stvParking.setContent(data.getStringExtra("name"))
                    mBinding.stvTeam.setContent(data.getStringExtra("maintainerGroupName"))
                    mBinding.stvArea.setContent(data.getStringExtra("area"))
                    mBinding.stvAddress.setContent(data.getStringExtra("address"))
                    mBinding.stvPerson.setContent(data.getStringExtra("userName"))
                    mBinding.stvPhone.setContent(data.getStringExtra("userPhoneNumber"))
                    mBinding.stvLatLng.setContent(data.getStringExtra("latLng"))
                }
            }
        }

        mBinding.stvName.setEditMaxLength(20)

        mBinding.stvType.setOnClickListener {
            BottomMenu.show(
                "车道类型",
                arrayListOf<CharSequence>("出口", "入口")
            ) { _, text, index ->
                mBinding.stvType.setContent(text)
                // Picking "入口", the second entry, stores index 1 as "1".
                laneType = index.toString()
                // Returning false lets the menu close after the pick.
                false
            }
        }

        //闸机相机型号
        mBinding.stvModel.setOnClickListener {
            BottomMenu.show(
                "相机型号",
                arrayListOf<CharSequence>("臻识R3", "臻识R5")
            ) { dialog, text, index ->
                mBinding.stvModel.setContent(text)
                cameraModel = index.toString()
                false
            }
        }

        mBinding.stvParking.setOnClickListener {
            // With a preselected parking lot the picker never opens, so that parking stays fixed
            // for this form.
            if (selectedParkingId.isNullOrEmpty()) {
                val intent = Intent(requireContext(), ParkingSelectActivity::class.java)
                getParking.launch(intent)
            }
        }

        mBinding.stvScreen.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_yes) {
                isHaveScreen = "1"
            } else if (checkedId == R.id.rb_no) {
                isHaveScreen = "2"
            }
        }

        mBinding.stvSupportCamera.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_yes) {
                isHaveSupportCamera = "1"
                // The support section is shown or hidden together with the flag, but its fields
                // keep any text already entered.
                mBinding.llSupport.visibility = View.VISIBLE
            } else if (checkedId == R.id.rb_no) {
                isHaveSupportCamera = "2"
                mBinding.llSupport.visibility = View.GONE
            }
        }

        mBinding.stvSupportModel.setOnClickListener {
            BottomMenu.show(
                "相机型号",
                arrayListOf<CharSequence>("臻识R3", "臻识R5")
            ) { dialog, text, index ->
                mBinding.stvSupportModel.setContent(text)
                supportCameraModel = index.toString()
                false
            }
        }

        // Each date view is filled by DateSelectUtils; submit later reads back whatever text each
        // of these views holds.
        mBinding.stvFactory.setOnClickListener {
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
            BottomMenu.show(
                "质保状态",
                arrayListOf<CharSequence>("保内", "保外")
            ) { dialog, text, index ->
                mBinding.stvWarrantyStatus.setContent(text)
                warrantyStatus = index.toString()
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
            BottomMenu.show(
                "维保状态",
                arrayListOf<CharSequence>("维保中", "已过保")
            ) { dialog, text, index ->
                mBinding.stvMaintenanceStatus.setContent(text)
                maintenanceStatus = index.toString()
                false
            }
        }

        mBinding.btnSubmit.setOnClickListener {
            // Checks run in form order and stop at the first failure, so only one toast appears
            // per tap.
            if (mBinding.stvName.getEdit().isEmpty()) {
                ToastUtils.show("请输入设备名称!")
                return@setOnClickListener
            }
            // This tests the displayed parking name, not parkingId, since both parking sources
            // fill the two together.
            if (mBinding.stvParking.getContent().isEmpty()) {
                ToastUtils.show("请选择所属场站!")
                return@setOnClickListener
            }
            if (mBinding.stvType.getContent().isEmpty()) {
                ToastUtils.show("请选择车道类型!")
                return@setOnClickListener
            }
            if (mBinding.stvSn.getEdit().isEmpty()) {
                ToastUtils.show("请输入相机SN码!")
                return@setOnClickListener
            }
            // The support SN is required only while the support camera flag is "1".
            if (mBinding.stvSupportSn.getEdit().isEmpty() && isHaveSupportCamera == "1") {
                ToastUtils.show("请输入辅相机SN码!")
                return@setOnClickListener
            }
            val map = HashMap<String, Any?>()
            map["name"] = mBinding.stvName.getEdit()
            map["parkingId"] = parkingId
            map["laneType"] = laneType
            map["cameraSequencesNumber"] = mBinding.stvSn.getEdit()
            map["cameraModel"] = cameraModel
            map["cameraSupplierId"] = mBinding.stvSupplier.getEdit()
            map["cameraVersion"] = mBinding.stvVersion.getEdit()
            map["isHaveScreen"] = isHaveScreen
            map["isHaveSupportCamera"] = isHaveSupportCamera
            // Support camera fields are sent even when the flag is "2", carrying whatever the
            // hidden views hold.
            map["supportCameraSequencesNumber"] = mBinding.stvSupportSn.getEdit()
            map["supportCameraModel"] = supportCameraModel
            map["supportCameraSupplierId"] = mBinding.stvSupportSupplier.getEdit()

            map["deptId"] = deptId
            // Dates go as the displayed text, which is empty when no date was picked; all fields
            // from here down are optional.
            map["factoryDate"] = mBinding.stvFactory.getContent()
            map["installDate"] = mBinding.stvInstall.getContent()
            map["warrantyStartDate"] = mBinding.stvWarrantyStart.getContent()
            map["warrantyEndDate"] = mBinding.stvWarrantyEnd.getContent()
            map["warrantyStatus"] = warrantyStatus
            map["maintenanceContractNumber"] = mBinding.stvContract.getEdit()
            map["maintenanceStartDate"] = mBinding.stvMaintenanceStart.getContent()
            map["maintenanceEndDate"] = mBinding.stvMaintenanceEnd.getContent()
            map["maintenanceStatus"] = maintenanceStatus
            mViewModel.addBarrierGate(map)
        }
    }


}
