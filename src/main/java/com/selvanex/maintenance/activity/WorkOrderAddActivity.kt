/*
 * Builds and submits a new work order. The screen is filled first from the launching intent, then
 * changed by the user, who picks a supplier, a site, a device (from a list or by QR scan), an
 * order type, an urgency, a time-limit template and photos. Picker screens answer through
 * ActivityResultLaunchers, and their callbacks write the shared id fields and clear anything that
 * depended on the old choice. LiveData observers on the view model fill the same fields from
 * server replies. add() gathers every field into multipart parts, and a successful reply deletes
 * camera captures and finishes with RESULT_OK.
 */
package com.selvanex.maintenance.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.tencent.mmkv.MMKV
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.TimeOutAdapter
import com.selvanex.maintenance.camera.JCameraView
import com.selvanex.maintenance.databinding.ActivityWorkOrderAddBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.GlideEngine
import com.selvanex.maintenance.utils.ImageSelectorUtils
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.PointLengthFilter
import com.selvanex.maintenance.utils.SaveUtils
import com.selvanex.maintenance.utils.getDeviceType
import com.selvanex.maintenance.utils.requestBody
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class WorkOrderAddActivity : BaseActivity<ActivityWorkOrderAddBinding, WorkOrderViewModel>(
    R.layout.activity_work_order_add
) {

    /**
     * Taken from the intent. When true, the site and maintenance rows get setType(1) and no click
     * listeners, so they can't be changed, and add() sends dataSource "3" instead of "1".
     */
    private var formInspect = false
    /**
     * Index into orderTypeList picked in the bottom menu. It stays null until a choice is made,
     * and submit refuses to continue while it is null.
     */
    private var orderType: Int? = null
    private var parkingId: String? = ""
    private var supplierId: String? = ""

    /**
     * Maintenance supplier id. It is set by the supplier picker or overwritten by a parking detail
     * reply, is passed to the parking picker as its "deptId" extra, filters the template query,
     * and is sent only when non-empty. It is separate from supplierId, which belongs to the chosen
     * device.
     */
    private var contractSupplierId: String? = ""

    /**
     * Only the supplier picker sets this. The site row refuses to open its picker while it is
     * empty, so a site that came from the intent can only be replaced after a supplier is chosen.
     */
    private var deptId: String? = ""
    /**
     * Set to "1" when a charging-pile detail reply arrives, "3" for any other detail reply, and
     * "2" when the device picker returns a serial number directly. It stays empty if none of these
     * happen.
     */
    private var deviceAttribute: String? = ""
    private var deviceId: String? = ""
    private var deviceTypeCode: String? = ""
    private var deviceSn: String? = ""
    private var maintainerId: String? = ""
    private var maintainerGroupId: String? = ""
    private var deviceType: String? = ""
    /**
     * Urgency value written by the three radio buttons, which map to 0, 1 and 2. The default of 2
     * matches the third button.
     */
    private var emergentLevel: Int = 2
    /**
     * The position of the chosen entry, not its text, is stored in orderType and sent to the
     * server.
     */
    private val orderTypeList = arrayListOf("故障处理", "设备损坏处理", "应急保障处理", "运营服务任务", "专项任务", "其他类型")

    /**
     * Time-limit values from the chosen template. They are filled either from the first entry of
     * the template reply or from the timeout picker, and are sent as-is, so a null value becomes a
     * null part.
     */
    private var assigningTime: String? = ""
    private var receiveTime: String? = ""
    private var reachTime: String? = ""
    private var handingTime: String? = ""
    private var completeTime: String? = ""

    /**
     * All of these are assigned in initData. registerForActivityResult has to be called before the
     * activity reaches STARTED, so the click handlers that launch them depend on initData running
     * during creation.
     */
    private lateinit var getParking: ActivityResultLauncher<Intent>
    private lateinit var getSupplier: ActivityResultLauncher<Intent>
    private lateinit var getDevice: ActivityResultLauncher<Intent>
    private lateinit var getQRCode: ActivityResultLauncher<Intent>
    private lateinit var getPicture: ActivityResultLauncher<Intent>
    private lateinit var getTimeout: ActivityResultLauncher<Intent>
    /**
     * Mirrors the photo grid as LocalMedia, so the album selector can show earlier picks. Camera
     * shots are appended here, and deleting a photo removes entries whose path or realPath
     * matches.
     */
    var selectImages: java.util.ArrayList<LocalMedia>? = java.util.ArrayList()


    /**
     * Reads the preset values that initData and the submit checks use. A missing extra gives null,
     * which replaces the "" defaults. The isNullOrEmpty checks treat null and empty alike, but
     * toString() in add() turns null into the text "null".
     */
    override fun initParam() {
        super.initParam()
        formInspect = intent.getBooleanExtra("formInspect", false)

        parkingId = intent.getStringExtra("parkingId")
        deviceId = intent.getStringExtra("id")
        maintainerGroupId = intent.getStringExtra("teamId")
        supplierId = intent.getStringExtra("supplierId")
        deviceSn = intent.getStringExtra("sequencesNumber")
        deviceType = intent.getStringExtra("terminalType")
        maintainerId = intent.getStringExtra("userId")
        deviceTypeCode = intent.getStringExtra("deviceTypeCode")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        /**
         * 获取充电设施详情
         */
        mViewModel.deviceDetail.observe(this) {
            // Device detail reply. On success it shows the device's site, supplier, name and
            // serial, copies their ids into the fields, and then asks for that site's parking
            // detail, so the team and maintenance supplier follow the device. Any non-success code
            // shows a "device not found" toast.
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { data ->

                    mBinding.stvParking.setContent(data.parkingName)
                    parkingId = data.parkingId

                    // An empty supplier name is shown as "无" (none). supplierId is still copied as
                    // it is, so add() sends supplier fields only when the id is non-empty.
                    mBinding.stvCompany.setContent(if (data.supplierName.isNullOrEmpty()) "无" else data.supplierName)
                    supplierId = data.supplierId

                    mBinding.stvDevice.setContent(data.name)
                    // This depends on deviceTypeCode already being set by the device picker or the
                    // QR handler before the reply arrives. A charging pile gives "1" and every
                    // other code gives "3".
                    deviceAttribute = if (DeviceTypeCode.chargingPile == deviceTypeCode) "1" else "3"
                    deviceType = data.terminalType.toString()

                    mBinding.stvCode.setContent(data.sequencesNumber)
                    deviceSn = data.sequencesNumber
                    maintainerId = data.userId

                    getParkingDetail(data.parkingId)
                }

            } else {
                ToastUtils.show("未查询到相关设备信息！")
            }
        }

        /**
         * 添加工单
         */
        mViewModel.workOrderAdd.observe(this) {
            // Only a success code is handled here. On failure nothing happens in this observer,
            // and the form stays open with its data intact.
            if (it.code == Constants.HTTP_SUCCESS) {
                mBinding.photoLayout.getData().forEach { image ->
                    //删除拍摄缓存图片，相册图片保留
                    val file = File(image)
                    // Photos taken with the camera sit under the app's filesDir and are deleted.
                    // Album photos have other paths and are kept.
                    if (image.startsWith(filesDir.path)) file.delete()
                }
                ToastUtils.show(it.msg)
                // RESULT_OK tells the caller that a work order was created.
                setResult(RESULT_OK)
                finish()
            }
        }

        // Parking detail reply. It overwrites the team id and name and the maintenance supplier id
        // and name, but leaves deptId unchanged. A non-success code is ignored.
        mViewModel.parkingDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { data ->
                    maintainerGroupId = data.teamId
                    mBinding.stvTeam.setContent(data.teamName)

                    contractSupplierId = data.parkingSupplierId
                    mBinding.stvMaintenance.setContent(data.parkingSupplierName)
                }
            }
        }

        // Template list reply, requested after a supplier is picked. Only the first template is
        // applied; its name and five time values are copied, and the link that opens the details
        // dialog is shown. An empty list changes nothing.
        mViewModel.workOrderTemplate.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { data ->
                    if (!data.orderTimeTemplateList.isNullOrEmpty()) {
                        // Example: a list of [T1, T2] sets tvOutTime to T1's name and the times to
                        // T1's values; T2 is never used.
                        data.orderTimeTemplateList?.get(0)?.let { item ->
                            mBinding.tvShowTimeOut.isVisible = true
                            mBinding.tvOutTime.text = item.name
                            assigningTime = item.assigningTime
                            receiveTime = item.receiveTime
                            reachTime = item.reachTime
                            handingTime = item.handingTime
                            completeTime = item.completeTime
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the visible rows from the intent, registers the result launchers, and wires every
     * click, watcher and the submit checks. It relies on the fields that initParam has set.
     */
    override fun initData() {
        super.initData()

        // In inspection mode the site and maintenance rows are shown with type 1, and the click
        // listeners further down are skipped for them.
        if (formInspect) {
            mBinding.stvParking.setType(1)
            mBinding.stvMaintenance.setType(1)
        }

        // A site passed in the intent triggers a parking detail request, and its reply fills the
        // team and maintenance supplier rows.
        if (!parkingId.isNullOrEmpty()) {
            getParkingDetail(parkingId)
        }

        // These names are shown exactly as the intent gave them. A missing extra passes null to
        // setContent.
        mBinding.stvParking.setContent(intent.getStringExtra("parkingName"))
        mBinding.stvTeam.setContent(intent.getStringExtra("teamName"))

        val supplierName = intent.getStringExtra("supplierName")
        mBinding.stvCompany.setContent(if (supplierName.isNullOrEmpty()) "无" else supplierName)
        mBinding.stvDevice.setContent(intent.getStringExtra("name"))
        mBinding.stvCode.setContent(intent.getStringExtra("sequencesNumber"))
        // The device type label comes from the code through the getDeviceType extension, so an
        // empty code gives whatever label that extension returns for it.
        mBinding.stvDeviceType.setContent(deviceTypeCode.getDeviceType())
        // The current user's name comes from the default MMKV store under "userName".
        mBinding.stvPerson.setContent(MMKV.defaultMMKV().decodeString("userName"))

        /**
         * 拍摄结果
         */
        getPicture =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            {
                // Camera result. The returned "path" extra is added to the photo grid and also
                // wrapped in a LocalMedia, so a later album pick still sees the photo as selected.
                if (it?.resultCode == RESULT_OK) {
                    val data = it.data

                    if (data != null) {
                        val path = data.getStringExtra("path")

                        mBinding.photoLayout.addMoreData(arrayListOf(path))

                        val media = LocalMedia()
                        media.path = path
                        selectImages?.add(media)
                    }
                }
            }
        /**
         * 停车场结果
         */
        getParking =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            {
                // Site picker result. It sets the site and team and clears every device field,
                // because a device belongs to one site. The supplier-level fields
                // contractSupplierId and deptId are left as they are.
                if (it?.resultCode == RESULT_OK) {
                    val data = it.data

                    if (data != null) {
                        mBinding.stvParking.setContent(data.getStringExtra("name"))
                        parkingId = data.getStringExtra("id")
                        maintainerGroupId = data.getStringExtra("maintainerGroupId")
                        mBinding.stvTeam.setContent(data.getStringExtra("maintainerGroupName"))

                        // The device's own supplier and maintainer are cleared too, because they
                        // came from the earlier device.
                        mBinding.stvDevice.setContent("")
                        mBinding.stvDeviceType.setContent("")
                        supplierId = ""
                        maintainerId = ""
                        deviceId = ""
                        deviceSn = ""
                        deviceType = ""
                        deviceTypeCode = ""
                        mBinding.stvCode.setContent("")
                        mBinding.stvCompany.setContent("")
                    }
                }
            }

        /**
         * 供应商结果
         */
        getSupplier =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            {
                // Supplier picker result. It resets the site, the team and all device fields,
                // since each of them depended on the old supplier.
                if (it?.resultCode == RESULT_OK) {
                    val data = it.data

                    if (data != null) {
                        // contractSupplierId has to be assigned before workOrderTemplate() runs,
                        // because that method reads it to filter the template query.
                        contractSupplierId = data.getStringExtra("id")
                        workOrderTemplate()
                        deptId = data.getStringExtra("deptId")
                        mBinding.stvMaintenance.setContent(data.getStringExtra("name"))
                        mBinding.stvParking.setContent("")
                        parkingId = ""
                        maintainerGroupId = ""
                        mBinding.stvTeam.setContent("")

                        mBinding.stvDevice.setContent("")
                        mBinding.stvDeviceType.setContent("")
                        supplierId = ""
                        maintainerId = ""
                        deviceId = ""
                        deviceSn = ""
                        deviceType = ""
                        deviceTypeCode = ""
                        mBinding.stvCode.setContent("")
                        mBinding.stvCompany.setContent("")

                    }
                }
            }

        /**
         * 设备结果
         */
        getDevice =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            {
                // Device picker result. The type code and id are always taken. After that, the
                // handling depends on whether a serial number came back.
                if (it?.resultCode == RESULT_OK) {
                    val data = it.data

                    if (data != null) {
                        deviceTypeCode = data.getStringExtra("deviceTypeCode")
                        mBinding.stvDeviceType.setContent(deviceTypeCode.getDeviceType())
                        deviceId = data.getStringExtra("id")
                        deviceSn = data.getStringExtra("sn")
                        // With no serial number, a detail request is made by id, and its reply
                        // fills the name, serial, site and supplier. A charging pile uses the
                        // device detail call, a barrier gate uses the gate detail call, and any
                        // other code sends no request.
                        if (deviceSn.isNullOrEmpty()) {
                            val map = HashMap<String, Any?>()
                            map["id"] = deviceId
                            if (DeviceTypeCode.chargingPile == deviceTypeCode) {
                                //获取充电设施详情
                                mViewModel.getDeviceDetail(map)
                            } else if (DeviceTypeCode.barrierGate == deviceTypeCode) {
                                //获取道闸详情
                                mViewModel.getBarrierGateDetail(map)
                            }
                        } else {
                            // With a serial number, the name and serial are shown directly from
                            // the picker. deviceType and supplierId are not set in this branch.
                            deviceAttribute = "2"
                            mBinding.stvDevice.setContent(data.getStringExtra("name"))
                            mBinding.stvCode.setContent(data.getStringExtra("sn"))
                        }
                    }
                }
            }

        /**
         * 二维码结果
         */
        getQRCode = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        {
            // Scanner result. The decoded text is accepted only as a URL that has an "id" query
            // parameter and a "wcb" parameter equal to "0". Anything else, including empty text,
            // shows a toast saying the code is not a device code, along with the scanned text.
            if (it?.resultCode == RESULT_OK) {
                val data = it.data

                if (data != null) {
                    val result = data.getStringExtra("codedContent")
                    Logger.e(result)

                    if (!result.isNullOrEmpty()) {
                        // Text that is not an http or https URL parses to null, which fails the
                        // check below.
                        val url = result.toHttpUrlOrNull()
                        url?.queryParameter("wcb")
                        // Example: a URL whose query is id=12&wcb=0 passes, and deviceId becomes
                        // "12". With wcb=1, or with no id, it is rejected.
                        if ((url?.queryParameter("id") != null) && ("0" == url.queryParameter(
                                "wcb"
                            ))
                        ) {
                            val map = HashMap<String, Any?>()
                            map["id"] = url.queryParameter("id").toString()
                            deviceId = url.queryParameter("id")
                            // Only a typeCode equal to the charging-pile code leads to the device
                            // detail call. Any other value, or none at all, is treated as a
                            // barrier gate.
                            if (DeviceTypeCode.chargingPile == url.queryParameter("typeCode")) {
                                deviceTypeCode = DeviceTypeCode.chargingPile
                                mViewModel.getDeviceDetail(map)
                            } else {
                                deviceTypeCode = DeviceTypeCode.barrierGate

                                mViewModel.getBarrierGateDetail(map)
                            }
                            mBinding.stvDeviceType.setContent(deviceTypeCode.getDeviceType())
                        } else {
                            ToastUtils.show("非维常保设备码：$result")
                        }
                    } else {
                        ToastUtils.show("非维常保设备码：$result")
                    }
                }
            }
        }

        /**
         * 时效性模板
         */
        getTimeout =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            {
                // Timeout picker result. It replaces the template name and all five time values
                // and shows the link that opens the details dialog.
                if (it?.resultCode == RESULT_OK) {
                    val data = it.data

                    if (data != null) {
                        mBinding.tvShowTimeOut.isVisible = true
                        mBinding.tvOutTime.text = data.getStringExtra("name")
                        assigningTime = data.getStringExtra("assigningTime")
                        receiveTime = data.getStringExtra("receiveTime")
                        reachTime = data.getStringExtra("reachTime")
                        handingTime = data.getStringExtra("handingTime")
                        completeTime = data.getStringExtra("completeTime")
                    }
                }
            }

        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        // The scan button asks for permissions first, and the scanner opens only once they are
        // granted.
        mBinding.tvQrcode.setOnClickListener {
            requestPermission()
        }


        // Each radio button sets the level only when it becomes checked. The one being unchecked
        // fires with false and is ignored.
        mBinding.rbFirst.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) emergentLevel = 0
        }

        mBinding.rbSecond.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) emergentLevel = 1
        }

        mBinding.rbThird.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) emergentLevel = 2
        }

        //检修自动填入运营商和停车场
        if (!formInspect) {
            // The site row opens its picker only after a supplier has set deptId. The picker
            // receives contractSupplierId as its "deptId" extra and is asked to return team data.
            mBinding.stvParking.setOnClickListener {
                if (deptId.isNullOrEmpty()) {
                    ToastUtils.show("请选择客户！")
                } else {
                    val intent = Intent(this, ParkingSelectActivity::class.java)
                    intent.putExtra("deptId", contractSupplierId)
                    intent.putExtra("needTeam", true)
                    getParking.launch(intent)
                }
            }

            //选择运维商
            mBinding.stvMaintenance.setOnClickListener {
                // Choosing a maintenance supplier leads to getSupplier's callback, which clears
                // the site and device choices.
                val intent = Intent(this, SupplierSelectActivity::class.java)
                getSupplier.launch(intent)

            }
        }

        // Lets the user choose between the two device type labels. Index 0 maps to the
        // charging-pile code and index 1 to the barrier-gate code.
        mBinding.stvDeviceType.setOnClickListener {
            BottomMenu.show("设备类型", arrayListOf<CharSequence>("充电设施", "停车设施"))
            { _, text, index ->
                if (mBinding.stvDeviceType.getContent() != text) {
                    // When the chosen label differs from the one shown, every device field is
                    // cleared, because the old device no longer matches the type. Picking the same
                    // label keeps the current device.
                    mBinding.stvDevice.setContent("")
                    mBinding.stvDeviceType.setContent("")
                    supplierId = ""
                    maintainerId = ""
                    deviceId = ""
                    deviceSn = ""
                    deviceType = ""
                    deviceTypeCode = ""
                    mBinding.stvCode.setContent("")
                    mBinding.stvCompany.setContent("")
                }
                mBinding.stvDeviceType.setContent(text)
                // This is set after the clearing above, so the new code survives the reset to "".
                deviceTypeCode = if (index == 0) DeviceTypeCode.chargingPile else DeviceTypeCode.barrierGate
                false
            }
        }

        mBinding.stvDevice.setOnClickListener {
            // The device list is filtered by site, so a site is required. The current type code,
            // which may be empty, is passed along as a second filter.
            if (parkingId.isNullOrEmpty()) {
                ToastUtils.show("请选择场站！")
                return@setOnClickListener
            }
            val intent = Intent(this, DeviceSelectActivity::class.java)
            intent.putExtra("parkingId", parkingId)
            intent.putExtra("deviceTypeCode", deviceTypeCode)
            getDevice.launch(intent)
        }

        //选择工单类型
        mBinding.stvType.setOnClickListener {
            // The stored value is the menu position. For example, picking "专项任务" stores 4.
            BottomMenu.show("工单类型", orderTypeList as ArrayList<CharSequence>?)
            { _, text, index ->
                mBinding.stvType.setContent(text)
                orderType = index
                false
            }
        }

        // tvOutTime opens the template picker, and tvShowTimeOut shows the details of the current
        // template.
        mBinding.tvOutTime.setOnClickListener {
            getTimeout.launch(Intent(this, TimeoutSelectActivity::class.java))
        }
        //时效性模板
        mBinding.tvShowTimeOut.setOnClickListener {
            showTimeOut()
        }

        // Turning off horizontal scrolling and lifting the line limit lets long remarks wrap onto
        // new lines.
        mBinding.etRemark.setHorizontallyScrolling(false)
        mBinding.etRemark.setMaxLines(Int.MAX_VALUE)
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This only updates the "n/200" counter. The watcher never cuts or rejects text.
                mBinding.tvRemarkNum.text = "${s?.length ?: 0}/200"
            }
        })

        mBinding.etContent.setHorizontallyScrolling(false)
        mBinding.etContent.setMaxLines(Int.MAX_VALUE)
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Same counter for the fault description, shown against 120. It does not enforce a
                // limit either.
                mBinding.tvNum.text = "${s?.length ?: 0}/120"
            }
        })

        // Handles the photo grid's add, delete, preview and reorder events. The grid's data list
        // is the source of the files that add() uploads.
        mBinding.photoLayout.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                models: java.util.ArrayList<String>?,
            ) {
                // Users with the "system:work:photo" permission may choose between camera and
                // album. Everyone else goes straight to the camera.
                if (PermissionsUtils.hasPermission("system:work:photo")) {
                    val list = arrayListOf<CharSequence>("拍照", "相册")

                    BottomMenu.show("请选择", list)
                    { _, _, index ->
                        if (index == 0) {
                            // Index 0 is "拍照" (take photo). It opens the camera in capture-only
                            // mode and returns through getPicture.
                            requestPermission(this@WorkOrderAddActivity, JCameraView.BUTTON_STATE_ONLY_CAPTURE, getPicture)
                        } else {
                            // The album selector gets the current selectImages, so earlier picks
                            // stay marked.
                            ImageSelectorUtils(
                                this@WorkOrderAddActivity, null, selectImages, 4, false,
                                object : ImageSelectorUtils.ImageCallBackListener {
                                    override fun successful(
                                        filePath: java.util.ArrayList<String?>,
                                        selectImages: java.util.ArrayList<LocalMedia>,
                                    ) {
                                        // A successful album pick replaces the whole grid and the
                                        // whole selectImages list with the selector's result.
                                        mBinding.photoLayout.data = filePath
                                        this@WorkOrderAddActivity.selectImages = selectImages
                                    }
                                })
                        }
                        false
                    }
                } else {
                    requestPermission(this@WorkOrderAddActivity, JCameraView.BUTTON_STATE_ONLY_CAPTURE, getPicture)
                }
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: java.util.ArrayList<String>?,
            ) {
                // The grid item is removed only when position is inside the list, which guards
                // against a stale index.
                val data = sortableNinePhotoLayout?.data
                if (!data.isNullOrEmpty()) {
                    if (sortableNinePhotoLayout!!.data.size > position) {
                        //界面上删除
                        sortableNinePhotoLayout.removeItem(position)
                    }
                }
                //本地删除
                if (!selectImages.isNullOrEmpty()) {
                    // An explicit iterator is used so entries can be removed during the loop
                    // without a ConcurrentModificationException. An entry matches when either its
                    // path or its realPath equals the deleted model.
                    val iterator = selectImages?.iterator()
                    while (iterator != null && iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.path == model || next.realPath == model) {
                            iterator.remove()
                        }
                    }
                }
            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: java.util.ArrayList<String>?,
            ) {
                // Opens a full-screen browser over all grid paths, starting at the tapped
                // position.
                val mnImageBrowser =
                    MNImageBrowser.with(this@WorkOrderAddActivity)
                        .setImageEngine(GlideEngine()) //图片加载引擎
                        .setCurrentPosition(position) //当前位置
                        .setImageList(models) //数据源

                // A long press asks whether to save the image to the album. Only "确定" (OK) saves
                // it.
                mnImageBrowser.setOnLongClickListener { activity, imageView, position1, url ->
                    MessageDialog.show("提示", "保存图片到相册？", "确定", "取消")
                        .setOkButtonClickListener { dialog, v ->
                            SaveUtils.saveImgFileToAlbum(
                                this@WorkOrderAddActivity, url!!
                            )

                            false
                        }
                }.show(sortableNinePhotoLayout)
            }

            // Reordering changes only the grid's own list. selectImages keeps its previous order.
            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: java.util.ArrayList<String>?,
            ) {
            }
        }
        )

        // PointLengthFilter limits what can be typed into the time field, and its text is sent as
        // orderReTime.
        mBinding.etTime.filters = arrayOf(PointLengthFilter())

        //提交
        mBinding.btnSubmit.setOnClickListener {
            // Repeated taps within the fast-click window are ignored, which stops duplicate
            // submissions.
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            if (parkingId.isNullOrEmpty()) {
                ToastUtils.show("请选择场站！")
                return@setOnClickListener
            }

            // A site can arrive without a team. Either a missing team name or a missing team id
            // blocks submission, with a toast asking for a team to be assigned.
            if (mBinding.stvTeam.getContent().isNullOrEmpty() || maintainerGroupId.isNullOrEmpty()) {
                ToastUtils.show("该场站无维护班组，请先为其分配班组！")
                return@setOnClickListener
            }

            if (orderType == null) {
                ToastUtils.show("请选择工单类型！")
                return@setOnClickListener
            }

            if (mBinding.stvTitle.getEdit().isEmpty()) {
                ToastUtils.show("请输入工单主题！")
                return@setOnClickListener
            }
            // add() is reached only after the site, team, order type and title checks pass. The
            // device, description and photos are optional.
            add()
        }
    }

    /**
     * Requests templates with status 0, page 1 and size 999 for the current maintenance supplier.
     * The reply goes to the workOrderTemplate observer, which applies the first entry.
     */
    private fun workOrderTemplate() {
        val map = HashMap<String, Any?>()
        map["status"] = 0
        map["page"] = 1
        map["size"] = 999
        map["supplierId"] = contractSupplierId
        mViewModel.workOrderTemplate(map)
    }

    /**
     * 添加工单
     */
    private fun add() {

        // The user id is read from MMKV under "userId", the same store that gives the displayed
        // user name.
        val userId = MMKV.defaultMMKV().decodeString("userId")
        val map = HashMap<String, RequestBody?>()
        // The data source is "3" when the form was opened with formInspect, and "1" otherwise.
        if (formInspect) {
            map["dataSource"] = "3".requestBody()
        } else {
            map["dataSource"] = "1".requestBody()
        }
        // Calling toString() on a nullable String gives the text "null" for null. A field that an
        // intent extra left null is therefore sent as "null", while one cleared by a picker is
        // sent as "".
        map["deviceAttribute"] = deviceAttribute.toString().requestBody()
        map["deviceId"] = deviceId.toString().requestBody()
        map["deviceTypeCode"] = deviceTypeCode.toString().requestBody()
        map["deviceName"] = mBinding.stvDevice.getContent().requestBody()
        map["deviceSn"] = deviceSn.toString().requestBody()
        map["deviceType"] = deviceType.toString().requestBody()
        map["emergentLevel"] = emergentLevel.toString().requestBody()
        map["faultMessage"] = mBinding.etContent.text.toString().requestBody()
        // The team, device supplier, deptId and contractSupplierId parts are added only when their
        // ids are non-empty. The other keys are always present.
        if (!maintainerGroupId.isNullOrEmpty()) {
            map["maintainerGroupId"] = maintainerGroupId?.requestBody()
            map["maintainerGroupName"] = mBinding.stvTeam.getContent().requestBody()
        }
        map["maintainerId"] = maintainerId.toString().requestBody()
        map["orderReTime"] = mBinding.etTime.text.toString().requestBody()
        map["orderTitle"] = mBinding.stvTitle.getEdit().requestBody()
        map["orderType"] = orderType.toString().requestBody()
        map["parkingLotId"] = parkingId.toString().requestBody()
        map["parkingLotName"] = mBinding.stvParking.getContent().requestBody()
        if (!supplierId.isNullOrEmpty()) {
            map["supplierId"] = supplierId.toString().requestBody()
            map["supplierName"] = mBinding.stvCompany.getContent().requestBody()
        }
        map["userId"] = userId.toString().requestBody()
        if (!deptId.isNullOrEmpty()) {
            map["deptId"] = deptId.toString().requestBody()
        }
        map["variableRemark"] = mBinding.etRemark.text.toString().requestBody()

        if (!contractSupplierId.isNullOrEmpty()) {
            map["contractSupplierId"] = contractSupplierId.toString().requestBody()
        }
        map["templateName"] = mBinding.tvOutTime.text.toString().requestBody()
        // A null time value is stored as a null map entry rather than being left out.
        map["assigningTime"] = assigningTime?.requestBody()
        map["receiveTime"] = receiveTime?.requestBody()
        map["reachTime"] = reachTime?.requestBody()
        map["handingTime"] = handingTime?.requestBody()
        map["completeTime"] = completeTime?.requestBody()

        // Every grid path becomes a File, whether it came from the camera or the album.
        val fileArray = ArrayList<File>()
        val data = mBinding.photoLayout.data
        if (!data.isNullOrEmpty()) {
            data.forEach { path ->
                fileArray.add(File(path))
            }
        }

        // Each file is sent as a part named "files", using its own file name and a
        // multipart/form-data body.
        val parts: ArrayList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
        if (fileArray.isNotEmpty()) {
            for (file in fileArray) {
                val requestBody: RequestBody =
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                parts.add(MultipartBody.Part.createFormData("files", file.name, requestBody))
            }
        }

        // The reply arrives in the workOrderAdd observer, which cleans up camera files and closes
        // the screen.
        mViewModel.getWorkOrderAdd(parts, map)
    }

    /**
     * 二维码扫描权限
     */
    private fun requestPermission() {
        // The scanner needs CAMERA and READ_MEDIA_IMAGES. If both are already granted it opens at
        // once.
        val storagePermission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        if (XXPermissions.isGranted(this, *storagePermission)) {
            openQRCode()
        } else {
            val xxp = XXPermissions.with(this)
            //apply permissions
            xxp.interceptor(object : IPermissionInterceptor {
                // Shows an explanation dialog first, and only its OK button passes the request on
                // to the system prompt.
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: List<String>,
                    callback: OnPermissionCallback?,
                ) {
                    MessageDialog.show(
                        "提示",
                        "扫码或扫图片上的二维码需要相机和存储权限",
                        "确定"
                    ).setOkButtonClickListener { dialog, v ->
                        super.launchPermissionRequest(activity, allPermissions, callback)
                        false
                    }
                }
            })
                .permission(*storagePermission)
                .request(object : OnPermissionCallback {
                    // The scanner opens only when every requested permission was granted. A
                    // partial grant shows a toast.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            openQRCode()
                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }

                    // When a permission is permanently denied, a dialog offers to open the app's
                    // permission settings. A normal denial only shows a toast.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) {
                            val m = MessageDialog.show(
                                "提示",
                                "扫码需要相机和存储权限，请打开相关权限！",
                                "打开",
                                "取消"
                            )
                            m.setOkButtonClickListener { dialog, v ->
                                XXPermissions.startPermissionActivity(
                                    this@WorkOrderAddActivity,
                                    permissions
                                )
                                false
                            }
                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }
                })
        }
    }

    /**
     * 调用扫码
     */
    private fun openQRCode() {
        // The colour fields receive resource ids from R.color, not resolved colour values.
        val config = ZxingConfig()
        config.reactColor = R.color.main_bg
        config.frameLineColor = R.color.main_bg
        config.scanLineColor = R.color.main_bg
        val intent = Intent(this, CaptureActivity::class.java)
        // ZxingConfig implements Serializable, so putExtra takes its Serializable overload.
        intent.putExtra("zxingConfig", config)
        // The decoded text comes back to getQRCode's callback under "codedContent".
        getQRCode.launch(intent)
    }

    /**
     * Shows a dialog with the template name as its title and a list built from the stored time
     * values.
     */
    private fun showTimeOut() {
        //显示时效性模板对话框
        MessageDialog.show("时效性模板", "", "关闭")
            .setCustomView(object : OnBindView<MessageDialog?>(R.layout.dialog_time_out) {
                override fun onBind(dialog: MessageDialog?, v: View?) {
                    if (v != null) {
                        v.findViewById<TextView>(R.id.tv_title).text =
                            mBinding.tvOutTime.text.toString()
                        val rvList = v.findViewById<RecyclerView>(R.id.rv_list)
                        rvList.layoutManager = LinearLayoutManager(this@WorkOrderAddActivity)
                        // The list holds assigningTime, receiveTime, reachTime and completeTime,
                        // in that order. Any of them may be null.
                        val adapter = TimeOutAdapter(R.layout.adapter_time_out_item)
                        rvList.adapter = adapter

                        adapter.setList(
                            arrayListOf(
                                assigningTime, receiveTime, reachTime,
                                completeTime
                            )
                        )
                    }
                }
            })
    }

    /**
     * Wraps a site id in a map for the parking detail request. Its reply updates the team and
     * maintenance supplier.
     */
    private fun getParkingDetail(id: String?) {
        val map = HashMap<String, Any?>()
        map["id"] = id
        mViewModel.getParkingDetail(map)
    }

    /**
     * 拍摄权限
     */
    fun requestPermission(context: Context, cameraType: Int, getPicture: ActivityResultLauncher<Intent>) {
        // Camera capture asks for camera, microphone and both location permissions, matching the
        // dialog text about location-watermarked photos or videos.
        val cameraPermission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Takes the context and launcher as parameters, so any caller can start the camera with
        // its own launcher. Once every permission is granted, goCamera runs.
        if (XXPermissions.isGranted(context, *cameraPermission)) {
            goCamera(context, cameraType, getPicture)
        } else {
            val xxp = XXPermissions.with(context)
            //apply permission
            xxp.interceptor(object : IPermissionInterceptor {
                // As with the scanner, an explanation dialog comes before the system prompt, and
                // only its OK button continues.
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: List<String>,
                    callback: OnPermissionCallback?,
                ) {
                    MessageDialog.show("提示", "需要相机、录音和定位权限来拍摄有位置水印的图片或视频", "确定")
                        .setOkButtonClickListener { dia, v ->
                            super.launchPermissionRequest(activity, allPermissions, callback)
                            false
                        }
                }
            })
                .permission(*cameraPermission)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            goCamera(context, cameraType, getPicture)
                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }

                    // A permanent denial offers the settings screen. A normal denial only shows a
                    // toast.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) {
                            MessageDialog.show(
                                "提示",
                                "拍摄需要相机、录音和定位权限，请打开相关权限！",
                                "打开",
                                "取消"
                            )
                                .setOkButtonClickListener { dia, v ->
                                    XXPermissions.startPermissionActivity(context, permissions)
                                    false
                                }

                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }
                })
        }
    }

    /**
     * Starts CameraActivity with the given cameraType. The result is handled by the launcher that
     * was passed in, which for the photo grid is getPicture.
     */
    private fun goCamera(context: Context, cameraType: Int, getPicture: ActivityResultLauncher<Intent>) {
        val intent = Intent(context, CameraActivity::class.java)
        intent.putExtra("cameraType", cameraType)
        getPicture.launch(intent)
    }
}
