/*
 * Forwards the parameter map to the service's deviceDetail call and returns the single-device
 * response it gives.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.DeviceListItemBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Exceptions from the service call are not caught here.
 */
suspend fun deviceDetail(map: Map<String, Any?>): HttpResponse<DeviceListItemBean> {
    return RetrofitManager.service.deviceDetail(map)
}
