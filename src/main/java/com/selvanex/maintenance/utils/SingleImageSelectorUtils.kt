/*
 * Lets the user pick one image from the gallery and passes its file path to a
 * SingleImageCallBackListener. Building the object starts the flow right away. requestPermission
 * checks media-image and camera access and shows an explanation dialog before the system prompt.
 * Only when every permission is granted does it call getImage. getImage opens a single-selection
 * gallery and takes a path from the first LocalMedia; on Android Q and later that path is resolved
 * through getRealFilePath. The context must be an Activity, because getImage casts it.
 */
package com.selvanex.maintenance.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class SingleImageSelectorUtils(private val context: Context, private val singleListener: SingleImageCallBackListener) {
    /**
     * Both permissions are asked for together, and getImage runs only when all of them are
     * granted.
     */
    private val perms = arrayOf(Permission.READ_MEDIA_IMAGES, Permission.CAMERA)

    init {
        // Because this runs in the constructor, creating the object is enough to open either the
        // picker or the permission flow.
        requestPermission()
    }

    private fun requestPermission() {
        if (XXPermissions.isGranted(context, *perms)) {
            getImage()
        } else {
            XXPermissions.with(context)
                .interceptor(object : IPermissionInterceptor {
                    override fun launchPermissionRequest(
                        activity: Activity,
                        allPermissions: MutableList<String>,
                        callback: OnPermissionCallback?
                    ) {
                        MessageDialog.show("提示", "需要相机和读取相册权限来修改头像", "确定")
                            .setOkButtonClickListener { baseDialog, v ->
                                super.launchPermissionRequest(
                                    activity,
                                    allPermissions,
                                    callback
                                )
                                false
                            }
                    }
                })
                .permission(*perms)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // all is false when only some of the requested permissions were granted.
                        // In that case the picker is not opened and only a toast is shown.
                        if (all){
                            getImage()
                        }
                        else{
                            ToastUtils.show("请打开相关权限！")
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // never means the user denied permanently, so asking again would not
                        // prompt. The dialog instead offers to open the settings page for the
                        // denied permissions.
                        if (never) {
                            MessageDialog.show("提示", "打开相册和拍摄需要相机和相册权限，请打开相关权限！", "打开","取消")
                                .setOkButtonClickListener { baseDialog, v ->
                                    XXPermissions.startPermissionActivity(context,permissions)
                                    false
                                }
                        } else {
                            ToastUtils.show("请打开相关权限！")
                        }
                    }
                })
        }
    }

    private fun getImage(){
        // The cast throws ClassCastException when the context is not an Activity. The gallery
        // shows images only, one selectable, in three columns, loaded through the Glide engine.
        PictureSelector.create(context as Activity)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .imageSpanCount(3)
            .imageEngine(PictureSelectGlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only result[0] is read, because SINGLE mode returns at most one item.
                override fun onResult(result: MutableList<LocalMedia>) {
                    var path: String?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = getRealFilePath(Uri.parse(result[0].path))
                        Logger.e("AndroidQPath:${getRealFilePath(Uri.parse(result[0].path))}")
                    } else {
                        if (TextUtils.isEmpty(result[0].realPath)) {
                            path = result[0].path
                            Logger.e("path:${result[0].path}")
                        } else {
                            path = result[0].realPath
                            Logger.e("realPath:${result[0].path}")
                        }
                    }
                    // path can be null, for example when the content query finds no row or the Uri
                    // has an unknown scheme.
                    singleListener.successful(path)
                }

                // Cancelling the picker does nothing, so the listener is never called in that
                // case.
                override fun onCancel() {

                }
            })
    }

    private fun getRealFilePath(uri: Uri?): String? {
        if (null == uri) return null
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null) data =
            uri.path else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor =
                context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA),
                    null, null, null)
            // A null cursor or an empty result leaves data null. The cursor is closed after its
            // first row is read.
            cursor?.let {
                if (it.moveToFirst()) {
                    val index = cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    // getColumnIndex returns -1 when the column is absent, which would make
                    // getString fail.
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    interface SingleImageCallBackListener{
        fun successful(filePath: String?)
    }
}
