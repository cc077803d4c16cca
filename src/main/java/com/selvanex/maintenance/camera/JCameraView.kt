package com.selvanex.maintenance.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selvanex.maintenance.R
import com.selvanex.maintenance.camera.listener.ErrorListener
import com.selvanex.maintenance.camera.listener.JCameraListener
import com.selvanex.maintenance.utils.Logger
import com.tencent.mmkv.MMKV
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Full screen camera with a location watermark. Tap the round button for a photo, hold it to
 * record a video (which of the two is offered is set by setFeatures). After a shot the result
 * is shown with cancel and confirm; confirm hands it to the JCameraListener. The watermark box
 * (getFlWatermark) shows time, user name and address at the bottom left; the caller draws it
 * onto the result.
 *
 * Uses android.hardware.Camera for preview and photos and MediaRecorder for video. The owning
 * activity must forward onResume and onPause.
 */
@Suppress("DEPRECATION")
class JCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    companion object {
        /** Tap only: photos. */
        const val BUTTON_STATE_ONLY_CAPTURE = 0x101

        /** Hold only: videos. */
        const val BUTTON_STATE_ONLY_RECORDER = 0x102

        /** Tap for photos and hold for videos. */
        const val BUTTON_STATE_BOTH = 0x103

        /** Video bit rates for setMediaQuality. */
        const val MEDIA_QUALITY_HIGH = 20 * 100000
        const val MEDIA_QUALITY_MIDDLE = 16 * 100000
        const val MEDIA_QUALITY_LOW = 12 * 100000
        const val MEDIA_QUALITY_POOR = 8 * 100000
        const val MEDIA_QUALITY_FUNNY = 4 * 100000
        const val MEDIA_QUALITY_DESPAIR = 2 * 100000
        const val MEDIA_QUALITY_SORRY = 80000

        private const val FLASH_AUTO = 0
        private const val FLASH_ON = 1
        private const val FLASH_OFF = 2

        /** Recordings shorter than this are thrown away. */
        private const val MIN_RECORD_TIME = 1500L

        /** Largest photo width kept, to bound the bitmap the caller works on. */
        private const val MAX_PICTURE_WIDTH = 1920

        /** Largest preview / video width chosen. */
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_VIDEO_WIDTH = 1280
    }

    private var features = BUTTON_STATE_BOTH
    private var tipText: String? = null
    private var mediaQuality = MEDIA_QUALITY_MIDDLE
    private var saveVideoPath: String? = null
    private val durationMax: Int
    private val iconSize: Int
    private val iconMargin: Int

    private var leftClickListener: (() -> Unit)? = null
    private var errorListener: ErrorListener? = null
    private var jCameraListener: JCameraListener? = null

    private val surfaceView: SurfaceView
    private val ivPhoto: ImageView
    private val ivFlash: ImageView
    private val ivSwitch: ImageView
    private val tvTip: TextView
    private val captureButton: CaptureButton
    private val ivLeft: ImageView
    private val ivCancel: ImageView
    private val ivConfirm: ImageView
    private val flWatermark: FrameLayout
    private val tvTime: TextView
    private val tvName: TextView
    private val tvAddress: TextView

    private var camera: Camera? = null
    private var cameraId = -1
    private var surfaceReady = false
    private var resumed = false
    private var previewing = false
    private var takingPicture = false
    private var flashMode = FLASH_AUTO

    private var recorder: MediaRecorder? = null
    private var recordFile: String? = null
    private var recordStart = 0L

    /** The shown result: a photo, or a video's first frame. */
    private var resultBitmap: Bitmap? = null

    /** The shown result's video file, null for a photo. */
    private var resultVideo: String? = null

    init {
        setBackgroundColor(Color.BLACK)
        val a = context.obtainStyledAttributes(attrs, R.styleable.JCameraView, defStyleAttr, 0)
        iconSize = a.getDimensionPixelSize(R.styleable.JCameraView_iconSize, dp(35))
        iconMargin = a.getDimensionPixelSize(R.styleable.JCameraView_iconMargin, dp(15))
        val iconSwitchRes = a.getResourceId(R.styleable.JCameraView_iconSrc, R.mipmap.icon_camera_switch_direction)
        val iconLeftRes = a.getResourceId(R.styleable.JCameraView_iconLeft, R.mipmap.icon_camera_back)
        val iconCancelRes = a.getResourceId(R.styleable.JCameraView_iconCancel, R.mipmap.icon_camera_over)
        val iconConfirmRes = a.getResourceId(R.styleable.JCameraView_iconConfirm, R.mipmap.icon_camera_finish)
        durationMax = a.getInteger(R.styleable.JCameraView_duration_max, 10_000)
        a.recycle()

        surfaceView = SurfaceView(context).apply { id = R.id.video_preview }
        surfaceView.holder.addCallback(this)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        ivPhoto = ImageView(context).apply {
            id = R.id.image_photo
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            visibility = GONE
        }
        addView(ivPhoto, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Top right: flash mode and front/back switch.
        ivSwitch = ImageView(context).apply {
            id = R.id.image_switch
            setImageResource(iconSwitchRes)
            setOnClickListener { switchCamera() }
        }
        addView(ivSwitch, LayoutParams(iconSize, iconSize, Gravity.TOP or Gravity.END).apply {
            topMargin = iconMargin
            marginEnd = iconMargin
        })
        ivFlash = ImageView(context).apply {
            id = R.id.image_flash
            setImageResource(R.drawable.ic_flash_auto)
            setOnClickListener { switchFlash() }
        }
        addView(ivFlash, LayoutParams(iconSize, iconSize, Gravity.TOP or Gravity.END).apply {
            topMargin = iconMargin
            marginEnd = iconMargin * 2 + iconSize
        })

        // Watermark: time, user, address, above the controls at the bottom left.
        flWatermark = FrameLayout(context).apply { id = R.id.fl_watermark }
        val llWatermark = LinearLayout(context).apply {
            id = R.id.ll_watermark
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0x66000000)
            setPadding(dp(10), dp(8), dp(10), dp(8))
        }
        tvTime = watermarkRow(llWatermark, R.mipmap.camera_time)
        tvName = watermarkRow(llWatermark, R.mipmap.camera_name)
        tvAddress = watermarkRow(llWatermark, R.mipmap.camera_address)
        tvTime.id = R.id.tv_time
        tvName.id = R.id.tv_name
        tvAddress.id = R.id.tv_address
        tvAddress.maxWidth = dp(260)
        flWatermark.addView(llWatermark, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(flWatermark, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START).apply {
            marginStart = dp(15)
            bottomMargin = dp(180)
        })

        // Bottom controls: tip, shutter, back, and cancel/confirm after a shot.
        val captureLayout = FrameLayout(context).apply { id = R.id.capture_layout }
        tvTip = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
        }
        captureLayout.addView(tvTip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        captureButton = CaptureButton(context).apply {
            maxDuration = durationMax
            onCapture = { takePicture() }
            onRecordStart = { startRecord() }
            onRecordEnd = { stopRecord() }
        }
        captureLayout.addView(captureButton, LayoutParams(dp(80), dp(80), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply {
            bottomMargin = dp(20)
        })
        ivLeft = ImageView(context).apply {
            setImageResource(iconLeftRes)
            setOnClickListener { leftClickListener?.invoke() }
        }
        captureLayout.addView(ivLeft, LayoutParams(dp(40), dp(40), Gravity.BOTTOM or Gravity.START).apply {
            marginStart = dp(50)
            bottomMargin = dp(40)
        })
        ivCancel = ImageView(context).apply {
            setImageResource(iconCancelRes)
            visibility = GONE
            setOnClickListener { cancelResult() }
        }
        captureLayout.addView(ivCancel, LayoutParams(dp(64), dp(64), Gravity.BOTTOM or Gravity.START).apply {
            marginStart = dp(50)
            bottomMargin = dp(28)
        })
        ivConfirm = ImageView(context).apply {
            setImageResource(iconConfirmRes)
            visibility = GONE
            setOnClickListener { confirmResult() }
        }
        captureLayout.addView(ivConfirm, LayoutParams(dp(64), dp(64), Gravity.BOTTOM or Gravity.END).apply {
            marginEnd = dp(50)
            bottomMargin = dp(28)
        })
        addView(captureLayout, LayoutParams(LayoutParams.MATCH_PARENT, dp(150), Gravity.BOTTOM).apply {
            bottomMargin = dp(10)
        })

        tvName.text = MMKV.defaultMMKV().decodeString("userName") ?: ""
        updateTime()
    }

    private fun watermarkRow(parent: LinearLayout, icon: Int): TextView {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        row.addView(ImageView(context).apply { setImageResource(icon) }, LinearLayout.LayoutParams(dp(16), dp(16)))
        val text = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        row.addView(text, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = dp(6)
        })
        parent.addView(row, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(2)
            bottomMargin = dp(2)
        })
        return text
    }

    private fun dp(value: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
    }

    /************************************** settings *******************************************/

    /**
     * Folder for recorded videos; created if missing.
     */
    fun setSaveVideoPath(path: String) {
        saveVideoPath = path
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
    }

    /**
     * One of BUTTON_STATE_ONLY_CAPTURE (257), BUTTON_STATE_ONLY_RECORDER (258), BUTTON_STATE_BOTH (259).
     */
    fun setFeatures(state: Int) {
        features = state
        captureButton.features = state
    }

    /**
     * Video bit rate in bits per second, e.g. MEDIA_QUALITY_MIDDLE.
     */
    fun setMediaQuality(quality: Int) {
        mediaQuality = quality
    }

    /**
     * Hint shown above the shutter button.
     */
    fun setTip(tip: String?) {
        tipText = tip
        tvTip.text = tip
    }

    /**
     * Shows a short message in place of the hint for two seconds.
     */
    private fun flashTip(message: String) {
        tvTip.text = message
        tvTip.visibility = VISIBLE
        removeCallbacks(restoreTip)
        postDelayed(restoreTip, 2000)
    }

    private val restoreTip = Runnable { tvTip.text = tipText }

    /**
     * Address line of the watermark.
     */
    fun setAddress(address: String?) {
        tvAddress.text = address ?: ""
    }

    fun setLeftClickListener(listener: () -> Unit) {
        leftClickListener = listener
    }

    fun setErrorListener(listener: ErrorListener?) {
        errorListener = listener
    }

    fun setJCameraListener(listener: JCameraListener?) {
        jCameraListener = listener
    }

    /**
     * The watermark box, to be drawn onto the result. It is laid out only while this view is
     * shown.
     */
    fun getFlWatermark(): FrameLayout = flWatermark

    /************************************** lifecycle ******************************************/

    fun onResume() {
        resumed = true
        updateTime()
        openCamera()
    }

    fun onPause() {
        resumed = false
        if (recorder != null) {
            // A recording cut short by leaving the screen is dropped.
            releaseRecorder()
            recordFile?.let { File(it).delete() }
            recordFile = null
            captureButton.stopProgress()
            showPreviewControls()
        }
        releaseCamera()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        if (resumed) {
            openCamera()
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        try {
            camera?.stopPreview()
        } catch (e: Exception) {
            Logger.e("stopPreview: " + e.message)
        }
        previewing = false
    }

    /************************************** camera *********************************************/

    private fun openCamera() {
        if (camera != null) {
            startPreview()
            return
        }
        try {
            if (cameraId < 0) cameraId = findCamera(Camera.CameraInfo.CAMERA_FACING_BACK)
            camera = Camera.open(cameraId)
        } catch (e: Exception) {
            Logger.e("打开相机失败：" + e.message)
            camera = null
            errorListener?.onError()
            return
        }
        ivSwitch.visibility = if (Camera.getNumberOfCameras() > 1 && resultVideo == null && resultBitmap == null) VISIBLE else GONE
        startPreview()
    }

    private fun releaseCamera() {
        val cam = camera ?: return
        camera = null
        previewing = false
        takingPicture = false
        try {
            cam.stopPreview()
            cam.release()
        } catch (e: Exception) {
            Logger.e("释放相机失败：" + e.message)
        }
    }

    /**
     * Id of the first camera facing that way; 0 if there is none.
     */
    private fun findCamera(facing: Int): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            try {
                Camera.getCameraInfo(i, info)
                if (info.facing == facing) return i
            } catch (e: Exception) {
                Logger.e("getCameraInfo: " + e.message)
            }
        }
        return 0
    }

    private fun cameraInfo(): Camera.CameraInfo? {
        return try {
            Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }
        } catch (e: Exception) {
            null
        }
    }

    private fun isFrontCamera(): Boolean {
        return cameraInfo()?.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
    }

    private fun displayDegrees(): Int {
        return when (display?.rotation ?: Surface.ROTATION_0) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    /**
     * Rotation that turns the sensor image upright on screen, for photos and videos. Without
     * camera info a back camera mounted at 90 degrees is assumed.
     */
    private fun resultRotation(): Int {
        val info = cameraInfo() ?: return (90 - displayDegrees() + 360) % 360
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (info.orientation + displayDegrees()) % 360
        } else {
            (info.orientation - displayDegrees() + 360) % 360
        }
    }

    private fun previewRotation(): Int {
        val info = cameraInfo() ?: return (90 - displayDegrees() + 360) % 360
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so it turns the other way.
            (360 - (info.orientation + displayDegrees()) % 360) % 360
        } else {
            (info.orientation - displayDegrees() + 360) % 360
        }
    }

    private fun startPreview() {
        val cam = camera ?: return
        if (!surfaceReady || previewing) return
        try {
            cam.setDisplayOrientation(previewRotation())
        } catch (e: Exception) {
            Logger.e("setDisplayOrientation: " + e.message)
        }
        setupParameters(cam)
        try {
            cam.setPreviewDisplay(surfaceView.holder)
            cam.startPreview()
            previewing = true
        } catch (e: Exception) {
            Logger.e("预览失败：" + e.message)
            errorListener?.onError()
        }
    }

    /**
     * Picks preview and picture sizes close to the screen's shape, continuous focus and the
     * flash mode. Unsupported settings are left at the camera's defaults.
     */
    private fun setupParameters(cam: Camera) {
        try {
            val params = cam.parameters
            val ratio = screenRatio()
            chooseSize(params.supportedPreviewSizes, ratio, MAX_PREVIEW_WIDTH)?.let {
                params.setPreviewSize(it.width, it.height)
            }
            chooseSize(params.supportedPictureSizes, ratio, MAX_PICTURE_WIDTH)?.let {
                params.setPictureSize(it.width, it.height)
            }
            params.pictureFormat = android.graphics.ImageFormat.JPEG
            params.jpegQuality = 90
            val focusModes = params.supportedFocusModes
            if (focusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            } else if (focusModes?.contains(Camera.Parameters.FOCUS_MODE_AUTO) == true) {
                params.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            }
            applyFlash(params)
            cam.parameters = params
        } catch (e: Exception) {
            Logger.e("相机参数设置失败：" + e.message)
        }
    }

    /**
     * Long side over short side of this view; 16:9 before it is measured.
     */
    private fun screenRatio(): Float {
        val w = width
        val h = height
        if (w <= 0 || h <= 0) return 16f / 9f
        return maxOf(w, h).toFloat() / minOf(w, h)
    }

    /**
     * The widest size not wider than maxWidth whose shape is within 0.1 of ratio; otherwise the
     * size closest in shape.
     */
    private fun chooseSize(sizes: List<Camera.Size>?, ratio: Float, maxWidth: Int): Camera.Size? {
        if (sizes.isNullOrEmpty()) return null
        val fitting = sizes.filter { it.width <= maxWidth }.ifEmpty { sizes }
        val close = fitting.filter { abs(it.width.toFloat() / it.height - ratio) <= 0.1f }
        if (close.isNotEmpty()) return close.maxByOrNull { it.width * it.height }
        return fitting.minByOrNull { abs(it.width.toFloat() / it.height - ratio) }
    }

    private fun applyFlash(params: Camera.Parameters) {
        val modes = params.supportedFlashModes
        if (modes.isNullOrEmpty() || isFrontCamera()) {
            ivFlash.visibility = GONE
            return
        }
        ivFlash.visibility = if (resultVideo == null && resultBitmap == null) VISIBLE else GONE
        val mode = when (flashMode) {
            FLASH_ON -> Camera.Parameters.FLASH_MODE_ON
            FLASH_OFF -> Camera.Parameters.FLASH_MODE_OFF
            else -> Camera.Parameters.FLASH_MODE_AUTO
        }
        if (modes.contains(mode)) params.flashMode = mode
    }

    /**
     * Cycles auto, on, off.
     */
    private fun switchFlash() {
        flashMode = (flashMode + 1) % 3
        ivFlash.setImageResource(
            when (flashMode) {
                FLASH_ON -> R.drawable.ic_flash_on
                FLASH_OFF -> R.drawable.ic_flash_off
                else -> R.drawable.ic_flash_auto
            }
        )
        val cam = camera ?: return
        try {
            val params = cam.parameters
            applyFlash(params)
            cam.parameters = params
        } catch (e: Exception) {
            Logger.e("闪光灯设置失败：" + e.message)
        }
    }

    /**
     * Toggles between the back and the front camera.
     */
    private fun switchCamera() {
        if (Camera.getNumberOfCameras() < 2 || recorder != null || takingPicture) return
        val next = if (isFrontCamera()) Camera.CameraInfo.CAMERA_FACING_BACK else Camera.CameraInfo.CAMERA_FACING_FRONT
        releaseCamera()
        cameraId = findCamera(next)
        openCamera()
    }

    /************************************** photo **********************************************/

    private fun takePicture() {
        val cam = camera ?: return
        if (!previewing || takingPicture) return
        takingPicture = true
        updateTime()
        try {
            cam.takePicture(null, null, Camera.PictureCallback { data, _ ->
                takingPicture = false
                // The camera stops its preview after a shot.
                previewing = false
                val bitmap = data?.let { decodePicture(it) }
                if (bitmap == null) {
                    startPreview()
                } else {
                    resultBitmap = bitmap
                    resultVideo = null
                    showResult(bitmap)
                }
            })
        } catch (e: Exception) {
            takingPicture = false
            Logger.e("拍照失败：" + e.message)
        }
    }

    private fun decodePicture(data: ByteArray): Bitmap? {
        val raw = try {
            BitmapFactory.decodeByteArray(data, 0, data.size)
        } catch (e: OutOfMemoryError) {
            null
        } ?: return null
        val rotation = resultRotation()
        if (rotation == 0) return raw
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        val rotated = Bitmap.createBitmap(raw, 0, 0, raw.width, raw.height, matrix, true)
        if (rotated != raw) raw.recycle()
        return rotated
    }

    /************************************** video **********************************************/

    private fun startRecord() {
        val cam = camera ?: return
        if (!previewing || recorder != null) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            errorListener?.AudioPermissionError()
            return
        }
        val dir = File(saveVideoPath ?: (context.filesDir.absolutePath + "/Camera"))
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "video_" + System.currentTimeMillis() + ".mp4")
        val size = try {
            val params = cam.parameters
            chooseSize(params.supportedVideoSizes ?: params.supportedPreviewSizes, screenRatio(), MAX_VIDEO_WIDTH)
        } catch (e: Exception) {
            null
        }
        val rec = MediaRecorder()
        try {
            cam.unlock()
            rec.setCamera(cam)
            rec.setAudioSource(MediaRecorder.AudioSource.MIC)
            rec.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            rec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            rec.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            rec.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            if (size != null) rec.setVideoSize(size.width, size.height)
            rec.setVideoEncodingBitRate(mediaQuality)
            rec.setOrientationHint(resultRotation())
            rec.setPreviewDisplay(surfaceView.holder.surface)
            rec.setOutputFile(file.absolutePath)
            rec.prepare()
            rec.start()
        } catch (e: Exception) {
            Logger.e("录像失败：" + e.message)
            try {
                rec.reset()
                rec.release()
            } catch (ignored: Exception) {
            }
            try {
                cam.lock()
            } catch (ignored: Exception) {
            }
            file.delete()
            flashTip("录像失败，请重试")
            return
        }
        recorder = rec
        recordFile = file.absolutePath
        recordStart = System.currentTimeMillis()
        updateTime()
        ivLeft.visibility = GONE
        ivSwitch.visibility = GONE
        ivFlash.visibility = GONE
        tvTip.visibility = INVISIBLE
        captureButton.startProgress()
    }

    private fun releaseRecorder(): Boolean {
        val rec = recorder ?: return false
        recorder = null
        var ok = true
        try {
            rec.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing usable was recorded.
            ok = false
        }
        try {
            rec.reset()
            rec.release()
        } catch (ignored: Exception) {
        }
        try {
            camera?.lock()
        } catch (ignored: Exception) {
        }
        return ok
    }

    private fun stopRecord() {
        if (recorder == null) return
        captureButton.stopProgress()
        val ok = releaseRecorder()
        val path = recordFile
        recordFile = null
        if (!ok || path == null || System.currentTimeMillis() - recordStart < MIN_RECORD_TIME) {
            path?.let { File(it).delete() }
            showPreviewControls()
            flashTip("录制时间过短")
            return
        }
        try {
            camera?.stopPreview()
        } catch (ignored: Exception) {
        }
        previewing = false
        val frame = firstFrame(path)
        resultVideo = path
        resultBitmap = frame
        showResult(frame)
    }

    private fun firstFrame(path: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.getFrameAtTime(0)
        } catch (e: Exception) {
            Logger.e("获取视频首帧失败：" + e.message)
            null
        } finally {
            try {
                retriever.release()
            } catch (ignored: Exception) {
            }
        }
    }

    /************************************** result *********************************************/

    private fun showResult(bitmap: Bitmap?) {
        ivPhoto.setImageBitmap(bitmap)
        ivPhoto.visibility = VISIBLE
        captureButton.visibility = GONE
        ivLeft.visibility = GONE
        ivSwitch.visibility = GONE
        ivFlash.visibility = GONE
        tvTip.visibility = INVISIBLE
        ivCancel.visibility = VISIBLE
        ivConfirm.visibility = VISIBLE
        ivConfirm.isEnabled = true
        ivCancel.isEnabled = true
    }

    private fun showPreviewControls() {
        ivPhoto.visibility = GONE
        ivPhoto.setImageBitmap(null)
        ivCancel.visibility = GONE
        ivConfirm.visibility = GONE
        captureButton.visibility = VISIBLE
        ivLeft.visibility = VISIBLE
        ivSwitch.visibility = if (Camera.getNumberOfCameras() > 1) VISIBLE else GONE
        ivFlash.visibility = if (isFrontCamera()) GONE else VISIBLE
        tvTip.visibility = VISIBLE
    }

    /**
     * Drops the shown result and goes back to the live preview.
     */
    private fun cancelResult() {
        resultVideo?.let { File(it).delete() }
        resultVideo = null
        resultBitmap = null
        showPreviewControls()
        startPreview()
    }

    /**
     * Hands the shown result to the listener. Confirm works once per result.
     */
    private fun confirmResult() {
        ivConfirm.isEnabled = false
        ivCancel.isEnabled = false
        val video = resultVideo
        if (video != null) {
            jCameraListener?.recordSuccess(video, resultBitmap)
        } else {
            jCameraListener?.captureSuccess(resultBitmap)
        }
    }

    private fun updateTime() {
        tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    }

    override fun onDetachedFromWindow() {
        if (recorder != null) {
            releaseRecorder()
            recordFile?.let { File(it).delete() }
            recordFile = null
        }
        releaseCamera()
        super.onDetachedFromWindow()
    }
}
