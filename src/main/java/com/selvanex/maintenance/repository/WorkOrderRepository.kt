/*
 * Wraps each maintenance work-order server call in a suspend method that hands the call, as an
 * unevaluated lambda, to the inherited dealResp along with a caller-supplied RespStateData holder.
 * Nothing is returned: a caller creates the holder, invokes the method from a coroutine and reads
 * the outcome from that holder. Queries send their parameters as maps, while the upload operations
 * send file parts plus RequestBody fields. Two queries pass an extra false flag to dealResp, and
 * every other method relies on that argument's default.
 */
package com.selvanex.maintenance.repository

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
import com.selvanex.maintenance.utils.BaseRepository
import com.selvanex.maintenance.utils.RespStateData
import com.selvanex.maintenance.utils.RetrofitManager
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no state of its own; every method only builds the request lambda and delegates to
 * dealResp.
 */
class WorkOrderRepository : BaseRepository() {

    //工单状态相关
    suspend fun workOrderStatusCount(
        data: RespStateData<WorkOrderStatusCountBean>,
        map: Map<String, Any?>
    ) {
        // The call is wrapped in a lambda, so dealResp, not this method, decides when the request
        // runs; the map is forwarded unchanged, null values included.
        dealResp({ RetrofitManager.service.workOrderStatusCount(map) }, data)
    }

    //工单列表
    suspend fun workOrderList(
        data: RespStateData<OrderListBean>,
        map: Map<String, Any?>
    ) {
        // Passes false as dealResp's third argument, as workOrderTemplate does; every other method
        // leaves that argument at its default, so changing it here affects only this request.
        dealResp({ RetrofitManager.service.workOrderList(map) }, data, false)
    }

    //工单超时模版
    suspend fun workOrderTemplate(
        data: RespStateData<OutTimeBean>,
        map: Map<String, Any?>
    ) {
        // Uses the same false flag as workOrderList; the response is typed as OutTimeBean.
        dealResp({ RetrofitManager.service.workOrderTemplate(map) }, data, false)
    }

    //新增工单
    suspend fun workOrderAdd(
        data: RespStateData<Any>,
        files: List<MultipartBody.Part>, map: Map<String, RequestBody?>
    ) {
        // The lambda calls workOrderAdd with only files and map, so it resolves to a two-argument
        // workOrderAdd rather than recursing into this three-argument method; unlike its
        // neighbours it does not name RetrofitManager.service directly.
        dealResp({ workOrderAdd(files, map) }, data)
    }

    //查询组成员
    suspend fun memberList(
        data: RespStateData<MemberListBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.memberList(map) }, data)
    }

    //工单派发
    suspend fun dispatching(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        // Dispatch, transfer, close, edit and receive all declare RespStateData<Any>, so no typed
        // response body is expected from these actions.
        dealResp({ RetrofitManager.service.dispatching(map) }, data)
    }

    //工单转派
    suspend fun transfer(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.transfer(map) }, data)
    }

    //工单关闭
    suspend fun closeOrder(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.closeOrder(map) }, data)
    }

    //修改工单
    suspend fun editOrder(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.editOrder(map) }, data)
    }

    //工单接单
    suspend fun receive(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.receive(map) }, data)
    }


    //工单签到
    suspend fun sign(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.sign(map) }, data)
    }


    //超时原因提交
    suspend fun orderTimeOut(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.orderTimeOut(map) }, data)
    }

    //签到游标距
    suspend fun signDistance(
        data: RespStateData<SignDistanceBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.signDistance(map) }, data)
    }

    //进场施工
    suspend fun startWork(
        data: RespStateData<Any>,
        files: List<MultipartBody.Part>,
        orderCode: RequestBody?,
        remark: RequestBody?,
        timeoutReason: RequestBody?,
        timeoutDescription: RequestBody?
    ) {
        dealResp(
            {
                // The five arguments are forwarded by position, so their order must match the
                // service's startWork parameters; the two timeout fields are nullable and passed
                // on as given.
                RetrofitManager.service.startWork(
                    files,
                    orderCode,
                    remark,
                    timeoutReason,
                    timeoutDescription
                )
            },
            data
        )
    }

    //处理工单
    suspend fun process(
        data: RespStateData<Any>,
        files: List<MultipartBody.Part>,
        orderCode: RequestBody?,
        remark: RequestBody?
    ) {
        // Follows the same multipart pattern as startWork but without the timeout fields.
        dealResp({ RetrofitManager.service.process(files, orderCode, remark) }, data)
    }

    //未完结提交
    suspend fun unresolved(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.unresolved(map) }, data)
    }

    //已处理单-接单
    suspend fun receipt(
        data: RespStateData<Any>,
        files: List<MultipartBody.Part>,
        json: RequestBody?
    ) {
        // The receipt's metadata travels as a single RequestBody named json alongside the file
        // parts, rather than as separate fields.
        dealResp({ RetrofitManager.service.receipt(files, json) }, data)
    }

    //工单挂起
    suspend fun suspendOrder(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.suspendOrder(map) }, data)
    }

    //工单作废
    suspend fun cancelOrder(
        data: RespStateData<Any>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.cancelOrder(map) }, data)
    }

    //回执单详情
    suspend fun orderDetail(
        data: RespStateData<OrderItemBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.orderDetail(map) }, data)
    }

    //处理单详情
    suspend fun processList(
        data: RespStateData<OrderProcessListBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.processList(map) }, data)
    }

    //设备详情
    suspend fun deviceDetail(
        data: RespStateData<DeviceListItemBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.deviceDetail(map) }, data)
    }

    //道闸详情
    suspend fun barrierGateDetail(
        data: RespStateData<DeviceListItemBean>,
        map: Map<String, Any?>
    ) {
        // Fills the same DeviceListItemBean holder type as deviceDetail, though it calls a
        // different endpoint.
        dealResp(
            { RetrofitManager.service.barrierGateDetail(map) },
            data
        )
    }

    //出库单详情
    suspend fun queryMaterialOutboundByOrderCode(
        data: RespStateData<WorkOrderGoodsListBean>,
        map: Map<String, Any?>
    ) {
        dealResp(
            { RetrofitManager.service.queryMaterialOutboundByOrderCode(map) },
            data
        )
    }

    //供应商下拉
    suspend fun getSupplier(
        data: RespStateData<WareHouseBean>,
        map: Map<String, Any?>
    ) {
        // getSupplier and queryProvider both fill a WareHouseBean holder even though they call
        // different endpoints.
        dealResp({ RetrofitManager.service.getSupplier(map) }, data)
    }

    //仓库下拉
    suspend fun queryProvider(
        data: RespStateData<WareHouseBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.queryProvider(map) }, data)
    }

    //停车详情
    suspend fun parkingDetail(
        data: RespStateData<ParkingListItemBean>,
        map: Map<String, Any?>
    ) {
        dealResp({ RetrofitManager.service.parkingDetail(map) }, data)
    }

    //查询部门列表
    suspend fun queryDept(
        data: RespStateData<ArrayList<DeptBean>>,
        map: Map<String, Any?>
    ) {
        // Expects the body as an ArrayList of DeptBean directly, with no wrapping list bean.
        dealResp({ RetrofitManager.service.queryDept(map) }, data)
    }

    // 获取字典数据
    suspend fun dictData(
        data: RespStateData<ArrayList<DictDataBean>>,
        name: String?
    ) {
        // This is the only method that takes a plain String instead of a map or multipart parts;
        // name is nullable and handed on unchanged.
        dealResp({ RetrofitManager.service.dictData(name) }, data)
    }

}
