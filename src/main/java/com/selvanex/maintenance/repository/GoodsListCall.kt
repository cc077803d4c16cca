/*
 * Passes the caller's parameter map straight to RetrofitManager.service.goodsList and suspends
 * until its GoodsListBean response returns.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.GoodsListBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun goodsList(map: Map<String, Any?>): HttpResponse<GoodsListBean> {
    return RetrofitManager.service.goodsList(map)
}
