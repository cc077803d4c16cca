/*
 * Groups search, sort and executor filters with a time range whose defaults are read from
 * DateUtils on each construction.
 */
package com.selvanex.maintenance.event

import com.selvanex.maintenance.utils.DateUtils

data class InspectTaskSearchEvent(
    var searchValue: String?,
    var sorted: Int?,
    var startTime: String? = DateUtils.dayBeforeMonth,
    var endTime: String? = DateUtils.today,
    var executorUserId:String?
)
