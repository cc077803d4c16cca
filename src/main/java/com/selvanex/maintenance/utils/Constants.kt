/*
 * Holds app-wide values: the login token with a persisted fallback, the server and image base
 * addresses, the page size, and the HTTP status codes for success and missing authentication.
 */
package com.selvanex.maintenance.utils

import com.tencent.mmkv.MMKV

object Constants {
    var token: String? = ""

    /** 内存中的 token 为空时从 MMKV 读取 */
    val tokenOrEmpty: String?
        get() = if (token.isNullOrEmpty()) {
            // When the in-memory token is null or empty, the value under key "token" in the
            // default MMKV is returned, or "" if that key is absent; nothing is written back to
            // token, so every read repeats the lookup.
            MMKV.defaultMMKV().decodeString("token", "")
        } else {
            token
        }

    /** 后台接口地址：默认线上地址，系统属性 "backend.url" 可把它指向另一台服务器 */
    val backendUrl: String
        get() = System.getProperty("backend.url") ?: "https://app.example/prod-api/"

    /** 分页的分页条数 */
    const val PAGE_SIZE = 10

    /** 网络状况良好，连接成功 */
    const val HTTP_SUCCESS = 200

    /** 未认证 */
    const val HTTP_AUTH_INVALID = 401

    /** 接口基础地址 */
    const val BASE_API_URL = "https://api.example/prod-api/"

    /** 获取图片的时候用 */
    const val BASE_IMAGE_URL = "https://images.example/"

}
