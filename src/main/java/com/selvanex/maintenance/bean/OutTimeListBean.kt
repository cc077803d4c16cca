/*
 * Holds a record's id, name, status and five stage times, every field a nullable string.
 */
package com.selvanex.maintenance.bean

data class OutTimeListBean(
    var id: String?,
    var name: String?,
    var status: String?,
    var assigningTime: String?,
    var receiveTime: String?,
    var reachTime: String?,
    var handingTime: String?,
    var completeTime: String?,
)
