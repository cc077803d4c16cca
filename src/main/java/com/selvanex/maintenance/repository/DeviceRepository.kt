/*
 * Routes the maintenance app's network calls for parking spaces, devices, spare parts, categories,
 * cities and materials through one shared response path. Every method builds a suspend lambda
 * around a call on RetrofitManager.service and passes it, with the caller's RespStateData holder,
 * to dealResp from BaseRepository. The lambda is passed unexecuted, so the request runs only when
 * dealResp invokes it, inside the caller's coroutine. The caller creates and owns each typed
 * holder and reads the outcome from it. Lookups and simple writes send a Map of parameters, while
 * the parking and material add and update calls send a list of multipart file parts plus an
 * optional JSON RequestBody.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.bean.CityListBean
import com.selvanex.maintenance.bean.DeviceListBean
import com.selvanex.maintenance.bean.DeviceListItemBean
import com.selvanex.maintenance.bean.DeviceRecordBean
import com.selvanex.maintenance.bean.DeviceTreeBean
import com.selvanex.maintenance.bean.GoodsDetailBean
import com.selvanex.maintenance.bean.GoodsListBean
import com.selvanex.maintenance.bean.ParkingListBean
import com.selvanex.maintenance.bean.ParkingListItemBean
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.utils.BaseRepository
import com.selvanex.maintenance.utils.RespStateData
import com.selvanex.maintenance.utils.RetrofitManager
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The class keeps no fields of its own, so its methods do not depend on each other and need no
 * call order, but as suspend functions they must be called from a coroutine. Each method uses an
 * expression body, so its return type is whatever dealResp returns. The map is forwarded to the
 * service exactly as given, values may be null, and no method here checks or fills in keys. Calls
 * that only write data, such as adding or deleting a maintenance configuration or adding a
 * charging pile, take RespStateData<Any> because no specific response type is declared for them.
 * The four multipart methods pass the file list and nullable JSON body straight through, so an
 * empty list sends no file parts.
 */
class DeviceRepository : BaseRepository() {

    /**
     * 泊位列表
     * */
    suspend fun parkingList(data: RespStateData<ParkingListBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.parkingList(map) }, data)

    /**
     * 泊位详情
     * */
    suspend fun parkingDetail(data: RespStateData<ParkingListItemBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.parkingDetail(map) }, data)

    /**
     * 设备台账清单
     * */
    suspend fun deviceList(data: RespStateData<DeviceListBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.deviceList(map) }, data)

    /**
     * 充电桩列表
     * */
    suspend fun queryChargingPileTreeList(data: RespStateData<DeviceTreeBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.queryChargingPileTreeList(map) }, data)

    /**
     * 查询道闸列表
     * */
    suspend fun barrierGateList(data: RespStateData<DeviceListBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.barrierGateList(map) }, data)

    /**
     * 设备详情
     * */
    suspend fun deviceDetail(data: RespStateData<DeviceListItemBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.deviceDetail(map) }, data)

    /**
     * 查询道闸详情
     * */
    suspend fun barrierGateDetail(data: RespStateData<DeviceListItemBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.barrierGateDetail(map) }, data)

    /**
     * 充电桩二维码
     * */
    suspend fun deviceQRCode(data: RespStateData<DeviceListBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.deviceQRCode(map) }, data)

    /**
     * 查询道闸二维码列表
     * */
    suspend fun barrierGateQRCode(data: RespStateData<DeviceListBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.barrierGateQRCode(map) }, data)

    /**
     * 充电桩维保记录
     * */
    suspend fun deviceRecord(data: RespStateData<DeviceRecordBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.deviceRecord(map) }, data)

    /**
     * 充电桩领用记录
     * */
    suspend fun deviceGoodsRecord(data: RespStateData<DeviceRecordBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.deviceGoodsRecord(map) }, data)

    /**
     * 查询备件清单
     * */
    suspend fun goodsList(data: RespStateData<GoodsListBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.goodsList(map) }, data)

    /**
     * 充电桩维保配置
     * */
    suspend fun deviceConfigList(data: RespStateData<GoodsListBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.deviceConfigList(map) }, data)

    /**
     * 新增充电桩维保配置
     * */
    suspend fun deviceConfigAdd(data: RespStateData<Any>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.deviceConfigAdd(map) }, data)

    /**
     * 删除充电桩维保配置
     * */
    suspend fun deviceConfigDelete(data: RespStateData<Any>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.deviceConfigDelete(map) }, data)

    /**
     * 用户查询备件品类
     * */
    suspend fun getCategory(data: RespStateData<CategoryBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.getCategory(map) }, data)

    /**
     * 用户根据品类查品牌
     * */
    suspend fun getBrand(data: RespStateData<WareHouseBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.getBrand(map) }, data)

    /**
     * 根据品类、品牌查型号
     * */
    suspend fun getModel(data: RespStateData<WareHouseBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.getModel(map) }, data)

    /**
     * 查询所有城市列表
     * */
    suspend fun queryCityList(data: RespStateData<CityListBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.queryCityList(map) }, data)

    /**
     * 新增泊位
     * */
    suspend fun addParking(data: RespStateData<Any>, files: List<MultipartBody.Part>, json: RequestBody?) =
        dealResp(suspend { RetrofitManager.service.addParking(files, json) }, data)

    /**
     * 修改泊位
     * */
    suspend fun updateParking(data: RespStateData<Any>, files: List<MultipartBody.Part>, json: RequestBody?) =
        dealResp(suspend { RetrofitManager.service.updateParking(files, json) }, data)

    /**
     * 新增充电桩
     * */
    suspend fun addChargingPile(data: RespStateData<Any>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.addChargingPile(map) }, data)

    /**
     * 新增道闸
     * */
    suspend fun addBarrierGate(data: RespStateData<Any>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.addBarrierGate(map) }, data)

    /**
     * 添加物料
     * */
    suspend fun addMaterial(data: RespStateData<Any>, files: List<MultipartBody.Part>, json: RequestBody?) =
        dealResp(suspend { RetrofitManager.service.addMaterial(files, json) }, data)

    /**
     * 修改物料
     * */
    suspend fun updateMaterial(data: RespStateData<Any>, files: List<MultipartBody.Part>, json: RequestBody?) =
        dealResp(suspend { RetrofitManager.service.updateMaterial(files, json) }, data)

    /**
     * 查询物料详情
     * */
    suspend fun queryMaterialDetail(data: RespStateData<GoodsDetailBean>, map: Map<String, Any?>) =
        dealResp(suspend { RetrofitManager.service.queryMaterialDetail(map) }, data)
}
