/*
 * Shows one device's header (name, sequence number, status icon, high-power marker), a four-tab
 * pager of device fragments, a work-order button and a QR-code dialog. The intent extras read in
 * initParam choose the device kind. A barrier gate uses the barrier-gate detail and QR requests;
 * any other code uses the general device ones. The request is sent from initData, and the
 * observers in initViewObservable fill the header when a successful response arrives. Each
 * successful detail response is kept in bean, which the work-order button and the QR dialog read
 * later.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.adapter.FragmentAdapter
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceListItemBean
import com.selvanex.maintenance.databinding.ActivityDeviceDetailBinding
import com.selvanex.maintenance.fragment.DeviceConfigFragment
import com.selvanex.maintenance.fragment.DeviceDetailFragment
import com.selvanex.maintenance.fragment.DeviceGoodsRecordFragment
import com.selvanex.maintenance.fragment.DeviceRechargeDetailFragment
import com.selvanex.maintenance.fragment.DeviceRecordFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.SaveUtils
import com.selvanex.maintenance.utils.toBitmap
import com.selvanex.maintenance.viewmodel.DeviceViewModel

class DeviceDetailActivity : BaseActivity<ActivityDeviceDetailBinding, DeviceViewModel>(R.layout.activity_device_detail) {

    /**
     * Taken from the "id" extra and null if that extra is absent; it is passed unchanged to every
     * fragment and every request map.
     */
    private var id: String? = null
    /**
     * Last successful detail item from either observer. It stays null until one arrives, so
     * tapping the work-order button earlier sends null extras.
     */
    private var bean: DeviceListItemBean?=null
    /**
     * initParam overwrites this default with the intent extra, which may be null; a null code is
     * not barrierGate, so it takes the general device path everywhere.
     */
    private var deviceTypeCode: String ?=DeviceTypeCode.chargingPile //02000001-道闸

    override fun initParam() {
        super.initParam()
        id = intent.getStringExtra("id")
        deviceTypeCode = intent.getStringExtra("deviceTypeCode")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Handles general (non-barrier-gate) device details.
        mViewModel.deviceDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                bean = it.data
                it.data?.let { itt ->
                    mBinding.tvName.text = itt.name
                    mBinding.tvNumber.text = itt.sequencesNumber.toString()
                    mBinding.ivName.setImageResource(R.mipmap.device_name_recharge)
                    // Status 0 shows the normal icon; any other value, null included, shows the
                    // repair icon.
                    if (itt.status == 0) {
                        mBinding.tvStatus.setImageResource(R.mipmap.device_status_normal)
                    } else {
                        mBinding.tvStatus.setImageResource(R.mipmap.device_status_repair)
                    }
                    try {
                        val isRed = itt.maxPower!!.toDouble()>=360
                        mBinding.tvType.visibility = if (isRed) View.VISIBLE else View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The button is visible only when the user holds "system:work:add" and the
                    // item's teamId equals the teamId stored in the default MMKV; a missing stored
                    // value matches only a null teamId.
                    mBinding.btnDevice.visibility =
                        if (!PermissionsUtils.hasPermission("system:work:add") || itt.teamId!= MMKV.defaultMMKV().decodeString("teamId")) View.GONE else View.VISIBLE
                }
            }
        }
        mViewModel.barrierGateDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                bean = it.data
                it.data?.let { itt ->
                    mBinding.tvName.text = itt.name
                    mBinding.tvNumber.text = itt.sequencesNumber.toString()
                    mBinding.ivName.setImageResource(R.mipmap.device_name)
                    if (itt.status == 0) {
                        mBinding.tvStatus.setImageResource(R.mipmap.device_status_normal)
                    } else {
                        mBinding.tvStatus.setImageResource(R.mipmap.device_status_repair)
                    }

                    // Barrier gates never show the high-power marker.
                    mBinding.tvType.visibility = View.GONE

                    // Same visibility rule as the general device observer, written with the
                    // conditions in positive form.
                    mBinding.btnDevice.visibility =
                        if (PermissionsUtils.hasPermission("system:work:add") && itt.teamId== MMKV.defaultMMKV().decodeString("teamId")) View.VISIBLE else View.GONE
                }
            }
        }
        // Both QR requests publish here, so one dialog path serves both device kinds; a failed
        // response shows nothing.
        mViewModel.deviceQRCode.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                showQRCode(it.data?.url)
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        // Tabs in order: device info, repair records, material replacement, accessories; only the
        // first tab's fragment depends on the device kind.
        val fagmentAdapter = FragmentAdapter<Fragment>(supportFragmentManager)

        if (deviceTypeCode == DeviceTypeCode.barrierGate) {
            fagmentAdapter.addFragment(DeviceDetailFragment(id), "设备信息")
        }else{
            fagmentAdapter.addFragment(DeviceRechargeDetailFragment(id), "设备信息")
        }
        fagmentAdapter.addFragment(DeviceRecordFragment(id),"维修记录")
        fagmentAdapter.addFragment(DeviceGoodsRecordFragment(id),"物料更换")
        fagmentAdapter.addFragment(DeviceConfigFragment(id,deviceTypeCode),"设备配件")

        mBinding.viewPager.adapter = fagmentAdapter
        // With four tabs, a limit of 4 keeps every page alive instead of recreating it when the
        // user switches tabs.
        mBinding.viewPager.offscreenPageLimit = 4
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)

        // One detail request per launch; its response reaches whichever observer matches the kind.
        if (deviceTypeCode == DeviceTypeCode.barrierGate) {
            getBarrierGateDetail()
        } else {
            getDeviceDetail()
        }
        // Extras are copied from bean at tap time. terminalType.toString() yields the text "null"
        // when bean or terminalType is null.
        mBinding.btnDevice.setOnClickListener {
            val intent = Intent(this, WorkOrderAddActivity::class.java)
            intent.putExtra("parkingId", bean?.parkingId)
            intent.putExtra("parkingName", bean?.parkingName)
            intent.putExtra("id", bean?.id)
            intent.putExtra("name", bean?.name)
            intent.putExtra("sequencesNumber", bean?.sequencesNumber)
            intent.putExtra("terminalType", bean?.terminalType.toString())
            intent.putExtra("userId", bean?.userId)
            intent.putExtra("userName", bean?.userName)
            intent.putExtra("teamId", bean?.teamId)
            intent.putExtra("teamName", bean?.teamName)
            intent.putExtra("supplierId", bean?.supplierId)
            intent.putExtra("supplierName", bean?.supplierName)
            intent.putExtra("deviceTypeCode", deviceTypeCode)
            intent.putExtra("maintenanceCustomersSupplierName", bean?.maintenanceCustomersSupplierName)
            startActivity(intent)
        }
        // Each tap sends a new QR request; the dialog opens from the deviceQRCode observer, not
        // here.
        mBinding.btnQrcode.setOnClickListener {
            if (deviceTypeCode == DeviceTypeCode.barrierGate) {
                getBarrierGateQRCode()
            } else {
                getDeviceQRCode()
            }
        }
    }

    /**
     * All four request helpers send a map that holds only id.
     */
    private fun getDeviceDetail() {
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["id"] = id
        mViewModel.getDeviceDetail(paramsMap)
    }

    private fun getBarrierGateDetail() {
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["id"] = id
        mViewModel.getBarrierGateDetail(paramsMap)
    }

    private fun getDeviceQRCode() {
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["id"] = id
        mViewModel.getDeviceQRCode(paramsMap)
    }

    private fun getBarrierGateQRCode() {
        val paramsMap: MutableMap<String, Any?> = HashMap()
        paramsMap["id"] = id
        mViewModel.getBarrierGateQRCode(paramsMap)
    }

    /**
     * Name and number come from bean, not from the QR response. Glide shows default_pic while
     * loading and on error. The dialog is not cancelable, so it closes only through the close
     * button or the long press.
     */
    private fun showQRCode(url: String?) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_device_qrcode) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.let {
                    val view: ImageButton = it.findViewById(R.id.iv_close)
                    view.setOnClickListener {
                        dialog?.dismiss()
                    }
                    val tvName: TextView = it.findViewById(R.id.tv_name)
                    tvName.text = bean?.name
                    val tvNumber: TextView = it.findViewById(R.id.tv_number)
                    // A null sequencesNumber is concatenated as the text "null".
                    tvNumber.text = "编号：" + bean?.sequencesNumber
                    val ivQrcode: ImageView = it.findViewById(R.id.iv_qrcode)
                    // Long press saves the detail card as an image to the album
                    ivQrcode.setOnLongClickListener {
                        // Renders the ll_detail card to a bitmap and saves it to the album, then
                        // dismisses the dialog.
                        val detail = v?.findViewById<LinearLayout>(R.id.ll_detail)
                        if (detail != null) {
                            detail.toBitmap(this@DeviceDetailActivity) { bitmap ->
                                if (SaveUtils.saveBitmapToAlbum(this@DeviceDetailActivity, bitmap)) {
                                    ToastUtils.show("保存成功，请到系统相册查看！")
                                } else {
                                    ToastUtils.show("保存失败！")
                                }
                            }
                        }
                        dialog?.dismiss()
                        return@setOnLongClickListener false
                    }
                    Glide.with(this@DeviceDetailActivity)
                        .load(url)
                        .error(R.mipmap.default_pic)
                        .placeholder(R.mipmap.default_pic)
                        .into(ivQrcode)
                }

            }
        }).setCancelable(false)
    }

}
