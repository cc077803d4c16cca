package com.selvanex.maintenance.bean

// 巡检记录详情
data class InspectRecordDetailBean(
    var categoryList: List<InspectTaskSubBean>,
    var sourceName: String?,//	巡检对象名称
    var planName: String?//	巡检方案名称
)
