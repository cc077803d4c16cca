/*
 * Forwards the map to the service's barrierGateQRCode call, whose response uses the same list bean
 * type as barrierGateList.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.DeviceListBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Does no checking of the map's keys or null values.
 */
suspend fun barrierGateQRCode(map: Map<String, Any?>): HttpResponse<DeviceListBean> {
    return RetrofitManager.service.barrierGateQRCode(map)
}
