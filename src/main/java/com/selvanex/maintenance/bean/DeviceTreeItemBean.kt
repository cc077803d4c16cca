/*
 * Device tree node; its nullable children list holds the gun entries beneath it.
 */
package com.selvanex.maintenance.bean

import java.util.ArrayList

data class DeviceTreeItemBean(
    var id: String?,
    var name: String?,
    var sequencesNumber: String?,//桩序号,
    var supplierId: String?,//供应商Id,
    var children: ArrayList<DeviceTreeGunBean>?
)
