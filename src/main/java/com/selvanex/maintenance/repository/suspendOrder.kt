package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Suspends and forwards the map unchanged to RetrofitManager.service.suspendOrder, returning its
 * result; map values may be null.
 */
suspend fun suspendOrder(map: Map<String, Any?>) = RetrofitManager.service.suspendOrder(map)
