/*
 * Pairs a nullable name with a mutable selected flag.
 */
package com.selvanex.maintenance.bean

data class WorkOrderFilterBean(
    var selected: Boolean,
    var name: String?
)
