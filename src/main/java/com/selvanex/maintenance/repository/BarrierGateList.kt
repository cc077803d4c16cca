/*
 * Forwards the parameter map to the shared Retrofit service's barrierGateList call and returns the
 * list response unchanged.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.DeviceListBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Suspends until the service call returns; callers must run it inside a coroutine.
 */
suspend fun barrierGateList(map: Map<String, Any?>): HttpResponse<DeviceListBean> {
    return RetrofitManager.service.barrierGateList(map)
}
