package com.selvanex.maintenance.bean

/**
 * @describe: 用户个人信息
 */
data class UserData(
    var userId: String?,
    var deptId: String?,
    var userName: String?,
    var phoneNumber: String?,
    var avatar: String?,
    var dept: UserDeptBean?
)
