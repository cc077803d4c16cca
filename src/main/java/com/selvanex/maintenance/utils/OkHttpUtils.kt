/*
 * Sends one HTTP request per instance to a fixed API base joined with the relative url, either as
 * a GET with maps in the query string or as a POST with maps as a form body. Both paths check
 * connectivity first and then hand the built Request to getCall. getCall enqueues the request,
 * dismisses the wait dialog, and passes the UTF-8 body to onResponseText.
 */
package com.selvanex.maintenance.utils

import android.util.Log
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.selvanex.maintenance.MaintenanceApplication
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * onResponseText receives the response body as text; it is not called when the network check or the request
 * fails.
 */
class OkHttpUtils(private val maps: Map<String,String>?,private var url:String,private var onResponseText:((item:String)->Unit)? = null) {
    /**
     * Cached per instance: the client is built on first use, and separate instances each build
     * their own.
     */
    private var client: OkHttpClient? = null
    private fun getOkHttpClient(): OkHttpClient {
        if (client == null) {
            // All three timeouts are 100 seconds, so a stalled request can wait that long before
            // onFailure fires.
            client = OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS).build()
        }
        return client!!
    }

    /**
     * 在get方法中添加url参数
     *
     */
    @Throws(UnsupportedEncodingException::class)
    fun get(): Unit {
        val ct=MaintenanceApplication.app.applicationContext
        // With no network the wait dialog is dismissed and the method returns without calling onResponseText.
        if (!NetUtils.isConnected(ct)) {
            WaitDialog.dismiss()
            ToastUtils.show("当前网络不可用")
            return
        }
        // url is appended right after the trailing slash, so "user/info" yields
        // .../prod-api/user/info.
        var http ="https://api.parking.example/prod-api/" + url
        val builder = StringBuilder()
        // Null or empty maps send the bare URL. Values are URL-encoded but keys are not. Each pair
        // gets a trailing &, and the last & is removed, so {a=1, b=x y} becomes a=1&b=x+y.
        if (null != maps && maps.isNotEmpty()){
            val set: Set<Map.Entry<String,String>> = maps.entries
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                builder.append(key).append("=").append(URLEncoder.encode(value,"UTF-8"))
                builder.append("&")
            }
            builder.deleteCharAt(builder.length - 1)
            val param = builder.toString()
            http = "$http?$param"
        }

        Logger.e(http)
        val request = Request.Builder()
            .url(http)
            .build()
        getCall(request)
    }

    /**
     * post请求
     */
    fun post(){
        val ct=MaintenanceApplication.app.applicationContext
        if (!NetUtils.isConnected(ct)) {
            WaitDialog.dismiss()
            ToastUtils.show("当前网络不可用")
            return
        }

        // This local shadows the url property, which keeps its relative value, so the logs in
        // getCall use the relative path as their tag.
        var url="https://api.parking.example/prod-api/"+url
        // 创建一个FormBody.Builder
        val builder = FormBody.Builder()

        // Fields are added raw because FormBody encodes them itself. Null or empty maps send an
        // empty form.
        if (null != maps && maps.isNotEmpty()){
            val set: Set<Map.Entry<String,String>> = maps.entries
            val iterator = set.iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                builder.add(key, value)
            }
        }
        val formBody = builder.build()
        val request = Request.Builder().url(url).post(formBody).build()
        getCall(request)
    }



    private fun getCall(request: Request) {
        val client=getOkHttpClient()
        val call = client.newCall(request)
        //异步请求

        CoroutineScope(Dispatchers.IO).launch {
            // enqueue is already asynchronous and its callbacks run on an OkHttp worker thread, so
            // onResponseText must switch to the main thread before touching views.
            call.enqueue(object: Callback{
                // The toast falls back to the exception's toString when it has no message.
                override fun onFailure(call: Call, e: IOException) {
                    WaitDialog.dismiss()
                    e.printStackTrace()
                    ToastUtils.show(e.message ?: e.toString())
                    call.cancel()
                }

                // Every HTTP status reaches this method, including 4xx and 5xx, and the body is
                // passed on without a status check. bytes() reads the whole body into memory and
                // closes it.
                override fun onResponse(call: Call, response: Response) {
                    WaitDialog.dismiss()
                    val html = response.body!!.bytes()
                        .toString(charset("UTF-8"))
                    call.cancel()
                    Log.e(url,html)
                    // Exceptions from onResponseText are logged here instead of escaping onto the OkHttp
                    // thread.
                    try {
                        onResponseText?.invoke(html)
                    }catch (e:Exception){
                        Log.e(url,"${e.message}")
                    }
                }
            })
        }
    }


}
