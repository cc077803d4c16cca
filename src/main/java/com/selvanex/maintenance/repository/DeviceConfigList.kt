/*
 * Forwards the map to the service's deviceConfigList call, whose response body is a goods list
 * bean rather than a device list.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.GoodsListBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Adds no error handling around the call.
 */
suspend fun deviceConfigList(map: Map<String, Any?>): HttpResponse<GoodsListBean> {
    return RetrofitManager.service.deviceConfigList(map)
}
