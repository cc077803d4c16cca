/*
 * Holds a non-null plan item list with its total, unStartCount and inProgressCount.
 */
package com.selvanex.maintenance.bean

data class InspectPlanBean(
    var inspectionPlanList: List<InspectPlanItemBean>,
    var total: Int,
    var unStartCount: Int,
    var inProgressCount: Int
)
