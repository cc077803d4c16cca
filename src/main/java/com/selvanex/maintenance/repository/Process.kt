/*
 * Suspending pass-through that hands the file parts, orderCode and remark bodies unchanged to
 * RetrofitManager.service.process.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun process(files: List<MultipartBody.Part>, orderCode: RequestBody, remark: RequestBody) =
    RetrofitManager.service.process(files, orderCode, remark)
