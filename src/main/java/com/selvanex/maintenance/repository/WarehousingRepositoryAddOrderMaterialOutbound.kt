/*
 * Passes the caller's map to RetrofitManager.service; any exception is left uncaught, so it
 * reaches the caller.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 *添加出库单
 */
suspend fun WarehousingRepository.addOrderMaterialOutbound(map:HashMap<String,Any>): HttpResponse<Any> {
    return RetrofitManager.service.addOrderMaterialOutbound(map)
}
