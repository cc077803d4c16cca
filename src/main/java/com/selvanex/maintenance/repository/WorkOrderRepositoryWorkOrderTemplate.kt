/*
 * Forwards the query map unchanged to the shared Retrofit service's workOrderTemplate call and
 * returns an OutTimeBean response.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.OutTimeBean
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun workOrderTemplate(map: Map<String, Any?>): HttpResponse<OutTimeBean> {
    return RetrofitManager.service.workOrderTemplate(map)
}
