/*
 * Holds one RespStateData per home-screen query and fills each one on demand through
 * HomeRepository. Every public method launches a coroutine in viewModelScope and passes its own
 * holder to a repository call, together with the caller's map when it takes one, so observers of
 * that holder get the outcome. The calls share no state besides the repository and need no set
 * order. Repeated calls start new coroutines without cancelling earlier ones, and viewModelScope
 * cancels all of them when the ViewModel is cleared.
 */
package com.selvanex.maintenance.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.imyyq.mvvm.base.BaseViewModel
import com.selvanex.maintenance.bean.EngineerDataBean
import com.selvanex.maintenance.bean.InspectPlanBean
import com.selvanex.maintenance.bean.UpdateAppBean
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.bean.WorkOrderStatusCountBean
import com.selvanex.maintenance.repository.HomeRepository
import com.selvanex.maintenance.utils.RespStateData
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * A new HomeRepository is built for each HomeViewModel and handed to BaseViewModel, and every
 * method below goes through the inherited mModel.
 */
class HomeViewModel(app: Application) : BaseViewModel<HomeRepository>(app, HomeRepository()) {
    //获取工程师信息数据
    val engineerInfo = RespStateData<EngineerDataBean>()

    //用户信息数据
    val userInfo = RespStateData<Any>()
    //巡检统计数据
    val inspectStatistics = RespStateData<InspectPlanBean>()

    //更新member状态
    val updateMember = RespStateData<Any>()

    //工单状态数量
    val workOrderStatusCount = RespStateData<WorkOrderStatusCountBean>()

    //更新app版本
    val updateApp = RespStateData<UpdateAppBean>()

    //领料统计
    val queryMaintenanceMaterialStatistics = RespStateData<WorkOrderStatusCountBean>()

    //维修工单统计
    val queryMaintenanceStatistics = RespStateData<WorkOrderStatusCountBean>()

    //入库详情
    val queryMaintenanceInboundDetail = RespStateData<WareHouseItemBean>()

    //入库统计
    val queryMaintenanceInboundStatistics = RespStateData<WorkOrderStatusCountBean>()

    //获取概述
    val orderOverview = RespStateData<WorkOrderStatusCountBean>()

    /**
     * Unlike the other loaders, this one takes no map, so the request carries no caller
     * parameters, and the result goes to userInfo, which is typed only as Any.
     */
    fun loadUserInfo() {
        viewModelScope.launch {
            mModel.getUserInfo(userInfo)
        }
    }

    /**
     * The map is passed on unchanged, so its keys and nullable values must be whatever the
     * repository call expects; the result goes to engineerInfo.
     */
    fun getEngineerInfo(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getEngineerInfo(engineerInfo, map)
        }
    }

    //获取巡检统计
    fun getInspectStatistics(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.inspectStatistics(inspectStatistics, map)
        }
    }

    //更新member状态
    fun updateMember(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.updateMember(updateMember, map)
        }
    }


    //获取工单流程数量统计
    fun getWorkOrderStatusHomePage(map: Map<String, Any?>) {
        // The names differ here: this method fills workOrderStatusCount through
        // appQueryOrderStatusHomePage.
        viewModelScope.launch {
            mModel.appQueryOrderStatusHomePage(workOrderStatusCount, map)
        }
    }

    //获取app 版本
    fun updateApp(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.updateApp(updateApp, map)
        }
    }

    //维修领料
    fun queryMaintenanceMaterialStatistics(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaintenanceMaterialStatistics(queryMaintenanceMaterialStatistics, map)
        }
    }


    //维修工单统计
    fun queryMaintenanceStatistics(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaintenanceStatistics(queryMaintenanceStatistics, map)
        }
    }

    //入库详情
    fun queryMaintenanceInboundDetail(map: Map<String, Any?>) {
        // This is the only holder typed WareHouseItemBean; the other statistics holders share
        // WorkOrderStatusCountBean.
        viewModelScope.launch {
            mModel.queryMaintenanceInboundDetail(queryMaintenanceInboundDetail, map)
        }
    }

    //获取入库统计
    fun queryMaintenanceInboundStatistics(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaintenanceInboundStatistics(queryMaintenanceInboundStatistics, map)
        }
    }

    //获取概述
    fun orderOverview(map: Map<String, Any?>) {
        // orderOverview, inspectionOverview and maintenanceOverview use the same bean type but
        // separate holders, so an observer must watch the holder that matches the method it
        // called.
        viewModelScope.launch {
            mModel.orderOverview(orderOverview, map)
        }
    }

    //巡检概述
    val inspectionOverview = RespStateData<WorkOrderStatusCountBean>()
    fun inspectionOverview(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.inspectionOverview(inspectionOverview, map)
        }
    }

    //维修概述
    val maintenanceOverview = RespStateData<WorkOrderStatusCountBean>()
    fun maintenanceOverview(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.maintenanceOverview(maintenanceOverview, map)
        }
    }
}
