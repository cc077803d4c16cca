/*
 * Suspends until RetrofitManager.service answers for the given map; the function adds or checks no
 * keys itself.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * 获取物料列表
 */
suspend fun WarehousingRepository.getMaterial(map:HashMap<String,Any>): HttpResponse<WareHouseBean> {
    return RetrofitManager.service.getMaterial(map)
}
