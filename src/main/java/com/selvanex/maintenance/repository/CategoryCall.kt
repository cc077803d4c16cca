/*
 * Passes the caller's parameter map straight to RetrofitManager.service.getCategory and suspends
 * until its CategoryBean response returns.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun getCategory(map: Map<String, Any?>): HttpResponse<CategoryBean> {
    return RetrofitManager.service.getCategory(map)
}
