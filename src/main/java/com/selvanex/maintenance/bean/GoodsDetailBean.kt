/*
 * Holds one goods record, with nearly every field a nullable String, including numeric-looking
 * ones such as weight, maxNum and minNum; only number is a non-null Int.
 */
package com.selvanex.maintenance.bean

/**
 * Kotlin's generated equals and hashCode use every property, including the mutable number and
 * imageUrlsList, so changing either alters the hash of an instance already stored in a set or map.
 */
data class GoodsDetailBean(
    var id: String?,
    var status: String?,
    var code: String?,
    var name: String?,
    var isHaveSn: String?,//是否开启SN码
    var categoryId: String?,
    var categoryName: String?,
    var brandId: String?,
    var brandName: String?,
    var modelId: String?,
    var modelName: String?,
    var unit: String?,
    var size: String?,
    var weight: String?,
    var maxNum: String?,
    var minNum: String?,
    var description: String?,
    var outputPower: String?,
    var outputCurrent: String?,
    var dcOutputVoltage: String?,
    var dcInputVoltage: String?,
    var acInputVoltage: String?,

    var materialInfoId: String?,

    var sequenceNumber: String?,
    var remark: String?,

    var number: Int,
    var imageUrlsList: ArrayList<String>?
)
