/*
 * Passes the caller's parameter map straight to RetrofitManager.service.getBrand and suspends
 * until its WareHouseBean response returns.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun getBrand(map: Map<String, Any?>): HttpResponse<WareHouseBean> {
    return RetrofitManager.service.getBrand(map)
}
