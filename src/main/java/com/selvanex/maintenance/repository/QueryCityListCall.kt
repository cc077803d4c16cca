/*
 * Passes the caller's parameter map straight to RetrofitManager.service.queryCityList and suspends
 * until its CityListBean response returns.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.CityListBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun queryCityList(map: Map<String, Any?>): HttpResponse<CityListBean> {
    return RetrofitManager.service.queryCityList(map)
}
