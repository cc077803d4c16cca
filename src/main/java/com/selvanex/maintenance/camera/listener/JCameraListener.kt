package com.selvanex.maintenance.camera.listener

import android.graphics.Bitmap

/**
 * Results of JCameraView, given once the user confirms a photo or a video.
 */
interface JCameraListener {
    /**
     * The confirmed photo, already turned upright.
     */
    fun captureSuccess(bitmap: Bitmap?)

    /**
     * The confirmed video file and its first frame (null if it could not be read).
     */
    fun recordSuccess(url: String?, firstFrame: Bitmap?)
}
