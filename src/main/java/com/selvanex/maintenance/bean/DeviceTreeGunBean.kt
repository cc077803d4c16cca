/*
 * Leaf of the device tree; items hold these in their nullable children list.
 */
package com.selvanex.maintenance.bean

data class DeviceTreeGunBean(
    var id: String?,//槍Id,
    var name: String?,
    var sequencesNumber: String?,//枪序号,
    var supplierId: String?//供应商Id
)
