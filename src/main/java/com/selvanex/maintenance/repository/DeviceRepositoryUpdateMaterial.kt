/*
 * Sends the given multipart file parts and JSON body through the shared Retrofit service's
 * updateMaterial call.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun updateMaterialRequest(files: MutableList<MultipartBody.Part>,json: RequestBody): HttpResponse<Any> {
    // The response comes back unchanged, and any thrown failure reaches the caller.
    return RetrofitManager.service.updateMaterial(files,json)
}
