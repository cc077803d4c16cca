package com.selvanex.maintenance.bean

// 巡检对象
data class InspectTargetBean(
    var inspectionTargetList: List<InspectTargetItemBean>,
    var total: Int,
    var isUpdate: Int,
    var teamId: String?
)
