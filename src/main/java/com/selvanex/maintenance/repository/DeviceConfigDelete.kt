/*
 * Sends the parameter map to the service's deviceConfigDelete call and returns its response
 * untouched.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * The body is typed Any, so callers get no typed result data.
 */
suspend fun deviceConfigDelete(map: Map<String, Any?>): HttpResponse<Any> {
    return RetrofitManager.service.deviceConfigDelete(map)
}
