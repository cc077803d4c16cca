/*
 * Uploads a list of image files one after another and reports the collected server paths. start
 * begins with the first file. upFile either records an already-remote path directly, or compresses
 * the file, Base64-encodes it and posts it on an IO coroutine; each success moves on to the next
 * index. upNum and upUrl hold the shared progress, so each instance serves one run. The listener
 * fires once upUrl has as many entries as files.
 */
package com.selvanex.maintenance.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.selvanex.maintenance.MaintenanceApplication
import com.selvanex.maintenance.bean.HttpResponse
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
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

class UpFileUtils(private val files: ArrayList<String>, private val listener: UpCallBackListener) {

    /**
     * This is the index of the next file to process. upUrl collects results in the same order as
     * files.
     */
    private var upNum = 0
    private val upUrl = ArrayList<String>()
    private var client: OkHttpClient? = null

    fun start(){
        // An empty list reports success at once, with an empty result.
        if (files.size == 0){
            listener.successful(upUrl)
        }
        else {
            upFile(files[upNum])
        }
    }

    /**
     * The client is built on first use with 100-second timeouts and then reused for every file in
     * the run.
     */
    private val okHttpClient: OkHttpClient
        get() {
            if (client == null) {
                client = OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .writeTimeout(100, TimeUnit.SECONDS)
                    .build()
            }
            return client!!
        }

    private fun upFile(filePath: String){
        val context = MaintenanceApplication.app.applicationContext
        // When offline, only a toast is shown. The listener is not called and the remaining files
        // are not attempted.
        if (!NetUtils.isConnected(context)) {
            ToastUtils.show("当前网络不可用")
        }
        else {
            if (filePath.contains("http")){ //防止文件重复上传到服务器
                // The fixed host prefix is removed, so prefix + "img/a.jpg" is stored as
                // "img/a.jpg".
                upUrl.add(filePath.replace("https://oss.example/",""))
                upNum += 1
                if (upUrl.size == files.size) {
                    listener.successful(upUrl)
                    return
                }
                // This recursion is synchronous, so each consecutive already-remote path adds one
                // stack frame.
                upFile(files[upNum])
                return
            }

            //协程发起一个异步任务
            CoroutineScope(Dispatchers.IO).launch {
                val file = File(filePath)
                var finalFile = file
                try {
                    // If compression throws IOException, the original uncompressed file is
                    // uploaded instead.
                    finalFile = Compressor.compress(MaintenanceApplication.app.applicationContext, file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                val builder = FormBody.Builder()
                builder.add("base64Code",finalFile.encodeBase64File())
                val body = builder.build()
                val build: Request = Request.Builder()
                    .url(Constants.backendUrl + "uploadImage")
                    .post(body)
                    .addHeader("token",Constants.tokenOrEmpty?:"")
                    .build()

                okHttpClient.newCall(build).enqueue(object : Callback {
                    override fun onFailure(call: Call, error: IOException) {
                        // A network failure ends the run: the error is shown as a toast and the
                        // listener is never called.
                        WaitDialog.dismiss()
                        error.printStackTrace()
                        ToastUtils.show(error.message ?: error.toString())
                        call.cancel()
                    }

                    @Throws(IOException::class)
                    override fun onResponse(call: Call, response: Response) {
                        // The body is decoded as UTF-8 and parsed as HttpResponse<String>, whose
                        // data holds the stored path.
                        val mess = String(response.body!!.bytes(), Charset.forName("UTF-8"))
                        call.cancel()

                        val httpResponse: HttpResponse<String> = Gson().fromJson(mess,object : TypeToken<HttpResponse<String>>() {}.type)
                        // Any code other than HTTP_SUCCESS shows msg and stops the run without
                        // calling the listener.
                        if (httpResponse.code == Constants.HTTP_SUCCESS){
                            upUrl.add(httpResponse.data!!)
                            upNum += 1
                            if (upUrl.size == files.size) {
                                // This call runs on OkHttp's callback thread, not the main thread.
                                listener.successful(upUrl)
                            }
                            else{
                                upFile(files[upNum])
                            }
                        }
                        else{
                            ToastUtils.show(httpResponse.msg)
                        }
                    }
                })
            }
        }
    }

    interface UpCallBackListener{
        fun successful(upUrl: ArrayList<String>)
    }
}
