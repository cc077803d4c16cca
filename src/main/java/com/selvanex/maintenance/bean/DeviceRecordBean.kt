/*
 * Groups three record lists of one item type alongside a total count.
 */
package com.selvanex.maintenance.bean

data class DeviceRecordBean(var orderMessageList: List<DeviceRecordItemBean>, var materialHistoryMessageList: List<DeviceRecordItemBean>, var materialMessagelist: List<DeviceRecordItemBean>, var total: Int)
