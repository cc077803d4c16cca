/*
 * Extension lookups that map status, type and result code strings to Chinese labels or mipmap
 * drawable ids for display. Each is a fixed table in which null or an unlisted code falls through
 * to an empty string for labels or 0 for resource ids, so 0 means no image.
 */
package com.selvanex.maintenance.utils

import com.selvanex.maintenance.R

/**
 * There is no entry for "1", so that code shows an empty label; getResultRes follows the same gap.
 */
fun String?.getResult(): String {
    when (this) {
        "0" -> return "未修复"
        "2" -> return "已修复"
        "3" -> return "无法修复"
    }
    return ""
}

fun String?.getWarehouseType(): String {
    when (this) {
        "0" -> return "采购入库"
        "1" -> return "调拨入库"
        "2" -> return "厂家配货入库"
    }
    return ""
}

fun String?.getResultRes(): Int {
    when (this) {
        "0" -> return R.mipmap.maintenance_status_un
        "2" -> return R.mipmap.maintenance_status_has
        "3" -> return R.mipmap.maintenance_status_useless
    }
    return 0
}

fun String?.getType(): String {
    when (this) {
        "0" -> return "模块保护"
        "1" -> return "输出电压过高或IGBT过流"
        "2" -> return "充电模块不均流"
        "3" -> return "通讯中断"
        "4" -> return "充电模块半载输出"
        "5" -> return "充电模块电压输出无法达到设定的电压"
        "6" -> return "其他"
    }
    return ""
}

fun String?.getIsParts(): String {
    when (this) {
        "0" -> return "否"
        "1" -> return "是"
    }
    return ""
}

fun String?.getStatusRes(): Int {
    when (this) {
        "0" -> return R.mipmap.goods_status_wait
        "1" -> return R.mipmap.goods_status_ing
        "2" -> return R.mipmap.goods_status_good
        "3" -> return R.mipmap.goods_status_bad
    }
    return 0
}

/**
 * Returns a mipmap id, one icon for each business type code from "1" to "5".
 */
fun String?.getSNBusinessType():Int {
    when (this) {
        "1" -> return R.mipmap.sn_buy
        "2" -> return R.mipmap.sn_out
        "3" -> return R.mipmap.sn_maintenance_in
        "4" -> return R.mipmap.sn_maintenance
        "5" -> return R.mipmap.sn_maintenance_out
    }
    return 0
}


fun String?.getStatusOut(): String{
    when (this) {
        "0" -> return "退还客户"
        "1" -> return "拆机"
        "2" -> return "卖废品"
    }
    return ""
}
