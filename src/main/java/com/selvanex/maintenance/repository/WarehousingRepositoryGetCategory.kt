/*
 * Returns the service's HttpResponse<CategoryBean>; this is the only lookup here whose payload is
 * CategoryBean rather than WareHouseBean.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * 获取设备分类
 */
suspend fun WarehousingRepository.getCategory(map:HashMap<String,Any>): HttpResponse<CategoryBean> {
    return RetrofitManager.service.getCategory(map)
}
