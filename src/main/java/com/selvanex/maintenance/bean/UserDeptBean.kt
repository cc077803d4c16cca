package com.selvanex.maintenance.bean

/**
 * @describe: 部门信息
 */
data class UserDeptBean(var deptName: String?)
