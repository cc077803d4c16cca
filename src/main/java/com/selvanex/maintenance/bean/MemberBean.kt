package com.selvanex.maintenance.bean

//成员列表
data class MemberBean(
    var id: String?,
    var name: String?,
    var userId: String?,
    var userName: String?,
    var supplierId: String?,
    var supplierName: String?,
    var parkingId: String?,
    var parkingName: String?,
    var createTime: String?,
    var termTotal: String?,
    var remark: String?,
    var isSelected: Boolean = false
)
