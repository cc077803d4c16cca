/*
 * Suspends and passes the list of file parts and then the RequestBody named json to
 * RetrofitManager.service.receipt, returning its result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun receipt(files: MutableList<MultipartBody.Part>,json:RequestBody) = RetrofitManager.service.receipt(files,json,)
