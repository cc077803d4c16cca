/*
 * Suspending pass-through that forwards the map to RetrofitManager.service.editOrder and returns
 * its result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun editOrder(map: Map<String, Any?>) = RetrofitManager.service.editOrder(map)
