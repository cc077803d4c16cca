/*
 * Collects the receipt for one maintenance work order and submits it. The user picks a result from
 * a bottom menu. An unresolved result sends only a reason map through the view model. A resolved
 * result needs a successful one-shot AMap location and either grid photos or one recorded video,
 * and is sent as multipart file parts plus a JSON body. The fields resolved, faultType,
 * cameraType, path, selectImages, locationSuccess and timeOut are shared by the click handlers,
 * the camera result callback and the location listener. Media changes are mirrored into a
 * PhotoOrVideoSaveUtils draft, which setCachePhotos restores when the screen opens and which is
 * deleted after a successful submit.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.entity.LocalMedia
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.camera.JCameraView
import com.selvanex.maintenance.databinding.ActivitySubmitReceiptBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.GlideEngine
import com.selvanex.maintenance.utils.ImageSelectorUtils
import com.selvanex.maintenance.utils.KeyboardUtils
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.PhotoOrVideoSaveUtils
import com.selvanex.maintenance.utils.SaveUtils
import com.selvanex.maintenance.utils.TimeOutDialog
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.Serializable

/**
 * Lifecycle hooks run in the base class. initParam reads the intent extras before initData wires
 * the views, so setTimeOut at the end of initData already sees the timeOut flag from the intent.
 */
class SubmitReceiptActivity : BaseActivity<ActivitySubmitReceiptBinding, WorkOrderViewModel>(R.layout.activity_submit_receipt) {

    /**
     * Assigned in initCamera and launched by goCamera. Its callback reads the cameraType and path
     * extras returned by the camera screen and switches the form between photo mode and video
     * mode.
     */
    private lateinit var getVideoOrPicture: ActivityResultLauncher<Intent>

    /**
     * -1 means no result has been chosen yet, and submit refuses in that state. Otherwise it holds
     * the bottom-menu index: 0 for resolved, 1 for unresolved.
     */
    private var resolved = -1
    /**
     * Read from the intent and copied into both request maps.
     */
    private var orderCode: String? = null
    /**
     * Created lazily by startLocation and reused by later location() calls. It is destroyed and
     * cleared in onDestroy.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Rebuilt on every initLocation call. It is handed to the client only when startLocation
     * creates that client.
     */
    private var locationListener: AMapLocationListener? = null
    /**
     * Index into the twelve-entry fault menu, so 0 to 11. It stays null when nothing is picked and
     * is sent as-is in the resolved map.
     */
    private var faultType: Int? = null
    /**
     * Set to true only by a successful location callback. Nothing here sets it back to false, so
     * an earlier fix keeps a later resolved submit allowed even if a retry fails.
     */
    private var locationSuccess = false
    //图片或视频的地址
    var path: String? = null
    //拍摄类型，257 为图片，其他为视频
    var cameraType: Int? = JCameraView.BUTTON_STATE_BOTH
    //选择的图片列表
    var selectImages: ArrayList<LocalMedia>? = ArrayList()
    /**
     * Starts from the intent extra and can later be forced to true by the server reply. When true,
     * the timeout fields are shown and the timeout reason becomes mandatory.
     */
    private var timeOut: Boolean? = false

    override fun initParam() {
        super.initParam()
        orderCode = intent.getStringExtra("orderCode")
        // Defaults to false when the caller passes no extra.
        timeOut = intent.getBooleanExtra("timeOut", false)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Receives the reply to either submit call, both unresolved and receipt.
        mViewModel.refresh.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // The files captured into filesDir are deleted; gallery picks stay.
                mBinding.photoLayout.data.forEach {
                    if (it.startsWith(filesDir.path)) File(it).delete()
                }
                // The video path is deleted wherever the file lives, unlike the grid photos.
                path?.let {
                    File(it).delete()
                }
                // Clears the draft so the next open of this screen starts empty.
                PhotoOrVideoSaveUtils.deleteSubmitReceipt()
                ToastUtils.show(it.msg)
                // Lets the launching screen know the receipt went through before this screen
                // closes.
                setResult(RESULT_OK)
                finish()
            } else if (it.msg == "工单超时,请填写超时原因") {
                timeOut = true
                setTimeOut()
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        // Tapping empty space hides the keyboard. Only etContent is passed as the anchor view.
        mBinding.llRoot.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding.etContent)
        }
        // Turning off horizontal scrolling with unlimited lines makes long input wrap onto new
        // lines.
        mBinding.etUnresolved.setHorizontallyScrolling(false)
        mBinding.etUnresolved.maxLines = Integer.MAX_VALUE
        mBinding.etUnresolved.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 200. For example, 37 typed characters show
                // "37/200", and a null Editable shows "0/200". Only the counter uses 200; the
                // length is not limited here.
                mBinding.tvUnresolvedNum.text = "${s?.length?.toString() ?: "0"}/200"
            }
        })
        mBinding.etContent.setHorizontallyScrolling(false)
        mBinding.etContent.maxLines = Integer.MAX_VALUE
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBinding.tvNum.text = "${s?.length?.toString() ?: "0"}/200"
            }
        })
        mBinding.llResult.setOnClickListener {
            // Index 0 means resolved and index 1 means unresolved. That index is stored directly
            // in resolved and sent as the flag.
            val menu = BottomMenu.show("处理结果", arrayOf("已解决", "未解决"))
            menu.setOnMenuItemClickListener { bottomMenu, text, index ->
                resolved = index
                mBinding.tvResult.text = text
                // The unresolved reason section and the resolved media/location section are
                // mutually exclusive.
                mBinding.llUnresolved.visibility = if (index == 0) View.GONE else View.VISIBLE
                mBinding.llResolved.visibility = if (index == 0) View.VISIBLE else View.GONE
                if (index == 0) {
                    // Each choice of resolved starts a new location attempt, because the resolved
                    // submit needs locationSuccess.
                    initLocation()
                }
                false
            }
        }
        // Tapping the address text retries location, for example after a failed attempt.
        mBinding.tvAddress.setOnClickListener {
            initLocation()
        }
        mBinding.llReason.setOnClickListener {
            val menu = BottomMenu.show("故障原因", arrayOf(
                "充电枪充电异常",
                "控制板类故障",
                "电源故障",
                "断网故障",
                "充电枪解锁故障",
                "充电设备损坏",
                "急停复位",
                "DC模块、PDU模块类异常",
                "场站辅助设施故障",
                "停电事故",
                "车辆事故",
                "其他"
            ))
            menu.setOnMenuItemClickListener { bottomMenu, text, index ->
                faultType = index
                mBinding.tvReason.text = text
                false
            }
        }
        mBinding.btnSubmit.setOnClickListener {
            // Drops rapid repeat taps so one receipt is not submitted twice.
            if (FastClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Checks run in a fixed order: result chosen, then the timeout reason when in timeout
            // mode, then the checks for the chosen branch.
            if (resolved == -1) {
                ToastUtils.show("请选择处理结果！")
                return@setOnClickListener
            }
            if (timeOut == true) {
                if (mBinding.tvOutTimeReason.text.toString().isEmpty()) {
                    ToastUtils.show("请选择超时原因！")
                    return@setOnClickListener
                }
            }
            if (resolved == 1) {
                if (mBinding.etUnresolved.text.toString().isEmpty()) {
                    ToastUtils.show("请输入未解决原因！")
                    return@setOnClickListener
                }
                // The unresolved path uploads no files. It sends flag 1, the order code, the
                // reason and any timeout fields.
                val map = HashMap<String, Any?>()
                map["flag"] = resolved
                map["orderCode"] = orderCode
                map["reason"] = mBinding.etUnresolved.text.toString()
                if (timeOut == true) {
                    map["timeoutReason"] = mBinding.tvOutTimeReason.text.toString()
                    map["timeoutDescription"] = mBinding.etDescription.text.toString()
                }
                mViewModel.unresolved(map)
            } else {
                // The resolved path requires a location fix first, then at least one photo or a
                // video path.
                if (!locationSuccess) {
                    ToastUtils.show("无定位信息，请打开位置信息或开启定位权限并重试！")
                    return@setOnClickListener
                }
                if (mBinding.photoLayout.data.isNullOrEmpty() && path.isNullOrEmpty()) {
                    ToastUtils.show("请上传完成照片或视频！")
                    return@setOnClickListener
                }
                val mmkv = MMKV.defaultMMKV()
                val map = HashMap<String, Any?>()
                map["flag"] = resolved
                map["faultType"] = faultType
                // deptId comes from the default MMKV store. It is null if that key was never
                // written.
                map["deptId"] = mmkv.decodeString("deptId")
                map["orderCode"] = orderCode
                map["message"] = mBinding.etContent.text.toString()
                // Sends whatever the address view shows. After a successful fix this is the AMap
                // address written by the listener.
                map["address"] = mBinding.tvAddress.text.toString()
                if (timeOut == true) {
                    map["timeoutReason"] = mBinding.tvOutTimeReason.text.toString()
                    map["timeoutDescription"] = mBinding.etDescription.text.toString()
                }
                val files = ArrayList<MultipartBody.Part>()
                // Picks the upload set. With an empty grid and a non-null path, one video part is
                // sent. Otherwise every grid path becomes a part. For example, three grid photos
                // give three parts, all named "files".
                if (mBinding.photoLayout.data.isNullOrEmpty() && path != null) {
                    val file = File(path!!)
                    // Each file part is labelled multipart/form-data, whatever the file type.
                    val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                    val filePart = MultipartBody.Part.createFormData("files", file.name, requestBody)
                    files.add(filePart)
                } else {
                    val fileLists = ArrayList<File>()
                    mBinding.photoLayout.data.forEach {
                        fileLists.add(File(it))
                    }
                    for (i in fileLists.indices) {
                        val fileTemp = fileLists[i]
                        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), fileTemp)
                        val filePart = MultipartBody.Part.createFormData("files", fileTemp.name, requestBody)
                        files.add(filePart)
                    }
                }
                // The whole map, including nulls such as an unchosen faultType, is sent as a UTF-8
                // JSON part next to the files.
                val body =
                    RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), Gson().toJson(map))
                Logger.e("提交回执：${Gson().toJson(map)}")
                // The outcome arrives later through the refresh observer in initViewObservable.
                mViewModel.receipt(files, body)
            }
        }
        // Restores any draft media before setTimeOut adjusts the timeout section.
        initCamera()
        setTimeOut()
    }

    private fun initCamera() {
        // A result only counts when the camera screen returns RESULT_OK with data. A cancelled
        // capture leaves the form untouched.
        getVideoOrPicture = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { intent ->
                    cameraType = intent.getIntExtra("cameraType", JCameraView.BUTTON_STATE_BOTH)
                    // Any type other than photo-only is treated as a video. Its path replaces the
                    // previous one, and the grid is hidden in favour of the video thumbnail.
                    if (cameraType != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
                        path = intent.getStringExtra("path")
                        mBinding.photoLayout.visibility = View.GONE
                        mBinding.flVideo.visibility = View.VISIBLE
                        Glide.with(this).load(path).error(R.mipmap.default_pic).placeholder(R.mipmap.default_pic)
                            .into(mBinding.ivVideo)
                    } else {
                        mBinding.photoLayout.visibility = View.VISIBLE
                        mBinding.flVideo.visibility = View.GONE
                        // The captured photo goes into the grid and also into selectImages as a
                        // LocalMedia. This keeps the gallery picker's preselection in step with
                        // the grid.
                        mBinding.photoLayout.addMoreData(arrayListOf(intent.getStringExtra("path")))
                        val media = LocalMedia()
                        media.path = intent.getStringExtra("path")
                        selectImages?.add(media)
                    }
                    // The draft is saved after every capture, so the media survive the screen
                    // closing before submit.
                    PhotoOrVideoSaveUtils.saveSubmitReceipt(
                        cameraType,
                        mBinding.photoLayout.data,
                        selectImages,
                        path
                    )
                }
            }
        }
        // Restores a saved draft, which sets cameraType, path or the grid and selectImages, before
        // any listener can change them.
        setCachePhotos()
        mBinding.ivVideo.setOnClickListener {
            startActivity(Intent(this, VideoPlayActivity::class.java).apply {
                putExtra("url", path)
            })
        }
        // Removing the video resets the mode, the views and `path`.
        mBinding.ivDelete.setOnClickListener {
            cameraType = JCameraView.BUTTON_STATE_BOTH
            path = null
            mBinding.ivVideo.setImageDrawable(null)
            mBinding.photoLayout.visibility = View.VISIBLE
            mBinding.flVideo.visibility = View.GONE
            // If the grid is also empty, this deletes the draft instead of saving an empty one.
            saveDraft()
        }
        mBinding.photoLayout.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                models: ArrayList<String>?
            ) {
                // Users holding this permission string may choose between the camera and the
                // gallery. Everyone else goes straight to the camera permission flow.
                if (PermissionsUtils.hasPermission("system:work:photo")) {
                    BottomMenu.show("请选择", arrayListOf<CharSequence>("拍照", "相册")) { _, _, index ->
                        if (index == 0) {
                            requestPermission()
                        } else {
                            // The picker is seeded with the current grid paths and selectImages,
                            // so earlier choices stay selected.
                            ImageSelectorUtils(
                                this@SubmitReceiptActivity, mBinding.photoLayout.data, selectImages, 4, false,
                                object : ImageSelectorUtils.ImageCallBackListener {
                                    override fun successful(filePath: ArrayList<String?>, list: ArrayList<LocalMedia>) {
                                        // The picker result replaces the whole grid and switches
                                        // the form to photo mode. The draft is then saved with the
                                        // new list.
                                        mBinding.photoLayout.setData(filePath)
                                        selectImages = list
                                        cameraType = JCameraView.BUTTON_STATE_ONLY_CAPTURE
                                        PhotoOrVideoSaveUtils.saveSubmitReceipt(
                                            cameraType,
                                            mBinding.photoLayout.data,
                                            selectImages,
                                            path
                                        )
                                    }
                                })
                        }
                        false
                    }
                } else {
                    requestPermission()
                }
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // Checks the index against the current data before removing, so a stale position
                // does not go out of range.
                if (sortableNinePhotoLayout != null) {
                    if (!sortableNinePhotoLayout.data.isNullOrEmpty()) {
                        if (sortableNinePhotoLayout.data.size > position) {
                            sortableNinePhotoLayout.removeItem(position)
                        }
                    }
                }
                // Removes every LocalMedia whose path or realPath matches the deleted grid entry.
                // This keeps the picker selection equal to the grid.
                if (!selectImages.isNullOrEmpty()) {
                    val iterator = selectImages?.iterator()
                    while (iterator != null && iterator.hasNext()) {
                        val image = iterator.next()
                        if (image.path == model || image.realPath == model) {
                            iterator.remove()
                        }
                    }
                }
                // Once the grid is empty, the mode goes back to both, so the next capture may be a
                // photo or a video.
                if (sortableNinePhotoLayout?.data.isNullOrEmpty()) {
                    cameraType = JCameraView.BUTTON_STATE_BOTH
                }
                // Saves the shortened list, or deletes the draft when nothing is left.
                saveDraft()
            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // Opens a browser over all grid paths at the tapped position. A long press offers
                // to save the image to the album.
                MNImageBrowser.with(this@SubmitReceiptActivity)
                    .setImageEngine(GlideEngine())
                    .setCurrentPosition(position)
                    .setImageList(models)
                    .setOnLongClickListener { activity, view, position, url ->
                        MessageDialog.show("提示", "保存图片到相册？", "确定", "取消")
                            .setOkButtonClickListener { _, _ ->
                                SaveUtils.saveImgFileToAlbum(this@SubmitReceiptActivity, url)
                                false
                            }
                    }
                    .show(sortableNinePhotoLayout)
            }

            // Reordering the grid does nothing here.
            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                p1: Int,
                p2: Int,
                p3: ArrayList<String>?
            ) {
            }

        })

    }

    private fun requestPermission() {
        // Capture needs camera, audio and both location permissions together. goCamera runs only
        // when all of them are granted.
        if (!XXPermissions.isGranted(
                this,
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            // The interceptor shows an explanation dialog and only calls the real system request
            // after the user confirms. The other overrides just delegate to the defaults.
            XXPermissions.with(this).interceptor(object : IPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    MessageDialog.show("提示", "需要相机、录音和定位权限来拍摄有位置水印的图片或视频", "确定")
                        .setOkButtonClickListener { _, _ ->
                            super.launchPermissionRequest(activity, allPermissions, callback)
                            false
                        }
                }

                override fun grantedPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    grantedPermissions: MutableList<String>,
                    allGranted: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, allGranted, callback)
                }

                override fun deniedPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    deniedPermissions: MutableList<String>,
                    doNotAskAgain: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.deniedPermissionRequest(
                        activity,
                        allPermissions,
                        deniedPermissions,
                        doNotAskAgain,
                        callback
                    )
                }

                override fun finishPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    skipped: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.finishPermissionRequest(activity, allPermissions, skipped, callback)
                }
            }).permission(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            ).request(object : OnPermissionCallback {
                // A partial grant counts as failure: only a full grant opens the camera.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        goCamera()
                    } else {
                        ToastUtils.show("请打开相关权限！")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // For a permanently denied permission, the dialog offers to open the settings
                    // page for the denied permissions. Otherwise a toast asks the user to grant
                    // them.
                    if (never) {
                        MessageDialog.show("提示", "拍摄需要相机、录音和定位权限，请打开相关权限！", "打开", "取消")
                            .setOkButtonClickListener { dialog, _ ->
                                XXPermissions.startPermissionActivity(this@SubmitReceiptActivity, permissions)
                                false
                            }
                    } else {
                        ToastUtils.show("请打开相关权限！")
                    }
                }

            })
        } else {
            goCamera()
        }
    }

    private fun goCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        // The cast passes the nullable Int through putExtra's Serializable overload, so the
        // current mode reaches the camera screen.
        intent.putExtra("cameraType", cameraType as Serializable?)
        getVideoOrPicture.launch(intent)
    }

    /**
     * Keeps the draft matching the form: it is deleted when there is neither a grid photo nor a
     * video path, and saved otherwise.
     */
    private fun saveDraft() {
        if (mBinding.photoLayout.data.isNullOrEmpty() && path.isNullOrEmpty()) {
            PhotoOrVideoSaveUtils.deleteSubmitReceipt()
        } else {
            PhotoOrVideoSaveUtils.saveSubmitReceipt(cameraType, mBinding.photoLayout.data, selectImages, path)
        }
    }

    /**
     * Same flow as requestPermission, but only for the two location permissions. A permanent
     * denial opens the settings page directly, without a dialog.
     */
    private fun requestLocationPermission() {
        if (!XXPermissions.isGranted(
                this,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            XXPermissions.with(this).interceptor(object : IPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    MessageDialog.show("提示", "需要定位权限来获取位置信息", "确定")
                        .setOkButtonClickListener { _, _ ->
                            super.launchPermissionRequest(activity, allPermissions, callback)
                            false
                        }
                }

                override fun grantedPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    grantedPermissions: MutableList<String>,
                    allGranted: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, allGranted, callback)
                }

                override fun deniedPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    deniedPermissions: MutableList<String>,
                    doNotAskAgain: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.deniedPermissionRequest(
                        activity,
                        allPermissions,
                        deniedPermissions,
                        doNotAskAgain,
                        callback
                    )
                }

                override fun finishPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    skipped: Boolean,
                    callback: OnPermissionCallback?
                ) {
                    super.finishPermissionRequest(activity, allPermissions, skipped, callback)
                }
            }).permission(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            ).request(object : OnPermissionCallback {
                // A full grant starts or reuses the location client. A partial grant only shows a
                // toast.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        location()
                    } else {
                        ToastUtils.show("请打开相关权限！")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        XXPermissions.startPermissionActivity(
                            this@SubmitReceiptActivity,
                            permissions
                        )
                    } else {
                        ToastUtils.show("请打开相关权限！")
                    }
                }

            })
        } else {
            location()
        }
    }

    /**
     * 初始化定位
     */
    private fun initLocation() {
        // The last address and coordinates are persisted to MMKV so they can be read elsewhere.
        val kv = MMKV.defaultMMKV()
        mBinding.tvAddress.text = "正在定位中..."
        // A callback counts as a success only when it is non-null with errorCode 0. On success it
        // marks locationSuccess, shows the address, stops the client and stores the address,
        // latitude and longitude. A failure only updates the text and shows a toast.
        locationListener = AMapLocationListener {
            if (it != null && it.errorCode == 0) { // 判断定位的状态
                locationSuccess = true
                ToastUtils.show("定位成功！")
                mBinding.tvAddress.text = it.address
                locationClient?.stopLocation()
                Logger.e("定位成功：" + it.errorCode + "，成功信息：" + it.toStr())
                kv.encode("address", it.address)
                kv.encode("lastLat", it.latitude)
                kv.encode("lastLon", it.longitude)
            } else {
                mBinding.tvAddress.text = "定位失败！"
                Logger.e("定位失败：" + it?.errorCode + "，错误信息：" + it?.errorInfo)
                ToastUtils.show("定位失败，请打开位置信息或开启定位权限！")
            }
        }
        // 开始检查定位权限
        requestLocationPermission()
    }

    private fun location() {
        // The first call creates and configures the client. Later calls reuse it with its original
        // listener and options.
        if (locationClient != null) {
            locationClient?.startLocation()
        } else {
            startLocation()
        }
    }

    /**
     * 开始执行定位
     */
    private fun startLocation() {
        // The client is configured for one high-accuracy fix per start, with the sign-in purpose
        // and mock locations disabled.
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)
            val locationOption = AMapLocationClientOption()
            locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            locationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            locationOption.isOnceLocation = true
            locationOption.isMockEnable = false

            // The listener and options are set before starting, so the first fix reaches the
            // listener.
            locationClient?.setLocationListener(locationListener)
            locationClient?.setLocationOption(locationOption)
            // Stopping before starting makes sure a fresh request is made.
            locationClient?.stopLocation()
            locationClient?.startLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client and drops both references, so no callback keeps this screen
        // alive.
        locationClient?.onDestroy()
        locationClient = null
        locationListener = null
    }

    /**
     * 设置工单超时相关信息
     */
    private fun setTimeOut() {
        // Only runs in timeout mode. It shows the timeout section, lets TimeOutDialog fill the
        // reason text, and adds a 200-character counter to the description box.
        if (timeOut == true) {
            mBinding.llTimeout.visibility = View.VISIBLE
            mBinding.tvOutTimeReason.setOnClickListener {
                TimeOutDialog {
                    mBinding.tvOutTimeReason.text = it
                }.show()
            }
            mBinding.etDescription.setHorizontallyScrolling(false)
            mBinding.etDescription.maxLines = Integer.MAX_VALUE
            mBinding.etDescription.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mBinding.tvDescriptionNum.text = "${s?.length?.toString() ?: "0"}/200"
                }
            })
        }
    }

    /**
     * 设置缓存内容
     */
    private fun setCachePhotos() {
        // Runs only when a draft exists. It restores cameraType first, then takes the same
        // video-or-photo branch as the camera result callback.
        if (PhotoOrVideoSaveUtils.hasSubmitReceipt()) {
            cameraType = PhotoOrVideoSaveUtils.getSubmitReceiptCameraType()
            if (cameraType != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
                path = PhotoOrVideoSaveUtils.getSubmitReceiptVideo()
                mBinding.photoLayout.visibility = View.GONE
                mBinding.flVideo.visibility = View.VISIBLE
                Glide.with(this).load(path).error(R.mipmap.default_pic).placeholder(R.mipmap.default_pic)
                    .into(mBinding.ivVideo)
            } else {
                mBinding.photoLayout.visibility = View.VISIBLE
                mBinding.flVideo.visibility = View.GONE
                // In photo mode, both the grid paths and the matching LocalMedia list are
                // restored, so deletions and the picker stay consistent.
                mBinding.photoLayout.data = PhotoOrVideoSaveUtils.getSubmitReceiptPhotos()
                selectImages = PhotoOrVideoSaveUtils.getSubmitReceiptImages()
            }
        }
    }
}
