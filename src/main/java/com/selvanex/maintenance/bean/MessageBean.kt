package com.selvanex.maintenance.bean

/**
 * message
 */
data class MessageBean(
    var homepageInfoList: MutableList<MessageItemBean>,
    var messageList: MutableList<MessageItemBean>,
    var total: Int
)
