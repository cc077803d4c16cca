/*
 * Plain holder for one task entry: plan, time range, assigned user, team, status values and target
 * count.
 */
package com.selvanex.maintenance.bean

/**
 * Every field is nullable, including the integers, so readers must handle missing values; start
 * and end times stay as strings.
 */
data class InspectTaskItemBean(var id: String?,
                               var planId: String?,
                               var planName: String?,
                               var startTime: String?,
                               var endTime: String?,
                               var status: Int?,
                               var userId: String?,
                               var userName: String?,
                               var teamId: String?,
                               var statusLower: Int?,
                               var targetCount: Int?)
