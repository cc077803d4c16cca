package com.selvanex.maintenance.bean

/**
 * @describe: 更新app
 */
data class UpdateAppBean(
    //	 * 版本名称
    var versionName: String?,
    //	 * 版本号
    var versionNumber: Int,
    var content: String?,
    var attachment: String?,
    //	 * 是否强制更新
    var isForced: String?
)
