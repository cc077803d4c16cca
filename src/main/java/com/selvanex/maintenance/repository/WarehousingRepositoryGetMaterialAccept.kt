/*
 * Calls the service's getMaterialAccept, not getMaterial; both take a HashMap<String,Any> and
 * return WareHouseBean.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * 获取验收页面物料列表
 */
suspend fun WarehousingRepository.getMaterialAccept(map:HashMap<String,Any>): HttpResponse<WareHouseBean> {
    return RetrofitManager.service.getMaterialAccept(map)
}
