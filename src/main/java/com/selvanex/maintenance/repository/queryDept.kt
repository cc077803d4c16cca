/*
 * Suspends and forwards the map unchanged to RetrofitManager.service.queryDept, returning its
 * result; map values may be null.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun queryDept(map: Map<String, Any?>) = RetrofitManager.service.queryDept(map)
