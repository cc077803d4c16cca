/*
 * Pairs a nullable list of MemberListItemBean with a separate total integer.
 */
package com.selvanex.maintenance.bean

data class MemberListBean(
    var memberList: List<MemberListItemBean>?,
    var total: Int
)
