/*
 * Serves the inspection screens. Each public method starts a coroutine in viewModelScope and hands
 * one RespStateData holder, with the caller's request parameters, to the matching repository call,
 * so results reach observers through that holder rather than a return value. Each request kind has
 * its own holder field, so a repeated call targets the holder the screen already watches. The
 * methods share no other state and need no call order, and coroutines started here are cancelled
 * when the ViewModel is cleared.
 */
package com.selvanex.maintenance.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.imyyq.mvvm.base.BaseViewModel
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
import com.selvanex.maintenance.repository.InspectRepository
import com.selvanex.maintenance.utils.RespStateData

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Builds a fresh InspectRepository for each instance and passes it, with the Application, to
 * BaseViewModel; the calls below go through mModel.
 */
class InspectViewModel(app: Application) : BaseViewModel<InspectRepository>(app, InspectRepository()) {
    //巡检计划列表
    val inspectPlanList = RespStateData<InspectPlanBean>()

    //巡检任务列表
    val inspectTaskList = RespStateData<InspectTaskBean>()

    //巡检任务项目列表
    val inspectTaskItemList = RespStateData<InspectTargetBean>()

    //巡检任务项目检查项
    val inspectTaskItemTerm = RespStateData<InspectTermBean>()

    //巡检任务填写内容提交
    val inspectTaskItemTermSubmit = RespStateData<Any>()

    //巡检记录列表
    val inspectTaskRecordList = RespStateData<InspectRecordBean>()

    //巡检记录详情
    val inspectTaskRecordDetail = RespStateData<InspectRecordDetailBean>()

    //查询班组列表
    val queryTeam = RespStateData<TeamListBean>()

    //查询班组成员
    val queryTeamMember = RespStateData<TeamListBean>()

    //查询巡检车位
    val queryInspectParking = RespStateData<InspectPlanAddListBean>()

    //巡检内容项列表
    val queryInspectTermList = RespStateData<TeamListBean>()

    //巡检内容项内容
    val queryInspectTerm = RespStateData<InspectTaskSubBean>()

    //添加巡检计划
    val addInspectionPlan = RespStateData<Any>()

    //供应商
    val supplier = RespStateData<WareHouseBean>()

    //添加巡检计划成员项
    val queryMemberExecutorUser = RespStateData<TeamListBean>()

    //成员列表
    val memberList = RespStateData<MemberListBean>()

    //获取巡检计划列表
    fun getInspectPlanList(map: Map<String, Any?>) {
        // launch returns at once, so the caller gets no result here and must observe
        // inspectPlanList instead.
        viewModelScope.launch {
            mModel.inspectPlanList(inspectPlanList, map)
        }
    }

    //获取巡检任务列表
    fun getInspectTaskList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.inspectTaskList(inspectTaskList, map)
        }
    }

    //获取巡检任务项目列表
    fun getInspectTaskItemList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.inspectTaskItemList(inspectTaskItemList, map)
        }
    }

    //获取巡检任务项目检查项
    fun getInspectTaskItemTerm(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.inspectTaskItemTerm(inspectTaskItemTerm, map)
        }
    }

    /**************** 提交巡检内容  */
    fun inspectTermSubmit(files: MutableList<MultipartBody.Part>, json: RequestBody) {
        viewModelScope.launch {
            // The file parts and the JSON body are forwarded as given; the outcome goes to
            // inspectTaskItemTermSubmit, whose payload type is Any.
            mModel.inspectTermSubmit(inspectTaskItemTermSubmit, files, json)
        }
    }

    //获取巡检记录列表
    fun getInspectTaskRecordList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.inspectTaskRecordList(inspectTaskRecordList, map)
        }
    }

    //获取巡检记录详情
    fun getInspectTaskRecordDetail(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.inspectTaskRecordDetail(inspectTaskRecordDetail, map)
        }
    }

    //获取班组列表
    fun queryTeam(map: Map<String, Any?>) {
        viewModelScope.launch {
            // The function shares its name with the queryTeam field; the bare name without
            // parentheses resolves to the property, so the holder is passed and nothing recurses.
            mModel.queryTeam(queryTeam, map)
        }
    }

    //获取班组成员
    fun queryTeamMember(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryTeamMember(queryTeamMember, map)
        }
    }

    //获取成员列表
    fun getMemberList(map: Map<String, Any?>) {
        viewModelScope.launch {
            // Results go to memberList, typed MemberListBean, while the team and team-member
            // queries use TeamListBean holders.
            mModel.memberList(memberList, map)
        }
    }


    /**************** 巡检车位  */
    fun queryInspectParking(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryInspectParking(queryInspectParking, map)
        }
    }

    /**************** 巡检检测项列表  */
    fun queryInspectTermList(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryInspectTermList(queryInspectTermList, map)
        }
    }

    /**************** 巡检内容项内容  */
    fun queryInspectTerm(map: Map<String, Any?>) {
        viewModelScope.launch {
            mModel.queryInspectTerm(queryInspectTerm, map)
        }
    }

    /**************** 添加巡检计划  */
    fun addInspectionPlan(map: Map<String, Any?>) {
        viewModelScope.launch {
            // The addInspectionPlan holder is typed Any, so observers get no typed payload from
            // it.
            mModel.addInspectionPlan(addInspectionPlan, map)
        }
    }

    /**************** 获取供应商  */
    fun getSupplier(map: HashMap<String, Any?>) {
        viewModelScope.launch {
            // Only this method takes a HashMap rather than a Map, so callers must pass a HashMap
            // instance.
            mModel.getSupplier(supplier, map)
        }
    }

    /**************** 查询巡检执行成员集合  */
    fun queryMemberExecutorUser(map: Map<String, Any?>) {
        viewModelScope.launch {
            // Calling again while an earlier request is running starts a second coroutine that
            // writes to the same queryMemberExecutorUser holder.
            mModel.queryMemberExecutorUser(queryMemberExecutorUser, map)
        }
    }
}
