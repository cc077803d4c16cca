package com.selvanex.maintenance.bean

/**
 * 充电枪类实体
 */
data class GunBean(
    var gunId: String?,
    var gunSequencesNumber: String?,   //充电枪编号
    var gunName: String?
)
