/*
 * Wires the nine-photo grid widgets to the camera, the permission flow and a full-screen image
 * browser. On the editable grid, the add tile runs requestPermission. That either launches
 * CameraActivity at once through the caller's ActivityResultLauncher, or first explains and
 * requests the camera, audio and both location permissions and launches only when all are granted.
 * The captured result goes to whatever callback the caller registered with getPicture. Tapping a
 * photo in either grid opens the browser at that position, where a long press offers to save the
 * shown image to the album.
 */
package com.selvanex.maintenance.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.selvanex.maintenance.activity.CameraActivity

/**
 * Does nothing on a null layout. The same context and cameraType are captured for every later add
 * click.
 */
fun BGASortableNinePhotoLayout?.delegate(context: Context, cameraType:Int, getPicture: ActivityResultLauncher<Intent>) {
    this?.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
        override fun onClickAddNinePhotoItem(
            sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
            view: View?,
            position: Int,
            models: ArrayList<String>?
        ) {
            sortableNinePhotoLayout?.requestFocus()
            requestPermission(context, cameraType, getPicture)
        }

        override fun onClickDeleteNinePhotoItem(
            sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
            view: View?,
            position: Int,
            model: String?,
            models: ArrayList<String>?
        ) {
            // Removes only when the grid holds an item at that index: with 3 photos, position 2 is
            // removed and position 3 is ignored.
            if (!sortableNinePhotoLayout?.data.isNullOrEmpty() && sortableNinePhotoLayout?.data?.size!! > position) {
                sortableNinePhotoLayout!!.removeItem(position)
                sortableNinePhotoLayout.requestFocus()
            }
        }

        override fun onNinePhotoItemExchanged(
            sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
            fromPosition: Int,
            toPosition: Int,
            models: ArrayList<String>?
        ) {

        }

        override fun onClickNinePhotoItem(
            sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
            view: View?,
            position: Int,
            model: String?,
            models: ArrayList<String>?
        ) {
            // A long press asks for confirmation and then saves with saveImgFileToAlbum, treating
            // this editable grid's models as files. The read-only grid below uses
            // saveImgUrlToAlbum instead.
            MNImageBrowser.with(context)
                .setImageEngine(GlideEngine())
                .setCurrentPosition(position)
                .setImageList(models)
                .setOnLongClickListener { activity, view, index, url ->
                    MessageDialog.show("提示", "保存图片到相册？", "确定", "取消")
                        .setOkButtonClickListener { dialog, v ->
                            SaveUtils.saveImgFileToAlbum(context, url!!)
                            // Returning false lets DialogX close the dialog after the OK click.
                            return@setOkButtonClickListener false
                        }
                }
                .show(sortableNinePhotoLayout)
        }

    })
}

fun requestPermission(context: Context, cameraType:Int, getPicture: ActivityResultLauncher<Intent>){
    // All four permissions must already be granted to skip the request. If even one is missing,
    // the whole set goes through the request flow again.
    if (XXPermissions.isGranted(context, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
        goCamera(context, cameraType, getPicture)
    } else {
        XXPermissions.with(context)
            .interceptor(object : IPermissionInterceptor {
                // Holds back the system prompt until the user taps OK on the explanation dialog.
                // Calling super is what starts the request, so without it no prompt appears.
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    MessageDialog.show("提示", "需要相机、录音和定位权限来拍摄有位置水印的图片或视频", "确定")
                        .setOkButtonClickListener { dialog, v ->

                            super.launchPermissionRequest(activity, allPermissions, callback)

                            false
                        }
                }

            })
            .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant does not open the camera; the user only gets a toast asking
                    // to enable the permissions.
                    if (all) {
                        goCamera(context, cameraType, getPicture)
                    } else {
                        ToastUtils.show("请打开相关权限！")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // When the system will no longer show the prompt, the dialog's open button
                    // sends the user to the settings page for the denied permissions.
                    if (never) {
                        MessageDialog.show("提示", "拍摄需要相机、录音和定位权限，请打开相关权限！", "打开", "取消")
                            .setOkButtonClickListener { dialog, v ->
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
 * cameraType is passed through unchanged as the "cameraType" extra. The launcher belongs to the
 * caller, so it must be registered before any add click reaches this point.
 */
private fun goCamera(context: Context, cameraType:Int, getPicture: ActivityResultLauncher<Intent>){
    val intent = Intent(context, CameraActivity::class.java)
    intent.putExtra("cameraType", cameraType)
    getPicture.launch(intent)
}

/**
 * Read-only counterpart of delegate: taps open the image browser, and a long press offers to save
 * the shown image from its URL.
 */
fun BGANinePhotoLayout?.setDelegate(context: Context){
    this?.setDelegate(object : BGANinePhotoLayout.Delegate {
        override fun onClickNinePhotoItem(
            ninePhotoLayout: BGANinePhotoLayout?,
            view: View?,
            position: Int,
            model: String?,
            models: List<String>?
        ) {
            MNImageBrowser.with(context)
                .setImageEngine(GlideEngine())
                .setCurrentPosition(position)
                .setImageList(models as ArrayList<String>?)
                .setOnLongClickListener { activity, longClickView, index, url ->
                    MessageDialog.show("提示", "保存图片到相册？", "确定", "取消")
                        .setOkButtonClickListener { dialog, v ->
                            SaveUtils.saveImgUrlToAlbum(context, url!!)
                            return@setOkButtonClickListener false
                        }
                }
                .show(ninePhotoLayout)
        }

        override fun onClickExpand(
            ninePhotoLayout: BGANinePhotoLayout?,
            view: View?,
            position: Int,
            model: String?,
            models: List<String>?
        ) {

        }

    })
}
