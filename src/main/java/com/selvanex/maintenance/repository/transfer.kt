package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Suspends and forwards the map unchanged to RetrofitManager.service.transfer, returning its
 * result; map values may be null.
 */
suspend fun transfer(map: Map<String, Any?>) = RetrofitManager.service.transfer(map)
