package com.selvanex.maintenance.utils

object FastClickUtils {
    // 两次点击按钮之间的点击间隔不能少于1500毫秒
    private const val spaceTime: Int = 1500
    // 最后一次点击时间
    private var lastClickTime: Long = 0

    /**
     * Every call records the current time, so call this once per click. It returns true if the
     * previous call happened 1500 ms ago or less. One timer is shared by all callers, and the
     * first call returns false.
     */
    fun isFastClick(): Boolean {
            val currentTime = System.currentTimeMillis()
            val timeInterval = currentTime - lastClickTime
            lastClickTime = currentTime
            return timeInterval <= spaceTime

        }
}
