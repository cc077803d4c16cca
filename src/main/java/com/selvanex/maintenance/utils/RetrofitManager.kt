/*
 * Builds one Retrofit instance on first use and exposes an ApiService created from it. The OkHttp
 * client beneath it caches responses on disk and uses 60-second timeouts. It also sets the
 * Authorization header on each request and logs full bodies with that header redacted.
 */
package com.selvanex.maintenance.utils

import com.selvanex.maintenance.MaintenanceApplication
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    private var retrofit: Retrofit? = null

    /**
     * lazy creates the service once, on first access, so the base URL and client are fixed from
     * then on.
     */
    val service by lazy {
        getRetrofit().create(ApiService::class.java)
    }

    private fun getRetrofit(): Retrofit {
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(Constants.backendUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!
    }

    private fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()

        val cacheFile =
            File(MaintenanceApplication.app.cacheDir, "HttpCache") // 缓存文件夹
        val cache = Cache(cacheFile, 50L * 1024 * 1024) // 设置缓存 50M
        builder.cache(cache)

        builder.connectTimeout(60L, TimeUnit.SECONDS)
        builder.readTimeout(60L, TimeUnit.SECONDS)
        builder.writeTimeout(60L, TimeUnit.SECONDS)

        builder.retryOnConnectionFailure(true)
            .addInterceptor(Interceptor { chain ->
                val newBuilder = chain.request().newBuilder()
                // The token is read on each request, so a changed token applies to later calls; a
                // null token is sent as an empty header value.
                newBuilder.header("Authorization", Constants.tokenOrEmpty ?: "")
                return@Interceptor chain.proceed(newBuilder.build())
            })

        // Added after the auth interceptor, so the logged request includes the Authorization
        // header, which redactHeader masks.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        interceptor.redactHeader("Authorization")
        builder.addInterceptor(interceptor)

        return builder.build()
    }
}
