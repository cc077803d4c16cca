// Stand-in for MVVMArchitecture's DensityUtil: unit conversion with the system display metrics.
package com.imyyq.mvvm.utils

import android.content.res.Resources
import android.util.TypedValue

object DensityUtil {
    @JvmStatic
    fun sp2px(sp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics) + 0.5f).toInt()
}
