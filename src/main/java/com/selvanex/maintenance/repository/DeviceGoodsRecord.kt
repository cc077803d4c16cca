/*
 * Forwards the parameter map to the service's deviceGoodsRecord call and returns the record
 * response without changes.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.DeviceRecordBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Suspends until the call completes; must run inside a coroutine.
 */
suspend fun deviceGoodsRecord(map: Map<String, Any?>): HttpResponse<DeviceRecordBean> {
    return RetrofitManager.service.deviceGoodsRecord(map)
}
