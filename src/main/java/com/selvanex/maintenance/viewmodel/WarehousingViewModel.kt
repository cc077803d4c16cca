/*
 * Exposes the warehouse, maintenance, SN and device-configuration requests to the screens as
 * fire-and-forget calls, each paired with a RespStateData holder field. Each public method starts
 * a coroutine in viewModelScope and passes one holder, plus the caller's map when it takes one, to
 * the WarehousingRepository method of the same name. The repository call gets the holder, so
 * screens observe those fields rather than any return value. Calls need no fixed order, and
 * nothing here waits for one call before starting another.
 */
package com.selvanex.maintenance.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.imyyq.mvvm.base.BaseViewModel
import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.bean.MaintenanceAddGoodsBean
import com.selvanex.maintenance.bean.MaintenanceDetailBean
import com.selvanex.maintenance.bean.SNBean
import com.selvanex.maintenance.bean.SNSearchBean
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.bean.WarehouseDetailBean
import com.selvanex.maintenance.repository.WarehousingRepository
import com.selvanex.maintenance.utils.RespStateData

import kotlinx.coroutines.launch

/**
 * The base class gets a fresh WarehousingRepository and exposes it as mModel. Most requests have
 * their own holder, but four requests share `material`.
 */
class WarehousingViewModel (app : Application) : BaseViewModel<WarehousingRepository>(app, WarehousingRepository()) {

    //订单权限
    val role: RespStateData<Any> = RespStateData()

    //入库列表
    val businessList: RespStateData<Any> = RespStateData()

    //仓库列表
    val wareHouse: RespStateData<WareHouseBean> = RespStateData()

    //供应商列表
    val supplier: RespStateData<WareHouseBean> = RespStateData()

    //物资列表
    val material: RespStateData<WareHouseBean> = RespStateData()

    //物资分类列表
    val category: RespStateData<CategoryBean> = RespStateData()

    //品牌分类列表
    val brand: RespStateData<WareHouseBean> = RespStateData()

    //型号分类列表
    val model: RespStateData<WareHouseBean> = RespStateData()

    //添加采购入库
    val addMaintenanceInbound: RespStateData<Any> = RespStateData()

    //获取SN列表
    val getSNList: RespStateData<SNBean> = RespStateData()

    //领用订单 受理
    val acceptMaintenance: RespStateData<Any> = RespStateData()

    //维修任务详情
    val queryMaintenanceDetail: RespStateData<MaintenanceDetailBean> = RespStateData()

    //物料挂钩列表
    val queryMaterialHanger: RespStateData<MaintenanceAddGoodsBean> = RespStateData()

    //   保存维修详情
    val updateMaintenance: RespStateData<Any> = RespStateData()

    //领用出库订单确认出库
    val addOrderMaterialOutbound: RespStateData<Any> = RespStateData()

    //打印SN标签
    val printSNLabel: RespStateData<Any> = RespStateData()

    /**
     * 仓管
     */
    //物资列表
    val queryMaterialInbound: RespStateData<WareHouseBean> = RespStateData()

    //质检入库
    val addMaterialInbound: RespStateData<Any> = RespStateData()

    //物资列表详情
    val queryMaterialInboundDetail: RespStateData<WarehouseDetailBean> = RespStateData()

    /**
     * 设备配置
     */
    //设备列表
    val queryMaintenanceProcess: RespStateData<WarehouseDetailBean> = RespStateData()

    //故障类型品牌列表
    val queryFaultType: RespStateData<WarehouseDetailBean> = RespStateData()

    //添加故障类型设备
    val addFaultType: RespStateData<Any> = RespStateData()

    //查询SN
    val querySn: RespStateData<SNSearchBean> = RespStateData()

    //设备配置添加
    val deviceConfigAdd: RespStateData<Any> = RespStateData()



    /**
     * The only request with no query map; the repository gets the `role` holder alone.
     */
    fun getBusinessRole() {
        // The launch returns at once, so the request is still running when this method returns;
        // viewModelScope cancels the coroutine once the ViewModel is cleared.
        viewModelScope.launch {
            mModel.getBusinessRole(role)
        }
    }

    /**
     * The map is handed to the repository as given; nothing here checks its keys or drops its null
     * values.
     */
    fun getBusinessList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getBusinessList(businessList, map)
        }
    }

    fun getWareHouse(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getWareHouse(wareHouse, map)
        }
    }

    fun getSupplier(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getSupplier(supplier, map)
        }
    }

    /**
     * Shares `material` with getMaterialAccept, queryMaintenanceList and queryMaintenanceInbound,
     * so an observer of that field gets no marker of which of the four calls it came from.
     */
    fun getMaterial(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getMaterial(material, map)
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
            // The qualified reference names this class's `model` field explicitly from inside the
            // coroutine lambda.
            mModel.getModel(this@WarehousingViewModel.model, map)
        }
    }

    fun addMaintenanceInbound(map: Map<String, Any?>){
        viewModelScope.launch {
            mModel.addMaintenanceInbound(addMaintenanceInbound, map)
        }
    }

    /**
     * Fills `getSNList`, a holder field with the same name as this method.
     */
    fun getSNList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getSNList(getSNList, map )
        }
    }

    /**
     * Fills the shared `material` holder, not a holder of its own.
     */
    fun getMaterialAccept(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.getMaterialAccept(material, map)
        }
    }

    /**
     * Calling this twice starts two independent coroutines against the same `acceptMaintenance`
     * holder.
     */
    fun acceptMaintenance(map: Map<String, Any?>) {

        viewModelScope.launch {
            mModel.acceptMaintenance(acceptMaintenance, map)
        }
    }
    /**
     * Fills `material` even though its name points to maintenance; a screen showing both kinds of
     * list from this ViewModel reads both from one field.
     */
    fun queryMaintenanceList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaintenanceList(material, map)
        }
    }

    /**
     * Fills `queryMaintenanceDetail`, the holder typed for MaintenanceDetailBean.
     */
    fun queryMaintenanceDetail(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaintenanceDetail(queryMaintenanceDetail, map)
        }
    }
    fun queryMaterialHanger(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaterialHanger(queryMaterialHanger, map)
        }
    }

    fun updateMaintenance(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.updateMaintenance(updateMaintenance, map)
        }
    }

    /**
     * The fourth caller that fills `material`.
     */
    fun queryMaintenanceInbound(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaintenanceInbound(material, map)
        }
    }

    fun addOrderMaterialOutbound(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.addOrderMaterialOutbound(addOrderMaterialOutbound, map)
        }
    }

    fun printSNLabel(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.printSNLabel(printSNLabel, map)
        }
    }
    /**
     * Unlike the four calls above, this list gets its own `queryMaterialInbound` holder, so the
     * two lists never share a field.
     */
    fun queryMaterialInbound(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaterialInbound(queryMaterialInbound, map)
        }
    }


    fun addMaterialInbound(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.addMaterialInbound(addMaterialInbound, map)
        }
    }

    fun queryMaterialInboundDetail(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaterialInboundDetail(queryMaterialInboundDetail, map)
        }
    }

    /**
     * Each of these three device-configuration queries fills a holder typed for
     * WarehouseDetailBean, and each holder is separate.
     */
    fun queryMaintenanceProcess(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaintenanceProcess(queryMaintenanceProcess, map)
        }
    }

    fun queryFaultType(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryFaultType(queryFaultType, map)
        }
    }

    fun addFaultType(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.addFaultType(addFaultType, map)
        }
    }

    /**
     * Fills `querySn`, typed for SNSearchBean, which is kept apart from the `getSNList` holder.
     */
    fun querySn(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.querySn(querySn, map)
        }
    }

    /**
     * Last of the write requests; as with the others, the outcome reaches the screen only through
     * its holder, `deviceConfigAdd`.
     */
    fun deviceConfigAdd(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.deviceConfigAdd(deviceConfigAdd, map)
        }
    }
}
