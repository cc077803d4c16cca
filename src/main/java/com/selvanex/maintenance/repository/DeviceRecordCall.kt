/*
 * Passes the caller's parameter map straight to RetrofitManager.service.deviceRecord and suspends
 * until its DeviceRecordBean response returns.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.DeviceRecordBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

suspend fun deviceRecord(map: Map<String, Any?>): HttpResponse<DeviceRecordBean> {
    return RetrofitManager.service.deviceRecord(map)
}
