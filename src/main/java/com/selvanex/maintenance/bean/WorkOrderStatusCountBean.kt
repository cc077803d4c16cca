package com.selvanex.maintenance.bean

/**
 * One bean carries the status counts, the work-order-center counts and the home-page figures. No
 * parameter has a default, so every field must be passed. Only the two rate strings and the
 * StatisticsBean fields may be null.
 */
data class WorkOrderStatusCountBean(
    var total: Int,//总单量
    var assigningCount: Int,//待分配  待接手
    var prReviceCount:Int,//设备待接车
    var prHandeCount:Int,//设备待交车
    var reachedCount:Int,//设备待维修
    var handingCount: Int,//工单待接手
    var suppendCount: Int,//维修待交车
    var completeCount: Int,//维修待完工
    var inProgressCount: Int,//维修待接车
    var count: Int,//已完工
    var repairRate: String?,//维修完成率

    //工单中心
    var unMaintenanceCount: Int,//将修数量
    var inMaintenanceCount: Int,//维修中的工单
    var unOutboundCount: Int,//供货中的工单

    //首页信息
    var inProcessOrderNum: Int,//正在维修
    var abnormalOrderNum: Int,//异常工单
    var completedTaskNum: Int,//已完成任务
    var pendingTaskNum: Int,//待执行任务
    var completedParkingLotNum: Int,//已停靠车位
    var pendingParkingLotNum: Int,//待停靠车位

    var executingTaskNum: Int,//执行中任务
    var overdueTaskNum: Int,//逾期任务
    var todayInNumber: Int,//今日入库
    var todayOutNumber: Int,//今日出库
    var yieldRate: String?,//生产率
    var todayOrderAdd: StatisticsBean?,//统计信息
    var todayOrderFinish: StatisticsBean?,//统计信息
    var currentMonthOrderAdd: StatisticsBean?,//统计信息
    var currentMonthOrderFinish: StatisticsBean?,//统计信息
    var thisMonthIn: StatisticsBean?,//统计信息
    var thisMonthOut: StatisticsBean?//统计信息
) {
}
