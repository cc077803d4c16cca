/*
 * Forwards the parameter map to the shared service's deviceList call and returns the list response
 * unchanged.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.DeviceListBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Adds no checking, caching or error handling.
 */
suspend fun deviceList(map: Map<String, Any?>): HttpResponse<DeviceListBean> {
    return RetrofitManager.service.deviceList(map)
}
