/*
 * Label and value pair with a selection flag that starts false unless given.
 */
package com.selvanex.maintenance.bean

data class DictDataBean(
    var dictLabel: String?,
    var dictValue: String?,
    var selected: Boolean = false
)
