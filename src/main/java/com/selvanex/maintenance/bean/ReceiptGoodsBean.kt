/*
 * Describes one material line: num and stock are non-null ints, while retailPrice and count are
 * nullable strings that must be parsed before any arithmetic.
 */
package com.selvanex.maintenance.bean

data class ReceiptGoodsBean(
    var num: Int,
    var stock: Int,
    var materialName: String?,
    var materialCode: String?,
    var materialType: Int?,
    var model: Int?,
    var retailPrice: String?,
    var count: String?,
    var unit: Int?,
    var materialId: String?)
