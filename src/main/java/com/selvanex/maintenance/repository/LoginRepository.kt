/*
 * Runs each login-related service call through BaseRepository.dealResp. The call is passed as a
 * lambda, so dealResp runs it, along with the RespStateData holder that receives the result.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.LoginBean
import com.selvanex.maintenance.utils.BaseRepository
import com.selvanex.maintenance.utils.RespStateData
import com.selvanex.maintenance.utils.RetrofitManager

class LoginRepository : BaseRepository() {

    suspend fun getCode(data: RespStateData<Any>, map: Map<String, Any?>) {
        // The map goes straight to the service without being checked here.
        dealResp({ RetrofitManager.service.code(map) }, data)
    }

    suspend fun login(data: RespStateData<LoginBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.login(map) }, data)
    }

    suspend fun refreshToken(data: RespStateData<LoginBean>, map: Map<String, Any?>) {
        // This is the only call that passes false as dealResp's third argument. The other calls
        // leave that argument at its default.
        dealResp({ RetrofitManager.service.refreshToken(map) }, data, false)
    }

    suspend fun getUserInfo(data: RespStateData<Any>) {
        dealResp({ RetrofitManager.service.getUserInfo() }, data)
    }

    suspend fun bindDeviceId(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.bindDeviceId(map) }, data)
    }
}
