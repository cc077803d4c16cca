/*
 * Gives WarehousingRepository a suspending SN search that passes the caller's map straight to the
 * shared Retrofit service.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.SNSearchBean
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun WarehousingRepository.querySn(map: Map<String, Any?>): HttpResponse<SNSearchBean> {
    return RetrofitManager.service.querySn(map)
}
