/*
 * Passes the caller's map straight to RetrofitManager.service.getModel, which yields the same
 * WareHouseBean response type as getBrand.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun getModel(map: Map<String, Any?>): HttpResponse<WareHouseBean> {
    return RetrofitManager.service.getModel(map)
}
