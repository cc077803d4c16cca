package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.utils.RetrofitManager

//获取公司仓库相关权限
suspend fun WarehousingRepository.getBusinessRole():HttpResponse<Any> = RetrofitManager.service.getBusinessRole()
