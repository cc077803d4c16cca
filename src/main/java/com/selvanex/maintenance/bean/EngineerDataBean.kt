/*
 * Groups a user's contact, department, status and certificate fields; every property is a nullable
 * var, so readers must handle absent values, including a missing certificate list.
 */
package com.selvanex.maintenance.bean

data class EngineerDataBean(
    var userName: String?,
    var deptId: String?,
    var teamId: String?,
    var phoneNumber: String?,
    var number: String?,
    var idCard: String?,
    var avatar: String?,
    var fullDeptName: String?,
    var detailedAddress: String?,
    var memberStatus: Int?,
    var isMember: Int?,
    var isStatus: Int?,
    var certificateList: MutableList<CertificateBean>?
)
