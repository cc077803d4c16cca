// Stand-in for MVVMArchitecture's ScreenUtils: screen size from the system display metrics.
package com.imyyq.mvvm.utils

import android.content.res.Resources

object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
