/*
 * Extension functions that turn nullable raw device codes into display labels. Each returns "-"
 * when the input is null or matches no known code, and getDefault also turns an empty string into
 * "-".
 */
package com.selvanex.maintenance.utils

/**空字符串-*/
fun String?.getDefault(): String? {
    return if (this.isNullOrEmpty()) "-" else this
}
/**直流，快充慢充，充电枪类型*/
fun Int?.getTerminalType(): String {
    return when (this) {
        0 -> "交流慢充"
        1 -> "直流快充"
        2 -> "直流群充"
        3 -> "直流超充"
        else -> "-"
    }
}
/**充电接口标准*/
fun Int?.getChargingInterface(): String {
    return when (this) {
        1 -> "国标2011"
        2 -> "国标2015"
        else -> "-"
    }
}
/**保内保外*/
fun String?.getWarrantyStatus(): String {
    return when (this) {
        "0" -> "保内"
        "1" -> "保外"
        else -> "-"
    }
}
/**设备状态：0:维保中；1:已过保*/
fun String?.getMaintenanceStatus(): String {
    return when (this) {
        "0" -> "维保中"
        "1" -> "已过保"
        else -> "-"
    }
}
