/*
 * Suspending pass-through that forwards the map to RetrofitManager.service.processList and returns
 * its result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun processList(map: Map<String, Any?>) = RetrofitManager.service.processList(map)
