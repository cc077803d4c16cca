/*
 * Saves images to the gallery under DCIM/<package name> as JPEG at quality 50. Remote URLs are
 * loaded into a Bitmap with Glide and local files are decoded with BitmapFactory; both then go
 * through saveBitmapToAlbum, which picks a path by API level. From Android Q onward the image is
 * written through MediaStore and kept pending until the bytes are written. Before Q the code needs
 * storage permissions, asks for them through XXPermissions with explanatory dialogs, writes the
 * file directly and then asks the media scanner to index it. The outcome is shown to the user as a
 * toast.
 */
package com.selvanex.maintenance.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object SaveUtils {
    /**
     * Both permissions are checked and requested together before the pre-Q direct file write.
     */
    private val perms = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    /**
     * 存url图片
     */
    fun saveImgUrlToAlbum(context: Context, url: String) {
        // Loading is asynchronous, so this returns before anything is saved; the try covers only
        // errors thrown while setting up the request.
        try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap?>() {
                    // Nothing to release here: a copy of the bitmap is passed to saveBitmapToAlbum
                    // when ready.
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap?>?,
                    ) {
                        // A copy is saved because the pre-Q path recycles the bitmap it receives,
                        // which must not be Glide's own. ARGB_8888 is used when the source reports
                        // no config.
                        saveBitmapToAlbum(
                            context,
                            resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false)
                        )
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveImgFileToAlbum(context: Context, imageFilePath: String): Boolean {
        Logger.e("saveImgToAlbum() imageFile = [${imageFilePath}]")
        var result = false
        try {
            // decodeFile yields null for a missing or undecodable file, which saveBitmapToAlbum
            // turns into false.
            result = saveBitmapToAlbum(context, BitmapFactory.decodeFile(imageFilePath))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns true only when the save finishes synchronously. On pre-Q without permission it
     * starts the permission request and returns false at once; the save then happens later in
     * onGranted, and that result is discarded.
     */
    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap?): Boolean {
        if(bitmap == null) {
            return false
        }
        // Q is API 29; from there the MediaStore insert needs no storage permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (XXPermissions.isGranted(context, *perms)) {
                return saveBitmapToAlbumBeforeQ(context, bitmap)
            } else {
                // The interceptor shows an explanation dialog before the system prompt; the other
                // overrides only delegate to the library defaults.
                XXPermissions.with(context)
                    .interceptor(object : IPermissionInterceptor {
                        override fun launchPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            callback: OnPermissionCallback?,
                        ) {
                            // The system permission prompt is launched only from this dialog's OK
                            // button.
                            MessageDialog.show(
                                "提示",
                                "需要存储权限来保存图片",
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

                        override fun deniedPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            deniedPermissions: MutableList<String>,
                            never: Boolean,
                            callback: OnPermissionCallback?,
                        ) {
                            super.deniedPermissionRequest(
                                activity,
                                allPermissions,
                                deniedPermissions,
                                never,
                                callback
                            )
                        }

                        override fun finishPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            skipRequest: Boolean,
                            callback: OnPermissionCallback?,
                        ) {
                            super.finishPermissionRequest(
                                activity,
                                allPermissions,
                                skipRequest,
                                callback
                            )
                        }

                        override fun grantedPermissionRequest(
                            activity: Activity,
                            allPermissions: MutableList<String>,
                            grantedPermissions: MutableList<String>,
                            all: Boolean,
                            callback: OnPermissionCallback?,
                        ) {
                            super.grantedPermissionRequest(
                                activity,
                                allPermissions,
                                grantedPermissions,
                                all,
                                callback
                            )
                        }
                    })
                    .permission(*perms)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // all is true only when every requested permission was granted; a
                            // partial grant saves nothing and shows a toast.
                            if (all) {
                                saveBitmapToAlbumBeforeQ(context, bitmap)
                            } else {
                                ToastUtils.show("请打开存储权限！")
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>, never: Boolean
                        ) {
                            // never means the user chose not to be asked again, so the dialog
                            // offers the settings screen for the denied permissions instead of
                            // asking again.
                            if (never) {
                                MessageDialog.show(
                                    "提示",
                                    "需要存储权限，请打开存储权限！",
                                    "打开",
                                    "取消"
                                ).setOkButtonClickListener { baseDialog, v ->
                                    XXPermissions.startPermissionActivity(context, permissions)
                                    return@setOkButtonClickListener false
                                }
                            } else {
                                ToastUtils.show("请打开存储权限！")
                            }
                        }
                    })
            }
        } else {
            return saveBitmapToAlbumAfterQ(context, bitmap)
        }
        return false
    }

    /**
     * Q版本及之后，保存图片到相册
     */
    private fun saveBitmapToAlbumAfterQ(context: Context, bitmap: Bitmap): Boolean {
        // 外部存储可用 / SD卡存储
        val uri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else {
            // 当没有SD卡或SD卡不可用时使用内部存储
            MediaStore.Images.Media.INTERNAL_CONTENT_URI
        }

        // 设置保存参数到ContentValues中
        val contentValues = getImageContentValues(context)

        // The inserted row carries IS_PENDING = 1 from getImageContentValues, hiding a
        // half-written image; null means the provider refused, and nothing is written.
        val insertUri = context.contentResolver.insert(uri, contentValues)
            ?: return false
        var os: OutputStream? = null
        var result = false
        try {
            // If openOutputStream returns null, os!! throws and the catch deletes the pending row.
            os = context.contentResolver.openOutputStream(insertUri)
            // 将图片对应的bitmap转换为流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os!!)
            // Clearing first makes the update change only IS_PENDING; setting it to 0 publishes
            // the finished image.
            contentValues.clear()
            contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
            context.contentResolver.update(insertUri, contentValues, null, null)

            ToastUtils.show("保存成功！")
            result = true
        } catch (e: java.lang.Exception) {
            // Removes the pending row, so a failed write leaves no empty entry behind.
            context.contentResolver.delete(insertUri, null, null)
            e.printStackTrace()
            ToastUtils.show("保存失败！")
        } finally {
            // Runs on both outcomes; a failure to close is only logged and does not change result.
            os?.apply {
                try {
                    close()
                } catch (e: java.io.IOException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * Q版本之前，保存图片到相册
     */
    private fun saveBitmapToAlbumBeforeQ(context: Context, bitmap: Bitmap): Boolean {
        var result = false
        // The target is DCIM/<package>/<millis>.jpg, so each save gets a new file name based on
        // the current time.
        val galleryPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        )
        // 声明文件对象
        val file = File(
            galleryPath,
            context.packageName + File.separator + System.currentTimeMillis() + ".jpg"
        )
        var os: OutputStream? = null

        try {
            if (!file.exists()) {
                // mkdirs creates the DCIM/<package> folder on the first save.
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            os = BufferedOutputStream(FileOutputStream(file))
            // result comes from compress, which returns false if the bitmap could not be written.
            result = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os)
            if (!bitmap.isRecycled) {
                // The caller's bitmap is recycled after writing and cannot be drawn afterwards;
                // saveImgUrlToAlbum passes its own copy, so Glide's bitmap is untouched.
                bitmap.recycle()
            }
            ToastUtils.show("保存成功！")
        } catch (e: java.io.IOException) {
            ToastUtils.show("保存失败！")
            e.printStackTrace()
        } finally {
            // 关闭流
            os?.apply {
                try {
                    close()
                } catch (e: java.io.IOException) {
                    e.printStackTrace()
                }
            }
        }

        // 通知图库更新
        MediaScannerConnection.scanFile(
            context, arrayOf(file.absolutePath), arrayOf(
                "image/*"
            )
        ) { path, uri -> Logger.e("saveImgToAlbum: $path $uri") }

        // The media scan is requested after the write whether or not it succeeded; only result
        // tells the caller if the image was saved.
        return result;
    }

    /**
     * 设置保存参数到ContentValues中
     */
    fun getImageContentValues(context: Context): ContentValues {
        // Builds the columns for the Q-and-later MediaStore insert: a timestamp file name, the
        // JPEG MIME type, the DCIM/<package> relative path and IS_PENDING = 1, which
        // saveBitmapToAlbumAfterQ clears once writing is done. In this file it is called only from
        // that method, and RELATIVE_PATH and IS_PENDING exist only from API 29.
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + ".jpg")
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.packageName)
        contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
        contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        contentValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, System.currentTimeMillis())
        contentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis())
        return contentValues
    }
}
