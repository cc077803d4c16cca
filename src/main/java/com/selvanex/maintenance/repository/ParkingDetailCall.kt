/*
 * Passes the caller's parameter map straight to RetrofitManager.service.parkingDetail and suspends
 * until a single ParkingListItemBean response returns.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.ParkingListItemBean
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun parkingDetail(map: Map<String, Any?>): HttpResponse<ParkingListItemBean> {
    return RetrofitManager.service.parkingDetail(map)
}
