/*
 * Suspends and forwards the map unchanged to RetrofitManager.service.signDistance, returning its
 * result; map values may be null.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun signDistance(map: Map<String, Any?>) = RetrofitManager.service.signDistance(map)
