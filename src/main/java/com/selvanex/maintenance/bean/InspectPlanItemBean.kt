package com.selvanex.maintenance.bean

// 巡检计划条目
data class InspectPlanItemBean(
    var id: String?,
    var name: String?,
    var startTime: String?,//	开始时间
    var endTime: String?,//	结束时间
    var periodsType: Int,//	周期类型
    var executeTime: String?, //	执行时间
    var userId: String?,
    var userName: String?,
    var teamId: String?,
    var supplierName: String?,
    var isEnd: Int, // 	当前时间是否结束
    var periodsList: List<String>?//	拟定执行次数
)
