/*
 * Holds one warehouse line: material fields, an Int count, a text unit price and sequence number
 * strings that default to an empty list.
 */
package com.selvanex.maintenance.bean

data class WarehouseDetailItemBean(
    var id: String?,
    var name: String?,
    var materialId: String?,
    var materialName: String?,
    var materialCode: String?,
    var num: Int,
    var unitPrice: String?,
    var sequencesNumberList: ArrayList<String>? = arrayListOf()
)
