/*
 * Holds one process-wide appStatus in a lazily created holder object; it starts at
 * APP_FORCE_KILLED (0) until something sets APP_NORMAL.
 */
package com.selvanex.maintenance.utils

class AppStatusManager private constructor() {

    var appStatus: Int = 0  // AppStatusConstant

    companion object {
        val instance = InstanceHolder.holder

        object AppStatusConstant {
            // APP被系统强杀
            const val APP_FORCE_KILLED = 0
            // APP状态正常
            const val APP_NORMAL = 1
        }
    }

    private object InstanceHolder {
        val holder = AppStatusManager()
    }

}
