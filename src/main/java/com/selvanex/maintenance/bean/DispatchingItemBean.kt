/*
 * Pairs a nullable name with a mutable selected flag; equality and copy cover both fields.
 */
package com.selvanex.maintenance.bean

data class DispatchingItemBean(
    var selected: Boolean,
    var name: String?
)
