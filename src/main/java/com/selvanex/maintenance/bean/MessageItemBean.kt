package com.selvanex.maintenance.bean

/**
 * One message. type "1"/"2" notice, "3" work order, "4" inspection; the home page summary also
 * uses "5" for the notice row and fills count. status "1" means read. remark is a JSON string
 * parsed into MessageNotificationBean.
 */
data class MessageItemBean(
    var id: String?,
    var type: String?,
    var title: String?,
    var context: String?,
    var createTime: String?,
    var status: String?,
    var remark: String?,
    var count: Int = 0
)
