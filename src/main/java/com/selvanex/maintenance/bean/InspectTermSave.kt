package com.selvanex.maintenance.bean

//暂存需要上传的数据实体
data class InspectTermSave(
    var titleId: String?,   //记录id 新建的保存的
    var taskId: String?,    //执行任务记录id
    var planId: String?,    //维保计划
    var planName: String?,  //维保计划名称
    var sourceId: String?,  //任务来源id
    var sourceName: String?,//任务来源名称
    var contractId: String?,//针对合同
    var teamId: String?,    //团队id
    var userId: String?,    //执行人
    var eventTime: String?, //执行时间
    var titleName: String?, //表头名称
    var number: String?,    //数量
    var termResultList: MutableList<InspectTaskSubBean>, //项目详情列表
    var sourceType: String = "2",

)
