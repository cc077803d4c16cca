/*
 * Carries one business record's time, type, code, warehouse and material details, each field
 * nullable and mutable.
 */
package com.selvanex.maintenance.bean

data class MaintenanceProcessBean(
    var businessTime: String?,
    var businessType: String?,
    var businessCode: String?,
    var wareHouseName: String?,
    var materialName: String?,
    var categoryName: String?,
    var brandName: String?,
    var sequencesNumber: String?,
)
