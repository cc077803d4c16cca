/*
 * Same as MaterialDetailAddBean without prices; sequencesNumberList starts empty yet accepts null.
 */
package com.selvanex.maintenance.bean

data class MaterialDetailBean(
    var materialId: String?,
    var num: Int,
    var sequencesNumberList: ArrayList<String>? = arrayListOf()
)
