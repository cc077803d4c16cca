/*
 * Wraps a string as an OkHttp request body with a JSON UTF-8 media type.
 */
package com.selvanex.maintenance.utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 字符串转json的RequestBody
 */
fun String.requestBody(): RequestBody {
    return RequestBody.create(
        "application/json; charset=UTF-8".toMediaTypeOrNull(),
        this
    )
}
