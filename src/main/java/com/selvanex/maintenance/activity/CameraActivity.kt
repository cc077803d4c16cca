/*
 * Runs a camera screen that takes a photo or records a video, stamps it with a watermark view
 * showing the current address, and hands the saved file path back to the caller. A single location
 * request fills in the watermark's address and stores the last coordinates in MMKV. A photo is
 * drawn together with a bitmap of the watermark view, written as a PNG, and then compressed on the
 * IO dispatcher. A video gets a watermark PNG that FFmpeg overlays, and a second FFmpeg run
 * re-encodes the result. Successful saves and FFmpeg errors end in callBackData, which sets an OK
 * result with the path and type and then finishes.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.camera.JCameraView
import com.selvanex.maintenance.camera.listener.ErrorListener
import com.selvanex.maintenance.camera.listener.JCameraListener
import com.selvanex.maintenance.databinding.ActivityCameraBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel
import id.zelory.compressor.Compressor
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraActivity :BaseActivity<ActivityCameraBinding, WorkOrderViewModel>(R.layout.activity_camera) {

    /**
     * Created by startLocation the first time it is needed and released in onDestroy; null means
     * no client exists yet.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Assigned in initWaterMark before location() runs, so startLocation can attach it to the
     * client it creates.
     */
    private var locationListener: AMapLocationListener? = null
    private var cameraType = JCameraView.BUTTON_STATE_BOTH//默认拍照/录像 BUTTON_STATE_BOTH = 0x103、仅拍照 BUTTON_STATE_ONLY_CAPTURE = 0x101、仅录像 BUTTON_STATE_ONLY_RECORDER = 0x102

    override fun initParam() {
        super.initParam()
        // Keeps the default BUTTON_STATE_BOTH when the caller passes no cameraType extra.
        cameraType=intent.getIntExtra("cameraType",cameraType)
    }

    override fun initData() {
        super.initData()
        initCamera()
        initWaterMark()
    }

    override fun onBackPressed() {
        // Sets OK with no data intent, so the caller gets no path; the left button and camera
        // errors do the same.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
    /**************************************自定义相机功能********************************************/
    /**
     * #默认拍照/录像 BUTTON_STATE_BOTH = 0x103、仅拍照 BUTTON_STATE_ONLY_CAPTURE = 0x101、仅录像 BUTTON_STATE_ONLY_RECORDER = 0x102
     */
    private fun initCamera() {
        mBinding.camera.run {
            //设置视频保存路径
            setSaveVideoPath(filesDir.toString() + "/Camera")
            //设置拍照/录像模式
            setFeatures(cameraType)
            //设置视频质量
            setMediaQuality(JCameraView.MEDIA_QUALITY_MIDDLE)
            // Capture-only and record-only each get their own hint; any other value, including the
            // default, gets the combined hint.
            val tip = when(cameraType){
                JCameraView.BUTTON_STATE_ONLY_CAPTURE->{
                    "单击拍照"
                }
                JCameraView.BUTTON_STATE_ONLY_RECORDER->{
                    "长按录制"
                }
                else->{
                    "单击拍照,长按录制"
                }
            }
            setTip(tip)

            //左边按钮点击事件
            setLeftClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
            //设置错误监听
            setErrorListener(object : ErrorListener {
                // Camera failures close the screen with OK and no path, the same as pressing back.
                override fun onError() {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun AudioPermissionError() {
                    ToastUtils.show("录音未授权！")
                }
            })
            //设置拍照/录像监听
            setJCameraListener(object : JCameraListener {
                override fun captureSuccess(bitmap: Bitmap?) {
                    addWaterMark(bitmap)
                }

                override fun recordSuccess(url: String?, firstFrame: Bitmap?) {
                    addVideoWaterMark(url,firstFrame)
                }
            })
        }
    }

    private fun initWaterMark(){
        val mmkv = MMKV.defaultMMKV()
        mBinding.camera.setAddress("定位中...")
        // A fix counts as success only when it is non-null and errorCode is 0; only then does the
        // address replace the placeholder and the coordinates get saved under lastLat and lastLon.
        locationListener = AMapLocationListener { amapLocation ->
            if (amapLocation != null && amapLocation.errorCode == 0) {
                mBinding.camera.setAddress(amapLocation.address)
                locationClient?.stopLocation()
                Logger.e("定位成功：" + amapLocation.errorCode + "，成功信息：" + amapLocation.toStr())
                mmkv.encode("lastLat", amapLocation.latitude)
                mmkv.encode("lastLon", amapLocation.longitude)
            } else {
                // On failure the watermark keeps showing the failure text, so later captures are
                // stamped with it.
                mBinding.camera.setAddress("定位失败！")
                Logger.e(
                    "定位失败：" + amapLocation?.errorCode + "，错误信息：" + amapLocation?.errorInfo
                )
                ToastUtils.show("定位失败，请打开位置信息或开启定位权限！")
            }
        }
        // Runs after the listener is assigned, because startLocation attaches locationListener
        // when it creates the client.
        location()
    }

    private fun addWaterMark(bitmap: Bitmap?){
        // The millisecond timestamp names the PNG inside filesDir/Camera, the same folder the
        // camera view saves videos to.
        val name = System.currentTimeMillis()
        val photoPath = "${filesDir}/Camera/${name}.png"
        // Renders the watermark view into a bitmap of the view's own size; if the view has not
        // been laid out, its width or height is 0 and createBitmap throws.
        val mBitmap = getWaterMarkBitmap()
        val canvas = Canvas(mBitmap)
        //绘制水印
        mBinding.camera.getFlWatermark().draw(canvas)

        Logger.e("w:${bitmap?.width}   h:${bitmap?.height}")
        Logger.e("mw:${mBitmap.width}   mh:${mBitmap.height}")
        // A null capture leaves the activity open with no result set.
        if(bitmap!=null){
            //若是竖屏则对水印进行缩放
            val scaledWatermark = if(bitmap.width<bitmap.height){
                val matrix = Matrix()
                matrix.postScale(0.6f, 0.6f)
                Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.width, mBitmap.height, matrix, true)
            }else{
                mBitmap
            }
            val paint = Paint()
            paint.isFilterBitmap = true
            // A fresh ARGB_8888 canvas the size of the photo holds the photo and the watermark
            // drawn on top of it.
            val overlaidBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val mCanvas = Canvas(overlaidBitmap)
            mCanvas.drawBitmap(bitmap, 0f, 0f, paint)
            // Aligns the watermark to the bottom-left corner; it is not scaled to the photo's
            // width.
            mCanvas.drawBitmap(scaledWatermark, 0f, (bitmap.height - scaledWatermark.height).toFloat(),paint)
            mCanvas.save()
            mCanvas.restore()
            // In landscape, scaledWatermark is mBitmap itself, so this recycles the original
            // watermark bitmap, which is not used afterwards.
            scaledWatermark.recycle()
            val uploadFile = File(photoPath)
            // PNG is lossless, so the quality argument of 100 has no effect; Compressor makes the
            // smaller file afterwards.
            FileOutputStream(uploadFile).use { overlaidBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            overlaidBitmap.recycle()
            // callBackData, which sets the result and finishes the activity, is called from this
            // IO coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                //压缩图片
                val newFile = Compressor.compress(applicationContext, uploadFile)
                // The compressed copy overwrites the PNG at photoPath, so the returned path keeps the
                // timestamp name.
                val absolutePath = newFile.copyTo(File(photoPath),true).absolutePath
                callBackData(absolutePath,JCameraView.BUTTON_STATE_ONLY_CAPTURE)
            }
        }

    }

    private fun addVideoWaterMark(path:String?,firstFrame:Bitmap?){
        val name = System.currentTimeMillis()
        val watermarkPath = "${filesDir}/Camera/${name}.png"
        val mBitmap = getWaterMarkBitmap()
        val canvas = Canvas(mBitmap)
        //绘制水印
        mBinding.camera.getFlWatermark().draw(canvas)
        // Builds a transparent bitmap the size of the first frame with the scaled watermark at its
        // bottom edge, so FFmpeg can lay it over the video at the origin.
        val watermarkOverlay =if(firstFrame!=null){
            Logger.e("w:${firstFrame.width}   h:${firstFrame.height}")
            Logger.e("mw:${mBitmap.width}   mh:${mBitmap.height}")
            //根据横竖屏对水印进行缩放
            val matrix = Matrix()
            // Example: a 1000-wide watermark becomes 800 wide on a 1920x1080 frame and 600 wide on
            // a 1080x1920 frame.
            val scale = if(firstFrame.width>firstFrame.height) 0.8f else 0.6f
            matrix.postScale(scale, scale)
            val scaledMark = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.width, mBitmap.height, matrix, true)
            val paint = Paint()
            paint.isFilterBitmap = true
            val overlaidBitmap = Bitmap.createBitmap(firstFrame.width, firstFrame.height, Bitmap.Config.ARGB_8888)
            val mCanvas = Canvas(overlaidBitmap)
            mCanvas.drawBitmap(scaledMark, 0f, (firstFrame.height - scaledMark.height).toFloat(),paint)
            mCanvas.save()
            mCanvas.restore()
            scaledMark.recycle()
            overlaidBitmap
        }else{//若是未能获取到第一帧画面则缩放水印
            val matrix = Matrix()
            matrix.postScale(0.6f, 0.6f)
            // This takes the whole watermark, scaled 0.6.
            Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.width, mBitmap.height, matrix, true)
        }
        FileOutputStream(File(watermarkPath)).use { watermarkOverlay?.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The MP4 name comes from a second timestamp, read after the overlay PNG has been written.
        val outputVideoPath:String="${filesDir}/Camera/${System.currentTimeMillis()}.mp4"
        // Two inputs, the recording and the overlay PNG, are combined by the filter graph and
        // encoded with the superfast preset.
        val cmdlist = RxFFmpegCommandList()
        cmdlist.append("-i")
        cmdlist.append(path)
        cmdlist.append("-i")
        cmdlist.append(watermarkPath)
        cmdlist.append("-filter_complex")
        cmdlist.append("[0:v]scale=iw:ih[outv0];[1:0]scale=0.0:0.0[outv1];[outv0][outv1]overlay=0:0")
        cmdlist.append("-preset")
        cmdlist.append("superfast")
        cmdlist.append(outputVideoPath)
        // The FFmpeg run is asynchronous; the subscriber callbacks decide the next step.
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmdlist.build(true)).subscribe(object :RxFFmpegSubscriber(){
                override fun onFinish() {
                    path?.let {
                        Logger.e("添加水印前："+RxFFmpegInvoke.getInstance().getMediaInfo(it))
                        // deleteOnExit only marks the raw recording for deletion when the JVM
                        // exits; it does not delete the file now.
                        File(it).deleteOnExit()
                    }
                    Logger.e("添加水印后："+RxFFmpegInvoke.getInstance().getMediaInfo(outputVideoPath))
                    // Chains the bitrate and frame-rate pass on the watermarked output; this
                    // screen returns a result only after that pass ends.
                    compress(outputVideoPath)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                }

                override fun onCancel() {
                    // On cancel only the wait dialog is dismissed; the activity stays open with no
                    // result.
                    WaitDialog.dismiss()
                }

                override fun onError(message: String?) {
                    WaitDialog.dismiss()
                    // On failure the caller still gets the original recording without the
                    // watermark.
                    callBackData(path,JCameraView.BUTTON_STATE_ONLY_RECORDER)
                }
            })
    }

    private fun compress(path:String?){
        // A new timestamped MP4 keeps the input file separate from the output file.
        val outputVideoPath:String="${filesDir}/Camera/${System.currentTimeMillis()}.mp4"
        val cmdlist = RxFFmpegCommandList()
        cmdlist.append("-i")
        cmdlist.append(path)
        // Re-encodes with libx264 at a 1080k bitrate and 30 frames per second.
        cmdlist.append("-b")
        cmdlist.append("1080k")
        cmdlist.append("-r")
        cmdlist.append("30")
        cmdlist.append("-vcodec")
        cmdlist.append("libx264")
        cmdlist.append("-preset")
        cmdlist.append("superfast")
        cmdlist.append(outputVideoPath)
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmdlist.build(true)).subscribe(object :RxFFmpegSubscriber(){
                override fun onFinish() {
                    // The watermarked file only gets marked for deletion at exit; the caller
                    // receives the re-encoded copy.
                    path?.let { File(it).deleteOnExit() }
                    callBackData(outputVideoPath,JCameraView.BUTTON_STATE_ONLY_RECORDER)
                    Logger.e("压缩后："+RxFFmpegInvoke.getInstance().getMediaInfo(outputVideoPath))
                }

                override fun onProgress(progress: Int, progressTime: Long) {

                }

                override fun onCancel() {
                    WaitDialog.dismiss()
                }

                override fun onError(message: String?) {
                    WaitDialog.dismiss()
                    // If re-encoding fails, the watermarked file produced by the previous step is
                    // returned.
                    callBackData(path,JCameraView.BUTTON_STATE_ONLY_RECORDER)
                }
            })
    }

    /**
     * The returned type reflects what was actually produced, capture-only for photos and
     * recorder-only for videos, whatever mode the screen was opened in.
     */
    private fun callBackData(path:String?,type: Int){
        val intent = Intent()
        intent.putExtra("path",path)
        intent.putExtra("cameraType",type)
        setResult(Activity.RESULT_OK, intent)
        // Dismisses the wait dialog here so that every route through callBackData closes it before
        // finishing.
        WaitDialog.dismiss()
        finish()
    }


    private fun getWaterMarkBitmap(): Bitmap {
        // Reads the watermark view's current laid-out size, so the bitmap matches what the view
        // shows on screen.
        val mWidth = mBinding.camera.getFlWatermark().width
        val mHeight = mBinding.camera.getFlWatermark().height
        return Bitmap.createBitmap(mWidth,mHeight,Bitmap.Config.ARGB_8888)
    }

    override fun onResume() {
        super.onResume()
        // The camera view is paused and resumed together with the activity, so the camera is let
        // go while the screen is in the background.
        mBinding.camera.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.camera.onPause()
    }

    override fun onDestroy() {
        // The location client is destroyed and both references cleared so the listener no longer
        // points at this activity.
        locationClient?.onDestroy()
        locationClient = null
        locationListener = null
        // Tears down the shared FFmpeg instance when this screen closes.
        RxFFmpegInvoke.getInstance().onDestroy()
        super.onDestroy()
    }


    private fun location() {
        // Reuses a client that already exists; otherwise startLocation builds and configures a new
        // one.
        if (locationClient != null) {
            locationClient?.startLocation()//启动定位
        } else {
            startLocation()
        }
    }

    /**
     * 启动定位
     */
    private fun startLocation() {
        // Repeats location()'s check so that a direct call cannot create a second client.
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)
            //初始化定位参数
            val mLocationOption = AMapLocationClientOption()
            //设置定位精度
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位场景
            mLocationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            //设置只定位一次
            mLocationOption.isOnceLocation = true
            //不允许模拟位置
            mLocationOption.isMockEnable = false
            //给定位客户端对象设置定位参数
            locationClient?.setLocationListener(locationListener)
            locationClient?.setLocationOption(mLocationOption)
            //启动定位
            locationClient?.stopLocation()//停止定位
            // Stopping before starting resets any earlier request before the single fix is
            // requested.
            locationClient?.startLocation()//启动定位
        }
    }
}
