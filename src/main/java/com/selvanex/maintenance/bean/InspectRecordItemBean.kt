package com.selvanex.maintenance.bean

// 巡检记录单条数据.
data class InspectRecordItemBean(
    var id: String?,
    var planId: String?,//	方案ID
    var planName: String?,//	方案名称
    var sourceId: String?,//	小区id
    var sourceName: String?,//	小区名称
    var sequencesNumber: String?,//	次数
    var userId: String?,//	操作人ID
    var userName: String?,//	操作人
    var eventTime: String?,//	记录日期
    var titleName: String?//	标题
)
