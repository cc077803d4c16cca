/*
 * Wraps one mutable, non-null list of MaintenanceMaterialBean entries.
 */
package com.selvanex.maintenance.bean

data class WorkOrderGoodsListBean(
    var materialDetailList: MutableList<MaintenanceMaterialBean>
)
