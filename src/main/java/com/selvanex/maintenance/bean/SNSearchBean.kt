/*
 * Wraps one nullable ArrayList of strings, so null and an empty list are separate states.
 */
package com.selvanex.maintenance.bean

data class SNSearchBean(
    var snNumberList: ArrayList<String>?,
)
