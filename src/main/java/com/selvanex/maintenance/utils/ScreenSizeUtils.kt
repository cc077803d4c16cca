/*
 * Measures the default display's pixel width and height once and keeps them in a lazily created
 * singleton, using the WindowManager of the first Context passed to getInstance.
 */
package com.selvanex.maintenance.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

class ScreenSizeUtils private constructor(mContext: Context) {
    val screenWidth: Int
    val screenHeight: Int

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ScreenSizeUtils? = null

        fun getInstance(mContext: Context): ScreenSizeUtils{
            // The check outside the lock returns the cached instance quickly, and the second check
            // inside the lock stops two threads from both constructing one. Context arguments on
            // later calls are ignored.
            return instance ?: synchronized(ScreenSizeUtils::class.java) {
                instance ?: ScreenSizeUtils(mContext).also { instance = it }
            }
        }
    }


    init {
        val wm = (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
    }
}
