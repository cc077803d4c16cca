/*
 * Holds order items, an integer total and a string-keyed integer map.
 */
package com.selvanex.maintenance.bean

import java.util.HashMap

data class OrderListBean(
    var orderMessageList: MutableList<OrderItemBean>,
    var total: Int,
    var map: HashMap<String, Int>
)
