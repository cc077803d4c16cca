/*
 * Exposes work-order operations to the UI. Each public method starts a coroutine in viewModelScope
 * and passes the caller's parameters, plus one of the RespStateData fields as the result holder,
 * to the matching WorkOrderRepository method. The fields are the only state, and screens observe
 * them because every method returns Unit. Eleven status-changing actions share refresh, and device
 * and barrier-gate lookups share deviceDetail, so an observer of a shared holder cannot tell which
 * call produced a value. No call waits for another, and viewModelScope cancels pending ones when
 * the ViewModel is cleared.
 */
package com.selvanex.maintenance.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.imyyq.mvvm.base.BaseViewModel
import com.selvanex.maintenance.bean.DeptBean
import com.selvanex.maintenance.bean.DeviceListItemBean
import com.selvanex.maintenance.bean.DictDataBean
import com.selvanex.maintenance.bean.MemberListBean
import com.selvanex.maintenance.bean.OrderItemBean
import com.selvanex.maintenance.bean.OrderListBean
import com.selvanex.maintenance.bean.OrderProcessListBean
import com.selvanex.maintenance.bean.OutTimeBean
import com.selvanex.maintenance.bean.ParkingListItemBean
import com.selvanex.maintenance.bean.SignDistanceBean
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.bean.WorkOrderGoodsListBean
import com.selvanex.maintenance.bean.WorkOrderStatusCountBean
import com.selvanex.maintenance.repository.WorkOrderRepository
import com.selvanex.maintenance.utils.RespStateData

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * A new WorkOrderRepository is passed to BaseViewModel, and the methods below reach that
 * repository as mModel.
 */
class WorkOrderViewModel(app: Application) :
    BaseViewModel<WorkOrderRepository>(app, WorkOrderRepository()) {

    /**
     * 工单列表
     */
    val workOrderList = RespStateData<OrderListBean>()

    /**
     * 工单模板
     */
    val workOrderTemplate = RespStateData<OutTimeBean>()

    /**
     * 添加工单
     */
    val workOrderAdd = RespStateData<Any>()

    /**
     * 人员列表
     */
    val memberList = RespStateData<MemberListBean>()

    /**
     * 派工单
     */
    val dispatching = RespStateData<Any>()
    /**
     * 工单操作结果
     */
    val refresh = RespStateData<Any>()

    /**
     * 订单详情
     */
    val orderDetail = RespStateData<OrderItemBean>()

    /**
     * 订单流程
     */
    val processList = RespStateData<OrderProcessListBean>()

    /**
     * 设备详情
     */
    val deviceDetail = RespStateData<DeviceListItemBean>()

    /**
     * 各个工单状态数量
     */
    val workOrderStatusCount = RespStateData<WorkOrderStatusCountBean>()

    /**
     * 签到距离
     */
    val signDistance = RespStateData<SignDistanceBean>()

    /**
     * 工单物资列表
     */
    val queryMaterialOutboundByOrderCode = RespStateData<WorkOrderGoodsListBean>()

    /**
     *供货商列表
     */
    val supplier = RespStateData<WareHouseBean>()

    /**
     *供货商列表
     */
    val provider = RespStateData<WareHouseBean>()

    /**
     *停车详情
     */
    val parkingDetail = RespStateData<ParkingListItemBean>()

    /**
     *部门列表
     */
    val queryDept = RespStateData<ArrayList<DeptBean>>()

    /**
     *字典表
     */
    val dictData = RespStateData<java.util.ArrayList<DictDataBean>>()

    /**
     * 转单
     */
    val transfer = RespStateData<Any>()



    /**
     * Fetches per-status work-order counts into workOrderStatusCount, and the filter map goes to
     * the repository unchanged.
     */
    fun getWorkOrderStatusCount(map: Map<String, Any?>) {
        // viewModelScope ties the request to this ViewModel, so it is cancelled when the ViewModel
        // is cleared instead of outliving the screen.
        viewModelScope.launch {
            mModel.workOrderStatusCount(workOrderStatusCount,map)
        }
    }
    /**
     * 工单列表
     */
    fun getWorkOrderList(map: Map<String, Any?>) {
        // Each call launches independently and nothing orders overlapping requests, so two list
        // loads in flight together may complete in either order.
        viewModelScope.launch {
            mModel.workOrderList(workOrderList, map)
        }
    }
    /**
     * 工单模板
     */
    fun workOrderTemplate(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.workOrderTemplate(workOrderTemplate, map)
        }
    }

    /**
     * 添加工单
     */
    fun getWorkOrderAdd(files: List<MultipartBody.Part>, map: Map<String, RequestBody?>) {
        // The caller builds the file parts and the RequestBody fields, and they are forwarded
        // unchanged with no encoding or null filtering here.
        viewModelScope.launch {
            mModel.workOrderAdd( workOrderAdd, files,map)
        }
    }

    /**
     * 人员列表
     */
    fun getMemberList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.memberList(memberList, map)
        }
    }

    /**
     * 编辑工单
     */
    fun editOrder(map: Map<String, Any?>) {
        // refresh is the result holder for this call and for close, receive, sign, timeout report,
        // start, process, unresolved, receipt, suspend and cancel.
        viewModelScope.launch {
            mModel.editOrder(refresh, map)
        }
    }

    /**
     * 派单
     */
    fun dispatching(map: Map<String, Any?>) {
        // Unlike the actions that report through refresh, dispatching and transfer each use a
        // holder of their own.
        viewModelScope.launch {
            mModel.dispatching(dispatching, map)
        }
    }

    /**
     * 转单
     */
    fun transfer(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.transfer(transfer, map)
        }
    }

    /**
     * 关闭工单
     */
    fun closeOrder(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.closeOrder(refresh, map)
        }
    }

    /**
     * 接单
     */
    fun receive(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.receive(refresh, map)
        }
    }

    /**
     * 签到
     */
    fun sign(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.sign(refresh, map)
        }
    }

    /**
     * 越时上报
     */
    fun orderTimeOut(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.orderTimeOut(refresh, map)
        }
    }
    /**
     * 当前距离
     */
    fun signDistance() {
        viewModelScope.launch {
            // The map is created inside the coroutine and left empty, so this request carries no
            // parameters from the caller.
            val map = HashMap<String,Any>()
            mModel.signDistance(signDistance, map)
        }
    }

    /**
     * 开工
     */
    fun startWork(files: List<MultipartBody.Part>, orderCode: RequestBody?,remark:RequestBody?,timeoutReason:RequestBody?,timeoutDescription:RequestBody?) {
        // Each text field is a nullable RequestBody passed on without checks, so how a missing
        // field is sent is decided by the repository.
        viewModelScope.launch {
            mModel.startWork(refresh, files, orderCode,remark,timeoutReason,timeoutDescription)
        }
    }

    /**
     * 处理工单
     */
    fun process(files: List<MultipartBody.Part>, orderCode: RequestBody?,remark:RequestBody?) {
        // This takes fewer text fields than startWork, with no timeout reason or description, but
        // reports into the same refresh holder.
        viewModelScope.launch {
            mModel.process(refresh, files, orderCode,remark)
        }
    }

    /**
     * 未解决提交
     */
    fun unresolved(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.unresolved(refresh, map)
        }
    }

    /**
     * 签收订单
     */
    fun receipt(files: List<MultipartBody.Part>, json: RequestBody?) {
        // The form data arrives as a single json RequestBody beside the files, rather than as
        // separate fields as in startWork and process.
        viewModelScope.launch {
            mModel.receipt(refresh, files, json)
        }
    }

    /**
     * 暂停订单
     */
    fun suspendOrder(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.suspendOrder(refresh, map)
        }
    }

    /**
     * 取消暂停
     */
    fun cancelOrder(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.cancelOrder(refresh, map)
        }
    }

    /**
     * 订单详情
     */
    fun orderDetail(map: Map<String, Any?>) {
        // Detail and process history use separate holders, so a screen can request both at once
        // without the results mixing.
        viewModelScope.launch {
            mModel.orderDetail(orderDetail, map)
        }
    }

    /**
     * 流程列表
     */
    fun processList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.processList(processList, map)
        }
    }

    /**
     * 设备详情
     */
    fun getDeviceDetail(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.deviceDetail(deviceDetail, map)
        }
    }

    /**
     * 道闸详情
     */
    fun getBarrierGateDetail(map: Map<String, Any?>) {
        // This reuses deviceDetail, so the barrier-gate result is typed as DeviceListItemBean, and
        // a device lookup running at the same time feeds the same holder.
        viewModelScope.launch {
            mModel.barrierGateDetail(deviceDetail, map)
        }
    }

    /**
     * 工单物资列表
     */
    fun queryMaterialOutboundByOrderCode(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryMaterialOutboundByOrderCode(queryMaterialOutboundByOrderCode, map)
        }
    }

    /**
     *供货商列表
     */
    fun getSupplier(map: Map<String, Any?>) {
        // This and queryProvider call different repository methods but both hold WareHouseBean, in
        // supplier and provider respectively.
        viewModelScope.launch {
            mModel.getSupplier(supplier, map)
        }
    }

    /**
     *供货商列表
     */
    fun queryProvider(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryProvider(provider, map)
        }
    }

    /**
     *停车详情数据
     */
    fun getParkingDetail(map: Map<String, Any?>) {
        // The parking detail has its own holder, so it never mixes with the device or barrier-gate
        // results.
        viewModelScope.launch {
            mModel.parkingDetail(parkingDetail, map)
        }
    }

    /**
     *部门列表
     */
    fun queryDept(map: Map<String, Any?>) {
        // The department result is held as an ArrayList of DeptBean rather than wrapped in a list
        // bean.
        viewModelScope.launch {
            mModel.queryDept(queryDept, map)
        }
    }

    /**
     * 字典表
     */
    fun dictData(name: String?) {
        // name may be null and is forwarded unchanged, and the result is a list of DictDataBean in
        // dictData.
        viewModelScope.launch {
            mModel.dictData(dictData, name)
        }
    }
}
