/*
 * Runs a multi-image pick flow that starts as soon as the object is constructed. The init block
 * checks camera and media-image permissions, asks for any that are missing behind an explanation
 * dialog, and only then opens the PictureSelector gallery. Each confirmed LocalMedia is turned
 * into a path string, and on Android 10 and later content URIs are resolved through MediaStore.
 * Strings from imgList are then appended without duplicates, and the results come back only
 * through ImageCallBackListener.successful.
 */
package com.selvanex.maintenance.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class ImageSelectorUtils(
    private val context: Context,
    private val imgList: ArrayList<String>?,
    private val selectImages: ArrayList<LocalMedia>?,
    maxCount: Int = 9,
    isCamera: Boolean = true,
    private val backListener: ImageCallBackListener
) {
    /**
     * The init block overwrites these defaults with the constructor arguments before
     * requestPermission runs, so getImage sees the caller's maxCount and isCamera.
     */
    private var maxCount: Int = 9
    private var isCamera: Boolean = true

    init {
        this.maxCount = maxCount
        this.isCamera = isCamera
        requestPermission()
    }

    private fun requestPermission() {
        //获取相机和相册的权限
        val permissions = arrayOf("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")
        // When both permissions are already held, the gallery opens directly with no dialog.
        if (XXPermissions.isGranted(context, *permissions)) {
            getImage()
        } else {
            XXPermissions.with(context)
                .interceptor(object : IPermissionInterceptor {
                    // Shows the explanation dialog first, and launches the system permission
                    // request only when its OK button is pressed.
                    override fun launchPermissionRequest(
                        activity: Activity,
                        allPermissions: MutableList<String>,
                        callback: OnPermissionCallback?
                    ) {
                        MessageDialog.show("提示", "需要相机和读取相册权限来上传图片或者拍照", "确定")
                            .setOkButtonClickListener { _, _ ->
                                super.launchPermissionRequest(activity, allPermissions, callback)
                                false
                            }
                    }
                })
                .permission(*permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant (all is false) does not open the gallery and only shows
                        // a toast.
                        if (all) {
                            getImage()
                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // never is true when a permission was permanently denied, so the system
                        // prompt cannot appear again and the settings screen is opened instead.
                        if (never) {
                            XXPermissions.startPermissionActivity(context, permissions)
                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }

                })
        }
    }

    private fun getImage() {
        //外部照片选择器
        PictureSelector.create(context as Activity)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.MULTIPLE)
            .imageSpanCount(4)
            .maxSelectNum(maxCount) // 最大图片选择张数
            .isCamera(isCamera)
            .selectionData(selectImages)
            .imageEngine(PictureSelectGlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Each item takes one of three branches. A path containing "http" is kept as
                    // is. On API 29 and above, a non-null path is parsed as a URI and resolved,
                    // which adds null if resolution fails. Otherwise path and realPath are each
                    // added when non-empty, so one item can add two entries.
                    val mList: ArrayList<String?> = ArrayList()
                    for (i in result.indices) {
                        //如果图片路径不是空的，并且是网络路径的话，直接相加
                        if (result[i].path != null && result[i].path.contains("http")) {
                            mList.add(result[i].path)
                            Logger.e("Path:" + result[i].path)
                        } else { //如果不是网络路径的话，先判断Android 10以上还是以下，
                            // 10以上的是content类型的路径，需要转换；10以下的是path类型路径，可直接相加
                            if (result[i].path != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val path = getRealFilePath(Uri.parse(result[i].path))
                                mList.add(path)
                                Logger.e("AndroidQPath:$path")
                            } else {
                                if (!result[i].path.isNullOrEmpty()) {
                                    mList.add(result[i].path)
                                    Logger.e("path:" + result[i].path)
                                }
                                if (!result[i].realPath.isNullOrEmpty()) {
                                    mList.add(result[i].realPath)
                                    Logger.e("realPath:" + result[i].realPath)
                                }
                            }
                        }
                    }
                    // Existing imgList entries go after the new ones, and strings already present
                    // are skipped; for example, new [a] with imgList [a, b] gives [a, b].
                    imgList?.forEach { url ->
                        if (!mList.contains(url)) mList.add(url)
                    }
                    backListener.successful(mList, result as ArrayList<LocalMedia>)
                }

                // Cancelling leaves the listener uncalled.
                override fun onCancel() {}
            })
    }

    /**
     * URIs with no scheme or a file scheme yield their path portion. Content URIs are looked up in
     * the first row's MediaStore DATA column. Any other scheme returns null.
     */
    private fun getRealFilePath(uri: Uri?): String? {
        if (null == uri) {
            return null
        }
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null) {
            data = uri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor: Cursor? = context.contentResolver.query(
                uri, arrayOf(MediaStore.Images.ImageColumns.DATA),
                null, null, null
            )
            // A null cursor, an empty result or a missing DATA column leaves data null, and an
            // obtained cursor is always closed.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val index: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    /**
     * filePath can hold null entries from failed URI resolution.
     */
    interface ImageCallBackListener {
        fun successful(filePath: ArrayList<String?>, list: ArrayList<LocalMedia>)
    }

}
