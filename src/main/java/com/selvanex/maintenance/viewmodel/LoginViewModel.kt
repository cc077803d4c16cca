/*
 * Holds the login screen's requests. Each method launches a coroutine in viewModelScope, which is
 * cancelled when the ViewModel is cleared, and passes a RespStateData holder to the matching
 * LoginRepository call. login and refreshToken share the login holder, and getCode and
 * bindDeviceId share the code holder. Observers of a shared holder therefore cannot tell which of
 * the two calls produced a result.
 */
package com.selvanex.maintenance.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.imyyq.mvvm.base.BaseViewModel
import com.selvanex.maintenance.bean.LoginBean
import com.selvanex.maintenance.repository.LoginRepository
import com.selvanex.maintenance.utils.RespStateData

import kotlinx.coroutines.launch

class LoginViewModel(app: Application) : BaseViewModel<LoginRepository>(app, LoginRepository()) {
    val login = RespStateData<LoginBean>()
    val code = RespStateData<Any>()
    val userInfo = RespStateData<Any>()


    fun getCode(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getCode(code, map)
        }
    }

    fun login(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.login(login, map)
        }
    }


    fun refreshToken(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.refreshToken(login, map)
        }
    }

    /**
     * This is the only call that sends no request map. It reports through userInfo.
     */
    fun loadUserInfo() {
        viewModelScope.launch {
            mModel.getUserInfo(userInfo)
        }
    }

    fun bindDeviceId(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.bindDeviceId(code, map)
        }
    }

}
