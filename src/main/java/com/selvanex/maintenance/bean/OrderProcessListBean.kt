/*
 * Holds two nullable histories: order items and device record items.
 */
package com.selvanex.maintenance.bean

import java.util.ArrayList

data class OrderProcessListBean(
    var orderHistoryList: ArrayList<OrderItemBean>?,
    var materialHistoryList: MutableList<DeviceRecordItemBean>?
)
