/*
 * Holds nullable search text with start and end time strings, none defaulted.
 */
package com.selvanex.maintenance.event

data class MaintenanceListEvent(
    var searchValue: String?,
    var startTime: String?,
    var endTime: String?
)
