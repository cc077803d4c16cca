/*
 * Passes the caller's parameter map unchanged to the shared Retrofit service's barrierGateDetail
 * call and returns its single-item response.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.DeviceListItemBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Has no try/catch, so any exception the service call throws reaches the caller.
 */
suspend fun barrierGateDetail(map: Map<String, Any?>): HttpResponse<DeviceListItemBean> {
    return RetrofitManager.service.barrierGateDetail(map)
}
