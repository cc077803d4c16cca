/*
 * Exposes device-maintenance requests (parking lots, charging piles, barrier gates, materials,
 * device configs, lookup lists) to the UI as fire-and-forget calls. Each public method launches a
 * coroutine in viewModelScope and passes one RespStateData field, plus the caller's arguments, to
 * the matching DeviceRepository method, which fills that field. No method returns a value, so
 * callers read results from the fields. A request still running when the ViewModel is cleared is
 * cancelled along with viewModelScope. The fields are the only state, and the methods can be
 * called in any order.
 */
package com.selvanex.maintenance.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.imyyq.mvvm.base.BaseViewModel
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
import com.selvanex.maintenance.repository.DeviceRepository
import com.selvanex.maintenance.utils.RespStateData

import java.util.HashMap

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The DeviceRepository created here is handed to BaseViewModel and reached below as mModel, so one
 * repository instance serves every request made through this ViewModel.
 */
class DeviceViewModel(app: Application) : BaseViewModel<DeviceRepository>(app, DeviceRepository()) {

    /**
     * Each RespStateData field is created once and passed by reference to its request method, so
     * repeated calls reuse the same holder rather than replacing it.
     */
    val parkingList = RespStateData<ParkingListBean>()

    val parkingDetail = RespStateData<ParkingListItemBean>()

    val deviceList = RespStateData<DeviceListBean>()

    val queryChargingPileTreeList = RespStateData<DeviceTreeBean>()

    val barrierGateList = RespStateData<DeviceListBean>()

    val deviceDetail = RespStateData<DeviceListItemBean>()

    val barrierGateDetail = RespStateData<DeviceListItemBean>()

    /**
     * Shared by getDeviceQRCode and getBarrierGateQRCode, so this field alone does not show which
     * of the two requests produced its latest value.
     */
    val deviceQRCode = RespStateData<DeviceListBean>()

    val deviceRecord = RespStateData<DeviceRecordBean>()

    val deviceGoodsRecord = RespStateData<DeviceRecordBean>()

    val goodsList = RespStateData<GoodsListBean>()

    /**
     * Typed as Any, so this class fixes no response shape for these write requests.
     */
    val addParking = RespStateData<Any>()

    val updateParking = RespStateData<Any>()

    val addChargingPile = RespStateData<Any>()

    val addBarrierGate = RespStateData<Any>()

    val category = RespStateData<CategoryBean>()

    val brand = RespStateData<WareHouseBean>()

    val model = RespStateData<WareHouseBean>()

    val queryCityList = RespStateData<CityListBean>()

    val addMaterial = RespStateData<Any>()

    val updateMaterial = RespStateData<Any>()

    val queryMaterialDetail = RespStateData<GoodsDetailBean>()

    val deviceConfigList = RespStateData<GoodsListBean>()

    val deviceConfigAdd = RespStateData<Any>()

    val deviceConfigDelete = RespStateData<Any>()

    /**
     * Query methods take a loose map whose values may be null. The map goes to the repository
     * unchanged, so key names and required entries are decided by DeviceRepository, not here.
     */
    fun getParkingList(map: Map<String, Any?>) {
        // Each call starts a new coroutine, so two quick calls run side by side and both write to
        // parkingList. This code neither orders nor drops either result.
        viewModelScope.launch {
            mModel.parkingList(parkingList, map)
        }
    }

    fun getParkingDetail(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.parkingDetail(parkingDetail, map)
        }
    }

    fun getDeviceList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.deviceList(deviceList, map)
        }
    }

    fun queryChargingPileTreeList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryChargingPileTreeList(queryChargingPileTreeList, map)
        }
    }

    fun getBarrierGateList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.barrierGateList(barrierGateList, map)
        }
    }

    fun getDeviceDetail(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.deviceDetail(deviceDetail, map)
        }
    }

    fun getBarrierGateDetail(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.barrierGateDetail(barrierGateDetail, map)
        }
    }

    fun getDeviceQRCode(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.deviceQRCode(deviceQRCode, map)
        }
    }

    /**
     * Calls the barrier-gate repository method but writes into deviceQRCode, the same holder that
     * getDeviceQRCode uses.
     */
    fun getBarrierGateQRCode(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.barrierGateQRCode(deviceQRCode, map)
        }
    }

    fun getDeviceRecord(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.deviceRecord(deviceRecord, map)
        }
    }

    fun getDeviceGoodsRecord(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.deviceGoodsRecord(deviceGoodsRecord, map)
        }
    }

    fun getGoodsList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.goodsList(goodsList, map)
        }
    }

    /**
     * Multipart write that sends the files as parts next to an optional JSON body. A null json is
     * passed straight through to the repository.
     */
    fun addParking(files: List<MultipartBody.Part>, json: RequestBody?) {
        viewModelScope.launch {
            mModel.addParking(addParking, files, json)
        }
    }

    fun updateParking(files: List<MultipartBody.Part>, json: RequestBody?) {
        viewModelScope.launch {
            mModel.updateParking(updateParking, files, json)
        }
    }

    fun addChargingPile(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.addChargingPile(addChargingPile, map)
        }
    }

    fun addBarrierGate(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.addBarrierGate(addBarrierGate, map)
        }
    }

    fun getCategory(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getCategory(category, map)
        }
    }

    fun getBrand(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getBrand(brand, map)
        }
    }

    fun getModel(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getModel(model, map)
        }
    }

    fun queryCityList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryCityList(queryCityList, map)
        }
    }

    /**
     * Same multipart shape as addParking, with the outcome reported in addMaterial.
     */
    fun addMaterial(files: List<MultipartBody.Part>, json: RequestBody?) {
        viewModelScope.launch {
            mModel.addMaterial(addMaterial, files, json)
        }
    }

    fun updateMaterial(files: List<MultipartBody.Part>, json: RequestBody?) {
        viewModelScope.launch {
            mModel.updateMaterial(updateMaterial, files, json)
        }
    }

    fun queryMaterialDetail(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaterialDetail(queryMaterialDetail, map)
        }
    }

    fun deviceConfigList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.deviceConfigList(deviceConfigList, map)
        }
    }

    /**
     * deviceConfigAdd and deviceConfigDelete report to separate holders, so an add and a delete
     * started together do not overwrite each other's outcome.
     */
    fun deviceConfigAdd(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.deviceConfigAdd(deviceConfigAdd, map)
        }
    }

    fun deviceConfigDelete(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.deviceConfigDelete(deviceConfigDelete, map)
        }
    }

}
