/*
 * Returns the service's HttpResponse<SNBean> unchanged; nothing is cached here, so every call goes
 * through to the service.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.SNBean
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * 获取SN列表
 */
suspend fun WarehousingRepository.getSNList(map:HashMap<String,Any>): HttpResponse<SNBean> {
    return RetrofitManager.service.getSNList(map)
}
