/*
 * Passes the caller's parameter map straight to RetrofitManager.service.queryChargingPileTreeList
 * and suspends until its DeviceTreeBean response returns to the caller.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.DeviceTreeBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun queryChargingPileTreeList(map: Map<String, Any?>): HttpResponse<DeviceTreeBean> {
    return RetrofitManager.service.queryChargingPileTreeList(map)
}
