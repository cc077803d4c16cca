/*
 * Groups two device lists with a total count and an optional url.
 */
package com.selvanex.maintenance.bean

data class DeviceListBean(var chargingPileList: List<DeviceListItemBean>, var barrierGateList: List<DeviceListItemBean>, var total: Int, var url: String?)
