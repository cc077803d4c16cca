/*
 * Forwards the map to the service's deviceQRCode call, whose response uses the same list bean type
 * as deviceList.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.DeviceListBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Suspends until the call completes; exceptions reach the caller.
 */
suspend fun deviceQRCode(map: Map<String, Any?>): HttpResponse<DeviceListBean> {
    return RetrofitManager.service.deviceQRCode(map)
}
