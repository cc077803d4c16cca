/*
 * Holds one member entry; selected starts false, status may be null, pendingCount stays a string.
 */
package com.selvanex.maintenance.bean

data class MemberListItemBean(
    var id: String?,
    var status: Int?,
    var pendingCount: String?,
    var userId: String?,
    var userName: String?,
    var teamName: String?,
    var selected: Boolean = false
)
