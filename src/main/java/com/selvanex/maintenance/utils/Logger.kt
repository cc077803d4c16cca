/*
 * Thin wrappers over android.util.Log, gated by one compile-time switch that is set to true, so
 * every call logs.
 */
package com.selvanex.maintenance.utils

import android.util.Log

class Logger {

    companion object {
        //是否开启日志
        const val LOG_ENABLE = true

        fun i(tag: String?, msg: String) {
            if (LOG_ENABLE) Log.i(tag, msg)
        }

        fun v(tag: String?, msg: String) {
            if (LOG_ENABLE) Log.v(tag, msg)
        }


        fun d(tag: String?, msg: String) {
            if (LOG_ENABLE) Log.d(tag, msg)
        }

        fun w(tag: String?, msg: String) {
            if (LOG_ENABLE) Log.w(tag, msg)
        }

        /**
         * Always uses the fixed tag "zy", and logs placeholder text in place of a null message.
         */
        fun e(msg: String?) {
            if (LOG_ENABLE) Log.e("zy", msg ?: "打印值为null")
        }

    }
}
