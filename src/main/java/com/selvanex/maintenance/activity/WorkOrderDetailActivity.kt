/*
 * Shows one maintenance work order, chosen by the orderCode extra, and runs that order's workflow
 * actions from a single screen. initData registers two result launchers and requests the order
 * detail and its material list. The orderDetail observer copies the timeout and location data into
 * fields, redraws the status header, the progress strip, the tabs and the action buttons, and then
 * requests the process history. The main button's label, set per status in initStatus, decides
 * which screen or dialog a click opens, and screens launched for a result reload the detail on
 * RESULT_OK. Dialogs for reject, accept, cancel, close and pause post form maps to the view model;
 * its refresh observer reloads the detail on success and sets needRefresh, so the caller gets
 * RESULT_OK when the user leaves.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.imyyq.mvvm.utils.ScreenUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.tabbar.TabSegment
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DictDataAdapter
import com.selvanex.maintenance.adapter.WorkOrderGoodsListAdapter
import com.selvanex.maintenance.adapter.WorkOrderStatusAdapter
import com.selvanex.maintenance.bean.DictDataBean
import com.selvanex.maintenance.bean.OrderItemBean
import com.selvanex.maintenance.bean.WorkOrderStatusBean
import com.selvanex.maintenance.databinding.ActivityWorkOrderDetailBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.KeyboardUtils
import com.selvanex.maintenance.utils.MapUtils
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.TimeOutDialog
import com.selvanex.maintenance.utils.canReceive
import com.selvanex.maintenance.utils.color
import com.selvanex.maintenance.utils.formatTime
import com.selvanex.maintenance.utils.getDataSource
import com.selvanex.maintenance.utils.getFaultTypeString
import com.selvanex.maintenance.utils.getOrderType
import com.selvanex.maintenance.utils.getProcessStatus
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel

/**
 * Typed on ActivityWorkOrderDetailBinding and WorkOrderViewModel through BaseActivity, which
 * provides the mBinding and mViewModel used throughout.
 */
class WorkOrderDetailActivity :
    BaseActivity<ActivityWorkOrderDetailBinding, WorkOrderViewModel>(R.layout.activity_work_order_detail) {


    /**
     * Holds the first receipt file URL when it contains ".mp4"; the processList observer sets it
     * and the flVideo click hands it to VideoPlayActivity. It stays null until a video entry
     * arrives.
     */
    private var videoPath: String? = null
    /**
     * Read from the intent in initParam and sent as the only key of every lookup request and
     * inside every action payload. If the extra is absent, every request carries a null orderCode.
     */
    var orderCode: String? = null
    /**
     * Copied from the order at the end of initStatus, after the labels are set, so that
     * showMoreDialog, called from initBtn, sees the current status.
     */
    var status: Int? = null
    var maintainerIdList: List<String>? = null
    /**
     * This class never assigns orderCancel, inputStr, orderReject, the two timeout texts or
     * orderClose. It only reads them in the dialogs' OK handlers, while the text watchers and
     * reason pickers are each given this activity.
     */
    var orderCancel: String? = null
    var inputStr: String? = null
    var orderReject: String? = null
    var orderTimeOutReason: String? = null
    var orderTimeOutDescription: String? = null
    var orderClose: String? = null
    /**
     * Set to the dictValue of the reason tapped in the close dialog's grid; the close OK handler
     * refuses to submit while it is null or empty.
     */
    private var closeFaultType: String? = null

    /**
     * Coordinates of the order, 0.0 until the first detail arrives, forwarded to SignInActivity as
     * "lat" and "lon".
     */
    private var lat: Double = 0.0
    private var lon: Double = 0.0
    /**
     * Holds bean.parkingLotName rather than bean.address, and is sent to SignInActivity under the
     * "address" key.
     */
    private var address: String? = null

    /**
     * Timeout state from the detail response; the five is*OutTime checks combine timeOut,
     * timeOutType and the two process ids.
     */
    var timeOut: Boolean? = false
    private var timeOutType: String? = null
    /**
     * A stage counts as overdue only while orderProcessId equals compensateOrderProcessId; two
     * nulls also compare equal.
     */
    var outTimeOrderProcessId: String? = null
    var outTimeCompensateOrderProcessId: String? = null
    /**
     * Set after a successful refresh or after a RESULT_OK from a launched screen. When true, both
     * back paths set RESULT_OK so the caller can tell that the order changed.
     */
    private var needRefresh = false
    var teamId: String? = null
    /**
     * Shared by the sign-in, start, receipt, dispatch and process-record screens; a RESULT_OK from
     * any of them reloads the whole detail. It is public and lateinit, so it must not be used
     * before initData registers it.
     */
    lateinit var startActivityForResult: ActivityResultLauncher<Intent>
    /**
     * Launcher for the add-goods screen; a RESULT_OK from it reloads only the material list, not
     * the detail.
     */
    private lateinit var addGoods: ActivityResultLauncher<Intent>


    override fun initParam() {
        super.initParam()
        // getStringExtra returns null when the extra is missing, and nothing here checks for that.
        orderCode = intent.getStringExtra("orderCode")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each successful detail response runs the whole redraw chain. The timeout fields are
        // copied before initStatus wires the buttons, because the click branches and the dialogs
        // compute is*OutTime from them. A response whose code is not HTTP_SUCCESS, or whose data
        // is null, leaves the screen unchanged.
        mViewModel.orderDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val bean = it.data
                if (bean != null) {
                    timeOut = bean.timeout
                    timeOutType = bean.timeoutType
                    outTimeOrderProcessId = bean.orderProcessId
                    outTimeCompensateOrderProcessId = bean.compensateOrderProcessId
                    address = bean.parkingLotName
                    lat = bean.latitude
                    lon = bean.longitude
                    // The label needs both status 0 and comment "8". Status 8 with comment "8"
                    // keeps it hidden, although initStatus then shows the red unresolved tip.
                    mBinding.tvUnresolved.visibility =
                        if (bean.status == 0 && bean.comment == "8") View.VISIBLE else View.GONE
                    // Order of steps: the strip and the urgency chip come first, then
                    // maintainerIdList (read by showMoreDialog) and teamId (sent to dispatch) are
                    // stored before initStatus attaches the button listeners.
                    initStatusAdapter(bean.status)
                    initEmergentLevel(bean.emergentLevel)
                    maintainerIdList = bean.maintainerIdList
                    teamId = bean.maintainerGroupId
                    initStatus(bean)
                    initDetail(bean)
                    // History is requested only after a detail arrives, so every reload of the
                    // detail also refreshes the latest process row.
                    getOrderProcess()
                }
            }
        }
        // Fills the latest process row and the receipt tab from the first history entry that
        // survives the filter.
        mViewModel.processList.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val bean = it.data
                if (bean != null) {
                    // drop history entries that carry no status
                    bean.orderHistoryList?.apply {
                        // Going through the iterator lets entries be removed while the same list
                        // is being walked; calling remove inside a for-each loop would throw
                        // ConcurrentModificationException.
                        val iterator = iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.status == null) iterator.remove()
                        }
                    }
                    // If the list is empty after filtering, apply is skipped and the previous
                    // texts stay. Inside the block, status, fileUrls and the other names refer to
                    // the entry's own properties.
                    bean.orderHistoryList?.firstOrNull()?.apply {
                        mBinding.tvPersonName.text =
                            if (status == 13) "" else taskUserName ?: orderDelegater
                        mBinding.tvProcessStatus.text = "$status".getProcessStatus()
                        mBinding.tvProcessTime.text = updateTime
                        // The result row always gets the fixed text 已解决, whatever the entry holds;
                        // the receipt tab that shows it exists only for status 5.
                        mBinding.dtReceiptResult.setContent("已解决")
                        mBinding.dtReceiptResultContent.setContent(message ?: "无")
                        mBinding.dtReceiptReason.setContent(faultType.getFaultTypeString())
                        mBinding.dtReceiptAddress.setContent(address)
                        mBinding.dtReceiptPhoto.photoLayout.setData(fileUrls ?: arrayListOf())
                        // Only the first URL picks the mode. If it contains ".mp4", the photo grid
                        // is hidden and Glide loads that URL into ivVideo, with default_pic as
                        // placeholder and error image; otherwise the grid is shown. With no URLs,
                        // neither view's visibility changes.
                        val firstUrl = fileUrls?.firstOrNull()
                        if (firstUrl != null) {
                            if (firstUrl.contains(".mp4")) {
                                videoPath = fileUrls?.get(0)
                                mBinding.dtReceiptPhoto.visibility = View.GONE
                                mBinding.flVideo.visibility = View.VISIBLE
                                Glide.with(this@WorkOrderDetailActivity)
                                    .load(firstUrl)
                                    .error(R.mipmap.default_pic)
                                    .placeholder(R.mipmap.default_pic).into(mBinding.ivVideo)
                            } else {
                                mBinding.dtReceiptPhoto.visibility = View.VISIBLE
                                mBinding.flVideo.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        // Result of the action requests. Success sets needRefresh and reloads the detail, so
        // initStatus swaps the buttons for the new status.
        mViewModel.refresh.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                needRefresh = true
                getOrderDetail()
            } else if (it.msg == "工单超时,请填写超时原因") {
                getOrderDetail()
            }
            // The server message is shown as a toast for every outcome, success included.
            ToastUtils.show(it.msg)
        }
        // A new adapter is built on each successful response, so the list is replaced rather than
        // appended to; a null materialDetailList shows the empty-material layout.
        mViewModel.queryMaterialOutboundByOrderCode.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                mBinding.rvList.layoutManager = LinearLayoutManager(this)
                val adapter = WorkOrderGoodsListAdapter(R.layout.adapter_work_order_goods_list)
                mBinding.rvList.adapter = adapter
                adapter.setEmptyView(R.layout.ui_empty_material)
                adapter.setList(it.data?.materialDetailList)
            }
        }
        // Each successful dictionary response opens the close dialog, using its data as the reason
        // choices.
        mViewModel.dictData.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                orderClose(it.data)
            }
        }
    }

    /**
     * Mirrors the title bar's back button, so either exit reports RESULT_OK after a change.
     */
    override fun onBackPressed() {
        if (needRefresh) setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            if (needRefresh) setResult(RESULT_OK)
            finish()
        }
        mBinding.clProcess.setOnClickListener {
            val intent = Intent(this, WorkOrderProcessActivity::class.java)
            intent.putExtra("orderCode", orderCode)
            startActivity(intent)
        }
        // registerForActivityResult must be called before the activity is started, which is why
        // both launchers are created here and not inside a click handler, where the call would
        // throw.
        startActivityForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    needRefresh = true
                    getOrderDetail()
                }
            }
        addGoods =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    queryMaterialOutboundByOrderCode()
                }
            }
        mBinding.flVideo.setOnClickListener {
            val intent = Intent(this, VideoPlayActivity::class.java)
            intent.putExtra("url", videoPath)
            startActivity(intent)
        }
        // Both loads start after the launchers exist, so the listeners that initBtn builds from
        // the detail response can launch them.
        getOrderDetail()
        queryMaterialOutboundByOrderCode()
    }


    /**
     * Sets the status text, the tip and three buttons for each status. btnMain's label set here is
     * what initBtn's click handler switches on. Statuses with no branch, such as 7 or 10 to 13,
     * change no views here; the status field and the listeners are still refreshed below. For
     * example, status 4 with flag 1 labels the button 过程记录, which opens ProcessRecordActivity.
     */
    private fun initStatus(bean: OrderItemBean) {
        when (bean.status) {
            0 -> {
                mBinding.tvStatus.text = "待指派"
                mBinding.tvTips.visibility = View.VISIBLE
                mBinding.tvTips.text = "请尽快派工前往现场！"
                mBinding.tvTips.setTextColor(color(R.color.text_black))
                mBinding.btnRed.visibility = View.GONE
                mBinding.btnAdd.visibility = View.GONE
                mBinding.btnMain.visibility =
                    if (PermissionsUtils.hasPermission("system:work:dispatch")) View.VISIBLE else View.GONE
                mBinding.btnMain.text = "派工"
                // Comment "8" on a status-0 order replaces the tip with the red unresolved
                // warning, the same tip that status 8 shows.
                if (bean.comment == "8") {
                    mBinding.tvTips.text = "⚠工单未解决，请尽快处理！"
                    mBinding.tvTips.setTextColor(color(R.color.red))
                }
            }

            1 -> {
                mBinding.tvStatus.text = "待接单"
                mBinding.tvTips.visibility = View.GONE
                mBinding.btnAdd.visibility = View.GONE
                // For statuses 1 to 4, 9 and 15, the buttons appear only when canReceive() on
                // maintainerIdList returns true. Only status 1 shows btnRed, which initBtn wires
                // to the reject dialog.
                mBinding.btnRed.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.text = "接单"
            }

            2 -> {
                mBinding.tvStatus.text = "待处理"
                mBinding.tvTips.visibility = View.GONE
                mBinding.btnRed.visibility = View.GONE
                mBinding.btnAdd.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.text = "签到"
            }

            3 -> {
                mBinding.tvStatus.text = "已到达"
                mBinding.tvTips.visibility = View.GONE
                mBinding.btnRed.visibility = View.GONE
                mBinding.btnAdd.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.text = "开始处理"
            }

            4 -> {
                mBinding.tvStatus.text = "处理中"
                mBinding.tvTips.visibility = View.GONE
                mBinding.btnRed.visibility = View.GONE
                mBinding.btnAdd.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                // With flag 1, the processing button opens the process record instead of the
                // receipt submit.
                mBinding.btnMain.text = if (bean.flag == 1) "过程记录" else "提交回执"
            }

            5 -> {
                mBinding.tvStatus.text = "已完成"
                mBinding.tvTime.visibility = View.VISIBLE
                mBinding.tvTime.text = "总用时：${bean.complateTime.formatTime()}"
                mBinding.tvCompletedTime.visibility = View.VISIBLE
                mBinding.tvCompletedTime.text = "实际完成时间  ${bean.endTime}"
                // Completed, revoked and closed orders hide the whole button bar, so no action can
                // be started from them.
                mBinding.clBtn.visibility = View.GONE
            }

            6 -> {
                mBinding.tvStatus.text = "已撤销"
                mBinding.clBtn.visibility = View.GONE
            }

            8 -> {
                mBinding.tvStatus.text = "待指派"
                mBinding.tvTips.visibility = View.VISIBLE
                mBinding.tvTips.text = "⚠工单未解决，请尽快处理！"
                mBinding.tvTips.setTextColor(color(R.color.red))
                mBinding.btnRed.visibility = View.GONE
                mBinding.btnAdd.visibility = View.GONE
                mBinding.btnMain.visibility =
                    if (PermissionsUtils.hasPermission("system:work:dispatch")) View.VISIBLE else View.GONE
                mBinding.btnMain.text = "派工"
            }

            9 -> {
                mBinding.tvStatus.text = "挂单"
                mBinding.tvTips.visibility = View.GONE
                mBinding.btnRed.visibility = View.GONE
                mBinding.btnAdd.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.text = "继续处理"
            }

            14 -> {
                mBinding.tvStatus.text = "已关闭"
                mBinding.tvTips.visibility = View.VISIBLE
                mBinding.tvTips.text =
                    "关闭原因：${bean.faultLabel} \n 关闭时间：${bean.closeDate}"
                mBinding.clBtn.visibility = View.GONE
            }

            15 -> {
                mBinding.tvStatus.text = "处理中"
                mBinding.tvTips.visibility = View.GONE
                mBinding.btnRed.visibility = View.GONE
                mBinding.btnAdd.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.visibility =
                    if (bean.maintainerIdList.canReceive()) View.VISIBLE else View.GONE
                mBinding.btnMain.text = "提交回执"
            }
        }
        status = bean.status
        // Listeners are reattached on every detail response, replacing the earlier ones, so they
        // always act on the latest label and status.
        initBtn()
    }


    /**
     * Rebuilt with a new adapter on every detail response; each of the five steps gets the step
     * number, the status to highlight, its width and its label.
     */
    private fun initStatusAdapter(status: Int?) {
        mBinding.rvStatus.visibility =
            if ((status ?: 0) > 0 && status != 8 && status != 6 && status != 14) View.VISIBLE
            else View.GONE
        if (mBinding.rvStatus.visibility == View.VISIBLE) {
            // statuses past "completed" are shown at the "processing" step
            val showStatus = if ((status ?: 0) > 5) 4 else status
            mBinding.rvStatus.layoutManager = LinearLayoutManager(this).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            val adapter = WorkOrderStatusAdapter(R.layout.adapter_work_order_status_item)
            mBinding.rvStatus.adapter = adapter
            // Each step gets one fifth of the screen width; on a 1080 px screen that is 216 px per
            // step, so all five fit across the screen.
            val w = ScreenUtils.getScreenWidth() / 5
            adapter.setList(
                arrayListOf(
                    WorkOrderStatusBean(1, showStatus, w, "待接单"),
                    WorkOrderStatusBean(2, showStatus, w, "待处理"),
                    WorkOrderStatusBean(3, showStatus, w, "已到达"),
                    WorkOrderStatusBean(4, showStatus, w, "处理中"),
                    WorkOrderStatusBean(5, showStatus, w, "已完成")
                )
            )
        }
    }

    /**
     * Levels 0 and 1 use the red style; any other value, null included, falls through to 一般 in
     * orange.
     */
    private fun initEmergentLevel(emergentLevel: Int?) {
        when (emergentLevel) {
            0 -> {
                mBinding.tvUrgency.text = "应急"
                mBinding.tvUrgency.setTextColor(color(R.color.status_red))
                mBinding.tvUrgency.setBackgroundResource(R.drawable.corner_5_urgency)
            }

            1 -> {
                mBinding.tvUrgency.text = "紧急"
                mBinding.tvUrgency.setTextColor(color(R.color.status_red))
                mBinding.tvUrgency.setBackgroundResource(R.drawable.corner_5_urgency)
            }

            else -> {
                mBinding.tvUrgency.text = "一般"
                mBinding.tvUrgency.setTextColor(color(R.color.text_orange))
                mBinding.tvUrgency.setBackgroundResource(R.drawable.corner_5_urgency_orange)
            }
        }
    }


    private fun initDetail(bean: OrderItemBean) {
        mBinding.tabSegment.apply {
            // reset clears the old tabs so a reload does not duplicate them. The third tab, index
            // 2, is added only for status 5, so only a completed order can open the receipt page.
            reset()
            addTab(TabSegment.Tab("详细信息"))
            addTab(TabSegment.Tab("工单配件"))
            if (bean.status == 5) addTab(TabSegment.Tab("回执信息"))
            setMode(0)
            notifyDataChanged()
            // Together with the visibility lines below, this returns the view to the detail page
            // on every reload, even when another tab was open.
            selectTab(0)
            mBinding.llDetail.visibility = View.VISIBLE
            mBinding.llDetailSource.visibility = View.VISIBLE
            mBinding.llReceipt.visibility = View.GONE
            mBinding.llReceiptSource.visibility = View.GONE
            setOnTabClickListener {
                when (it) {
                    0 -> {
                        mBinding.llDetail.visibility = View.VISIBLE
                        mBinding.llDetailSource.visibility = View.VISIBLE
                        mBinding.llReceipt.visibility = View.GONE
                        mBinding.llReceiptSource.visibility = View.GONE
                    }

                    // Tab 1 shows only llReceiptSource and tab 2 only llReceipt, so the parts page
                    // and the receipt page never show together.
                    1 -> {
                        mBinding.llDetail.visibility = View.GONE
                        mBinding.llDetailSource.visibility = View.GONE
                        mBinding.llReceipt.visibility = View.GONE
                        mBinding.llReceiptSource.visibility = View.VISIBLE
                    }

                    2 -> {
                        mBinding.llDetail.visibility = View.GONE
                        mBinding.llDetailSource.visibility = View.GONE
                        mBinding.llReceipt.visibility = View.VISIBLE
                        mBinding.llReceiptSource.visibility = View.GONE
                    }
                }
            }
        }
        mBinding.tvParking.text = bean.parkingLotName

        mBinding.tvCustomer.text = "客户： ${bean.contractSupplierName ?: "无"}"

        mBinding.tvAddress.text = "地址： ${bean.address ?: "无"}"

        mBinding.tvTimeout.visibility = if (bean.timeout == true) View.VISIBLE else View.GONE
        mBinding.dtType.setContent(bean.orderType.getOrderType())
        mBinding.dtNum.setContent(bean.orderCode)
        mBinding.dtSn.setContent(bean.deviceSn ?: "无")
        mBinding.dtDevice.setContent(bean.deviceName ?: "无")
        // Only the barrier gate and charging pile codes have labels; any other code, or null,
        // shows 无.
        mBinding.dtDeviceType.setContent(
            when (bean.deviceTypeCode) {
                DeviceTypeCode.barrierGate -> "停车设施"
                DeviceTypeCode.chargingPile -> "充电设施"
                else -> "无"
            }
        )
        mBinding.dtTitle.setContent(bean.orderTitle)
        mBinding.dtPerson.setContent(
            if (bean.totalUserName.isNullOrEmpty()) "无"
            else bean.totalUserName?.joinToString(",")
        )
        mBinding.dtDeal.setContent(
            if (bean.workUserNames.isNullOrEmpty()) "无"
            else bean.workUserNames?.joinToString(",")
        )
        mBinding.dtContent.setContent(if (bean.faultMessage.isNullOrEmpty()) "无" else bean.faultMessage)
        mBinding.dtRemark.setContent(if (bean.variableRemark.isNullOrEmpty()) "无" else bean.variableRemark)
        // With a template name, the row turns main_bg colored and a tap opens the timeout template
        // dialog; without one it shows 无 and gets no listener in this call.
        if (bean.templateName.isNullOrEmpty()) mBinding.dtOutTime.setContent("无")
        else mBinding.dtOutTime.apply {
            setContent(bean.templateName)
            getContentView().setTextColor(color(R.color.main_bg))
            setOnClickListener {
                showTimeOut(
                    bean.templateName,
                    bean.assigningTime,
                    bean.receiveTime,
                    bean.reachTime,
                    bean.handingTime,
                    bean.completeTime
                )
            }
        }
        // A null or empty file list shows 无 as text instead of the photo grid.
        if (bean.fileUrls.isNullOrEmpty()) {
            mBinding.dtPhoto.setType(1)
            mBinding.dtPhoto.setContent("无")
        } else {
            mBinding.dtPhoto.setType(3)
            mBinding.dtPhoto.photoLayout.setData(bean.fileUrls ?: arrayListOf())
        }
        mBinding.dtSource.setContent(bean.dataSource.getDataSource())
        mBinding.dtRepairPerson.setContent(bean.createName)
        mBinding.dtRepairTime.setContent(bean.startTime)

        // Navigation uses bean.address, whereas the address field sent to sign-in holds the
        // parking lot name.
        mBinding.tvNavi.setOnClickListener {
            MapUtils.showMapNavi(this, bean.latitude, bean.longitude, bean.address)
        }
    }

    /**
     * Wires btnRed to reject, btnAdd to the add-goods screen and btnMain to whatever its current
     * label names, then shows the More entry when showMoreDialog allows it.
     */
    private fun initBtn() {
        mBinding.btnRed.setOnClickListener {
            orderReject()
        }

        mBinding.btnAdd.setOnClickListener {
            val intent = Intent(this, WorkOrderAddGoodsActivity::class.java)
            intent.putExtra("orderCode", orderCode)
            addGoods.launch(intent)
        }

        // The click dispatches on the visible text, so behavior is tied to the labels set in
        // initStatus. If a label changes there without a matching change here, the click does
        // nothing.
        mBinding.btnMain.setOnClickListener {
            when (mBinding.btnMain.text.toString()) {
                "接单" -> {
                    // Only the two branches that open a posting confirm dialog return early when
                    // FastClickUtils.isFastClick() is true; the screen launches have no such
                    // guard.
                    if (FastClickUtils.isFastClick()) return@setOnClickListener
                    orderReceive()
                }

                "签到" -> {
                    val intent = Intent(this, SignInActivity::class.java)
                    intent.putExtra("orderCode", orderCode)
                    intent.putExtra("lat", lat)
                    intent.putExtra("lon", lon)
                    intent.putExtra("address", address)
                    // Each screen gets the timeout flag for its own stage: reach for sign-in, hand
                    // for start, complete for receipt and assign for dispatch.
                    intent.putExtra("timeOut", isReachOutTime())
                    startActivityForResult.launch(intent)
                }

                "开始处理" -> {
                    val intent = Intent(this, StartProcessingActivity::class.java)
                    intent.putExtra("orderCode", orderCode)
                    intent.putExtra("timeOut", isHandOutTime())
                    startActivityForResult.launch(intent)
                }

                "提交回执" -> {
                    val intent = Intent(this, SubmitReceiptActivity::class.java)
                    intent.putExtra("orderCode", orderCode)
                    intent.putExtra("timeOut", isCompleteOutTime())
                    startActivityForResult.launch(intent)
                }

                "派工" -> {
                    val intent = Intent(this, DispatchingActivity::class.java)
                    intent.putExtra("orderCode", orderCode)
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("timeOut", isAssignOutTime())
                    startActivityForResult.launch(intent)
                }

                "继续处理" -> {
                    if (FastClickUtils.isFastClick()) return@setOnClickListener
                    suspendOrder()
                }

                "过程记录" -> {
                    val intent = Intent(this, ProcessRecordActivity::class.java)
                    intent.putExtra("orderCode", orderCode)
                    startActivityForResult.launch(intent)
                }
            }
        }

        mBinding.tvMore.visibility = if (showMoreDialog()) View.VISIBLE else View.GONE
        mBinding.tvMore.setOnClickListener {
            BottomDialog.show(BottomDialogBtnBind(this, R.layout.dialog_work_order_more)).setCancelButton("")
        }
    }

    /**
     * The order of the branches matters. Completed (5) and closed (14) orders hide More even for
     * users with edit permission. Close permission shows it for statuses 2 to 4, edit permission
     * shows it for any other status, and otherwise it shows only on status 4 when canReceive() is
     * true. Example: status 1 with close permission only returns false.
     */
    private fun showMoreDialog() = when {
        status == 5 || status == 14 -> false
        PermissionsUtils.hasPermission("system:work:close")
                && (status == 2 || status == 3 || status == 4) -> true

        PermissionsUtils.hasPermission("system:work:edit") -> true
        status == 4 && maintainerIdList.canReceive() -> true
        else -> false
    }

    /**
     * The cancel reason comes from orderCancel, and the canceller's id and name are read from
     * MMKV's default store under userId and userName.
     */
    fun orderCancel() {
        MessageDialog.show("撤单", "请填写撤单原因", "确认", "取消")
            .setCustomView(object :
                OnBindView<MessageDialog>(R.layout.dialog_work_order_edit) {
                override fun onBind(dialog: MessageDialog, v: View?) {
                    v?.apply {
                        val etContent = findViewById<EditText>(R.id.et_content)
                        val tvCount = findViewById<TextView>(R.id.tv_num)
                        etContent.setHorizontallyScrolling(false)
                        etContent.maxLines = Int.MAX_VALUE
                        etContent.addTextChangedListener(OrderCancelTextWatcher(this@WorkOrderDetailActivity, tvCount))
                        KeyboardUtils.showKeyboard(etContent)
                    }
                }
            }).setOkButtonClickListener { dialog, v ->
                if (orderCancel.isNullOrEmpty()) {
                    ToastUtils.show("请填写撤单原因!")
                    // Returning true keeps the DialogX dialog open so the missing reason can be
                    // entered; returning false lets it close after the post.
                    true
                } else {
                    val data = hashMapOf<String, Any?>()
                    val mmkv = MMKV.defaultMMKV()
                    data["cancelUserId"] = mmkv.decodeString("userId")
                    data["cancelUserName"] = mmkv.decodeString("userName")
                    data["orderCode"] = orderCode
                    data["remark"] = orderCancel
                    mViewModel.cancelOrder(data)
                    false
                }
            }
    }

    /**
     * Builds the close dialog from the given reasons; a null list leaves the grid empty, so no
     * reason can be picked in it.
     */
    private fun orderClose(list: ArrayList<DictDataBean>?) {
        MessageDialog.show("关闭工单", "", "确认", "取消")
            .setCustomView(object :
                OnBindView<MessageDialog>(R.layout.dialog_work_order_close) {
                override fun onBind(dialog: MessageDialog, v: View?) {
                    v?.apply {
                        findViewById<RecyclerView>(R.id.rv_reason).apply {
                            layoutManager = GridLayoutManager(this@WorkOrderDetailActivity, 3)
                            val adapter = DictDataAdapter(R.layout.adapter_work_order_filter_item)
                            this.adapter = adapter
                            adapter.setList(list)
                            // Single choice: every item is cleared and redrawn, then the tapped
                            // item is marked and its dictValue is stored in closeFaultType.
                            adapter.setOnItemClickListener { _, _, position ->
                                adapter.data.forEachIndexed { index, dictDataBean ->
                                    dictDataBean.selected = false
                                    adapter.notifyItemChanged(index)
                                }
                                adapter.data[position].selected = true
                                adapter.notifyItemChanged(position)
                                closeFaultType = adapter.data[position].dictValue
                            }
                        }
                        val etContent = findViewById<EditText>(R.id.et_content)
                        val tvCount = findViewById<TextView>(R.id.tv_num)
                        etContent.setHorizontallyScrolling(false)
                        etContent.maxLines = Int.MAX_VALUE
                        etContent.addTextChangedListener(OrderCloseTextWatcher(this@WorkOrderDetailActivity, tvCount))
                        KeyboardUtils.showKeyboard(etContent)
                    }
                }
            }).setOkButtonClickListener { dialog, v ->
                if (closeFaultType.isNullOrEmpty()) {
                    ToastUtils.show("请选择关闭原因!")
                    true
                } else {
                    val data = hashMapOf<String, Any?>()
                    data["orderCode"] = orderCode
                    data["faultType"] = closeFaultType
                    // The free-text reason is optional, so orderClose may go out as null.
                    data["reason"] = orderClose
                    mViewModel.closeOrder(data)
                    false
                }
            }
    }


    /**
     * A reject posts to the same receive call as accepting; the two are told apart by flag 1 here
     * against flag 0 in orderReceive.
     */
    private fun orderReject() {
        MessageDialog.show("拒绝工单", "请填写拒绝原因", "确认", "取消")
            .setCustomView(object :
                OnBindView<MessageDialog>(R.layout.dialog_work_order_edit) {
                override fun onBind(dialog: MessageDialog, v: View?) {
                    v?.apply {

                        val etContent = findViewById<EditText>(R.id.et_content)
                        val tvCount = findViewById<TextView>(R.id.tv_num)
                        etContent.setHorizontallyScrolling(false)
                        etContent.maxLines = Int.MAX_VALUE
                        etContent.addTextChangedListener(OrderRejectTextWatcher(this@WorkOrderDetailActivity, tvCount))
                        KeyboardUtils.showKeyboard(etContent)
                        // When the receive stage is overdue, the layout's timeout block is shown,
                        // and a reason must be picked through TimeOutDialog before OK is accepted.
                        if (isReceiveOutTime()) {
                            findViewById<View>(R.id.ll_timeout).visibility = View.VISIBLE
                            val tvReason = findViewById<TextView>(R.id.tv_reason)
                            tvReason.setOnClickListener {
                                TimeOutDialog(RejectReasonSelected(tvReason, this@WorkOrderDetailActivity)).show()
                            }
                            val tvDescriptionNum = findViewById<TextView>(R.id.tv_description_num)
                            val etDescription = findViewById<EditText>(R.id.et_description)
                            etDescription.setHorizontallyScrolling(false)
                            etDescription.maxLines = Int.MAX_VALUE
                            etDescription.addTextChangedListener(OrderRejectDescriptionTextWatcher(this@WorkOrderDetailActivity, tvDescriptionNum))
                        }
                    }
                }
            }).setOkButtonClickListener { dialog, v ->
                when {
                    // Checks run in order: the reject reason first, then the timeout reason only
                    // if the receive stage is overdue.
                    orderReject.isNullOrEmpty() -> {
                        ToastUtils.show("请填写拒绝原因!")
                        true
                    }

                    isReceiveOutTime() && orderTimeOutReason.isNullOrEmpty() -> {
                        ToastUtils.show("请选择超时原因!")
                        true
                    }

                    else -> {
                        val mmkv = MMKV.defaultMMKV()
                        val data = hashMapOf<String, Any?>()
                        data["orderCode"] = orderCode
                        data["flag"] = 1
                        data["workUserId"] = mmkv.decodeString("userId")
                        data["workUserName"] = mmkv.decodeString("userName")
                        data["remark"] = orderReject
                        // Timeout fields are added only when the stage is overdue, so a normal
                        // reject carries no timeoutReason key.
                        if (isReceiveOutTime()) {
                            data["timeoutReason"] = orderTimeOutReason
                            data["timeoutDescription"] = orderTimeOutDescription
                        }
                        mViewModel.receive(data)
                        false
                    }
                }
            }
    }

    /**
     * Each check needs timeOut to be true, the stage code as a string ("1" to "5", paired with
     * assign, receive, reach, hand and complete as the function names give them) and equal process
     * ids. Example: timeOut true, type "2" and ids "p1" and "p1" make only isReceiveOutTime true;
     * ids "p1" and "p2" make all five false.
     */
    private fun isAssignOutTime() =
        timeOut == true && timeOutType == "1" && outTimeOrderProcessId == outTimeCompensateOrderProcessId
    private fun isReceiveOutTime() =
        timeOut == true && timeOutType == "2" && outTimeOrderProcessId == outTimeCompensateOrderProcessId
    private fun isReachOutTime() =
        timeOut == true && timeOutType == "3" && outTimeOrderProcessId == outTimeCompensateOrderProcessId
    private fun isHandOutTime() =
        timeOut == true && timeOutType == "4" && outTimeOrderProcessId == outTimeCompensateOrderProcessId
    private fun isCompleteOutTime() =
        timeOut == true && timeOutType == "5" && outTimeOrderProcessId == outTimeCompensateOrderProcessId

    /**
     * The dialog's custom view is hidden unless the receive stage is overdue; in that case it asks
     * for a timeout reason and a description.
     */
    private fun orderReceive() {
        MessageDialog.show("接单", "确认要接单吗", "确认", "取消")
            .setCustomView(object :
                OnBindView<MessageDialog>(R.layout.dialog_work_order_time_out) {
                override fun onBind(
                    dialog: MessageDialog,
                    v: View?
                ) {
                    v?.apply { visibility = if (isReceiveOutTime()) View.VISIBLE else View.GONE }
                    if (isReceiveOutTime()) {
                        v?.apply {
                            val etContent = findViewById<EditText>(R.id.et_content)
                            val tvReason = findViewById<TextView>(R.id.tv_reason)
                            tvReason.setOnClickListener {
                                TimeOutDialog(ReceiveReasonSelected(tvReason, this@WorkOrderDetailActivity)).show()
                            }
                            val tvCount = findViewById<TextView>(R.id.tv_num)
                            etContent.setHorizontallyScrolling(false)
                            etContent.maxLines = Int.MAX_VALUE
                            etContent.addTextChangedListener(OrderReceiveDescriptionTextWatcher(this@WorkOrderDetailActivity, tvCount))
                            KeyboardUtils.showKeyboard(etContent)
                        }
                    }
                }
            }).setOkButtonClickListener { dialog, v ->
                if (isReceiveOutTime() && orderTimeOutReason.isNullOrEmpty()) {
                    ToastUtils.show("请选择超时原因!")
                    true
                } else {
                    val mmkv = MMKV.defaultMMKV()
                    val data = hashMapOf<String, Any?>()
                    data["orderCode"] = orderCode
                    // flag 0 marks accepting, while orderReject sends flag 1 to the same receive
                    // call.
                    data["flag"] = 0
                    data["workUserId"] = mmkv.decodeString("userId")
                    data["workUserName"] = mmkv.decodeString("userName")
                    if (isReceiveOutTime()) {
                        data["timeoutReason"] = orderTimeOutReason
                        data["timeoutDescription"] = orderTimeOutDescription
                    }
                    mViewModel.receive(data)
                    false
                }
            }
    }

    /**
     * Posts suspendOrder with flag as the string "true" and the reason taken from inputStr;
     * suspendOrder below sends the string "false" to resume.
     */
    fun orderPause() {
        MessageDialog.show("挂单", "请填写挂单原因", "确认", "取消")
            .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_work_order_edit) {
                override fun onBind(dialog: MessageDialog, v: View?) {
                    v?.apply {
                        val etContent = findViewById<EditText>(R.id.et_content)
                        val tvCount = findViewById<TextView>(R.id.tv_num)
                        etContent.setHorizontallyScrolling(false)
                        etContent.maxLines = Int.MAX_VALUE
                        etContent.addTextChangedListener(OrderPauseTextWatcher(this@WorkOrderDetailActivity, tvCount))
                        KeyboardUtils.showKeyboard(etContent)
                    }
                }
            }).setOkButtonClickListener { dialog, v ->
                if (this.inputStr.isNullOrEmpty()) {
                    ToastUtils.show("请填写挂单原因!")
                    true
                } else {
                    val data = hashMapOf<String, Any?>()
                    data["orderCode"] = orderCode
                    data["flag"] = "true"
                    data["reason"] = this.inputStr
                    mViewModel.suspendOrder(data)
                    false
                }
            }
    }

    /**
     * A confirm-only dialog, opened by the status-9 continue button, that sends the resume flag
     * without asking for a reason.
     */
    private fun suspendOrder() {
        MessageDialog.show("继续处理", "确认继续处理该工单？", "确认", "取消")
            .setOkButtonClickListener { dialog, v ->
                val data = hashMapOf<String, Any?>()
                data["orderCode"] = orderCode
                data["flag"] = "false"
                mViewModel.suspendOrder(data)
                false
            }
    }

    /**
     * Each request map holds only orderCode; the results arrive through the observers registered
     * in initViewObservable.
     */
    private fun getOrderDetail() {
        val data = hashMapOf<String, Any?>()
        data["orderCode"] = orderCode
        mViewModel.orderDetail(data)
    }

    private fun queryMaterialOutboundByOrderCode() {
        val data = hashMapOf<String, Any?>()
        data["orderCode"] = orderCode
        mViewModel.queryMaterialOutboundByOrderCode(data)
    }

    private fun getOrderProcess() {
        val data = hashMapOf<String, Any?>()
        data["orderCode"] = orderCode
        mViewModel.processList(data)
    }

    /**
     * Replaces a null template name with an empty string and null stage times with "0" before
     * building the dialog's custom view.
     */
    private fun showTimeOut(
        name: String?,
        assigningTime: String?,
        receiveTime: String?,
        reachTime: String?,
        handingTime: String?,
        completeTime: String?
    ) {
        MessageDialog.show("时效性模板", "", "关闭")
            .setCustomView(TimeOutBindView(name ?: "", this, assigningTime ?: "0", receiveTime ?: "0", reachTime ?: "0",
                completeTime ?: "0", R.layout.dialog_time_out))
    }
}
