/*
 * Maintenance record header with code, engineer, warehouse and items; only the item list is
 * non-nullable.
 */
package com.selvanex.maintenance.bean

data class MaintenanceDetailBean(
        var code: String?,
        var maintenanceEngineerId: String?,
        var maintenanceEngineerName: String?,
        var warehouseId: String?,
        var warehouseName: String?,
        var maintenanceHangarMaterialList: List<MaintenanceDetailItemBean>
)
