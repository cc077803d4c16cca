/*
 * Runs a suspending HTTP call and publishes the response to a RespStateData, optionally behind a
 * cancellable wait dialog. The response code sets the state: success; auth invalid, which clears
 * the stored token and user info, deletes saved process records, finishes tracked activities and
 * opens LoginActivity; or another failure, where the server message is shown as a toast.
 */
package com.selvanex.maintenance.utils

import android.content.Intent
import com.hjq.toast.ToastUtils
import com.imyyq.mvvm.base.BaseModel
import com.kongzue.dialogx.dialogs.WaitDialog
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.MaintenanceApplication
import com.selvanex.maintenance.activity.LoginActivity
import com.selvanex.maintenance.bean.HttpResponse
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException

open class BaseRepository : BaseModel() {
    suspend fun <T> dealResp(
        block: suspend () -> HttpResponse<T>,
        liveData: RespStateData<T>,
        showDiaog:Boolean=true
    ) {
        if (showDiaog) {
            WaitDialog.show("请稍候...").isCancelable = true
        }

        // With no network, the method returns before the try block, so liveData receives no value
        // at all for this call.
        if (!NetUtils.isConnected(MaintenanceApplication.app.applicationContext)) {
            WaitDialog.dismiss()
            ToastUtils.show("当前网络不可用")
            return
        }
        // Starts as an empty response so the finally block still has something to post when block
        // throws.
        var resp = HttpResponse<T>()
        try {
            resp = block()

            if (resp.code == Constants.HTTP_SUCCESS ) {
                resp.responseState = HttpResponse.ResponseState.REQUEST_SUCCESS
            }else if (resp.code == Constants.HTTP_AUTH_INVALID){
                resp.responseState = HttpResponse.ResponseState.REQUEST_FAILED
                ToastUtils.show("请先登录")
                Constants.token=""
                MMKV.defaultMMKV().encode("token","")
                MMKV.defaultMMKV().encode("userInfo","")
                PhotoOrVideoSaveUtils.deleteProcessRecord()
                PhotoOrVideoSaveUtils.deleteStartProcess()
                PhotoOrVideoSaveUtils.deleteSubmitReceipt()
                ActivityUtils.removeAll()
                var intent=Intent(MaintenanceApplication.app.applicationContext, LoginActivity::class.java)
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                MaintenanceApplication.app.applicationContext.startActivity(intent)
            } else {
                resp.responseState = HttpResponse.ResponseState.REQUEST_FAILED
                Logger.e("code:${resp!!.code} / msg:${resp?.msg}")
                ToastUtils.show(resp.msg)
            }

        } catch (e: Exception) {
            // Only these three exception types show a network toast; any other exception, such as
            // a parse error, is only logged.
            if (e is UnknownHostException || e is HttpException || e is ConnectException) {
                ToastUtils.show("网络错误！")
            }
            resp.responseState = HttpResponse.ResponseState.REQUEST_ERROR
            Logger.e("请求出错：${e.stackTraceToString()}")
        } finally {
            if (showDiaog) {
                WaitDialog.dismiss()
            }
            // Posting from finally gives liveData exactly one value on every path past the network
            // check, including exceptions.
            liveData.setValue(resp)
        }
    }

}
