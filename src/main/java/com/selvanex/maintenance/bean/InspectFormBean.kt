/*
 * Groups a plan's id and name with a nullable term list and count.
 */
package com.selvanex.maintenance.bean

data class InspectFormBean(
    var total: Int?,
    var planId: String?,
    var planName: String?,
    var inspectionTermList: List<InspectTaskSubBean?>?,
)
