/*
 * Passes the caller's parameter map straight to RetrofitManager.service.queryMaterialDetail and
 * suspends until its GoodsDetailBean response returns to the caller.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.GoodsDetailBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun queryMaterialDetail(map: Map<String, Any?>): HttpResponse<GoodsDetailBean> {
    return RetrofitManager.service.queryMaterialDetail(map)
}
