/*
 * Category tree node whose children nest in categoryInfoList; isSelected defaults false.
 */
package com.selvanex.maintenance.bean

import java.util.ArrayList

data class CategoryBean(var id: String?, var name: String?, var charging: String?, var isSelected: Boolean = false, var categoryInfoList: ArrayList<CategoryBean>? = ArrayList())
