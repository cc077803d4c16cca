package com.selvanex.maintenance.bean

// 巡检记录.
data class InspectRecordBean(
    var inspectionRecordList: List<InspectRecordItemBean>,
    var total: Int
)
