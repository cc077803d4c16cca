/*
 * Passes the caller's parameter map straight to RetrofitManager.service.parkingList and suspends
 * until its ParkingListBean response returns.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.ParkingListBean
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun parkingList(map: Map<String, Any?>): HttpResponse<ParkingListBean> {
    return RetrofitManager.service.parkingList(map)
}
