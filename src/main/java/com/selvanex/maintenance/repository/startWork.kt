/*
 * Suspends and passes the file parts and four RequestBody values to
 * RetrofitManager.service.startWork, returning its result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * All four bodies share one type, so swapped arguments still compile; keep this order matching the
 * service method.
 */
suspend fun startWork(files: MutableList<MultipartBody.Part>,orderCode: RequestBody,  remark:RequestBody,  timeoutReason:RequestBody, timeoutDescription: RequestBody) = RetrofitManager.service.startWork(
    files,
    orderCode,
    remark,
    timeoutReason,
    timeoutDescription
)
