/*
 * Carries a user's id and name alongside a role's id and name, all nullable.
 */
package com.selvanex.maintenance.bean

data class RowsBean(var userId: String?, var userName: String?, var roleId: String?, var roleName: String?)
