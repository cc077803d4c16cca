/*
 * Forwards the map to RetrofitManager.service.getModel and returns the WareHouseBean response
 * without inspecting or unwrapping it.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * 获取型号列表
 */
suspend fun WarehousingRepository.getModel(map:HashMap<String,Any>): HttpResponse<WareHouseBean> {
    return RetrofitManager.service.getModel(map)
}
