/*
 * Turns numeric string codes from work-order data into Chinese display labels: order type, order
 * source, processing step and fault type. Any null or unknown code gives "--". It also turns a
 * count of seconds into a day, hour, minute and second label, and checks the current user against
 * a receiver id or a list of ids. That user is the value stored under "userId" in the default MMKV
 * instance.
 */
package com.selvanex.maintenance.utils

import com.tencent.mmkv.MMKV

fun String?.getOrderType(): String {
    return when (this) {
        //工单类型：0故障处理、1设备损坏、2应急处理、3运营服务、4专项任务、5其他
        "0" -> "故障处理"
        "1" -> "设备损坏处理"
        "2" -> "应急保障处理"
        "3" -> "运营服务任务"
        "4" -> "专项任务"
        "5" -> "其他类型"
        else -> "--"
    }
}

fun String?.getDataSource(): String {
    return when (this) {//工单来源
        "0" -> "用户扫码"
        "1" -> "手动创建"
        "2" -> "外部对接"
        "3" -> "巡检创建"
        "4" -> "故障报修"
        else -> "--"
    }
}

/**
 * 将秒数格式化为天、小时、分、秒，无法解析时返回空字符串
 */
fun String?.formatTime(): String {
    try {


        // A null receiver leaves every unit at 0 and yields "0秒". Text that is not a whole number
        // throws NumberFormatException, which the catch turns into "".
        val toLong: Long? = this?.toLong()
        val day: Long = toLong?.div(
            (24
                    * 60
                    * 60)
        ) ?: 0
        // Each unit subtracts the larger units from the total first. For example, "90061" gives 1
        // day (86400 s), and the remaining 3661 s give 1 hour, 1 minute and 1 second.
        val hour =
            toLong?.minus((day * (24 * 60 * 60)))
                ?.div((60 * 60)) ?: 0
        val minute =
            toLong?.minus((day * (24 * 60 * 60)))
                ?.minus((hour * (60 * 60)))
                ?.div(60) ?: 0
        val second =
            toLong?.minus((day * (24 * 60 * 60)))
                ?.minus((hour * (60 * 60)))
                ?.minus(minute * 60) ?: 0
        // Only leading zero units are dropped. "86400" gives "1天0小时0分0秒", and "125" gives "2分5秒".
        val time = when {
            day == 0L -> {
                when {
                    hour == 0L -> {
                        when {
                            minute == 0L -> {
                                "${second}秒"
                            }
                            else -> {
                                "${minute}分${second}秒"
                            }
                        }
                    }

                    else -> {
                        "${hour}小时${minute}分${second}秒"
                    }
                }
            }

            else -> {
                "${day}天${hour}小时${minute}分${second}秒"
            }
        }
        return time
    } catch (e: Exception) {
        return ""
    }
}

fun String?.getProcessStatus(): String {
    return when (this) {
        "0" -> "新增了工单"
        "1" -> "已派单"
        "2" -> "已接单"
        "3" -> "已到达现场"
        "4" -> "开始处理工单"
        "5" -> "上传工单记录"
        "6" -> "已挂单"
        "7" -> "已激活"
        "8" -> "完成了工单"
        "9" -> "提交了处理结果：未解决"
        "10" -> "已审核"
        "11" -> "已撤销"
        "12" -> "已拒单"
        "13" -> "待指派"
        "14" -> "已转派"
        "15" -> "已关闭"
        else -> "--"
    }

}

fun String?.getFaultTypeString(): String{
    return when(this){
        "0"->"充电枪充电异常"
        "1"->"控制板类故障"
        "2"->"电源故障"
        "3"->"断网故障"
        "4"->"充电枪解锁故障"
        "5"->"充电设备损坏"
        "6"->"急停复位"
        "7"->"DC模块、PDU模块类异常"
        "8"->"场站辅助设施故障"
        "9"->"停电事故"
        "10"->"车辆事故"
        "11"->"其他"
        else ->"--"
    }
}


fun String?.isReceiveWorkerId(): Boolean {
    // Rejecting an empty receiver first means an empty stored id can never count as a match.
    if (this.isNullOrEmpty()) return false
    return MMKV.defaultMMKV().decodeString("userId", "") == this

}

fun List<String>?.canReceive(): Boolean {
    if (this.isNullOrEmpty()) return false
    // When no id is stored, the lookup uses "". The result is then true only if the list holds an
    // empty string.
    return this.contains(MMKV.defaultMMKV().decodeString("userId", ""))
}
