/*
 * Holds a nullable list of time template entries and an integer total.
 */
package com.selvanex.maintenance.bean

data class OutTimeBean(
    var orderTimeTemplateList: MutableList<OutTimeListBean>?,
    var total: Int
)
