/*
 * Fetches and submits inspection data over the network: plans, tasks, targets, terms, records,
 * teams, members, parking and suppliers. Each suspend method wraps one call on
 * RetrofitManager.service in a lambda and hands it to the inherited dealResp, along with the
 * RespStateData holder the caller supplied. No method returns a value, so callers read the outcome
 * from the holder they passed in. The class keeps no state of its own, so its methods may be
 * called in any order.
 */
package com.selvanex.maintenance.repository

import com.selvanex.maintenance.bean.InspectPlanAddListBean
import com.selvanex.maintenance.bean.InspectPlanBean
import com.selvanex.maintenance.bean.InspectRecordBean
import com.selvanex.maintenance.bean.InspectRecordDetailBean
import com.selvanex.maintenance.bean.InspectTargetBean
import com.selvanex.maintenance.bean.InspectTaskBean
import com.selvanex.maintenance.bean.InspectTaskSubBean
import com.selvanex.maintenance.bean.InspectTermBean
import com.selvanex.maintenance.bean.MemberListBean
import com.selvanex.maintenance.bean.TeamListBean
import com.selvanex.maintenance.bean.WareHouseBean
import com.selvanex.maintenance.utils.BaseRepository
import com.selvanex.maintenance.utils.RespStateData
import com.selvanex.maintenance.utils.RetrofitManager
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every map-taking method forwards its query map unchanged to the service method of the same name,
 * and the holder's type parameter names the bean expected back.
 */
class InspectRepository : BaseRepository() {

    suspend fun inspectPlanList(data: RespStateData<InspectPlanBean>, map: Map<String, Any?>) {
        // The request sits in a lambda rather than being called directly, so it runs only when
        // dealResp invokes it.
        dealResp({ RetrofitManager.service.inspectPlanList(map) }, data)
    }

    suspend fun inspectTaskList(data: RespStateData<InspectTaskBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.inspectTaskList(map) }, data)
    }

    suspend fun inspectTaskItemList(data: RespStateData<InspectTargetBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.inspectTaskItemList(map) }, data)
    }

    suspend fun inspectTaskItemTerm(data: RespStateData<InspectTermBean>, map: Map<String, Any?>) {
        // Only this method passes a third argument, false, to dealResp, where every other method
        // uses the two-argument form.
        dealResp({ RetrofitManager.service.inspectTaskItemTerm(map) }, data, false)
    }

    /**
     * files may be null and is passed on as is, alongside the JSON RequestBody, as one multipart
     * submission.
     */
    suspend fun inspectTermSubmit(data: RespStateData<Any>, files: List<MultipartBody.Part>?, json: RequestBody) {
        dealResp({ RetrofitManager.service.inspectTermSubmit(files, json) }, data)
    }

    suspend fun inspectTaskRecordList(data: RespStateData<InspectRecordBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.inspectTaskRecordList(map) }, data)
    }

    suspend fun inspectTaskRecordDetail(data: RespStateData<InspectRecordDetailBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.inspectTaskRecordDetail(map) }, data)
    }

    suspend fun queryTeam(data: RespStateData<TeamListBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryTeam(map) }, data)
    }

    /**
     * Shares the TeamListBean holder type with queryTeam, queryInspectTermList and
     * queryMemberExecutorUser.
     */
    suspend fun queryTeamMember(data: RespStateData<TeamListBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryTeamMember(map) }, data)
    }

    suspend fun memberList(data: RespStateData<MemberListBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.memberList(map) }, data)
    }

    suspend fun queryInspectParking(data: RespStateData<InspectPlanAddListBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryInspectParking(map) }, data)
    }

    suspend fun queryInspectTermList(data: RespStateData<TeamListBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryInspectTermList(map) }, data)
    }

    suspend fun queryInspectTerm(data: RespStateData<InspectTaskSubBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryInspectTerm(map) }, data)
    }

    /**
     * The holder is typed Any, as for inspectTermSubmit, so the response body is left untyped.
     */
    suspend fun addInspectionPlan(data: RespStateData<Any>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.addInspectionPlan(map) }, data)
    }

    suspend fun getSupplier(data: RespStateData<WareHouseBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.getSupplier(map) }, data)
    }

    suspend fun queryMemberExecutorUser(data: RespStateData<TeamListBean>, map: Map<String, Any?>) {
        dealResp({ RetrofitManager.service.queryMemberExecutorUser(map) }, data)
    }

}
