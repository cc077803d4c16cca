/*
 * Gives WarehousingRepository a suspending fetch of inbound material detail by passing the
 * caller's map unchanged to the shared Retrofit service.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.WarehouseDetailBean
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Nothing here checks or catches, so any exception from the call reaches the caller.
 */
suspend fun WarehousingRepository.queryMaterialInboundDetail(map: Map<String, Any?>): HttpResponse<WarehouseDetailBean> {
    return RetrofitManager.service.queryMaterialInboundDetail(map)
}
