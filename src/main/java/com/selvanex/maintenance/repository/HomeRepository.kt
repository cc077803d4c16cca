/*
 * Forwards each home-screen request to a method of the same name on RetrofitManager.service
 * through the inherited dealResp. The call goes in as a lambda, so dealResp runs it inside its own
 * handling. The caller supplies a RespStateData typed to the expected bean, plus a query map where
 * the endpoint takes one. The class holds no state, so its methods may be called in any order.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.EngineerDataBean
import com.selvanex.maintenance.bean.InspectPlanBean
import com.selvanex.maintenance.bean.UpdateAppBean
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.bean.WorkOrderStatusCountBean
import com.selvanex.maintenance.utils.BaseRepository
import com.selvanex.maintenance.utils.RespStateData
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Every method is suspend, so callers need a coroutine scope.
 */
class HomeRepository : BaseRepository() {
    suspend fun inspectStatistics(
        data: RespStateData<InspectPlanBean>,
        map: Map<String, Any?>
    ) {
        // The false third argument to dealResp recurs in most methods here.
        dealResp({ RetrofitManager.service.inspectStatistics(map) }, data, false)
    }

    suspend fun getUserInfo(data: RespStateData<Any>) {
        // The only endpoint with no query map; its state is typed Any, so callers get an untyped
        // result.
        dealResp({ RetrofitManager.service.getUserInfo() }, data, false)
    }

    suspend fun getEngineerInfo(data: RespStateData<EngineerDataBean>, map: Map<String, Any?>) {
        // Leaves out the third argument, so dealResp's default value applies; updateMember does
        // the same.
        dealResp({ RetrofitManager.service.getEngineerInfo(map) }, data)
    }

    suspend fun updateMember(data: RespStateData<Any>, map: Map<String, Any?>) {
        // Also typed Any, so any response body is accepted without a specific bean.
        dealResp({ RetrofitManager.service.updateMember(map) }, data)
    }

    suspend fun appQueryOrderStatusHomePage(
        data: RespStateData<WorkOrderStatusCountBean>,
        map: Map<String, Any?>
    ) {
        // This and the statistics and overview calls below share WorkOrderStatusCountBean as their
        // result type.
        dealResp({ RetrofitManager.service.appQueryOrderStatusHomePage(map) }, data, false)
    }

    suspend fun updateApp(data: RespStateData<UpdateAppBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.updateApp(map) }, data, false)
    }

    suspend fun queryMaintenanceMaterialStatistics(
        data: RespStateData<WorkOrderStatusCountBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.queryMaintenanceMaterialStatistics(map) }, data, false)
    }

    suspend fun queryMaintenanceStatistics(
        data: RespStateData<WorkOrderStatusCountBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.queryMaintenanceStatistics(map) }, data, false)
    }

    suspend fun queryMaintenanceInboundDetail(
        data: RespStateData<WareHouseItemBean>,
        map: Map<String, Any?>
    ) {
        // The only call typed to WareHouseItemBean, unlike the other warehouse statistics calls
        // around it.
        dealResp({ RetrofitManager.service.queryMaintenanceInboundDetail(map) }, data, false)
    }


    suspend fun queryMaintenanceInboundStatistics(
        data: RespStateData<WorkOrderStatusCountBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.queryMaintenanceInboundStatistics(map) }, data, false)
    }

    suspend fun orderOverview(
        data: RespStateData<WorkOrderStatusCountBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.orderOverview(map) }, data, false)
    }
    suspend fun inspectionOverview(
        data: RespStateData<WorkOrderStatusCountBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.inspectionOverview(map) }, data, false)
    }
    suspend fun maintenanceOverview(
        data: RespStateData<WorkOrderStatusCountBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.maintenanceOverview(map) }, data, false)
    }
}
