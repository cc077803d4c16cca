/*
 * Passes the query map unchanged to the shared Retrofit service's unresolved call and returns its
 * response.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun unresolved(map: Map<String, Any?>): HttpResponse<Any> {
    return RetrofitManager.service.unresolved(map)
}
