/*
 * Carries materialId, num, string unit and total prices, and a sequencesNumberList that starts
 * empty but may be set to null.
 */
package com.selvanex.maintenance.bean

data class MaterialDetailAddBean(
    var materialId: String?,
    var num: Int,
    var unitPrice: String?,
    var totalPrice: String?,
    var sequencesNumberList: ArrayList<String>? = arrayListOf()
)
