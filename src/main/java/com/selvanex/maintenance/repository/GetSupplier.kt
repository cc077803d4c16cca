/*
 * Suspending pass-through that forwards the map to RetrofitManager.service.getSupplier and returns
 * its result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun getSupplier(map: Map<String, Any?>) = RetrofitManager.service.getSupplier(map)
