/*
 * Loads one work order by the code passed in the launching intent, fills an edit form with its
 * details, lets the user change type, title, urgency, fault text, remark and the timeliness
 * template, and then submits the changes. Control starts in initParam, which reads the order code;
 * initData requests the detail and wires up listeners; the observers in initViewObservable fill
 * the form and finish the screen. Each editable value is kept twice, as the value loaded from the
 * server and as the current value, and add sends both copies in one map to the view model.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.TimeOutAdapter
import com.selvanex.maintenance.databinding.ActivityWorkOrderModifyBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.PointLengthFilter
import com.selvanex.maintenance.utils.getDeviceType
import com.selvanex.maintenance.utils.getOrderType
import com.selvanex.maintenance.utils.setDelegate
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel

/**
 * Screen for editing an existing work order, bound to ActivityWorkOrderModifyBinding with
 * WorkOrderViewModel as its data source.
 */
class WorkOrderModifyActivity :
    BaseActivity<ActivityWorkOrderModifyBinding, WorkOrderViewModel>(R.layout.activity_work_order_modify) {

    /**
     * Read from the "orderCode" intent extra in initParam and sent with both the detail request
     * and the edit request; it stays null if the extra is missing.
     */
    private var orderCode: String? = null

    /**
     * Each "Before" field keeps the value loaded from the order detail so the edit request can
     * carry the old and new values side by side; each "After" field starts equal to its "Before"
     * value and tracks the user's choice.
     */
    private var orderTypeBefore: String? = null
    private var orderTypeAfter: String? = null
    private var orderTitleBefore: String? = null
    private var emergentLevelBefore: Int? = null
    private var emergentLevelAfter: Int? = null
    private var faultMessageBefore: String? = null
    private var variableRemarkBefore: String? = null
    private var contractSupplierBefore: String? = null
    private var contractSupplierId: String? = null

    /**
     * Starts at 0 and becomes 1 only when a template is returned from TimeoutSelectActivity; it is
     * sent as templateIsChange.
     */
    private var templateIsChange = 0

    /**
     * Labels offered by the order type bottom menu; a label's position in this list becomes
     * orderTypeAfter.
     */
    private val orderTypeList = arrayListOf<CharSequence>("故障处理", "设备损坏处理", "应急保障处理", "运营服务任务", "专项任务", "其他类型")
    /**
     * Assigned in initData; the tvOutTime click handler launches it, so that handler works only
     * after initData has run.
     */
    private lateinit var getTimeout: ActivityResultLauncher<Intent>

    /**
     * Timeliness values that come either from the loaded order (only when it has a template name)
     * or from the template picker result, and are shown in showTimeOut and sent by add.
     */
    private var assigningTime: String? = null
    private var receiveTime: String? = null
    private var reachTime: String? = null
    private var handingTime: String? = null
    private var completeTime: String? = null


    /**
     * Runs before the view model calls, so orderCode is set by the time initData requests the
     * detail.
     */
    override fun initParam() {
        super.initParam()
        orderCode = intent.getStringExtra("orderCode")
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // An edit response with Constants.HTTP_SUCCESS shows its message, returns RESULT_OK to the
        // caller and closes the screen; any other code leaves the form open with no message.
        mViewModel.refresh.observe(this, {
            if (it.code == Constants.HTTP_SUCCESS) {
                ToastUtils.show(it.msg)
                setResult(RESULT_OK)
                finish()
            }
        })

        // Fills the form from the detail response and records the loaded values that add later
        // sends as the "Before" fields; nothing happens if the code is not HTTP_SUCCESS or data is
        // null.
        mViewModel.orderDetail.observe(this, {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.run {
                    mBinding.stvParking.content = parkingLotName ?: ""
                    mBinding.stvCompany.content = supplierName ?: ""
                    mBinding.stvDevice.content = deviceName ?: ""
                    mBinding.stvDeviceType.content = deviceTypeCode.getDeviceType()
                    mBinding.stvCode.content = deviceSn ?: ""
                    mBinding.stvMaintenance.content = contractSupplierName ?: ""
                    mBinding.stvType.content = orderType.getOrderType()
                    mBinding.stvTitle.setEdit(orderTitle)
                    mBinding.etContent.setText(faultMessage)
                    // The template row and the five time fields are filled only when the order has
                    // a template name, so an order without one keeps the times null until a
                    // template is picked.
                    if (!templateName.isNullOrEmpty()) {
                        mBinding.tvShowTimeOut.visibility = View.VISIBLE
                        mBinding.tvOutTime.text = templateName

                        // The explicit receiver is needed because inside run the bare names refer
                        // to the detail object's own properties.
                        this@WorkOrderModifyActivity.assigningTime = assigningTime
                        this@WorkOrderModifyActivity.receiveTime = receiveTime
                        this@WorkOrderModifyActivity.reachTime = reachTime
                        this@WorkOrderModifyActivity.handingTime = handingTime
                        this@WorkOrderModifyActivity.completeTime = completeTime

                    }
                    mBinding.etRemark.setText(variableRemark)
                    // Both copies start equal, so the urgency is sent unchanged unless a radio
                    // button is checked later.
                    emergentLevelBefore = emergentLevel
                    emergentLevelAfter = emergentLevel
                    // Levels 0, 1 and 2 check the first, second or third button; any other value
                    // leaves all three as they were.
                    when (emergentLevel) {
                        0 -> {
                            mBinding.rbFirst.isChecked = true
                            mBinding.rbSecond.isChecked = false
                            mBinding.rbThird.isChecked = false
                        }
                        1 -> {
                            mBinding.rbFirst.isChecked = false
                            mBinding.rbSecond.isChecked = true
                            mBinding.rbThird.isChecked = false
                        }
                        2 -> {
                            mBinding.rbFirst.isChecked = false
                            mBinding.rbSecond.isChecked = false
                            mBinding.rbThird.isChecked = true
                        }
                    }
                    mBinding.stvTeam.content = maintainerGroupName ?: ""
                    mBinding.stvPerson.content = createName ?: ""

                    // Setting the "Before" values here, not in add, keeps them fixed at the loaded
                    // values while the user edits.
                    orderTypeBefore = orderType
                    orderTypeAfter = orderType
                    orderTitleBefore = orderTitle
                    faultMessageBefore = faultMessage
                    variableRemarkBefore = variableRemark
                    contractSupplierBefore = contractSupplierName
                    // Stored only to be sent back in add; this screen never changes it.
                    this@WorkOrderModifyActivity.contractSupplierId = contractSupplierId

                    // An order with no files gets an empty list.
                    mBinding.dtPhoto.photoLayout.setData(fileUrls ?: arrayListOf())

                }
            }
        })
    }

    override fun initData() {
        super.initData()
        getOrderDetail()

        // A RESULT_OK result with data shows the chosen template name, overwrites all five time
        // fields with the returned extras and marks the template as changed; a cancel leaves
        // everything as it was.
        getTimeout = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                it.data?.run {
                    mBinding.tvShowTimeOut.visibility = View.VISIBLE
                    mBinding.tvOutTime.text = getStringExtra("name")

                    assigningTime = getStringExtra("assigningTime")
                    receiveTime = getStringExtra("receiveTime")
                    reachTime = getStringExtra("reachTime")
                    handingTime = getStringExtra("handingTime")
                    completeTime = getStringExtra("completeTime")
                    templateIsChange = 1
                }
            }
        }

        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.tvOutTime.setOnClickListener {
            getTimeout.launch(Intent(this, TimeoutSelectActivity::class.java))
        }
        mBinding.stvType.setOnClickListener {
            // Shows the picked label and stores its position as a string; for example, picking the
            // third label sets orderTypeAfter to "2".
            BottomMenu.show("工单类型", orderTypeList) { _, text, index ->
                mBinding.stvType.content = text.toString()
                orderTypeAfter = index.toString()
                return@show false
            }
        }
        // Only the button being checked updates the level, so the button that turns unchecked in
        // the same switch does not overwrite it.
        mBinding.rbFirst.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) emergentLevelAfter = 0
        }
        mBinding.rbSecond.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) emergentLevelAfter = 1
        }
        mBinding.rbThird.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) emergentLevelAfter = 2
        }

        mBinding.tvShowTimeOut.setOnClickListener {
            showTimeOut()
        }

        // Together with the unlimited line count, this lets the remark wrap onto new lines instead
        // of scrolling sideways.
        mBinding.etRemark.setHorizontallyScrolling(false)
        mBinding.etRemark.maxLines = Integer.MAX_VALUE
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the current length against 200; for example, 37 characters show "37/200", and
            // a null Editable shows "0/200".
            override fun afterTextChanged(s: Editable?) {
                val str = "${s?.length ?: 0}/200"
                mBinding.tvRemarkNum.text = str
            }

        })
        mBinding.etContent.setHorizontallyScrolling(false)
        mBinding.etContent.maxLines = Integer.MAX_VALUE
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Same counter for the fault text against 120.
            override fun afterTextChanged(s: Editable?) {
                val str = "${s?.length ?: 0}/120"
                mBinding.tvNum.text = str
            }

        })

        mBinding.dtPhoto.photoLayout.setDelegate(this)
        // PointLengthFilter is applied to every edit of etTime.
        mBinding.etTime.filters = arrayOf<InputFilter>(PointLengthFilter())
        // The checks run in order: a tap that FastClickUtils.isFastClick reports as fast is
        // ignored, then a missing order type and then an empty title each stop the submit with a
        // toast.
        mBinding.btnSubmit.setOnClickListener {
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            if (orderTypeAfter.isNullOrEmpty()) {
                ToastUtils.show("请选择工单类型！")
                return@setOnClickListener
            }
            // The check applies only to the title; empty fault text and remark are sent as empty
            // strings.
            if (mBinding.stvTitle.edit.isEmpty()) {
                ToastUtils.show("请输入工单主题！")
                return@setOnClickListener
            }
            add()
        }
    }

    /**
     * Builds the edit request from the stored "Before" values and the current form contents; the
     * remark and fault text are read from the fields when the request is built.
     */
    private fun add() {
        val map = HashMap<String, Any?>()
        map["orderCode"] = orderCode
        map["orderTypeBefore"] = orderTypeBefore
        map["orderTypeAfter"] = orderTypeAfter
        map["orderTitleBefore"] = orderTitleBefore
        map["orderTitleAfter"] = mBinding.stvTitle.edit
        map["emergentLevelBefore"] = emergentLevelBefore
        map["emergentLevelAfter"] = emergentLevelAfter
        map["faultMessageBefore"] = faultMessageBefore
        map["faultMessageAfter"] = mBinding.etContent.text.toString()
        map["variableRemarkBefore"] = variableRemarkBefore
        map["variableRemarkAfter"] = mBinding.etRemark.text.toString()
        // A missing supplier id is sent as an empty string rather than null.
        map["contractSupplierId"] = contractSupplierId ?: ""
        map["contractSupplierBefore"] = contractSupplierBefore
        map["contractSupplierAfter"] = mBinding.stvMaintenance.content
        // The picked template name and times are sent together with this flag, so a flag of 0
        // means they are still the loaded values.
        map["templateIsChange"] = templateIsChange
        // Sends the text shown in tvOutTime, which stays as set in the layout when the order has
        // no template and none was picked.
        map["templateName"] = mBinding.tvOutTime.text.toString()
        map["assigningTime"] = assigningTime
        map["receiveTime"] = receiveTime
        map["reachTime"] = reachTime
        map["handingTime"] = handingTime
        map["completeTime"] = completeTime

        mViewModel.editOrder(map)
    }

    /**
     * Called once from initData; the result arrives through the orderDetail observer.
     */
    private fun getOrderDetail() {
        val map = HashMap<String, Any?>()
        map["orderCode"] = orderCode
        mViewModel.orderDetail(map)
    }

    /**
     * Opens a dialog titled with the current template name that lists the stored times in a
     * RecyclerView; it reads the fields each time it is opened, so it shows a newly picked
     * template.
     */
    private fun showTimeOut() {
        MessageDialog.show("时效性模板", "", "关闭")
            .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_time_out) {
                override fun onBind(dialog: MessageDialog?, v: View?) {
                    v?.run {
                        findViewById<TextView>(R.id.tv_title).text = mBinding.tvOutTime.text.toString()
                        val rv = findViewById<RecyclerView>(R.id.rv_list)
                        rv.layoutManager = LinearLayoutManager(this@WorkOrderModifyActivity)
                        val adapter = TimeOutAdapter(R.layout.adapter_time_out_item)
                        rv.adapter = adapter
                        // Null times are passed through to TimeOutAdapter as they are.
                        adapter.setList(arrayListOf(assigningTime, receiveTime, reachTime, completeTime))
                    }
                }

            })

    }

}
