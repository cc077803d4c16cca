/*
 * Collects a process record for a work order, made of free text plus either several photos or one
 * video, and uploads it through WorkOrderViewModel.process as multipart parts. Media comes from
 * CameraActivity through the getPicture launcher or from ImageSelectorUtils. Changes to the text,
 * grid, selectImages, path and cameraType are written to PhotoOrVideoSaveUtils so that
 * setCachePhotos can restore an unfinished record when the screen opens again. cameraType decides
 * which of the two layouts is shown and is passed on to the camera. When the refresh observer sees
 * a success code, captured files and the cache are cleared and the activity finishes with
 * RESULT_OK.
 */
package com.selvanex.maintenance.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.entity.LocalMedia
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.selvanex.maintenance.R
import com.selvanex.maintenance.camera.JCameraView
import com.selvanex.maintenance.databinding.ActivityProcessRecordBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.GlideEngine
import com.selvanex.maintenance.utils.ImageSelectorUtils
import com.selvanex.maintenance.utils.KeyboardUtils
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.PhotoOrVideoSaveUtils
import com.selvanex.maintenance.utils.SaveUtils
import com.selvanex.maintenance.utils.requestBody
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProcessRecordActivity : BaseActivity<ActivityProcessRecordBinding, WorkOrderViewModel>(
    R.layout.activity_process_record
) {

    /**
     * Work order code from the launching intent; when it is missing, process passes a null request
     * body for it.
     */
    private var orderCode: String? = null

    override fun initParam() {
        super.initParam()
        orderCode = intent.getStringExtra("orderCode")
    }

    /**
     * Local path of the single captured video; null or empty means no video, and together with an
     * empty photo grid that blocks submission.
     */
    var path: String? = null
    /**
     * Mode sent to CameraActivity and stored in the cache; BUTTON_STATE_ONLY_CAPTURE marks the
     * record as photo-based, and BUTTON_STATE_BOTH is the reset value used once the record holds
     * no media.
     */
    var cameraType: Int? = JCameraView.BUTTON_STATE_BOTH
    /**
     * LocalMedia entries kept alongside the grid's path strings, handed to ImageSelectorUtils and
     * saved with the cache.
     */
    var selectImages: ArrayList<LocalMedia>? = ArrayList()
    /**
     * Registered in initData, before the activity is started, as the result API requires; goCamera
     * launches it.
     */
    private lateinit var getPicture: ActivityResultLauncher<Intent>

    override fun initViewObservable() {
        super.initViewObservable()
        // Only a success code triggers cleanup; any other response leaves the files and the cache
        // in place so the user can submit again.
        mViewModel.refresh.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // The files captured into filesDir are deleted; gallery picks stay.
                mBinding.photoLayout.data.forEach { item ->
                    if (item.startsWith(filesDir.path)) File(item).delete()
                }
                // The video file, if one was captured, is removed as well.
                path?.let { item ->
                    File(item).delete()
                }
                // Clearing the cache here means the next visit starts blank instead of having
                // setCachePhotos restore this record.
                PhotoOrVideoSaveUtils.deleteProcessRecord()
                ToastUtils.show(it.msg)
                // RESULT_OK tells the caller that the record was submitted.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        getPicture =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    data?.let {
                        // The camera reports the mode it used; a missing extra falls back to
                        // BUTTON_STATE_BOTH.
                        cameraType = data.getIntExtra("cameraType", JCameraView.BUTTON_STATE_BOTH)
                        // Any mode other than BUTTON_STATE_ONLY_CAPTURE is handled as a video: the
                        // new path replaces the earlier one and the photo grid is hidden.
                        if (cameraType != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
                            path = data.getStringExtra("path")
                            //显示视频布局
                            mBinding.photoLayout.isVisible = false
                            mBinding.flVideo.isVisible = true
                            Glide.with(this)
                                .load(path)
                                .error(R.mipmap.default_pic)
                                .placeholder(R.mipmap.default_pic)
                                .into(mBinding.ivVideo)
                        } else {
                            mBinding.photoLayout.isVisible = true
                            mBinding.flVideo.isGone = true
                            //显示照片展示布局
                            val mPath = data.getStringExtra("path")
                            // A photo is appended to the grid and also added to selectImages, so
                            // both lists contain the new path.
                            val arrayList = arrayListOf(mPath)
                            mBinding.photoLayout.addMoreData(arrayList)

                            //设置相册数据
                            val media = LocalMedia().apply {
                                this.path = mPath
                            }
                            selectImages?.add(media)
                        }
                        //保存到缓存
                        PhotoOrVideoSaveUtils.saveProcessRecord(
                            cameraType,
                            mBinding.photoLayout.data,
                            selectImages,
                            path
                        )
                    }
                }
            }
        // Runs before the TextWatcher is attached further down, so restoring the text with setText
        // does not save it again; that is also why the counter is set by hand inside
        // setCachePhotos.
        setCachePhotos()
        mBinding.ivVideo.setOnClickListener {
            val intent = Intent(this, VideoPlayActivity::class.java)
            // VideoPlayActivity receives the local file path as its url extra.
            intent.putExtra("url", path)
            startActivity(intent)
        }
        mBinding.photoLayout.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                models: ArrayList<String>?
            ) {
                // Holders of system:work:photo may pick between camera and gallery; everyone else
                // goes straight to the permission check and then the camera.
                if (PermissionsUtils.hasPermission("system:work:photo")) {
                    BottomMenu.show("请选择", arrayListOf<CharSequence>("拍照", "相册")) { _, _, index ->
                        if (index == 0) {
                            requestPermission()
                        } else {
                            ImageSelectorUtils(
                                this@ProcessRecordActivity,
                                mBinding.photoLayout.data,
                                selectImages,
                                4,
                                false,
                                object : ImageSelectorUtils.ImageCallBackListener {
                                    override fun successful(
                                        filePath: ArrayList<String?>,
                                        list: ArrayList<LocalMedia>
                                    ) {
                                        // The picker's result replaces both the grid data and
                                        // selectImages instead of appending to them, and it
                                        // switches the record to photo mode.
                                        mBinding.photoLayout.data = filePath
                                        selectImages = list
                                        cameraType = JCameraView.BUTTON_STATE_ONLY_CAPTURE
                                        //保存到缓存
                                        PhotoOrVideoSaveUtils.saveProcessRecord(
                                            cameraType,
                                            mBinding.photoLayout.data,
                                            selectImages,
                                            path
                                        )
                                    }

                                }
                            )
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
                val datas = sortableNinePhotoLayout?.data
                if (!datas.isNullOrEmpty()) {
                    // The size check keeps removeItem from being called with a position that is
                    // outside the grid's current data.
                    if (datas.size > position) {
                        sortableNinePhotoLayout?.removeItem(position)
                    }
                }
                // Every LocalMedia whose path or realPath equals the deleted path is removed, so
                // duplicate entries for the same file all go.
                if (!selectImages.isNullOrEmpty()) {
                    val iterator = selectImages?.iterator()
                    while (iterator?.hasNext() == true) {
                        val media = iterator.next()
                        if (media.path == model || media.realPath == model) {
                            iterator.remove()
                        }
                    }
                }
                // Once the grid is empty the mode falls back to BUTTON_STATE_BOTH, so the record
                // no longer counts as photo-based.
                if (sortableNinePhotoLayout?.data.isNullOrEmpty()) {
                    cameraType = JCameraView.BUTTON_STATE_BOTH
                }
                //保存到缓存
                PhotoOrVideoSaveUtils.saveProcessRecord(
                    cameraType,
                    mBinding.photoLayout.data,
                    selectImages,
                    path
                )
            }

            @SuppressLint("QueryPermissionsNeeded", "CheckResult")
            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // Opens a viewer over all grid paths at the tapped position; a long press offers
                // to save that image to the album.
                MNImageBrowser.with(this@ProcessRecordActivity)
                    .setImageEngine(GlideEngine())
                    .setCurrentPosition(position)
                    .setImageList(models as java.util.ArrayList<Any?>?)
                    .setOnLongClickListener { _, _, _, item ->
                        MessageDialog.show("提示", "保存图片到相册？", "确定", "取消").apply {
                            this.setOkButtonClickListener { _, _ ->
                                SaveUtils.saveImgFileToAlbum(
                                    this@ProcessRecordActivity,
                                    item!!
                                )
                                false
                            }
                        }
                    }.show(sortableNinePhotoLayout)
            }

            // Reordering needs no handling of its own here; the grid's order is read when it is
            // next cached or submitted.
            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: ArrayList<String>?
            ) {
            }
        })
        mBinding.ivDelete.setOnClickListener {
            // Clearing the video resets the mode and path and switches back to the photo grid,
            // then caches that empty state.
            cameraType = JCameraView.BUTTON_STATE_BOTH
            path = null
            mBinding.ivVideo.setImageDrawable(null)
            //显示照片展示布局
            mBinding.photoLayout.isVisible = true
            mBinding.flVideo.isGone = true
            //保存到缓存
            PhotoOrVideoSaveUtils.saveProcessRecord(
                cameraType,
                mBinding.photoLayout.data,
                selectImages,
                path
            )
        }

        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.llRoot.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding.etContent)
        }
        // Together with the unlimited maxLines, this lets the text wrap and grow to any height
        // instead of scrolling sideways.
        mBinding.etContent.setHorizontallyScrolling(false)
        mBinding.etContent.maxLines = Int.MAX_VALUE
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The counter shows the current length against 200, with a null editable counted
                // as 0; for example, 37 characters shows 37/200.
                mBinding.tvNum.text = "${editable?.length ?: 0}/200"
                //保存缓存
                PhotoOrVideoSaveUtils.saveProcessRecordContent(editable.toString())
            }
        })

        mBinding.btnMain.setOnClickListener {
            // Taps that arrive within the fast-click window are dropped, so one press cannot send
            // the upload twice.
            if (FastClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Submission needs at least one photo in the grid or a non-empty video path.
            if (mBinding.photoLayout.data.isNullOrEmpty()) {
                if (path.isNullOrEmpty()) {
                    ToastUtils.show("请拍摄处理过程照片或视频!")
                    return@setOnClickListener
                }
            }
            process()
        }
    }

    /**
     * Builds one multipart part per file, each under the field name files; the file name becomes
     * the part's filename.
     */
    private fun process() {
        val parts = ArrayList<MultipartBody.Part>()
        val datas = mBinding.photoLayout.data
        val videoPath = path
        // The video branch is taken only when the grid is empty and a video path exists; otherwise
        // each grid path is sent as a file.
        if (datas.isNullOrEmpty() && videoPath != null) { //表示是视频文件
            val file = File(videoPath)
            val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            parts.add(MultipartBody.Part.createFormData("files", file.name, body))
        } else { //都是图片文件
            val files = ArrayList<File>()
            mBinding.photoLayout.data.forEach {
                files.add(File(it))
            }
            files.forEach { file ->
                val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                parts.add(MultipartBody.Part.createFormData("files", file.name, body))
            }
        }
        // Order code and text are sent as separate request bodies; the outcome arrives through the
        // refresh LiveData observed above.
        mViewModel.process(
            parts,
            orderCode?.requestBody(),
            mBinding.etContent.text.toString().requestBody()
        )
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun requestPermission() {
        // Camera, microphone and both location permissions are requested as one group, and the
        // camera opens only when all of them are granted.
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (XXPermissions.isGranted(this, *permissions)) {
            goCamera()
        } else {
            // The interceptor shows an explanation dialog before the system prompt appears.
            XXPermissions.with(this).interceptor(ProcessRecordPermissionInterceptor())
                .permission(*permissions).request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        allGranted: Boolean
                    ) {
                        if (allGranted) {
                            goCamera()
                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        // If the user chose not to be asked again, the dialog offers to open the
                        // permission settings; otherwise a toast asks them to grant access.
                        if (doNotAskAgain) {
                            MessageDialog.show("提示", "拍摄需要相机、录音和定位权限，请打开相关权限！", "打开", "取消")
                                .setOkButtonClickListener { _, _ ->
                                    XXPermissions.startPermissionActivity(
                                        this@ProcessRecordActivity,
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

    @SuppressLint("QueryPermissionsNeeded")
    private fun goCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        // The current mode is passed along, for example BUTTON_STATE_ONLY_CAPTURE once photos are
        // already in the grid.
        intent.putExtra("cameraType", cameraType)
        getPicture.launch(intent)
    }

    /**
     * Restores a saved draft: the text and its counter first, then either the cached video or the
     * cached photos, depending on the stored mode.
     */
    private fun setCachePhotos() {
        if (PhotoOrVideoSaveUtils.hasProcessRecord()) {
            val content = PhotoOrVideoSaveUtils.getProcessRecordContent()
            mBinding.etContent.setText(content)
            mBinding.tvNum.text = "${content?.length ?: 0}/200"
            cameraType = PhotoOrVideoSaveUtils.getProcessRecordCameraType()
            if (cameraType != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
                //缓存的视频
                path = PhotoOrVideoSaveUtils.getProcessRecordVideo()
                // In a non-photo mode without a cached video path, the layouts are left as they
                // are.
                if (!path.isNullOrEmpty()) {
                    mBinding.photoLayout.isVisible = false
                    mBinding.flVideo.isVisible = true
                    Glide.with(this)
                        .load(path)
                        .error(R.mipmap.default_pic)
                        .placeholder(R.mipmap.default_pic)
                        .into(mBinding.ivVideo)
                }
            } else { //保存的照片
                mBinding.photoLayout.isVisible = true
                mBinding.flVideo.isGone = true
                mBinding.photoLayout.data = PhotoOrVideoSaveUtils.getProcessRecordPhotos()
                //设置相册的图片路径
                selectImages = PhotoOrVideoSaveUtils.getProcessRecordImages()
            }
        }
    }
}
