/*
 * Pairs a nullable list of InspectPlanAddBean entries with a non-null total.
 */
package com.selvanex.maintenance.bean

data class InspectPlanAddListBean(
    var parkingList: List<InspectPlanAddBean>?,
    var total: Int
)
