/*
 * Holds one integer resource id, an optional name and an integer id.
 */
package com.selvanex.maintenance.bean

data class HomeTaskBean(var resId: Int, var name: String?, var id: Int)
