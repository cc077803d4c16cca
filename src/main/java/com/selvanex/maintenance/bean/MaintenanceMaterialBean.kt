/*
 * Holds one material record with maintenance, warehouse and supplier fields, a selection flag and
 * an optional SingleSNBean list; Serializable lets it pass through Java serialization.
 */
package com.selvanex.maintenance.bean

import java.io.Serializable

/**
 * Generated equals and hashCode include the mutable number and isSelected, so editing them changes
 * equality.
 */
data class MaintenanceMaterialBean(
    var id:String?,
    var materialId: String?,
    var materialCode: String?,
    var materialName: String?,
    var maintenanceMaterialName: String?,
    var maintenanceMaterialCode: String?,
    var maintenanceMaterialSequenceNum: String?,
    var maintenanceMaterialAmount: Int,
    var warehouseName: String?,
    var brandName: String?,
    var categoryName: String?,
    var modelName: String?,
    var unit: String?,
    var isHaveSn: String?,
    var supplierId: String?,
    var supplierName: String?,
    var sequencesNumber: String?,
    var total: Int,
    var number:Int = 1,
    var materialCount: Int,
    var isSelected: Boolean = false,
    var materialInfoList: MutableList<SingleSNBean>?,
) :Serializable
