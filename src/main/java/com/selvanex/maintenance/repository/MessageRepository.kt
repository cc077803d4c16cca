/*
 * Wraps three message service calls, each passing a lambda and a RespStateData holder to the
 * inherited dealResp, which receives the request to run and where its result goes.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.MessageBean
import com.selvanex.maintenance.utils.BaseRepository
import com.selvanex.maintenance.utils.RespStateData
import com.selvanex.maintenance.utils.RetrofitManager

class MessageRepository  : BaseRepository() {

    suspend fun homeMessages(data: RespStateData<MessageBean>, map: Map<String, Any?>){
        dealResp({ RetrofitManager.service.homeMessages(map) }, data)
    }

    suspend fun noticeList(data: RespStateData<MessageBean>, map: Map<String, Any?>){
        dealResp({ RetrofitManager.service.noticeList(map) }, data)
    }

    /**
     * Only this call forwards showDialog, which defaults to true.
     */
    suspend fun read(data: RespStateData<Any>,map: Map<String, Any?>,showDialog : Boolean = true){
        dealResp({ RetrofitManager.service.read(map) }, data, showDialog)
    }



}
