/*
 * Holds a filename, type, start time and end time as nullable strings.
 */
package com.selvanex.maintenance.bean

data class CertificateBean(
    var filename: String?,
    var type: String?,
    var startTime: String?,
    var endTime: String?
)
