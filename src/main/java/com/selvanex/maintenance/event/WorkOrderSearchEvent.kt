/*
 * Groups search text with three integer filters defaulting to -1 and optional null time bounds.
 */
package com.selvanex.maintenance.event

data class WorkOrderSearchEvent(
    var searchValue: String?,
    var orderType: Int = -1,
    var emergentLevel: Int = -1,
    var userType: Int = -1,
    var startTime: String? = null,
    var endTime: String? = null
)
