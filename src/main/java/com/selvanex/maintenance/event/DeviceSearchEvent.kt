/*
 * Bundles a nullable search text and device type code as one value.
 */
package com.selvanex.maintenance.event

data class DeviceSearchEvent(
    var searchValue: String?,
    var deviceTypeCode: String?
)
