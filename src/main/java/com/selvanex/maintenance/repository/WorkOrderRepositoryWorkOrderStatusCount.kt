/*
 * Forwards the query map unchanged to the shared Retrofit service's workOrderStatusCount call and
 * returns its response typed as WorkOrderStatusCountBean.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.WorkOrderStatusCountBean
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun workOrderStatusCount(map: Map<String, Any?>): HttpResponse<WorkOrderStatusCountBean> {
    return RetrofitManager.service.workOrderStatusCount(map)
}
