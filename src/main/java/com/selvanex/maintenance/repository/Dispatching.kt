/*
 * Suspending pass-through that forwards the map to RetrofitManager.service.dispatching and returns
 * its result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun dispatching(map: Map<String, Any?>) = RetrofitManager.service.dispatching(map)
