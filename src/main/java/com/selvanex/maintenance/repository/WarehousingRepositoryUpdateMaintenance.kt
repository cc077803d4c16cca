/*
 * Passes the caller's map to the shared Retrofit service's maintenance update and returns a
 * response whose body is typed only as Any.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun WarehousingRepository.updateMaintenance(map: Map<String, Any?>): HttpResponse<Any> {
    return RetrofitManager.service.updateMaintenance(map)
}
