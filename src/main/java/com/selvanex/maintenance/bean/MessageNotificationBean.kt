/*
 * Holds nullable strings for one notification: order code, inspection task, task times and
 * periods.
 */
package com.selvanex.maintenance.bean

data class MessageNotificationBean(
    var parkingName: String?,
    var reason: String?,
    var orderCode: String?,
    var inspectionTaskId: String?,
    var taskStartTime: String?,
    var taskEndTime: String?,
    var periodsType: String?,
    var periods: String?,
)
