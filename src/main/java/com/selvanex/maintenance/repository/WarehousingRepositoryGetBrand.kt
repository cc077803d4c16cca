/*
 * Forwards the map to RetrofitManager.service; the reply body is typed WareHouseBean, shared with
 * the material and model lookups.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * 获取品牌列表
 */
suspend fun WarehousingRepository.getBrand(map:HashMap<String,Any>): HttpResponse<WareHouseBean> {
    return RetrofitManager.service.getBrand(map)
}
