/*
 * Holds one plan entry whose fields are all nullable strings except isSelected, which defaults to
 * false; the String and Boolean fields let Serializable write the whole object.
 */
package com.selvanex.maintenance.bean

import java.io.Serializable

data class InspectPlanAddBean(
    var name: String?,
    var termTotal: String?,
    var titleName: String?,
    var titleId: String?,
    var id: String?,
    var supplierId: String?,
    var supplierName: String?,
    var contractId: String?,
    var isSelected : Boolean = false
): Serializable
