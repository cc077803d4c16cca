/*
 * Wraps account, avatar, device-binding and app-update requests for the mine screens. Each method
 * hands dealResp the RetrofitManager.service call as a lambda, together with the caller's
 * RespStateData holder. The methods return Unit, so results reach callers only through what
 * dealResp does with that holder.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.EngineerDataBean
import com.selvanex.maintenance.bean.UpdateAppBean
import com.selvanex.maintenance.utils.BaseRepository
import com.selvanex.maintenance.utils.RespStateData
import com.selvanex.maintenance.utils.RetrofitManager
import okhttp3.MultipartBody

class MineRepository:BaseRepository() {

    //修改密码
    suspend fun updatePwd(data: RespStateData<Any>, old:String,new:String) {
        // The old password goes first and the new one second; swapping them changes the request.
        dealResp ({RetrofitManager.service.updatePwd(old,new)},data)
    }

    /**
     * 获取个人信息
     */
    suspend fun getUserInfo(data: RespStateData<Any>) {
        dealResp({RetrofitManager.service.getUserInfo()},data)
    }

    /**
     * 获取维修工信息
     */
    suspend fun getEngineerInfo(data: RespStateData<EngineerDataBean>, map: Map<String, Any?>) {
        // The map is forwarded unchanged, including any null values.
        dealResp({RetrofitManager.service.getEngineerInfo(map)},data)
    }

    suspend fun updateAvatarFileApp(data: RespStateData<Any>, avatar: MultipartBody.Part) {
        // The caller builds the multipart avatar part; it is passed through as is.
        dealResp({RetrofitManager.service.updateAvatarFileApp(avatar)},data)
    }

    /**
     * 绑定设备类型和设备id
     */
    suspend fun bindDeviceId(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({RetrofitManager.service.bindDeviceId(map)},data)
    }
    /**
     * 解绑设备id
     */
    suspend fun unBindDeviceId(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({RetrofitManager.service.unBindDeviceId(map)},data)
    }

    /**
     * 更新app版本
     */
    suspend fun updateApp(data: RespStateData<UpdateAppBean>, map: Map<String, Any?>) {
        // The holder is typed to UpdateAppBean, unlike the Any holders used by most other methods
        // here.
        dealResp({RetrofitManager.service.updateApp(map)},data)
    }
}
