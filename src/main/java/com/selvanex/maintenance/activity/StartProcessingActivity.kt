/*
 * Builds a work-order start screen that collects either a set of photos or one video, plus text,
 * and uploads them as multipart parts through WorkOrderViewModel.startWork. Media comes back from
 * CameraActivity through the getPicture launcher or from the gallery through ImageSelectorUtils.
 * Each change is written to the PhotoOrVideoSaveUtils draft, and setCachePhotos reads that draft
 * back when the screen opens again. cameraType decides whether photoLayout or flVideo is visible
 * and which values go into the draft. The timeOut flag, taken from the intent or set by a server
 * reply, shows the timeout inputs and makes a reason required before submitting.
 */
package com.selvanex.maintenance.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.bumptech.glide.Glide
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.entity.LocalMedia
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.selvanex.maintenance.R
import com.selvanex.maintenance.camera.JCameraView
import com.selvanex.maintenance.databinding.ActivityStartProcessingBinding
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
import com.selvanex.maintenance.utils.requestBody
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel
import java.io.File
import java.io.Serializable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 开始处理
 */
class StartProcessingActivity : BaseActivity<ActivityStartProcessingBinding, WorkOrderViewModel>(R.layout.activity_start_processing) {

    /**
     * Registered in initData; goCamera launches it, so calling goCamera before initData has run
     * would throw UninitializedPropertyAccessException on this lateinit property.
     */
    private lateinit var getPicture: ActivityResultLauncher<Intent>
    /**
     * Taken from the intent extra; if the extra is missing, it stays null and startWork passes
     * null in place of the order code part.
     */
    private var orderCode: String? = null
    /**
     * Holds the video file path, set from a camera result or a restored draft and cleared by
     * ivDelete. startWork uploads it only when photoLayout holds no photos.
     */
    var path: String? = null
    // 257: photos; any other value: video
    var cameraType: Int? = JCameraView.BUTTON_STATE_BOTH
    /**
     * Starts from the intent and can later be switched on by the server reply; it controls
     * setTimeOut and the reason check in btnMain.
     */
    private var timeOut = false
    /**
     * Holds the photos as LocalMedia entries, kept in step with photoLayout.data on capture,
     * gallery pick and delete, so the gallery picker and the draft see the same selection.
     */
    var selectImages: ArrayList<LocalMedia>? = ArrayList()

    /**
     * Reads the two extras; a missing timeOut extra defaults to false, so the timeout section
     * stays hidden.
     */
    override fun initParam() {
        super.initParam()
        orderCode = intent.getStringExtra("orderCode")
        timeOut = intent.getBooleanExtra("timeOut", false)
    }

    /**
     * Reacts to the result of startWork; a reply that is neither a success nor the timeout message
     * changes nothing on screen.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.refresh.observe(this) { httpResponse ->
            if (httpResponse.code == Constants.HTTP_SUCCESS) {
                // On success, the files captured into filesDir are deleted (gallery picks stay),
                // the saved draft is dropped and RESULT_OK goes back to the caller.
                mBinding.photoLayout.data.forEach { p ->
                    if (p.startsWith(filesDir.path)) File(p).delete()
                }
                // The video file is deleted wherever it is stored, unlike photos, which are
                // deleted only when they sit under filesDir.
                if (path != null) {
                    File(path!!).delete()
                }
                PhotoOrVideoSaveUtils.deleteStartProcess()
                ToastUtils.show(httpResponse.msg)
                setResult(Activity.RESULT_OK)
                finish()
                return@observe
            }
            // Only an exact match on this server message switches to timeout mode; setTimeOut then
            // shows the reason input so the next submit requires one.
            if (httpResponse.msg == "工单超时,请填写超时原因") {
                timeOut = true
                setTimeOut()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Results that are cancelled or carry no data are ignored and change no state.
        getPicture = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                // A missing extra defaults to BUTTON_STATE_BOTH, which is not
                // BUTTON_STATE_ONLY_CAPTURE, so such a result is handled as a video.
                cameraType = it.data!!.getIntExtra("cameraType", JCameraView.BUTTON_STATE_BOTH)
                // Any mode other than BUTTON_STATE_ONLY_CAPTURE is treated as a video: path is
                // replaced, the photo grid is hidden and the thumbnail is loaded from the file.
                if (cameraType != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
                    path = it.data!!.getStringExtra("path")
                    mBinding.photoLayout.visibility = View.GONE
                    mBinding.flVideo.visibility = View.VISIBLE
                    Glide.with(this@StartProcessingActivity)
                        .load(path)
                        .error(R.mipmap.default_pic)
                        .placeholder(R.mipmap.default_pic)
                        .into(mBinding.ivVideo)
                } else {
                    mBinding.photoLayout.visibility = View.VISIBLE
                    mBinding.flVideo.visibility = View.GONE
                    // A new capture is appended to the existing photos, so two captures give two
                    // grid entries.
                    mBinding.photoLayout.addMoreData(arrayListOf(it.data!!.getStringExtra("path")))

                    // Mirrors the capture as LocalMedia so the gallery picker and the delete
                    // handler can match it by path.
                    val localMedia = LocalMedia().apply {
                        this.path = it.data!!.getStringExtra("path")
                    }

                    selectImages?.add(localMedia)
                    selectImages?.forEach { m ->
                        Logger.e("media:${m.path}")
                    }
                }

                // The draft is saved after every accepted result, in both branches, so a capture
                // survives the screen closing before submit.
                PhotoOrVideoSaveUtils.saveStartProcess(
                    cameraType,
                    mBinding.photoLayout.data,
                    selectImages,
                    path
                )
            }
        }

        // Restores any draft before the listeners are set, so path, cameraType and selectImages
        // already hold the draft's values when buttons act on them.
        setCachePhotos()

        mBinding.ivVideo.setOnClickListener {
            Intent(this, VideoPlayActivity::class.java).also { intent: Intent ->
                intent.putExtra("url", path)
                startActivity(intent)
            }
        }
        mBinding.photoLayout.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                models: ArrayList<String>?
            ) {
                // Without the "system:work:photo" permission code, the menu is skipped and tapping
                // add goes straight to the camera, so only holders of that code are offered the
                // gallery.
                if (!PermissionsUtils.hasPermission("system:work:photo")) {
                    requestPermission()
                    return
                }

                // Index 0 goes to the camera through the permission check; any other index opens
                // the gallery picker with the current photos and selectImages.
                BottomMenu.show("请选择", arrayListOf<CharSequence>("拍照", "相册")) { _, _, which ->
                    if (which == 0) {
                        requestPermission()
                    } else {
                        // 相册选择图片
                        ImageSelectorUtils(
                            this@StartProcessingActivity,
                            mBinding.photoLayout.data,
                            selectImages,
                            4,
                            false,
                            object : ImageSelectorUtils.ImageCallBackListener {
                                override fun successful(
                                    filePath: ArrayList<String?>,
                                    images: ArrayList<LocalMedia>
                                ) {
                                    // The picker result replaces the whole photo list and
                                    // selectImages rather than appending, and switches cameraType
                                    // to photo mode.
                                    mBinding.photoLayout.data = filePath
                                    selectImages = images
                                    cameraType = JCameraView.BUTTON_STATE_ONLY_CAPTURE
                                    PhotoOrVideoSaveUtils.saveStartProcess(
                                        cameraType,
                                        mBinding.photoLayout.data,
                                        selectImages,
                                        path
                                    )
                                }
                            }
                        )
                    }
                    return@show false
                }
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // The size check keeps removeItem from running with a position beyond the grid's
                // current list.
                if (!sortableNinePhotoLayout?.data.isNullOrEmpty() && sortableNinePhotoLayout!!.data.size > position) {
                    sortableNinePhotoLayout.removeItem(position)
                }
                // Removes every LocalMedia whose path or realPath equals the deleted entry, so
                // duplicate entries for the same file are all dropped.
                if (!selectImages.isNullOrEmpty()) {
                    val iterator = selectImages?.iterator()
                    while (iterator != null && iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.path == model || next.realPath == model) {
                            iterator.remove()
                        }
                    }
                }
                // When the last photo is removed, cameraType returns to BUTTON_STATE_BOTH so the
                // next camera launch is not fixed to photo mode.
                if (sortableNinePhotoLayout?.data.isNullOrEmpty()) {
                    cameraType = JCameraView.BUTTON_STATE_BOTH
                }
                // saveDraft deletes the draft when neither photos nor a video remain.
                saveDraft()
            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // Opens a viewer at the tapped position over the grid's list; a long press asks
                // before saving that image to the album.
                MNImageBrowser.with(this@StartProcessingActivity)
                    .setImageEngine(GlideEngine())
                    .setCurrentPosition(position)
                    .setImageList(models)
                    .setOnLongClickListener { _, _, _, imgUrl ->
                        MessageDialog.show("提示", "保存图片到相册？", "确定", "取消")
                            .setOkButtonClickListener { _, _ ->
                                SaveUtils.saveImgFileToAlbum(this@StartProcessingActivity, imgUrl!!)
                                false
                            }
                    }
                    .show(sortableNinePhotoLayout)
            }

            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: ArrayList<String>?
            ) {
            }
        })
        // Clearing path makes startWork, saveDraft and the submit check treat the screen as having
        // no video; the file itself is left on disk.
        mBinding.ivDelete.setOnClickListener {
            cameraType = JCameraView.BUTTON_STATE_BOTH
            path = null
            mBinding.ivVideo.setImageDrawable(null)
            mBinding.photoLayout.visibility = View.VISIBLE
            mBinding.flVideo.visibility = View.GONE
            saveDraft()
        }
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.llRoot.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding.etContent)
        }
        // Lets the content box wrap and grow instead of scrolling sideways.
        with(mBinding.etContent) {
            setHorizontallyScrolling(false)
            maxLines = Int.MAX_VALUE
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows the live length as "n/200"; a null Editable shows "0/200".
                    mBinding.tvNum.text = "${s?.length ?: "0"}/200"
                }

            })
        }
        // Checks run in order: repeated taps, then media present, then timeout reason, and only
        // then startWork.
        mBinding.btnMain.setOnClickListener {
            if (FastClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // At least one photo or a non-empty video path is required.
            if (mBinding.photoLayout.data.isNullOrEmpty() && path.isNullOrEmpty()) {
                ToastUtils.show("请拍摄故障照片或视频!")
                return@setOnClickListener
            }
            // The reason is required only in timeout mode; the description box is never checked.
            if (timeOut && mBinding.tvReason.text.toString().isEmpty()) {
                ToastUtils.show("请选择超时原因！")
                return@setOnClickListener
            }

            startWork()
        }
        // Shows the timeout section at once when the intent already marked the order as timed out.
        setTimeOut()
    }

    /**
     * Builds one "files" part per file: with no photos and a video path, one part for the video;
     * otherwise one part per photo, so three photos give three parts and any video path is
     * ignored.
     */
    private fun startWork() {
        val files = mutableListOf<MultipartBody.Part>()
        val photos = mBinding.photoLayout.data
        val p = path
        if (photos.isNullOrEmpty() && p != null) {
            File(p).also { file: File ->
                val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                val formData: MultipartBody.Part =
                    MultipartBody.Part.createFormData("files", file.name, requestBody)
                files.add(formData)
            }
        } else {
            val list = mutableListOf<File>()
            mBinding.photoLayout.data.forEach { photo: String ->
                list.add(File(photo))
            }
            list.forEach { file: File ->
                val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                val formData: MultipartBody.Part =
                    MultipartBody.Part.createFormData("files", file.name, requestBody)
                files.add(formData)
            }
        }

        // All text fields are sent even when empty, and reason and description are sent even
        // outside timeout mode.
        mViewModel.startWork(
            files,
            orderCode?.requestBody(),
            mBinding.etContent.text.toString().requestBody(),
            mBinding.tvReason.text.toString().requestBody(),
            mBinding.etDescription.text.toString().requestBody()
        )
    }

    /**
     * Keeps the draft matching the screen: an empty screen removes it, otherwise the current mode,
     * photos, selectImages and path are stored.
     */
    private fun saveDraft() {
        if (mBinding.photoLayout.data.isNullOrEmpty() && path.isNullOrEmpty()) {
            PhotoOrVideoSaveUtils.deleteStartProcess()
        } else {
            PhotoOrVideoSaveUtils.saveStartProcess(cameraType, mBinding.photoLayout.data, selectImages, path)
        }
    }

    /**
     * Camera, audio and both location permissions are all needed; if they are already granted the
     * camera opens with no dialog.
     */
    private fun requestPermission() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (XXPermissions.isGranted(this, *permissions)) {
            goCamera()
            return
        }

        XXPermissions.with(this)
            .interceptor(object : IPermissionInterceptor {
                // Shows an explanation first; the system request through super runs only after the
                // user taps OK.
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: List<String>,
                    callback: OnPermissionCallback?
                ) {
                    MessageDialog.show(
                        "提示", "需要相机、录音和定位权限来拍摄有位置水印的图片或视频",
                        "确定"
                    ).setOkButtonClickListener { _, _ ->
                        super.launchPermissionRequest(activity, allPermissions, callback)
                        false
                    }
                }
            })
            .permission(*permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A partial grant does not open the camera; only a full grant does.
                    if (all) {
                        goCamera()
                    } else {
                        ToastUtils.show("请打开相关权限！")
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // When denial is permanent, the user is offered the app's permission settings
                    // instead of another request.
                    if (never) {
                        MessageDialog.show(
                            "提示", "拍摄需要相机、录音和定位权限，请打开相关权限！",
                            "打开", "取消"
                        ).setOkButtonClickListener { _, _ ->
                            XXPermissions.startPermissionActivity(this@StartProcessingActivity, permissions)
                            false
                        }
                    } else {
                        ToastUtils.show("请打开相关权限！")
                    }
                }
            })
    }

    /**
     * Passes the current cameraType, so after a photo capture the camera is still opened in photo
     * mode until the photos or video are cleared.
     */
    private fun goCamera() {
        Intent(this, CameraActivity::class.java).also {
            it.putExtra("cameraType", cameraType as Serializable?)
            getPicture.launch(it)
        }
    }

    /**
     * Only shows the timeout inputs and never hides them; it runs from initData and again when the
     * server reports a timeout.
     */
    private fun setTimeOut() {
        if (timeOut) {
            mBinding.llTimeout.visibility = View.VISIBLE
            // The chosen text goes into tvReason, which the submit check reads and startWork
            // sends.
            mBinding.tvReason.setOnClickListener {
                val timeOutDialog = TimeOutDialog { message ->
                    mBinding.tvReason.text = message
                }
                timeOutDialog.show()
            }
            with(mBinding.etDescription) {
                setHorizontallyScrolling(false)
                maxLines = Int.MAX_VALUE
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Shows the description length as "n/200", or "0/200" for a null Editable.
                        mBinding.tvDescriptionNum.text = "${s?.length ?: "0"}/200"
                    }

                })
            }
        }
    }

    /**
     * Restores the draft with the same split as the camera result: any mode other than
     * BUTTON_STATE_ONLY_CAPTURE restores a video, otherwise the photo list.
     */
    private fun setCachePhotos() {
        if (PhotoOrVideoSaveUtils.hasStartProcess()) {
            cameraType = PhotoOrVideoSaveUtils.getStartProcessCameraType()
            if (cameraType != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
                path = PhotoOrVideoSaveUtils.getStartProcessVideo()
                mBinding.photoLayout.visibility = View.GONE
                mBinding.flVideo.visibility = View.VISIBLE
                Glide.with(this)
                    .load(path)
                    .error(R.mipmap.default_pic)
                    .placeholder(R.mipmap.default_pic)
                    .into(mBinding.ivVideo)
            } else {
                mBinding.photoLayout.visibility = View.VISIBLE
                mBinding.flVideo.visibility = View.GONE
                val startProcessPhotos = PhotoOrVideoSaveUtils.getStartProcessPhotos()
                Logger.e("startProcessPhotos:${startProcessPhotos}")
                mBinding.photoLayout.data = startProcessPhotos

                // Replaces the default empty list with the saved entries, so deleting or
                // re-picking works on the restored photos.
                selectImages = PhotoOrVideoSaveUtils.getStartProcessImages()
            }
        }
    }
}
