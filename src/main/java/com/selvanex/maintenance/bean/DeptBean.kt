/*
 * Department tree node whose children nest recursively and default to an empty list.
 */
package com.selvanex.maintenance.bean

import java.util.ArrayList

data class DeptBean(var id: String?, var label: String?, var isSelected: Boolean = false, var children: ArrayList<DeptBean>? = ArrayList())
