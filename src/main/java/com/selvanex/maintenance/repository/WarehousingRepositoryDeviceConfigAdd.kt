/*
 * Sends the map as given to RetrofitManager.service and returns whatever response that call
 * yields.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * 添加SN
 */
suspend fun WarehousingRepository.deviceConfigAdd(map:HashMap<String,Any>): HttpResponse<Any> {
    return RetrofitManager.service.deviceConfigAdd(map)
}
