/*
 * Gives callers one suspend entry point for each warehousing and maintenance endpoint of the
 * backend API. Each method wraps the matching RetrofitManager.service call in a lambda and hands
 * it, with a caller-supplied RespStateData holder, to dealResp inherited from BaseRepository. No
 * method returns a value, so the caller must keep the holder it passed in and read the outcome
 * from it. Query maps go to the service unchanged, so callers own their keys and values, and every
 * method must be called from a coroutine.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.bean.MaintenanceAddGoodsBean
import com.selvanex.maintenance.bean.MaintenanceDetailBean
import com.selvanex.maintenance.bean.SNBean
import com.selvanex.maintenance.bean.SNSearchBean
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.bean.WarehouseDetailBean
import com.selvanex.maintenance.utils.BaseRepository
import com.selvanex.maintenance.utils.RespStateData
import com.selvanex.maintenance.utils.RetrofitManager

/**
 * Declares no fields of its own, and every request goes through the shared
 * RetrofitManager.service.
 */
class WarehousingRepository : BaseRepository() {

    /**
     * This is the only request here that takes no query map. Its holder is typed Any, so no typed
     * payload is promised to the caller.
     */
    suspend fun getBusinessRole(data: RespStateData<Any>) {
        // The service call sits inside a lambda, so no request is made until dealResp invokes it.
        dealResp({ RetrofitManager.service.getBusinessRole() }, data)
    }

    suspend fun getBusinessList(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.getBusinessList(map) }, data)
    }

    /**
     * getWareHouse, getSupplier, getMaterial, getBrand and getModel all fill a WareHouseBean
     * holder. A change to that bean affects each of these lookups.
     */
    suspend fun getWareHouse(data: RespStateData<WareHouseBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.getWareHouse(map) }, data)
    }

    suspend fun getSupplier(data: RespStateData<WareHouseBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.getSupplier(map) }, data)
    }

    suspend fun getMaterial(
        data: RespStateData<WareHouseBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.getMaterial(map) }, data)
    }

    /**
     * Category lookups are the only ones here that use CategoryBean.
     */
    suspend fun getCategory(data: RespStateData<CategoryBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.getCategory(map) }, data)
    }

    suspend fun getBrand(data: RespStateData<WareHouseBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.getBrand(map) }, data)
    }

    suspend fun getModel(data: RespStateData<WareHouseBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.getModel(map) }, data)
    }

    /**
     * Write calls such as this one take an Any holder, so callers get no typed result object.
     */
    suspend fun addMaintenanceInbound(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.addMaintenanceInbound(map) }, data)
    }

    /**
     * getSNList fills SNBean, while querySn below fills SNSearchBean, so their holders are not
     * interchangeable.
     */
    suspend fun getSNList(data: RespStateData<SNBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.getSNList(map) }, data)
    }

    suspend fun getMaterialAccept(data: RespStateData<WareHouseBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.getMaterialAccept(map) }, data)
    }

    suspend fun acceptMaintenance(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.acceptMaintenance(map) }, data)
    }

    suspend fun queryMaintenanceList(
        data: RespStateData<WareHouseBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.queryMaintenanceList(map) }, data)
    }

    suspend fun queryMaintenanceDetail(
        data: RespStateData<MaintenanceDetailBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.queryMaintenanceDetail(map) }, data)
    }

    suspend fun queryMaterialHanger(data: RespStateData<MaintenanceAddGoodsBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryMaterialHanger(map) }, data)
    }

    suspend fun updateMaintenance(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.updateMaintenance(map) }, data)
    }

    suspend fun queryMaintenanceInbound(data: RespStateData<WareHouseBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryMaintenanceInbound(map) }, data)
    }

    suspend fun addOrderMaterialOutbound(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.addOrderMaterialOutbound(map) }, data)
    }

    suspend fun printSNLabel(data: RespStateData<Any>, map: Map<String, Any?>) {
        // Passes false as dealResp's third argument, as do queryMaterialInbound,
        // queryMaintenanceProcess and querySn. Every other call uses the two-argument form, so
        // this flag differs only for these four.
        dealResp({ RetrofitManager.service.printSNLabel(map) }, data, false)
    }

    suspend fun queryMaterialInbound(data: RespStateData<WareHouseBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryMaterialInbound(map) }, data, false)
    }

    suspend fun addMaterialInbound(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.addMaterialInbound(map) }, data)
    }

    /**
     * queryMaterialInboundDetail, queryMaintenanceProcess and queryFaultType all share
     * WarehouseDetailBean, so one bean change touches all three.
     */
    suspend fun queryMaterialInboundDetail(data: RespStateData<WarehouseDetailBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryMaterialInboundDetail(map) }, data)
    }

    suspend fun queryMaintenanceProcess(data: RespStateData<WarehouseDetailBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryMaintenanceProcess(map) }, data, false)
    }

    suspend fun queryFaultType(data: RespStateData<WarehouseDetailBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryFaultType(map) }, data)
    }

    suspend fun addFaultType(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.addFaultType(map) }, data)
    }

    suspend fun querySn(data: RespStateData<SNSearchBean>, map: Map<String, Any?>) {
        // Uses the same false flag as printSNLabel, unlike the neighbouring fault-type and
        // device-config calls.
        dealResp({ RetrofitManager.service.querySn(map) }, data, false)
    }

    suspend fun deviceConfigAdd(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.deviceConfigAdd(map) }, data)
    }
}
