/*
 * Tells whether the device's active network is connected.
 */
package com.selvanex.maintenance.utils

import android.content.Context
import android.net.ConnectivityManager

object NetUtils {
    /** 当前是否有可用网络 */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false both with no active network and with one that is not connected.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
