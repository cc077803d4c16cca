/*
 * Declares the app's HTTP API as a Retrofit service interface, where each suspend method maps one
 * server endpoint to a Kotlin call whose reply is decoded into HttpResponse wrapping a bean type.
 * Most methods POST a loosely typed Map as the request body, so callers choose field names and
 * values and the converter serializes them. A few use GET with a QueryMap or Path value, one uses
 * a form-encoded PUT, and the Multipart methods send files as MultipartBody.Part lists alongside
 * named RequestBody fields. Retrofit resolves each relative path against its base URL and builds
 * the implementation at runtime.
 */
package com.selvanex.maintenance.utils

import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.bean.CityListBean
import com.selvanex.maintenance.bean.DeptBean
import com.selvanex.maintenance.bean.DeviceListBean
import com.selvanex.maintenance.bean.DeviceListItemBean
import com.selvanex.maintenance.bean.DeviceRecordBean
import com.selvanex.maintenance.bean.DeviceTreeBean
import com.selvanex.maintenance.bean.DictDataBean
import com.selvanex.maintenance.bean.EngineerDataBean
import com.selvanex.maintenance.bean.GoodsDetailBean
import com.selvanex.maintenance.bean.GoodsListBean
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.InspectPlanAddListBean
import com.selvanex.maintenance.bean.InspectPlanBean
import com.selvanex.maintenance.bean.InspectRecordBean
import com.selvanex.maintenance.bean.InspectRecordDetailBean
import com.selvanex.maintenance.bean.InspectTargetBean
import com.selvanex.maintenance.bean.InspectTaskBean
import com.selvanex.maintenance.bean.InspectTaskSubBean
import com.selvanex.maintenance.bean.InspectTermBean
import com.selvanex.maintenance.bean.LoginBean
import com.selvanex.maintenance.bean.MaintenanceAddGoodsBean
import com.selvanex.maintenance.bean.MaintenanceDetailBean
import com.selvanex.maintenance.bean.MemberListBean
import com.selvanex.maintenance.bean.MessageBean
import com.selvanex.maintenance.bean.OrderItemBean
import com.selvanex.maintenance.bean.OrderListBean
import com.selvanex.maintenance.bean.OrderProcessListBean
import com.selvanex.maintenance.bean.OutTimeBean
import com.selvanex.maintenance.bean.ParkingListBean
import com.selvanex.maintenance.bean.ParkingListItemBean
import com.selvanex.maintenance.bean.SNBean
import com.selvanex.maintenance.bean.SNSearchBean
import com.selvanex.maintenance.bean.SignDistanceBean
import com.selvanex.maintenance.bean.TeamListBean
import com.selvanex.maintenance.bean.UpdateAppBean
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.bean.WareHouseItemBean
import com.selvanex.maintenance.bean.WarehouseDetailBean
import com.selvanex.maintenance.bean.WorkOrderGoodsListBean
import com.selvanex.maintenance.bean.WorkOrderStatusCountBean

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Because the methods are suspend, Retrofit runs each call inside the calling coroutine and
 * returns the decoded body directly; a non-2xx status surfaces as an exception rather than a null
 * result. The JvmSuppressWildcards annotation on each Map value type keeps the Java parameter type
 * as Map of String to Object instead of a wildcard type, so Retrofit reflects on a plain Map. In
 * the Multipart methods, a null RequestBody or part list is skipped and that field is left out of
 * the request. Some paths are declared twice with different response beans, such as queryMaterial
 * and queryMaintenanceInboundMaterial, so the bean depends on which method the caller picks.
 */
interface ApiService {

    /**
     * 获取SN码
     */
    @POST("material/material/maintenance/querySn")
    suspend fun querySn(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<SNSearchBean>

    /**
     * 获取图形验证码
     */
    @POST("code")
    suspend fun code(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 用户登录
     */
    @POST("auth/login")
    suspend fun login(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<LoginBean>


    /**
     * 获取供应商信息
     */
    @POST("resource/supplier/querySupplier")
    suspend fun getSupplier(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseBean>

    /**
     * 获取供应商信息-工单
     */
    @POST("resource/provider/queryProvider")
    suspend fun queryProvider(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseBean>

    /**
     * 获取商务经理信息
     */
    @GET("system/role/authUser/allocatedList")
    suspend fun getBusinessList(@QueryMap body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 刷新 Token
     */
    @POST("auth/refresh")
    suspend fun refreshToken(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<LoginBean>

    /**
     * 查询商务经理角色
     */
    @GET("system/role/list?pageNum=1&pageSize=999&roleName=%E5%95%86%E5%8A%A1%E7%BB%8F%E7%90%86")
    suspend fun getBusinessRole(): HttpResponse<Any>

    /**
     * 获取用户信息
     */
    @GET("system/user/getInfo")
    suspend fun getUserInfo(): HttpResponse<Any>

    /**
     * 设置用户签名
     */
    @Multipart
    @POST("system/user/profile/avatar")
    suspend fun updateAvatarFileApp(
        @Part avatar: MultipartBody.Part,
    ): HttpResponse<Any>

    /**
     * 获取工程师信息
     */
    @POST("resource/engineer/queryEngineerDetail")
    suspend fun getEngineerInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<EngineerDataBean>

    /**
     * 物料接受人-获取维修物料
     */
    @POST("material/maintenance/inbound/queryMaintenanceInboundMaterial")
    suspend fun getMaterialAccept(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseBean>

    /**
     * 保存入库
     */
    @POST("material/maintenance/inbound/addMaintenanceInbound")
    suspend fun addMaintenanceInbound(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>


    /**
     * 打印入库
     */
    @POST("material/maintenance/inbound/printSNLabel")
    suspend fun printSNLabel(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 获取品类信息
     */
    @POST("material/material/category/queryMaterialCategoryTree")
    suspend fun getCategory(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<CategoryBean>

    /**
     * 获取物料型号
     */
    @POST("material/model/queryModel")
    suspend fun getModel(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseBean>

    /**
     * 获取品牌信息
     */
    @POST("material/brand/queryBrand")
    suspend fun getBrand(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseBean>

    /**
     * 获取仓库信息
     */
    @POST("material/warehouse/queryWareHouse")
    suspend fun getWareHouse(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseBean>

    /**
     * 查询工单Sn码信息集合
     */
    @POST("material/maintenance/inbound/querySequencesNumber")
    suspend fun getSNList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<SNBean>

    /**
     * 维修入库-保存
     */
    @Multipart
    @POST("material/material/v2/addMaterial")
    suspend fun addMaterial(
        @Part files: List<MultipartBody.Part>,
        @Part("addMaterialReqDTO") body: RequestBody?
    ): HttpResponse<Any>

    /**
     * 维修入库-修改
     */
    @Multipart
    @POST("material/material/v2/updateMaterial")
    suspend fun updateMaterial(
        @Part files: List<MultipartBody.Part>,
        @Part("updateMaterialReqDTO") body: RequestBody?
    ): HttpResponse<Any>

    /**
     * 工单-概览
     */
    @POST("business/app/orderOverview")
    suspend fun orderOverview(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WorkOrderStatusCountBean>

    /**
     * 工单-维修概览
     */
    @POST("material/app/maintenanceOverview")
    suspend fun maintenanceOverview(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WorkOrderStatusCountBean>

    /**
     * 工单-巡检概览
     */
    @POST("inspection/app/inspectionOverview")
    suspend fun inspectionOverview(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WorkOrderStatusCountBean>


    /**
     * 获取物料列表
     */
    @POST("material/material/v2/queryMaterial")
    suspend fun getMaterial(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseBean>

    /**
     * 桩异常上报分类列表
     */
    @POST("material/maintenance/fault/queryFaultType")
    suspend fun queryFaultType(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WarehouseDetailBean>

    /**
     * 工单-充电桩列表
     */
    @POST("device/app/device/chargingPile/queryChargingPile")
    suspend fun deviceList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<DeviceListBean>

    /**
     * 充电桩树形列表
     */
    @POST("device/device/chargingPile/queryChargingPileTreeList")
    suspend fun queryChargingPileTreeList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<DeviceTreeBean>

    /**
     * 工单-充电桩列表-条码
     */
    @POST("device/app/device/chargingPile/uploadQrCode")
    suspend fun deviceQRCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<DeviceListBean>

    /**
     * 工单-道闸列表
     */
    @POST("device/device/barrierGate/queryBarrierGate")
    suspend fun barrierGateList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<DeviceListBean>

    /**
     * 工单-道闸列表-条码
     */
    @POST("device/device/barrierGate/uploadQrCode")
    suspend fun barrierGateQRCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<DeviceListBean>

    /**
     * 物料接收人-物料列表
     */
    @POST("material/material/v2/queryMaterial")
    suspend fun goodsList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<GoodsListBean>

    /**
     * 维修物料接收-物料详情
     */
    @POST("material/material/v2/queryMaterialDetail")
    suspend fun queryMaterialDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<GoodsDetailBean>

    /**
     * 新增故障类型
     */
    @POST("material/maintenance/fault/addFaultType")
    suspend fun addFaultType(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 桩新增
     */
    @POST("device/device/chargingPile/addChargingPile")
    suspend fun addChargingPile(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 推送 Token 绑定
     */
    @POST("app/app/bindEmasToken")
    suspend fun bindDeviceId(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 推送 Token 解绑
     */
    @POST("app/app/unBindEmasToken")
    suspend fun unBindDeviceId(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 发送PUT请求修改用户密码。
     *
     * @param oldPassword 旧密码，用于验证用户身份。
     * @param newPassword 新密码，用户希望设置的密码。
     * @return 返回一个 HttpResponse<Any> 对象，其中包含了服务器的响应。
     */
    @PUT("system/user/profile/updatePwd")
    @FormUrlEncoded
    suspend fun updatePwd(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): HttpResponse<Any>

    /**
     * 检查app更新
     */
    @POST("system/helpCenter/isLatestAppVersion")
    suspend fun updateApp(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<UpdateAppBean>

    /**
     * 工单-工单列表
     */
    @POST("business/order/orderList")
    suspend fun workOrderList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<OrderListBean>

    /**
     * 工单-工单状态列表
     */
    @POST("business/order/appQueryOrderStatusCount")
    suspend fun workOrderStatusCount(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WorkOrderStatusCountBean>

    /**
     * 商务获取状态个数
     */
    @POST("business/order/appQueryOrderStatusHomePage")
    suspend fun appQueryOrderStatusHomePage(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WorkOrderStatusCountBean>

    /**
     * 工单-维修接收范围类型
     */
    @GET("system/dict/data/type/{name}")
    suspend fun dictData(@Path("name") name: String?): HttpResponse<ArrayList<DictDataBean>>

    /**
     * 工单-获取班组
     */
    @POST("team/team/queryTeam")
    suspend fun queryTeam(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<TeamListBean>

    /**
     * 工单-获取接收班组信息
     */
    @POST("team/member/queryMemberExecutorUserId")
    suspend fun queryMemberExecutorUser(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<TeamListBean>

    /**
     * 路面管理/巡检班组
     */
    @POST("inspection/inspection/title/queryInspectionHaveTermTitle")
    suspend fun queryInspectTermList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<TeamListBean>

    /**
     * 巡检项查询
     */
    @POST("inspection/inspection/term/queryInspectionTerm")
    suspend fun queryInspectTerm(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<InspectTaskSubBean>

    /**
     * 路面管理/巡检站点
     */
    @POST("parking/parking/queryParking")
    suspend fun queryInspectParking(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<InspectPlanAddListBean>


    /**
     * 工单-获取班组信息
     */
    @POST("team/team/queryTeamMember")
    suspend fun queryTeamMember(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<TeamListBean>

    /**
     * 成员列表
     */
    @POST("team/member/queryMember")
    suspend fun memberList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<MemberListBean>

    /**
     * 成员修改
     */
    @POST("team/member/updateMember")
    suspend fun updateMember(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 工单-新增
     */
    @Multipart
    @POST("business/order/addOrder")
    suspend fun workOrderAdd(
        @Part images: List<MultipartBody.Part>,
        @Part("dataSource") dataSource: RequestBody?,
        @Part("chargingPileId") chargingPileId: RequestBody?,
        @Part("deviceName") deviceName: RequestBody?,
        @Part("deviceAttribute") deviceAttribute: RequestBody?,
        @Part("deviceSn") deviceSn: RequestBody?,
        @Part("deviceId") deviceId: RequestBody?,
        @Part("deviceTypeCode") deviceTypeCode: RequestBody?,
        @Part("deviceType") deviceType: RequestBody?,
        @Part("emergentLevel") emergentLevel: RequestBody?,
        @Part("faultMessage") faultMessage: RequestBody?,
        @Part("maintainerGroupId") maintainerGroupId: RequestBody?,
        @Part("maintainerGroupName") maintainerGroupName: RequestBody?,
        @Part("maintainerId") maintainerId: RequestBody?,
        @Part("orderReTime") orderReTime: RequestBody?,
        @Part("orderTitle") orderTitle: RequestBody?,
        @Part("orderType") orderType: RequestBody?,
        @Part("parkingLotId") parkingLotId: RequestBody?,
        @Part("parkingLotName") parkingLotName: RequestBody?,
        @Part("supplierId") supplierId: RequestBody?,
        @Part("supplierName") supplierName: RequestBody?,
        @Part("userId") userId: RequestBody?,
        @Part("deptId") deptId: RequestBody?,
        @Part("variableRemark") variableRemark: RequestBody?,
        @Part("contractSupplierId") contractSupplierId: RequestBody?,
        @Part("templateName") templateName: RequestBody?,
        @Part("assigningTime") assigningTime: RequestBody?,
        @Part("receiveTime") receiveTime: RequestBody?,
        @Part("reachTime") reachTime: RequestBody?,
        @Part("handingTime") handingTime: RequestBody?,
        @Part("completeTime") completeTime: RequestBody?,
    ): HttpResponse<Any>

    /**
     * 工单-关闭
     */
    @POST("business/order/closeOrder")
    suspend fun closeOrder(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 工单-获取时间模版
     */
    @POST("business/order/config/queryOrderTimeTemplate")
    suspend fun workOrderTemplate(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<OutTimeBean>

    /**
     * 工单-提交超时原因
     */
    @POST("business/order/timeout/app/commitReason")
    suspend fun orderTimeOut(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 工单-撤单
     */
    @POST("business/order/cancelOrder")
    suspend fun cancelOrder(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 工单-接收工单
     */
    @POST("business/order/setAssignee")
    suspend fun receive(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): HttpResponse<Any>

    /**
     * 消息中心首页
     */
    @POST("system/notice/queryMessageCenterHomepage")
    suspend fun homeMessages(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<MessageBean>

    /**
     * 工单-消息设为已读
     */
    @POST("system/notice/changeMessageStatus")
    suspend fun read(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>


    /**
     * 工单-查看个人通知公告
     */
    @POST("system/notice/queryMessageByType")
    suspend fun noticeList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<MessageBean>


    /**
     * 工单-充电桩详情
     */
    @POST("device/app/device/chargingPile/queryChargingPileDetail")
    suspend fun deviceDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<DeviceListItemBean>

    /**
     * 工单-获取查看维修记录
     */
    @POST("business/order/appOrderListByDeviceId")
    suspend fun deviceRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<DeviceRecordBean>

    /**
     * 工单-获取查看维修历史
     */
    @POST("business/order/appGetMeterialHistory")
    suspend fun deviceGoodsRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<DeviceRecordBean>

    /**
     * 工单-获取详情
     */
    @POST("business/order/getOrderDetail")
    suspend fun orderDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<OrderItemBean>

    /**
     * 工单-获取流程轨迹
     */
    @POST("business/order/getOrderHistory")
    suspend fun processList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<OrderProcessListBean>

    /**
     * 工单-签到
     */
    @POST("business/order/signReach")
    suspend fun sign(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 道闸新增
     */
    @POST("device/device/barrierGate/addBarrierGate")
    suspend fun addBarrierGate(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 道闸详情
     */
    @POST("device/device/barrierGate/queryBarrierGateDetail")
    suspend fun barrierGateDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<DeviceListItemBean>

    /**
     * 判断签到位置
     */
    @POST("business/order/config/queryOrderDistanceConfig")
    suspend fun signDistance(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<SignDistanceBean>

    /**
     * 工单-开始工作
     */
    @Multipart
    @POST("business/order/startWork")
    suspend fun startWork(
        @Part images: List<MultipartBody.Part>,
        @Part("orderCode") orderCode: RequestBody?,
        @Part("remark") remark: RequestBody?,
        @Part("timeoutReason") timeoutReason: RequestBody?,
        @Part("timeoutDescription") timeoutDescription: RequestBody?,
    ): HttpResponse<Any>


    /**
     * 工单-处理工单
     */
    @Multipart
    @POST("business/order/updateOrderVariables")
    suspend fun process(
        @Part images: List<MultipartBody.Part>,
        @Part("orderCode") orderCode: RequestBody?,
        @Part("remark") remark: RequestBody?,
    ): HttpResponse<Any>

    /**
     * 工单-派单
     */
    @POST("business/order/setOwner")
    suspend fun dispatching(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): HttpResponse<Any>


    /**
     * 工单-挂起
     */
    @POST("business/order/suspendOrder")
    suspend fun suspendOrder(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>


    /**
     * 工单-派单转单
     */
    @POST("business/order/transfer")
    suspend fun transfer(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): HttpResponse<Any>

    /**
     * 工单-完成工单
     */
    @Multipart
    @POST("business/order/complateOrderFile")
    suspend fun receipt(
        @Part images: List<MultipartBody.Part>,
        @Part("complateOrderReqDTO") data: RequestBody?
    ): HttpResponse<Any>

    /**
     * 工单-未完成工单
     */
    @POST("business/order/complateOrder")
    suspend fun unresolved(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): HttpResponse<Any>

    /**
     * 工单-编辑工单
     */
    @POST("business/order/editOrder")
    suspend fun editOrder(
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): HttpResponse<Any>

    /**
     * 接受维修物流
     */
    @POST("material/material/maintenance/acceptMaintenance")
    suspend fun acceptMaintenance(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>


    /**
     * 查看概览
     */
    @POST("material/maintenance/statistics/app/queryMaintenanceStatistics")
    suspend fun queryMaintenanceStatistics(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WorkOrderStatusCountBean>

    /**
     * 查看入库概览
     */
    @POST("material/maintenance/inbound/queryMaintenanceInboundStatistics")
    suspend fun queryMaintenanceInboundStatistics(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WorkOrderStatusCountBean>


    /**
     * 路面管理
     */
    @POST("parking/app/parking/queryParking")
    suspend fun parkingList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<ParkingListBean>

    /**
     * 路面管理详情
     */
    @POST("parking/app/parking/queryParkingDetail")
    suspend fun parkingDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<ParkingListItemBean>

    /**
     * 路面管理新增
     */
    @Multipart
    @POST("parking/parking/addParking")
    suspend fun addParking(
        @Part files: List<MultipartBody.Part>,
        @Part("addParkingReqDTO") body: RequestBody?
    ): HttpResponse<Any>

    /**
     * 路面管理修改
     */
    @Multipart
    @POST("parking/parking/updateParking")
    suspend fun updateParking(
        @Part files: List<MultipartBody.Part>,
        @Part("updateParkingReqDTO") body: RequestBody?
    ): HttpResponse<Any>

    /**
     * 变量
     */
    @POST("device/deviceConfig/handle")
    suspend fun deviceConfigAdd(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 变量列表
     */
    @POST("device/deviceConfig/list")
    suspend fun deviceConfigList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<GoodsListBean>

    /**
     * 变量删除
     */
    @POST("device/deviceConfig/delete")
    suspend fun deviceConfigDelete(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 路面管理城市列表
     */
    @POST("parking/app/parking/queryCityList")
    suspend fun queryCityList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<CityListBean>

    /**
     * 查询入库记录
     */
    @POST("material/material/inbound/queryMaterialInbound")
    suspend fun queryMaterialInbound(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseBean>

    /**
     * 新增入库记录
     */
    @POST("material/material/inbound/addMaterialInbound")
    suspend fun addMaterialInbound(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 查看入库
     */
    @POST("material/maintenance/inbound/queryMaintenanceInboundMaterial")
    suspend fun queryMaintenanceInbound(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseBean>

    /**
     * 查看物流入库详情
     */
    @POST("material/maintenance/inbound/app/scanSn")
    suspend fun queryMaintenanceInboundDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseItemBean>


    /**
     * 机柜详表
     */
    @POST("material/material/maintenance/queryMaintenanceDetail")
    suspend fun queryMaintenanceDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<MaintenanceDetailBean>

    /**
     * 查看台账
     */
    @POST("material/maintenance/statistics/app/queryMaintenanceMaterialStatistics")
    suspend fun queryMaintenanceMaterialStatistics(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WorkOrderStatusCountBean>

    /**
     * 查询入库记录详情
     */
    @POST("material/material/inbound/queryMaterialInboundDetail")
    suspend fun queryMaterialInboundDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WarehouseDetailBean>

    /**
     * 制成信息
     */
    @POST("material/material/maintenance/queryMaintenanceProcess")
    suspend fun queryMaintenanceProcess(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WarehouseDetailBean>

    /**
     * 查看机柜
     */
    @POST("material/material/maintenance/queryMaintenanceList")
    suspend fun queryMaintenanceList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WareHouseBean>

    /**
     * 获取机柜列表
     */
    @POST("material/material/hanger/queryMaterialHanger")
    suspend fun queryMaterialHanger(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<MaintenanceAddGoodsBean>

    /**
     * 机柜出库
     */
    @POST("material/material/outbound/addOrderMaterialOutbound")
    suspend fun addOrderMaterialOutbound(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 查看工单物流列表
     */
    @POST("material/material/outbound/queryMaterialOutboundByOrderCode")
    suspend fun queryMaterialOutboundByOrderCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<WorkOrderGoodsListBean>

    /**
     * 更新报修记录
     */
    @POST("material/material/maintenance/updateMaintenance")
    suspend fun updateMaintenance(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 查询部门树结构
     */
    @GET("system/user/deptTree")
    suspend fun queryDept(@QueryMap body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<ArrayList<DeptBean>>

    /**
     * 新增计划
     */
    @POST("inspection/inspection/plan/addInspectionPlan")
    suspend fun addInspectionPlan(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<Any>

    /**
     * 查询计划
     */
    @POST("inspection/app/inspection/plan/queryInspectionPlan")
    suspend fun inspectPlanList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<InspectPlanBean>

    /**
     * 查看统计
     */
    @POST("inspection/app/inspection/task/queryInspectionTaskStatistics")
    suspend fun inspectStatistics(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<InspectPlanBean>

    /**
     * 查看记录
     */
    @POST("inspection/app/inspection/record/queryInspectionRecord")
    suspend fun inspectTaskRecordList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<InspectRecordBean>

    /**
     * 查看记录详情
     */
    @POST("inspection/app/inspection/record/queryInspectionRecordDetail")
    suspend fun inspectTaskRecordDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<InspectRecordDetailBean>

    /**
     * 查看任务
     */
    @POST("inspection/app/inspection/task/queryInspectionTask")
    suspend fun inspectTaskList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<InspectTaskBean>

    /**
     * 巡检项信息
     */
    @POST("inspection/app/inspection/term/queryInspectionTerm")
    suspend fun inspectTaskItemTerm(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<InspectTermBean>

    /**
     * 查看任务子项
     */
    @POST("inspection/app/inspection/task/queryInspectionTaskDetail")
    suspend fun inspectTaskItemList(@Body body: Map<String, @JvmSuppressWildcards Any?>): HttpResponse<InspectTargetBean>

    /**
     * 子项提交
     */
    @Multipart
    @POST("inspection/app/inspection/record/addInspectionRecord")
    suspend fun inspectTermSubmit(
        @Part images: List<MultipartBody.Part>?,
        @Part("appAddInspectionRecordReqDTO") dto: RequestBody?
    ): HttpResponse<Any>

}
