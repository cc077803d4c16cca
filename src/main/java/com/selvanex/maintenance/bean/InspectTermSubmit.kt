package com.selvanex.maintenance.bean

//提交需要上传的实体
data class InspectTermSubmit(
    var titleId: String?,        //记录标题id 新建的保存的
    var taskId: String?,        //执行任务记录id
    var planId: String?,   //维保计划
    var planName: String?,//维保计划名称
    var sourceId: String?,  //任务来源id
    var sourceName: String?,//任务来源名称
    var contractId: String?,  //针对合同
    var teamId: String?,        //团队id
    var userId: String?,     //执行人
    var eventTime: String?, //执行时间
    var titleName: String?,     //表头名称
    var termResultList: MutableList<InspectionTerm>?, //项目详情列表
    var sourceType: String = "2",
)
