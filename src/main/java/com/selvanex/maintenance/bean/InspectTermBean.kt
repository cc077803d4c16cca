/*
 * Carries a plan's subcategory groups with a total and the plan's identity.
 */
package com.selvanex.maintenance.bean

data class InspectTermBean(var categoryInfoList:List<InspectTaskSubBean>,var total:Int,var planId:String?,var planName:String?)
