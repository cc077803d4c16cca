/*
 * Serializable sequences number and warehouse name pair, unselected unless isSelected is passed.
 */
package com.selvanex.maintenance.bean

import java.io.Serializable

data class SingleSNBean(
    var sequencesNumber: String?,
    var warehouseName: String?,
    var isSelected: Boolean = false
) : Serializable {

}
