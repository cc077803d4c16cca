/*
 * Lets the user build a list of device serial codes for one item and send it back to the calling
 * screen. Codes come from three sources: typing into etCode, a QR scan whose result opens an
 * editable confirmation dialog, or a server-generated batch delivered through the view model's
 * getSNList LiveData. Each code accepted here is registered in the shared SNUtils registry and
 * also recorded in tempSN. Leaving by back or the title bar therefore releases only this session's
 * additions. Submitting returns the adapter rows plus the caller's position.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.InputInfo
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.WarehousingCodeAdapter
import com.selvanex.maintenance.databinding.ActivityWarehousingAddDeviceBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.HandlerUtils
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.PositiveIntegerFilter
import com.selvanex.maintenance.utils.SNFilter
import com.selvanex.maintenance.utils.SNUtils
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

class WarehousingAddDeviceActivity :
    BaseActivity<ActivityWarehousingAddDeviceBinding, WarehousingViewModel>(
        R.layout.activity_warehousing_add_device
    ) {

    /**
     * Index supplied by the caller, defaulting to 0. It is only echoed back in the result intent
     * so the caller can tell which of its rows this list belongs to.
     */
    private var position = 0

    private lateinit var getQRCode: ActivityResultLauncher<Intent>

    /**
     * Codes the caller passed in, shown as the initial rows. They are not in tempSN, so cancelling
     * leaves them registered in SNUtils.
     */
    private var snList: ArrayList<String> = ArrayList()

    /**
     * Codes registered in SNUtils during this visit: manual, scanned or generated. Used to undo
     * those registrations on cancel and to release a row at once when it is deleted.
     */
    private var tempSN: ArrayList<String> = ArrayList()

    /**
     * When true, the server-generation button is hidden in initData, leaving only manual entry and
     * scanning.
     */
    private var fromWarehouseManagement: Boolean = false

    override fun initParam() {
        super.initParam()
        position = intent.getIntExtra("position", 0)
        snList = intent.getStringArrayListExtra("sn") ?: ArrayList()
        fromWarehouseManagement = intent.getBooleanExtra("fromWarehouseManagement", false)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Runs only when a generation request succeeds. If SNUtils.addAll reports a clash, the
        // toast is shown and neither the adapter nor tempSN receives the batch. Example: a request
        // for size 3 returning A, B, C that are all new adds three rows and three tempSN entries.
        mViewModel.getSNList.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                if (!SNUtils.addAll(it.data?.sequencesNumberList)) {
                    ToastUtils.show("生成设备号重复，请重新生成！")
                    return@observe
                }
                it.data?.sequencesNumberList?.let { list ->
                    adapter.addData(list)
                    tempSN.addAll(list)
                }
                setNumber()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Registered here so the scanner can be relaunched repeatedly via openQRCode. The scanner
        // returns the decoded text in the "codedContent" extra.
        getQRCode = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let { intent ->
                    //处理扫描结果（在界面上显示）
                    val code = intent.getStringExtra("codedContent")
                    Logger.e(code)
                    if (!code.isNullOrEmpty()) {
                        // Posts the dialog to the handler so it is shown on a later message-loop
                        // pass rather than inside the result callback itself.
                        HandlerUtils.handler.post {
                            showDialog(code)
                        }
                    }
                }
            }
        }

        // The title-bar back action undoes this session's registrations, like onBackPressed.
        // Incoming snList codes stay registered.
        mBinding.titleBar.setLeftClickListener {
            SNUtils.removeAll(tempSN)
            finish()
        }

        mBinding.tvAutoSn.visibility = if (fromWarehouseManagement) View.GONE else View.VISIBLE
        mBinding.tvAutoSn.setOnClickListener {
            InputDialog.show("提示", "请输入需要生成的SN码数量", "确定", "取消")
                .setOkButtonClickListener { dialog, v, inputStr ->
                    if (!inputStr.isNullOrEmpty()) {
                        // The typed count goes to the server as a string under "size". Rows are
                        // added only later, when the observer receives the response.
                        val request: HashMap<String, String?> = hashMapOf()
                        request["size"] = inputStr
                        mViewModel.getSNList(request)
                    }
                    // Returning false lets the input dialog close after the request is sent.
                    return@setOkButtonClickListener false
                }
                .setInputInfo(
                    InputInfo()
                        .setInputType(InputType.TYPE_CLASS_NUMBER)
                )
                .dialogView
                .findViewById<EditText>(com.kongzue.dialogx.R.id.txt_input).filters =
                arrayOf(PositiveIntegerFilter())
        }

        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = WarehousingCodeAdapter(R.layout.adapter_warehousing_code_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)

        adapter.addChildClickViewIds(R.id.iv_delete)
        // Only codes registered in this visit are released immediately. A deleted incoming code
        // stays registered until submit, where it is released.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_delete) {
                // The registry removal is skipped when tempSN.remove returns false, i.e. for rows
                // that came from snList.
                if (tempSN.remove(adapter.data[position].toString())) {
                    SNUtils.remove(adapter.data[position].toString())
                }
                adapter.removeAt(position)
                setNumber()
            }
        }

        // Fills the list with the incoming codes before any entry method is used, so the counter
        // starts at snList.size.
        adapter.setList(snList)
        setNumber()

        mBinding.etCode.filters = arrayOf(SNFilter())

        // Checks run in order: empty, too short, already in this list, then taken elsewhere in
        // SNUtils. SNUtils.add both tests and registers, so the code is recorded in tempSN only
        // after it has actually been registered.
        mBinding.tvAdd.setOnClickListener {
            if (mBinding.etCode.text.isNullOrEmpty()) {
                ToastUtils.show("请输入设备号！")
            } else if (mBinding.etCode.text.toString().length < 5) {
                ToastUtils.show("只能录入英文字母大小写及数字，且长度在5~40之间！")
            } else if (adapter.data.contains(mBinding.etCode.text.toString())) {
                ToastUtils.show("设备号重复，请重新输入！")
            } else if (!SNUtils.add(mBinding.etCode.text.toString())) {
                ToastUtils.show("此设备号与其他商品设备号重复，请重新输入！")
            } else {
                tempSN.add(mBinding.etCode.text.toString())
                adapter.addData(mBinding.etCode.text.toString())
                setNumber()
            }
        }


        mBinding.ivScan.setOnClickListener {
            requestPermission()
        }

        mBinding.btnSubmit.setOnClickListener {
            // Rows are copied into a new list of strings for the result extra.
            val list: ArrayList<String> = ArrayList()
            adapter.data.forEach { 
                list.add(it.toString())
            }
            // Incoming codes deleted here are released only now, when the caller takes the list.
            snList.filter { it !in list }.forEach { SNUtils.remove(it) }
            val data = Intent()
            data.putExtra("position", position)
            data.putExtra("sn", list)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private fun setNumber() {
        // Reflects the current adapter size. For example, 2 incoming codes plus 3 generated ones
        // show 5.
        mBinding.tvNumber.text = "已录入数量：${adapter.data.size}"
    }

    private lateinit var adapter: WarehousingCodeAdapter

    /**
     * The scanned text prefills an editable field filtered by SNFilter, so the user can correct it
     * before accepting. The OK button ends scanning, the cancel button accepts and rescans, and
     * the other button discards the code. Returning true from a validation branch keeps the dialog
     * open so the user can edit.
     */
    private fun showDialog(code: String) {
        InputDialog.show("扫描到序列号", "", "结束", "继续扫描", "取消", code)
            .setOkButtonClickListener { _, _, inputStr ->
                val result: String? = inputStr
                // An emptied field is not an error: nothing is added and the dialog closes.
                if (!result.isNullOrEmpty()) {
                    if (result.length < 5 || result.length > 40) {
                        ToastUtils.show("只能录入英文字母大小写及数字，且长度在5~40之间！")
                        return@setOkButtonClickListener true
                    } else if (adapter.data.contains(result)) {
                        ToastUtils.show("设备号重复，请重新输入！")
                        return@setOkButtonClickListener true
                    } else if (!SNUtils.add(result)) {
                        ToastUtils.show("此设备号与其他商品设备号重复，请重新输入！")
                        return@setOkButtonClickListener true
                    } else {
                        adapter.addData(result)
                        tempSN.add(result)
                        setNumber()
                    }
                }
                return@setOkButtonClickListener false
            }
            .setCancelButtonClickListener { _, _, inputStr ->
                val result: String? = inputStr
                // Same validation as the OK button, but it falls through to requestPermission,
                // which reopens the scanner. An empty field still continues scanning without
                // adding anything.
                if (!result.isNullOrEmpty()) {
                    if (result.length < 5 || result.length > 40) {
                        ToastUtils.show("只能录入英文字母大小写及数字，且长度在5~40之间！")
                        return@setCancelButtonClickListener true
                    } else if (adapter.data.contains(result)) {
                        ToastUtils.show("设备号重复，请重新输入！")
                        return@setCancelButtonClickListener true
                    } else if (!SNUtils.add(result)) {
                        ToastUtils.show("此设备号与其他商品设备号重复，请重新输入！")
                        return@setCancelButtonClickListener true
                    } else {
                        adapter.addData(result)
                        tempSN.add(result)
                        setNumber()
                    }
                }
                requestPermission()
                return@setCancelButtonClickListener false
            }
            .setOtherButtonClickListener { _, _ -> false }
            .dialogView
            .findViewById<EditText>(com.kongzue.dialogx.R.id.txt_input).filters =
            arrayOf(SNFilter())
    }

    /**
     * Undoes only this session's registrations. The caller receives no result, so its own list is
     * unchanged.
     */
    override fun onBackPressed() {
        SNUtils.removeAll(tempSN)
        super.onBackPressed()
    }

    /**
     * With both permissions already granted, this goes straight to the scanner. Otherwise an
     * explanation dialog appears first, and the system request is made only after the user
     * confirms it.
     */
    private fun requestPermission() {
        val permissionArray = arrayOf(
            "android.permission.CAMERA",
            "android.permission.READ_MEDIA_IMAGES"
        )
        if (!XXPermissions.isGranted(this, *permissionArray)) {
            XXPermissions.with(this)
                .interceptor(object : IPermissionInterceptor {
                    override fun launchPermissionRequest(
                        activity: Activity,
                        allPermissions: List<String>, callback: OnPermissionCallback?
                    ) {
                        MessageDialog.show(
                            "提示", "扫码或扫图片上的二维码需要相机和存储权限",
                            "确定"
                        )
                            .setOkButtonClickListener { _, _ ->
                                super.launchPermissionRequest(
                                    activity,
                                    allPermissions,
                                    callback
                                )
                                return@setOkButtonClickListener false
                            }
                    }
                })
                .permission(*permissionArray)
                .request(object : OnPermissionCallback {
                    // A partial grant does not open the scanner; both permissions are required.
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (all) {
                            openQRCode()
                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        // After a permanent denial the system dialog no longer appears, so the
                        // user is offered the app's permission settings page instead.
                        if (never) {
                            MessageDialog.show(
                                "提示", "扫码需要相机和存储权限，请打开相关权限！",
                                "打开", "取消"
                            )
                                .setOkButtonClickListener { _, _ ->
                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(
                                        this@WarehousingAddDeviceActivity,
                                        permissions
                                    )
                                    return@setOkButtonClickListener false
                                }
                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }
                })
        } else {
            openQRCode()
        }
    }

    /**
     * The three colour fields receive resource ids. The scan result returns through the getQRCode
     * launcher registered in initData.
     */
    private fun openQRCode() {
        val config = ZxingConfig()
        config.reactColor = R.color.main_bg
        config.frameLineColor = R.color.main_bg
        config.scanLineColor = R.color.main_bg
        val intent = Intent(this@WarehousingAddDeviceActivity, CaptureActivity::class.java)
        intent.putExtra("zxingConfig", config)
        getQRCode.launch(intent)
    }

}
