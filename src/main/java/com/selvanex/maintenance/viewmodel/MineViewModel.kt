/*
 * Each method starts a coroutine in viewModelScope and passes one of the seven RespStateData
 * fields, with the caller's arguments, to the matching MineRepository call, which fills that
 * field. The method returns at once, and the screen reads the outcome by observing the field.
 * Running calls are cancelled when the ViewModel is cleared.
 */
package com.selvanex.maintenance.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.imyyq.mvvm.base.BaseViewModel
import com.selvanex.maintenance.bean.EngineerDataBean
import com.selvanex.maintenance.bean.UpdateAppBean
import com.selvanex.maintenance.repository.MineRepository
import com.selvanex.maintenance.utils.RespStateData
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class MineViewModel(app: Application) : BaseViewModel<MineRepository>(app, MineRepository()) {
    val updatePwd = RespStateData<Any>()
    val userInfo = RespStateData<Any>()
    val unBindDeviceId = RespStateData<Any>()
    val bindDeviceId = RespStateData<Any>()
    /**
     * Only engineerInfo and updateApp carry typed beans; the other five holders are typed Any.
     */
    val engineerInfo = RespStateData<EngineerDataBean>()
    val updateAvatarFileApp = RespStateData<Any>()
    val updateApp = RespStateData<UpdateAppBean>()
    /**
     * 修改密码
     */
    fun updatePwd(old: String, new: String) {
        viewModelScope.launch {
            mModel.updatePwd(updatePwd,old,new)
        }
    }
    /**
     * Unlike the map-based calls, this takes no arguments, and the repository's getUserInfo stores
     * its result in userInfo.
     */
    fun loadUserInfo() {
        viewModelScope.launch {
            mModel.getUserInfo(userInfo)
        }
    }
    //查询工程师信息
    fun getEngineerInfo(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getEngineerInfo(engineerInfo,map)
        }
    }

    //绑定手机
    fun bindDeviceId(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.bindDeviceId(bindDeviceId,map)
        }
    }

    //解绑手机
    fun unBindDeviceId(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.unBindDeviceId(unBindDeviceId,map)
        }
    }
    //移动端检查更新
    fun updateApp(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.updateApp(updateApp,map)
        }
    }
    //上传头像
    fun updateAvatarFileApp(avatar: MultipartBody.Part) {
        // The multipart part comes ready-made from the caller and is passed on as given.
        viewModelScope.launch {
            mModel.updateAvatarFileApp(updateAvatarFileApp,avatar)
        }
    }

}
