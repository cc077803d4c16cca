/*
 * Each method launches a coroutine in viewModelScope that passes one of three RespStateData
 * holders, along with the caller's parameter map, to the MessageRepository call of the same name,
 * which fills that holder. Nothing is returned, so callers observe the fields.
 */
package com.selvanex.maintenance.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.imyyq.mvvm.base.BaseViewModel
import com.selvanex.maintenance.bean.MessageBean
import com.selvanex.maintenance.repository.MessageRepository
import com.selvanex.maintenance.utils.RespStateData
import kotlinx.coroutines.launch

class MessageViewModel(app: Application) : BaseViewModel<MessageRepository>(app, MessageRepository()) {
    val homeMessages = RespStateData<MessageBean>()
    val noticeList = RespStateData<MessageBean>()
    val read = RespStateData<Any>()

    fun homeMessages(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.homeMessages(homeMessages, map)
        }
    }

    fun noticeList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.noticeList(noticeList, map)
        }
    }

    /**
     * showDialog defaults to true and is passed on unchanged to the repository's read call.
     */
    fun read(map: Map<String, Any?>, showDialog: Boolean = true) {
        viewModelScope.launch {
            mModel.read(read, map, showDialog)
        }
    }
}
