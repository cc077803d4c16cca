/*
 * Suspends and forwards the HashMap unchanged to RetrofitManager.service.queryProvider, returning
 * its result; its values cannot be null.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun queryProvider(map:HashMap<String,Any>) = RetrofitManager.service.queryProvider(map)
