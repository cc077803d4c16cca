/*
 * Material list paired with a total stored separately from the list's size.
 */
package com.selvanex.maintenance.bean

data class MaintenanceAddGoodsBean(
        var hangerInfoList: List<MaintenanceMaterialBean>,
        var total: Int

)
