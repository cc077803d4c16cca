package com.selvanex.maintenance.camera.listener

/**
 * Failures reported by JCameraView.
 */
interface ErrorListener {
    /**
     * The camera could not be opened or used.
     */
    fun onError()

    /**
     * Recording was refused because the app may not use the microphone.
     */
    fun AudioPermissionError()
}
