package com.selvanex.maintenance.bean

/**
 * <pre>
 * @description: 统计数据
 * </pre>
 */
data class StatisticsBean(var number: Int, var growthRate: String?)
