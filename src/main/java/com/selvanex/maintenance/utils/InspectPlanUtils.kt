/*
 * Converts selected weekday labels into numeric day ids, from Monday as "1" through Sunday as "7",
 * keeping the input order.
 */
package com.selvanex.maintenance.utils

object InspectPlanUtils {
    fun  getWeekIdList(weekList: Array<CharSequence>?):ArrayList<String> {
        val weekIdList = ArrayList<String>()
        // A null array yields an empty list. Labels that match no weekday are skipped, and
        // repeated labels produce repeated ids.
        weekList?.forEach {
            when (it) {
                "周一" -> {
                    weekIdList.add("1")
                }
                "周二" -> {
                    weekIdList.add("2")
                }
                "周三" -> {
                    weekIdList.add("3")
                }
                "周四" -> {
                    weekIdList.add("4")
                }
                "周五" -> {
                    weekIdList.add("5")
                }
                "周六" -> {
                    weekIdList.add("6")
                }
                "周日" -> {
                    weekIdList.add("7")
                }
            }
        }
        return weekIdList
    }

}
