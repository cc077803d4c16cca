/*
 * Carries a number, a nullable status code, an item width and a nullable name, all mutable.
 */
package com.selvanex.maintenance.bean

data class WorkOrderStatusBean(
    var no: Int,
    var status: Int?,
    var itemWidth: Int,
    var name: String?
)
