/*
 * Suspends and forwards the map unchanged to RetrofitManager.service.sign, returning its result;
 * map values may be null.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun sign(map: Map<String, Any?>) = RetrofitManager.service.sign(map)
