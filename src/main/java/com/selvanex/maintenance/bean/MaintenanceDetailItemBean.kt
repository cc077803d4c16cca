/*
 * Holds one maintenance detail record, with material, supplier, outbound and warehouse fields and
 * a nested material list, and is marked Serializable for Java serialization.
 */
package com.selvanex.maintenance.bean

import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy use every constructor property, including the
 * material list, which copy shares rather than duplicates.
 */
data class MaintenanceDetailItemBean(
    var id: String?,
    var materialName: String?,
    var sequencesNumber: String?,
    var supplierId: String?,
    var supplierName: String?,
    var result: String?,
    var isParts: String?,

    var type: String?,
    var typeName: String?,
    var remark: String?,
    var materialOutboundRemark: String?,
    var materialOutboundDate: String?,

    var warehouseId: String?,

    var total: Int,
    var maintenanceMaterialList: MutableList<MaintenanceMaterialBean>?
) :
    Serializable {
}
