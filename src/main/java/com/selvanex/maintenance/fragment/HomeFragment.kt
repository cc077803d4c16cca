/*
 * Builds the home dashboard: role-specific statistics, a grid of shortcuts filtered by permission,
 * an on-duty toggle and a QR scan entry. initData registers with EventBus, wires the views in
 * initDefaultData, then calls refresh, which picks ViewModel requests by role. Each LiveData
 * observer in initViewObservable writes its result into the binding only when the code equals
 * HTTP_SUCCESS. User and engineer fields are cached in MMKV, and getEngineerInfo falls back to
 * loadUserInfo when no userId is stored; the userInfo observer then calls getEngineerInfo again.
 * Scan results come back through an activity-result launcher, and EventBus messages refresh the
 * inspection-cache button or the engineer info.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.button.roundbutton.RoundButton
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup
import com.xuexiang.xui.widget.tabbar.TabSegment
import com.yzq.zxinglibrary.android.CaptureActivity
import com.yzq.zxinglibrary.bean.ZxingConfig
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.DeviceDetailActivity
import com.selvanex.maintenance.activity.DeviceListActivity
import com.selvanex.maintenance.activity.GoodsListActivity
import com.selvanex.maintenance.activity.InspectPlanActivity
import com.selvanex.maintenance.activity.InspectRecordActivity
import com.selvanex.maintenance.activity.InspectTaskActivity
import com.selvanex.maintenance.activity.InspectTaskFormActivity
import com.selvanex.maintenance.activity.InventoryQueryActivity
import com.selvanex.maintenance.activity.MaintenanceAcceptActivity
import com.selvanex.maintenance.activity.MaintenanceGoodsActivity
import com.selvanex.maintenance.activity.MaintenanceGoodsDetailActivity
import com.selvanex.maintenance.activity.MaintenanceListActivity
import com.selvanex.maintenance.activity.MaintenanceWareHousingActivity
import com.selvanex.maintenance.activity.ParkingListActivity
import com.selvanex.maintenance.activity.SNQueryActivity
import com.selvanex.maintenance.activity.WarehouseManagementActivity
import com.selvanex.maintenance.adapter.HomeTaskAdapter
import com.selvanex.maintenance.bean.HomeTaskBean
import com.selvanex.maintenance.bean.StatisticsBean
import com.selvanex.maintenance.databinding.FragmentHomeBinding
import com.selvanex.maintenance.databinding.HomeMaintenanceItemBinding
import com.selvanex.maintenance.databinding.HomeOrderItemBinding
import com.selvanex.maintenance.event.HomeInspectCacheEvent
import com.selvanex.maintenance.event.HomeTabEvent
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.HeaderEngine
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.getFormatDay
import com.selvanex.maintenance.viewmodel.HomeViewModel
import java.util.Date
import java.util.HashMap
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fields below are plain state for the lifetime of the fragment instance, so they survive
 * refreshes and tab changes but start again from their defaults when a new instance is created.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(R.layout.fragment_home) {
    /**
     * 0 means the today tab and 1 means the month tab; inspectionOverview sends tabIndex + 1, so
     * the request carries status 1 or 2.
     */
    private var tabIndex = 0 // 今日 本月
    /**
     * Assigned once in initDefaultData; openQRCode launches it, so a scan can only start after
     * initDefaultData has run.
     */
    private lateinit var getQRCode: ActivityResultLauncher<Intent>
    /**
     * Backs the shortcut grid. The click handler reads list[i].id by adapter position, so the
     * adapter must always be given this same list.
     */
    private val list = arrayListOf<HomeTaskBean>()

    //巡检
    private var completedTaskCount = 0//已执行任务
    /**
     * These counters are filled by the inspectionOverview observer and copied to views by
     * setInspect. Their initial 0 values are what setInspect shows when initDefaultData calls it
     * before any response arrives.
     */
    private var pendingTaskCount = 0//待执行任务
    private var completedParkingCount = 0//已检场站
    private var pendingParkingCount = 0//待检场站
    private var overdueTaskCount = 0//逾期任务


    /**
     * One-shot flag. The engineerInfo observer clears it after the first successful result, so the
     * work-status dialog can open at most once per fragment instance, even though refresh and
     * updateMember call getEngineerInfo again.
     */
    private var showStatusDialog = true

    /**
     * Every observer is bound to the fragment as lifecycle owner. A response whose code is not
     * HTTP_SUCCESS, or whose data is null, leaves the views as they were.
     */
    override fun initViewObservable() {
        super.initViewObservable()

        //登录返回用户信息 缓存
        mViewModel.userInfo.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // The roles and permissions sets are stored so PermissionsUtils checks and the
                // userId read in getEngineerInfo and setStatus can find them later.
                MMKV.defaultMMKV().encode("roles", it.roles?.toMutableSet())
                MMKV.defaultMMKV().encode("permissions", it.permissions?.toMutableSet())
                MMKV.defaultMMKV().encode("userId", it.user?.userId)
                MMKV.defaultMMKV().encode("phoneNumber", it.user?.phoneNumber)
                MMKV.defaultMMKV().encode("userName", it.user?.userName)
                MMKV.defaultMMKV().encode("avatar", it.user?.avatar)
                MMKV.defaultMMKV().encode("deptId", it.user?.deptId)
                MMKV.defaultMMKV().encode("deptName", it.user?.dept?.deptName)
                // Stored as true only when the roles contain "ssr"; null roles store false.
                MMKV.defaultMMKV().encode("isTeamLeader", it.roles?.contains("ssr") ?: false)
                // With userId now cached, this call requests engineer info instead of user info
                // again.
                getEngineerInfo()
            }
        }

        //工程师信息
        mViewModel.engineerInfo.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // A memberStatus of 1 picks the on icon. 0, null or any other value picks the off
                // icon.
                it.data?.let { data ->
                    mBinding.tvName.text = data.userName
                    // 工程师被加入排班 上线
                    mBinding.ivStatus.setImageResource(
                        if (data.memberStatus?.toInt() == 1) R.mipmap.home_status_on else R.mipmap.home_status_off
                    )
                    // These keys overwrite the values written from userInfo, so the engineer
                    // response wins for userName and deptId.
                    MMKV.defaultMMKV().encode("userName", data.userName)
                    MMKV.defaultMMKV().encode("deptId", data.deptId)
                    MMKV.defaultMMKV().encode("teamId", data.teamId)
                    // Written by the checkbox in showStatus; true suppresses the dialog for later
                    // launches as well.
                    val dialogWorkStatusShow = MMKV.defaultMMKV().decodeBool("dialogWorkStatusShow", false)
                    // 工程师没被加入排班 显示对话框
                    if (showStatusDialog && data.memberStatus?.toInt() == 0 && !dialogWorkStatusShow && data.isMember?.toInt() == 1 && data.isStatus?.toInt() == 1 && PermissionsUtils.isEngineer()
                    ) {
                        // Opens only when all of these hold: it is the first result, memberStatus
                        // is 0 (null does not count), the user has not suppressed it, isMember and
                        // isStatus are both 1, and the user is an engineer.
                        showStatus()
                    }
                    // Cleared whether or not the dialog opened, so a later result never reopens
                    // it.
                    showStatusDialog = false
                    // 加载图片
                    Glide.with(requireContext()).load(data.avatar).placeholder(R.mipmap.default_avatar)
                        .error(R.mipmap.default_avatar).into(mBinding.ivAvatar)
                }
            }
        }

        //巡检统计 加载View
        mViewModel.inspectStatistics.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // unStartCount fills the today card and inProgressCount fills the in-progress
                // card. Both belong to the current-day window sent from refresh.
                it.data?.let { data ->
                    mBinding.tvInspectToday.text = data.unStartCount.toString()
                    mBinding.tvInspecting.text = data.inProgressCount.toString()
                }
            }
        }
        //更新上线状态
        mViewModel.updateMember.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // Reloading engineer info after a status change updates the icon and the cached
                // memberStatus, which the ivStatus click handler reads. showStatusDialog is
                // already false here, so no dialog follows.
                getEngineerInfo()
            }
        }
        //工程师工单统计 加载View
        mViewModel.workOrderStatusCount.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // The four response counts map in order to the assign, receive, process and
                // processing cards, which are titled in initDefaultData.
                it.data?.let {data->
                    mBinding.assign.tvValue.text = data.assigningCount.toString()
                    mBinding.receive.tvValue.text = data.prReviceCount.toString()
                    mBinding.process.tvValue.text = data.prHandeCount.toString()
                    mBinding.processing.tvValue.text = data.handingCount.toString()
                }
            }
        }
        //备件维修汇总 维修员
        mViewModel.queryMaintenanceMaterialStatistics.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let {data->
                    mBinding.msIng.tvValue.text = data.inProgressCount.toString()
                    mBinding.msGood.tvValue.text = data.count.toString()
                    // repairRate is a string and is shown exactly as sent, with no formatting.
                    mBinding.msBad.tvValue.text = data.repairRate
                }
            }
        }
        //工单维修汇总 维修员
        mViewModel.queryMaintenanceStatistics.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let {data->
                    mBinding.myIng.tvValue.text = data.inProgressCount.toString()
                    mBinding.myCompleted.tvValue.text = data.completeCount.toString()
                    mBinding.myAll.tvValue.text = data.count.toString()
                }
            }
        }
        //扫描结果
        mViewModel.queryMaintenanceInboundDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // Starts only after a successful lookup of a scanned serial. The whole data object
                // is passed as the "bean" extra.
                startActivity(Intent(requireContext(), MaintenanceGoodsDetailActivity::class.java).apply {
                    putExtra("bean", it.data)
                })
            }
        }
        //维修汇总 非维修员
        mViewModel.queryMaintenanceInboundStatistics.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let {data->
                    mBinding.maintenanceWait.tvValue.text = data.unMaintenanceCount.toString()
                    mBinding.maintenanceIng.tvValue.text = data.inMaintenanceCount.toString()
                    mBinding.maintenanceStock.tvValue.text = data.unOutboundCount.toString()
                    // yieldRate is shown as sent. It replaces the "0%" placeholder set in
                    // setPermissions.
                    mBinding.maintenanceRate.tvValue.text = data.yieldRate
                }
            }
        }
        //订单总览 非维修员
        mViewModel.orderOverview.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let {data->
                    mBinding.tvOrderIng.text = data.inProcessOrderNum.toString() // 处理中
                    mBinding.tvOrderEx.text = data.abnormalOrderNum.toString() // 异常
                    // Each setRate call fills the count and puts the growth rate in either the up
                    // or the down slot; see setRate for how the sign chooses the slot.
                    setRate(mBinding.orderTodayAdd, data.todayOrderAdd)
                    setRate(mBinding.orderTodayCompleted, data.todayOrderFinish)
                    setRate(mBinding.orderMonthAdd, data.currentMonthOrderAdd)
                    setRate(mBinding.orderMonthCompleted, data.currentMonthOrderFinish)
                }
            }
        }
        //巡检总数 非维修员
        mViewModel.inspectionOverview.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let {data->
                    completedTaskCount = data.completedTaskNum
                    pendingTaskCount = data.pendingTaskNum
                    completedParkingCount = data.completedParkingLotNum
                    pendingParkingCount = data.pendingParkingLotNum
                    overdueTaskCount = data.overdueTaskNum
                    mBinding.tvInspectIngTop.text = data.executingTaskNum.toString()
                    setInspect()
                }
            }
        }
        //维修管理 非维修员
        mViewModel.maintenanceOverview.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let {data->
                    mBinding.maintenanceTodayIn.tvValue.text = data.todayInNumber.toString()
                    mBinding.maintenanceTodayOut.tvValue.text = data.todayOutNumber.toString()
                    // The monthly rows need the same up/down split as the order cards, but they
                    // use the maintenance item binding type.
                    setMaintenanceRate(mBinding.maintenanceMonthIn, data.thisMonthIn)
                    setMaintenanceRate(mBinding.maintenanceMonthOut, data.thisMonthOut)
                }
            }
        }
    }

    /**
     * 获取工程师信息
     */
    private fun getEngineerInfo() {
        // No cached userId means user info has not been loaded yet. loadUserInfo feeds the
        // userInfo observer, which stores userId and calls back here, so the second pass takes the
        // else branch.
        val userId = MMKV.defaultMMKV().decodeString("userId")
        if (userId == null) {
            mViewModel.loadUserInfo()
        } else {
            val map = HashMap<String, Any>()
            map["userId"] = userId
            mViewModel.getEngineerInfo(map)
        }
    }


    /**
     * Status 1 means on duty and 0 means rest, matching the dialogs that call this. The
     * updateMember observer handles the result.
     */
    private fun setStatus(status: Int) {
        val userId = MMKV.defaultMMKV().decodeString("userId")
        val map = HashMap<String, Any?>()
        map["userId"] = userId
        map["status"] = status
        mViewModel.updateMember(map)
    }

    /**
     * Order matters. The EventBus registration is paired with the unregister in onDestroyView.
     * initDefaultData registers getQRCode and sets the titles and visibility before refresh fills
     * in numbers.
     */
    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        initDefaultData()
        setInspectCache()
        refresh()
        mBinding.refreshLayout.setOnRefreshListener {
            // The spinner closes after a fixed 1500 ms instead of waiting for the requests, so it
            // can close before the numbers arrive.
            refresh()
            mBinding.refreshLayout.finishRefresh(1500)
        }
    }

    private fun refresh() {
        // Non-engineers get the four overview requests, and everyone else gets engineer info. The
        // isEngineer and isMaintenanceEngineer blocks below are separate checks, so one user can
        // trigger more than one block.
        if (PermissionsUtils.isNotEngineer()) {
            // 非维修工程师 维修汇总
            queryMaintenanceInboundStatistics()
            // 订单总览
            orderOverview()
            // 巡检总览
            inspectionOverview()
            //维修管理 非维修员
            maintenanceOverview()
        } else {
            //工程师信息 内部判断是否弹框
            getEngineerInfo()
        }
        if (PermissionsUtils.isEngineer()) {
            //巡检统计
            val map = HashMap<String, Any?>()
            // The output of getFormatDay plus 00:00:00 and 23:59:59 bounds the current calendar
            // day, so the inspection counts cover today only.
            map["startTime"] = Date().getFormatDay() + " 00:00:00"
            map["endTime"] = Date().getFormatDay() + " 23:59:59"
            mViewModel.getInspectStatistics(map)
            getWorkOrderStatusCount()
        }
        if (PermissionsUtils.isMaintenanceEngineer()) {
            // 备件维修汇总 维修工程师
            queryMaintenanceMaterialStatistics()
            // 工单维修汇总 维修工程师
            queryMaintenanceStatistics()
        }
    }

    /**
     * 工程师工单统计
     */
    private fun getWorkOrderStatusCount() {
        // These statistics requests send an empty parameter map and leave the scope to the server.
        val map = HashMap<String, Any>()
        mViewModel.getWorkOrderStatusHomePage(map)
    }

    /**
     * 备件维修汇总
     */
    private fun queryMaintenanceMaterialStatistics() {
        val map = HashMap<String, Any>()
        mViewModel.queryMaintenanceMaterialStatistics(map)

    }

    /**
     * 工单维修汇总
     */
    private fun queryMaintenanceStatistics() {
        val map = HashMap<String, Any>()
        mViewModel.queryMaintenanceStatistics(map)

    }

    /**
     * 维修汇总 非维修员
     */
    private fun queryMaintenanceInboundStatistics() {
        val map = HashMap<String, Any>()
        mViewModel.queryMaintenanceInboundStatistics(map)
    }

    /**
     * 订单总览
     */
    private fun orderOverview() {
        val map = HashMap<String, Any>()
        mViewModel.orderOverview(map)
    }

    /**
     * 巡检总览
     */
    private fun inspectionOverview() {
        val map = HashMap<String, Any?>()
        // tabIndex 0 sends status 1 and tabIndex 1 sends status 2. The tab listener calls this
        // again on each switch.
        map["status"] = tabIndex + 1
        mViewModel.inspectionOverview(map)
    }

    /**
     * 维修管理
     */
    private fun maintenanceOverview() {
        val map = HashMap<String, Any>()
        mViewModel.maintenanceOverview(map)
    }

    /**
     * 初始化默认数据
     */
    private fun initDefaultData() {
        val defaultMMKV = MMKV.defaultMMKV()
        // Shows the cached name and avatar before the network responds. The engineerInfo observer
        // later overwrites both.
        mBinding.tvName.text = defaultMMKV.decodeString("userName", "")
        // 加载图片
        Glide.with(requireContext()).load(defaultMMKV.decodeString("avatar", ""))
            .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(mBinding.ivAvatar)

        // The launcher is registered here once; the AndroidX API requires registration before the
        // fragment is started, not at click time.
        getQRCode = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { intent ->
                    val content = intent.getStringExtra("codedContent")
                    Logger.e(content)
                    if (!content.isNullOrEmpty()) {
                        // Text starting with http is treated as a device link. For example, a
                        // query with id=5, wcb=0 and typeCode=A opens DeviceDetailActivity with id
                        // "5" and deviceTypeCode "A". The same link with wcb=1, or without id,
                        // shows the toast instead.
                        if (content.startsWith("http")) {
                            val url = content.toHttpUrlOrNull()
                            // toHttpUrlOrNull returns null for text it cannot parse, so a malformed
                            // link falls through to the toast below.
                            if (url?.queryParameter("id") != null && url.queryParameter("wcb") == "0") {
                                // Only engineers may open device details from a scan; other users
                                // get the no-permission toast.
                                if (PermissionsUtils.isEngineer()) {
                                    startActivity(Intent(requireContext(), DeviceDetailActivity::class.java).apply {
                                        putExtra("id", url.queryParameter("id"))
                                        putExtra("deviceTypeCode", url.queryParameter("typeCode"))
                                    })
                                } else {
                                    ToastUtils.show("暂无权限！")
                                }
                            } else {
                                ToastUtils.show("非维常保设备码：$content")
                            }
                        } else {
                            // 备件领取扫码
                            if (PermissionsUtils.isMaintenanceEngineer()) {
                                // Any other non-empty text, such as a bare serial, is sent as
                                // sequencesNumber. A successful lookup opens the detail screen
                                // through the queryMaintenanceInboundDetail observer.
                                val map = HashMap<String, Any?>()
                                map["sequencesNumber"] = content
                                mViewModel.queryMaintenanceInboundDetail(map)
                            } else {
                                ToastUtils.show("暂无权限！")
                            }
                        }
                    } else {
                        // Reached when the scan returns null or empty text.
                        ToastUtils.show("非维常保设备码：$content")
                    }
                }
            }
        }

        // 扫描
        mBinding.ivScan.setOnClickListener { requestPermission() }

        // 头像点击
        mBinding.ivAvatar.setOnClickListener {
            // Reads the last engineerInfo value, so a tap before the first successful response
            // does nothing.
            val avatar = mViewModel.engineerInfo.value?.data?.avatar
            if (avatar != null) {
                MNImageBrowser.with(requireContext()).setImageEngine(HeaderEngine()).setImageUrl(avatar)
                    .show(mBinding.ivAvatar)
            }
        }

        // 上线/下线
        mBinding.ivStatus.setOnClickListener {
            // Only members (isMember 1) can toggle. Any memberStatus other than 1, including null,
            // offers the on-duty dialog, and 1 offers the rest dialog.
            if (mViewModel.engineerInfo.value?.data?.isMember?.toInt() == 1) {
                // 未上线（下班）
                if (mViewModel.engineerInfo.value?.data?.memberStatus?.toInt() != 1) {
                    MessageDialog.show("提示", "确认开启【上班】状态吗？", "确认", "取消")
                        .setOkButtonClickListener { _, _ ->
                            setStatus(1)
                            // Returning false lets DialogX close the dialog after the confirm
                            // click.
                            false
                        }
                } else {// 上班まま
                    MessageDialog.show("提示", "确认开启【休息】状态吗？休息状态系统将不再向您派单!", "确认", "取消")
                        .setOkButtonClickListener { _, _ ->
                            setStatus(0)
                            false
                        }
                }
            }
        }


        //工单
        mBinding.assign.tvTitle.text = "待指派"
        mBinding.receive.tvTitle.text = "待接单"
        mBinding.process.tvTitle.text = "待处理"
        mBinding.processing.tvTitle.text = "处理中"
        // Each card posts HomeTabEvent with first value 1 and a second value per card: 1 assign, 2
        // receive, 3 process and 5 processing.
        mBinding.assign.llTitle.setOnClickListener {
            EventBus.getDefault().post(HomeTabEvent(1, 1))
        }
        mBinding.receive.llTitle.setOnClickListener {
            EventBus.getDefault().post(HomeTabEvent(1, 2))
        }
        mBinding.process.llTitle.setOnClickListener {
            EventBus.getDefault().post(HomeTabEvent(1, 3))
        }
        mBinding.processing.llTitle.setOnClickListener {
            EventBus.getDefault().post(HomeTabEvent(1, 5))
        }
        mBinding.inspectTodayGroup.setOnClickListener {
            // Both inspection groups open the same task screen and differ only by the position
            // extra: 0 for today and 1 for in progress.
            startActivity(Intent(requireContext(), InspectTaskActivity::class.java).apply {
                putExtra("position", 0)
            })
        }
        mBinding.inspectingGroup.setOnClickListener {
            startActivity(Intent(requireContext(), InspectTaskActivity::class.java).apply {
                putExtra("position", 1)
            })
        }
        // reset clears any earlier tabs before these two are added. Selecting tab 0 matches the
        // initial tabIndex, and the overdue row starts hidden because it belongs to the month tab.
        mBinding.tabSegment.reset()
        mBinding.tabSegment.addTab(TabSegment.Tab("今日巡检"))

        mBinding.tabSegment.addTab(TabSegment.Tab("本月巡检"))
        mBinding.tabSegment.setMode(0)
        mBinding.tabSegment.notifyDataChanged()
        mBinding.tabSegment.selectTab(0)
        mBinding.inspectMonth.llTitle.visibility = View.GONE
        setInspect()
        // A tab click stores the index, shows the overdue row only on the month tab (index 1), and
        // reloads the overview with the new status.
        mBinding.tabSegment.setOnTabClickListener {
            tabIndex = it
            mBinding.inspectMonth.llTitle.visibility =
                if (tabIndex != 1) View.GONE else View.VISIBLE
            inspectionOverview()
        }


        // Both info icons show the same tip layout anchored to the tapped icon. Tapping the tip
        // dismisses it.
        mBinding.ivOrderOverview.setOnClickListener { showPop(mBinding.ivOrderOverview) }

        mBinding.ivMaintenanceOverview.setOnClickListener { showPop(mBinding.ivMaintenanceOverview) }

        mBinding.msIng.tvTitle.text = "维修中"
        mBinding.msGood.tvTitle.text = "维修总数"
        mBinding.msBad.tvTitle.text = "返修率"
        mBinding.myIng.tvTitle.text = "进行中"
        mBinding.myCompleted.tvTitle.text = "已完成"
        mBinding.myAll.tvTitle.text = "总工单数"

        setPermissions()
    }

    /**
     * 权限控制
     */
    private fun setPermissions() {
        //扫码 工程师
        mBinding.ivScan.visibility = if (PermissionsUtils.isNotEngineer()) View.INVISIBLE else View.VISIBLE
        // 工程师
        mBinding.ivStatus.visibility = if (PermissionsUtils.isEngineer()) View.VISIBLE else View.GONE
        // 工程师
        mBinding.llOrder.visibility = if (PermissionsUtils.isEngineer()) View.VISIBLE else View.GONE
        mBinding.clInspect.visibility = if (PermissionsUtils.isEngineer()) View.VISIBLE else View.GONE
        // 非工程师
        mBinding.llOtherOrder.visibility = if (PermissionsUtils.isNotEngineer()) View.VISIBLE else View.GONE
        mBinding.llOtherInspect.visibility = if (PermissionsUtils.isNotEngineer()) View.VISIBLE else View.GONE
        mBinding.llOtherMaintenance.visibility = if (PermissionsUtils.isNotEngineer()) View.VISIBLE else View.GONE

        // 维修员
        mBinding.llMs.visibility = if (PermissionsUtils.isMaintenanceEngineer()) View.VISIBLE else View.GONE
        mBinding.llMy.visibility = if (PermissionsUtils.isMaintenanceEngineer()) View.VISIBLE else View.GONE
        // Titles and arrow slots are set only for non-engineers, because these sections stay GONE
        // for everyone else.
        if (PermissionsUtils.isNotEngineer()) {// 非工程师
            mBinding.inspectHas.tvTitle.text = "已执行任务"
            mBinding.inspectWait.tvTitle.text = "待执行任务"
            mBinding.inspectParkingHas.tvTitle.text = "已检场站"
            mBinding.inspectParkingWait.tvTitle.text = "待检场站"
            mBinding.inspectMonth.tvTitle.text = "本月逾期"
            mBinding.orderTodayAdd.tvTitle.text = "今日新增"
            mBinding.orderTodayAdd.tvTop.visibility = View.VISIBLE
            mBinding.orderTodayCompleted.tvTitle.text = "今日完成"
            mBinding.orderTodayCompleted.tvBottom.visibility = View.VISIBLE
            mBinding.orderMonthAdd.tvTitle.text = "本月新增"
            mBinding.orderMonthAdd.tvTop.visibility = View.VISIBLE
            mBinding.orderMonthCompleted.tvTitle.text = "本月完成"
            mBinding.orderMonthCompleted.tvBottom.visibility = View.VISIBLE

            mBinding.maintenanceWait.tvTitle.text = "待维修"
            mBinding.maintenanceIng.tvTitle.text = "维修中"
            mBinding.maintenanceStock.tvTitle.text = "待出库"
            mBinding.maintenanceRate.tvTitle.text = "良品率"
            mBinding.maintenanceRate.tvValue.text = "0%"
            mBinding.maintenanceTodayIn.tvTitle.text = "今日入库"
            mBinding.maintenanceTodayOut.tvTitle.text = "今日出库"
            mBinding.maintenanceMonthIn.tvTitle.text = "本月入库"
            mBinding.maintenanceMonthIn.tvTop.visibility = View.VISIBLE
            mBinding.maintenanceMonthOut.tvTitle.text = "本月出库"
            mBinding.maintenanceMonthOut.tvBottom.visibility = View.VISIBLE
        }

        // Entries are appended here, in the order they appear in the grid; list is cleared first,
        // so each call rebuilds the full set.
        list.clear()
        // A four-column grid with a new adapter on every call. The empty view shows when no
        // permission matched.
        mBinding.rvList.layoutManager = GridLayoutManager(requireContext(), 4)
        val adapter = HomeTaskAdapter(R.layout.adapter_home_task_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        if (PermissionsUtils.hasPermission("system:work:query")) {
            // The order of these checks is the order of the grid cells. The id values are not
            // positions, which is why the click handler dispatches on id.
            list.add(HomeTaskBean(R.mipmap.home_work, "工单中心", 0))
        }
        if (PermissionsUtils.hasPermission("inspection:task:query")) {
            list.add(HomeTaskBean(R.mipmap.home_inspect_task, "巡检任务", 1))
        }
        if (PermissionsUtils.hasPermission("inspection:record:query")) {
            list.add(HomeTaskBean(R.mipmap.home_inspect_record, "巡检记录", 2))
        }
        if (PermissionsUtils.hasPermission("inspection:plan:query")) {
            list.add(HomeTaskBean(R.mipmap.home_inspect_plan, "巡检计划", 3))
        }
        if (PermissionsUtils.hasPermission("parking:info:query")) {
            list.add(HomeTaskBean(R.mipmap.home_parking, "场站管理", 4))
        }
        if (PermissionsUtils.hasPermission("system:chargingPile:query") || PermissionsUtils.hasPermission("system:barrier:query")) {
            list.add(HomeTaskBean(R.mipmap.home_device, "设备档案", 6))
        }
        if (PermissionsUtils.hasPermission("system:deposit:add")){
            list.add(HomeTaskBean(R.mipmap.home_warehousing, "维修入库", 10))
        }
        if (PermissionsUtils.hasPermission("system:depot:query")){
            list.add(HomeTaskBean(R.mipmap.home_store, "维修库", 11))
        }
        // Accepting maintenance needs both the permission and the maintenance-engineer role.
        if (PermissionsUtils.hasPermission("system:management:add") && PermissionsUtils.isMaintenanceEngineer()) {
            list.add(HomeTaskBean(R.mipmap.home_accept, "受理维修", 8))
        }
        if (PermissionsUtils.hasPermission("system:management:query")) {
            list.add(HomeTaskBean(R.mipmap.home_manager, "维修管理", 9))
        }

        if (PermissionsUtils.hasPermission("system:storeUp:query")){
            list.add(HomeTaskBean(R.mipmap.home_stock, "入库管理", 12))
        }

        if (PermissionsUtils.hasPermission("system:stockSearch:detail")){
            list.add(HomeTaskBean(R.mipmap.home_inventory, "库存查询", 13))
        }

        if (PermissionsUtils.hasPermission("system:sn:search")) {
            list.add(HomeTaskBean(R.mipmap.home_sn, "设备号跟踪", 14))
        }

        if (PermissionsUtils.hasPermission("inventory:material:query")) {
            list.add(HomeTaskBean(R.mipmap.home_goods, "商品信息", 7))
        }

        adapter.setList(list)
        // Dispatches on the stored id, so filtering the grid never changes which screen a cell
        // opens. Id 0 switches the host tab through EventBus instead of starting an activity.
        adapter.setOnItemClickListener { _, _, i ->
            when (list[i].id) {
                0 -> {
                    EventBus.getDefault().post(HomeTabEvent(1))
                }
                // 巡检任务
                1 -> startActivity(Intent(requireContext(), InspectTaskActivity::class.java))
                // 巡检记录
                2 -> startActivity(Intent(requireContext(), InspectRecordActivity::class.java))
                // 巡检计划
                3 -> startActivity(Intent(requireContext(), InspectPlanActivity::class.java))
                // 场站管理
                4 -> startActivity(Intent(requireContext(), ParkingListActivity::class.java))
                // 设备档案
                6 -> startActivity(Intent(requireContext(), DeviceListActivity::class.java))
                // 商品信息
                7 -> startActivity(Intent(requireContext(), GoodsListActivity::class.java))
                // 受理维修
                8 -> startActivity(Intent(requireContext(), MaintenanceAcceptActivity::class.java))
                // 维修管理
                9 -> startActivity(Intent(requireContext(), MaintenanceListActivity::class.java))
                //维修入库
                10 -> startActivity(Intent(requireContext(), MaintenanceWareHousingActivity::class.java))
                // 维修库
                11 -> startActivity(Intent(requireContext(), MaintenanceGoodsActivity::class.java))
                // 入库管理
                12 -> startActivity(Intent(requireContext(), WarehouseManagementActivity::class.java))
                // 库存查询
                13 -> startActivity(Intent(requireContext(), InventoryQueryActivity::class.java))
                // 设备号查询
                14 -> startActivity(Intent(requireContext(), SNQueryActivity::class.java))
            }
        }
    }

    /**
     * Copies the cached inspection counters into the five cards. It runs once from initDefaultData
     * and again after each overview response.
     */
    private fun setInspect() {
        mBinding.inspectHas.tvValue.text = completedTaskCount.toString()
        mBinding.inspectWait.tvValue.text = pendingTaskCount.toString()
        mBinding.inspectParkingHas.tvValue.text = completedParkingCount.toString()
        mBinding.inspectParkingWait.tvValue.text = pendingParkingCount.toString()
        mBinding.inspectMonth.tvValue.text = overdueTaskCount.toString()
    }

    /**
     * A growth rate without a minus sign goes to the top slot, so "12%" shows on top. Otherwise
     * the minus is stripped into the bottom slot, so "-5%" shows "5%" at the bottom. A null rate
     * also takes the bottom branch, with its text set to null.
     */
    private fun setRate(item: HomeOrderItemBinding, bean: StatisticsBean?) {
        item.tvValue.text = bean?.number.toString()
        if (bean?.growthRate != null && !bean.growthRate!!.contains("-")) {
            item.tvTop.visibility = View.VISIBLE
            item.tvTop.text = bean.growthRate
            item.tvBottom.visibility = View.GONE
        } else {
            item.tvTop.visibility = View.GONE
            item.tvBottom.visibility = View.VISIBLE
            item.tvBottom.text = bean?.growthRate?.replace("-", "")
        }
    }

    /**
     * Same sign rule as setRate, but for the maintenance item binding.
     */
    private fun setMaintenanceRate(item: HomeMaintenanceItemBinding, bean: StatisticsBean?) {
        item.tvValue.text = bean?.number.toString()
        if (bean?.growthRate != null && !bean.growthRate!!.contains("-")) {
            item.tvTop.visibility = View.VISIBLE
            item.tvTop.text = bean.growthRate
            item.tvBottom.visibility = View.GONE
        } else {
            item.tvTop.visibility = View.GONE
            item.tvBottom.visibility = View.VISIBLE
            item.tvBottom.text = bean?.growthRate?.replace("-", "")
        }
    }

    private fun showPop(imageView: ImageView) {
        val popup = XUIPopup(requireContext(), 0)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.pop_home_tips, null)
        view.setOnClickListener { popup.dismiss() }
        popup.setContentView(view)
        popup.show(imageView)
    }

    /**
     * 上班弹框
     */
    private fun showStatus() {
        // The dialog cannot be cancelled, so the user must press a button. btn_end sets status 1
        // before dismissing. The checkbox writes dialogWorkStatusShow on every toggle, so
        // unchecking it turns the dialog back on.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_work_status) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.let { view ->
                    view.findViewById<RoundButton>(R.id.btn_got).setOnClickListener {
                        dialog?.dismiss()
                    }
                    view.findViewById<RoundButton>(R.id.btn_end).setOnClickListener {
                        setStatus(1)
                        dialog?.dismiss()
                    }
                    view.findViewById<CheckBox>(R.id.cb_tips).setOnCheckedChangeListener { _, b ->
                        MMKV.defaultMMKV().encode("dialogWorkStatusShow", b)
                    }
                }
            }

        }).setCancelable(false)
    }

    /**
     * 巡检表单缓存提醒
     */
    private fun setInspectCache() {
        // The button shows only for engineers when a non-empty InspectTermSubmit string is cached.
        // onMessageEvent runs this again when that cache changes.
        val termSubmit = MMKV.defaultMMKV().decodeString("InspectTermSubmit")
        mBinding.btnInspect.visibility = if (termSubmit.isNullOrEmpty()
            || !PermissionsUtils.isEngineer()) View.GONE else View.VISIBLE
        mBinding.btnInspect.setOnClickListener {
            startActivity(Intent(requireContext(), InspectTaskFormActivity::class.java))
        }
    }

    private fun requestPermission() {
        // The scanner opens at once only when both permissions are already granted.
        val permissionsArray = arrayOf("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES")
        if (XXPermissions.isGranted(requireContext(), *permissionsArray)) {
            openQRCode()
        } else {
            // The interceptor shows an explanation first. The system request starts only when the
            // user confirms, through the super call.
            XXPermissions.with(this).interceptor(object : IPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    MessageDialog.show("提示", "扫码或扫图片上的二维码需要相机和存储权限", "确定")
                        .setOkButtonClickListener { _, _ ->
                            super.launchPermissionRequest(activity, allPermissions, callback)
                            false
                        }
                }
            }).permission(*permissionsArray).request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    // A partial grant does not open the scanner.
                    if (all) {
                        openQRCode()
                    } else {
                        ToastUtils.show("请打开相关权限！")
                    }
                }

                override fun onDenied(
                    permissions: MutableList<String>,
                    never: Boolean
                ) {
                    // never means the permission is permanently denied, so the only remaining
                    // route is the app's settings page, offered through this dialog.
                    if (never) {
                        MessageDialog.show(
                            "提示", "扫码需要相机和存储权限，请打开相关权限！", "打开", "取消"
                        ).setOkButtonClickListener { _, _ ->
                            XXPermissions.startPermissionActivity(requireContext(), permissions)
                            false
                        }
                    } else {
                        ToastUtils.show("请打开相关权限！")
                    }
                }
            })
        }
    }

    private fun openQRCode() {
        val mIntent = Intent(requireContext(), CaptureActivity::class.java)
        val config = ZxingConfig()
        // All three scanner colors use the same resource id.
        config.reactColor = R.color.main_bg
        config.frameLineColor = R.color.main_bg
        config.scanLineColor = R.color.main_bg
        mIntent.putExtra("zxingConfig", config)
        getQRCode.launch(mIntent)
    }

    /**
     * MAIN thread mode delivers the event on the main thread, which is where the view updates
     * below must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeInspectCacheEvent) {
        //巡检消息缓存
        if (event.changed) {
            // Re-evaluates the cached-form button after the inspection form cache changes.
            setInspectCache()
        }
        //头像变更
        if (event.avatarChanged){
            // Refetches engineer info so the new avatar and name replace the old ones.
            getEngineerInfo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData. Once unregistered, events posted while the
        // view is gone do not reach this fragment.
        EventBus.getDefault().unregister(this)
    }

}
