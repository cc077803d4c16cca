/*
 * Pairs a list of task items with a separately supplied total count.
 */
package com.selvanex.maintenance.bean

data class InspectTaskBean(var inspectionTaskList:List<InspectTaskItemBean>,var total:Int)
