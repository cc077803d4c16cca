/*
 * Extension helpers that turn code strings into Chinese display labels and dp values into pixels;
 * null or unmatched codes yield an empty string.
 */
package com.selvanex.maintenance.utils

import com.selvanex.maintenance.MaintenanceApplication

fun String?.getInspectTermType(): String {
    when (this) {
        "1" -> return "电缆"
        "2" -> return "低压柜/配电箱"
        "3" -> return "充电站"
        "4" -> return "识别机"
        "5" -> return "栏杆机"
        "6" -> return "车道配套"
        "7" -> return "环境安全检查"
        "8" -> return "消防安全检查"
        "99" -> return "其他"
    }
    return ""
}

/**
 * 获取设备类型名称
 */
fun String?.getDeviceType(): String {
    if (this == DeviceTypeCode.chargingPile) {
        return "充电设施"
    } else if (this == DeviceTypeCode.barrierGate) return "停车设施"
    return ""
}

fun Int.dp2px(): Int {
    val scale = MaintenanceApplication.app.applicationContext.resources.displayMetrics.density;
    // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density 2.75
    // gives 27.5 + 0.5 = 28 px.
    return (this * scale + 0.5f).toInt()
}

val topPadding: Int get() {
    return 10.dp2px()
}

val leftPadding: Int get() {
    return 0
}
