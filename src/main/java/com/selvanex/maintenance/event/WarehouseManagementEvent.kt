/*
 * Holds nullable search text plus start and end time strings, all passed explicitly.
 */
package com.selvanex.maintenance.event

data class WarehouseManagementEvent(
    var searchValue: String?,
    var startTime: String?,
    var endTime: String?
)
