/*
 * Suspending pass-through that forwards the map to RetrofitManager.service.orderDetail and returns
 * its result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun orderDetail(map: Map<String, Any?>) = RetrofitManager.service.orderDetail(map)
