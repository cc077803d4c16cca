/*
 * Suspending pass-through that forwards the map to RetrofitManager.service.orderTimeOut and
 * returns its result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun orderTimeOut(map: Map<String, Any?>) = RetrofitManager.service.orderTimeOut(map)
