package com.selvanex.maintenance.bean

/**
 * 消息通知
 */
data class NotificationBean(
    var messageType: String?,
    var orderCode: String?,
    var inspectionTaskId: String?
)
