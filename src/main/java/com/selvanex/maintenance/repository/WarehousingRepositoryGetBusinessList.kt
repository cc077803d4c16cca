package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

//获取公司仓库列表
suspend fun WarehousingRepository.getBusinessList(map:HashMap<String,Any>):HttpResponse<Any> = RetrofitManager.service.getBusinessList(map)
