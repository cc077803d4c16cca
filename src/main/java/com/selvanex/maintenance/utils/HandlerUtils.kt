/*
 * Holds one shared Handler bound to the main thread's looper.
 */
package com.selvanex.maintenance.utils

import android.os.Handler
import android.os.Looper

object HandlerUtils {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
}
