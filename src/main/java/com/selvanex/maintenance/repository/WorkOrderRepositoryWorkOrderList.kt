/*
 * Forwards the query map unchanged to the shared Retrofit service and returns the work order list
 * response.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.OrderListBean
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun workOrderList(map: Map<String, Any?>): HttpResponse<OrderListBean> {
    return RetrofitManager.service.workOrderList(map)
}
