/*
 * Suspending pass-through that forwards the map to RetrofitManager.service.memberList and returns
 * its result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

suspend fun memberList(map: Map<String, Any?>) = RetrofitManager.service.memberList(map)
