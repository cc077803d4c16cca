/*
 * Suspends and forwards the map unchanged to RetrofitManager.service.receive, returning its
 * result; map values may be null.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun receive(map: Map<String, Any?>) = RetrofitManager.service.receive(map)
