/*
 * Holds a detail record with nullable text fields, a non-null material count and three nullable
 * lists.
 */
package com.selvanex.maintenance.bean

/**
 * The three lists default to new empty lists when omitted, but callers can still pass null, so
 * readers must handle both null and empty.
 */
data class WarehouseDetailBean(
    var id: String?,
    var code: String?,
    var supplierName: String?,
    var type: String?,
    var warehouseName: String?,
    var materialCount: Int,
    var maintenanceFaultTypeList: ArrayList<WarehouseDetailItemBean>? = arrayListOf(),
    var materialInfoList: ArrayList<WarehouseDetailItemBean>? = arrayListOf(),
    var maintenanceProcessList: ArrayList<MaintenanceProcessBean>? = arrayListOf()
)
