/*
 * Shows one status tab of work orders as a paged list and turns each row's buttons into the next
 * step for that order. getWorkOrderList builds the filter map and asks WorkOrderViewModel for a
 * page; the workOrderList observer then fills or extends the adapter, depending on the shared
 * pageNo counter. Refresh resets pageNo to 1, and a search event, a RESULT_OK from any launched
 * screen or the view model's refresh signal all trigger one. The confirm button picks a screen or
 * dialog from the row's status, and the reject, receive and continue dialogs send their own
 * requests through the view model. The EventBus registration made during setup is released in
 * onDestroyView.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.DispatchingActivity
import com.selvanex.maintenance.activity.ProcessRecordActivity
import com.selvanex.maintenance.activity.SignInActivity
import com.selvanex.maintenance.activity.StartProcessingActivity
import com.selvanex.maintenance.activity.SubmitReceiptActivity
import com.selvanex.maintenance.activity.WorkOrderDetailActivity
import com.selvanex.maintenance.adapter.WorkOrderListAdapter
import com.selvanex.maintenance.bean.HttpResponse
import com.selvanex.maintenance.bean.OrderListBean
import com.selvanex.maintenance.databinding.FragmentListBinding
import com.selvanex.maintenance.event.WorkOrderSearchEvent
import com.selvanex.maintenance.event.WorkStatusCountEvent
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.utils.KeyboardUtils
import com.selvanex.maintenance.utils.TimeOutDialog
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *工单
 */
class WorkOrderListFragment(var type: Int) :
    BaseFragment<FragmentListBinding, WorkOrderViewModel>(R.layout.fragment_list) {
    /**
     * Reject reason typed in the reject dialog; its TextWatcher writes it and the OK listener
     * checks and sends it.
     */
    var inputStr: String? = null
    /**
     * Timeout reason picked in TimeOutDialog. It is required and sent only when isReceiveOutTime
     * holds for the row.
     */
    var orderTimeOutReason: String? = null
    /**
     * Optional timeout explanation. It is sent together with the reason, even when it is still
     * null.
     */
    var orderTimeOutDescription: String? = null
    /**
     * 1-based page last requested. Load-more raises it, a failed later page lowers it again, and
     * refresh sets it back to 1.
     */
    private var pageNo = 1
    /**
     * Default date range, replaced by each WorkOrderSearchEvent. getWorkOrderList adds time-of-day
     * bounds to it.
     */
    private var startTime: String? = DateUtils.getDayBeforeMonth()
    private var endTime: String? = DateUtils.getToday()
    /**
     * For orderType, emergentLevel and userType, -1 means the filter is left out of the request.
     */
    private var orderType = -1
    private var emergentLevel = -1
    private lateinit var adapter: WorkOrderListAdapter
    private var userType = -1
    /**
     * One launcher is shared by the detail screen and every action screen, so a RESULT_OK from any
     * of them reloads page 1.
     */
    private lateinit var startActivityForResult: ActivityResultLauncher<Intent>
    /**
     * Sent on every request, even as null.
     */
    private var searchValue: String? = null
    override fun initViewObservable() {
        super.initViewObservable()
        // Each response first ends the refresh or load-more animation that matches pageNo, then
        // re-enables load-more, which the load-more listener turned off while the request was
        // pending.
        mViewModel.workOrderList.observe(viewLifecycleOwner) { response: HttpResponse<OrderListBean> ->
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                // Page 1 replaces the whole list, so the old rows are dropped before the new page
                // is added.
                adapter.data.clear()
                adapter.setList(ArrayList())
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            mBinding.refreshLayout.setEnableLoadMore(true)
            // A null body on success changes nothing but the spinners and the load-more flag.
            if (response.code == Constants.HTTP_SUCCESS) {
                val data = response.data
                if (data != null) {
                    // Page size is 10, matching the size sent in getWorkOrderList. For example,
                    // with total 25: page 2 gives 20 < 25, so load-more stays on; page 3 gives
                    // 30 >= 25, so no more data.
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= data.total)
                    // Appends the page, then keeps only the first of any items that compare equal,
                    // so a row returned on two pages shows once.
                    adapter.addData(data.orderMessageList)
                    adapter.setList(adapter.data.distinct())
                }
            } else if (pageNo > 1) {
                // A failed later page rolls the counter back, so the next load-more asks for the
                // same page. If page 3 fails, pageNo returns to 2 and the next swipe requests 3
                // again. A failed page 1 leaves pageNo at 1.
                pageNo--
            }
            // Closes the wait dialog from getWorkOrderList whatever the response code.
            WaitDialog.dismiss()
        }
        // On the view model's refresh signal, the status counts are re-requested through
        // WorkStatusCountEvent and the list reloads from page 1.
        mViewModel.refresh.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(WorkStatusCountEvent(200))
            refresh()
        }
    }

    override fun initData() {
        super.initData()
        // Creates the adapter and launcher before the first refresh, because the response observer
        // and the click handlers use them.
        initDefaultData()
        mBinding.refreshLayout.setOnRefreshListener {
            EventBus.getDefault().post(WorkStatusCountEvent(200))
            refresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Blocks further load-more swipes until the response observer turns it back on, so
            // pageNo is not raised twice for one pending page.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getWorkOrderList()
        }
        refresh()
    }

    /**
     * Every full reload goes through here, so the first page and the adapter-clearing branch in
     * the observer are always used together.
     */
    private fun refresh() {
        pageNo = 1
        getWorkOrderList()
    }


    private fun initDefaultData() {
        // Paired with the unregister in onDestroyView; without it, onMessageEvent never receives
        // search events.
        EventBus.getDefault().register(this)
        startActivityForResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    EventBus.getDefault().post(WorkStatusCountEvent(200))
                    refresh()

                }
            }
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = WorkOrderListAdapter(R.layout.adapter_work_order_list_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), WorkOrderDetailActivity::class.java)
            // The row's orderCode is read by adapter position, and a null row passes a null code.
            intent.putExtra("orderCode", adapter.data[position]?.orderCode)
            startActivityForResult.launch(intent)
        }
        // Only these two ids send clicks to the child listener below.
        adapter.addChildClickViewIds(R.id.btn_reject, R.id.btn_confirm)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_reject -> {
                    // Opens the reject dialog for this row.
                    orderReject(adapter.data[position]?.orderCode, position)
                }
                R.id.btn_confirm -> {
                    // What confirm does depends on the row's status; see dealOrder.
                    dealOrder(position)
                }
            }
        }
    }

    private fun getWorkOrderList() {
        // Cancelable wait dialog; the workOrderList observer dismisses it when the response
        // arrives.
        WaitDialog.show("请稍候...").setCancelable(true)
        val mv = MMKV.defaultMMKV()
        val params: HashMap<String, Any?> = HashMap()
        // A type of -1 lists orders of every status; any other value filters by status.
        if (type != -1) params["status"] = type
        params["page"] = pageNo
        params["size"] = Constants.PAGE_SIZE
        params["searchValue"] = searchValue
        // The date strings are widened to whole days: the start day from its first second and the
        // end day to its last second.
        params["startTime"] = "$startTime 00:00:00"
        params["endTime"] = "$endTime 23:59:59"
        if (orderType != -1) params["orderType"] = orderType
        if (emergentLevel != -1) params["emergentLevel"] = emergentLevel
        if (userType != -1) params["userType"] = userType
        // Team id read from MMKV under "teamId"; null is sent when nothing is stored there.
        params["maintainerGroupId"] = mv.decodeString("teamId")
        mViewModel.getWorkOrderList(params)
    }

    /**
     * Runs on the main thread because it touches the list. Every filter, the dates included, is
     * replaced by the event's values before page 1 reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WorkOrderSearchEvent) {
        searchValue = event.searchValue
        orderType = event.orderType
        emergentLevel = event.emergentLevel
        userType = event.userType
        startTime = event.startTime
        endTime = event.endTime
        refresh()
    }

    override fun onDestroyView() {
        // Clears the refresh layout's children before the base class tears down the view.
        mBinding.refreshLayout.removeAllViews()
        super.onDestroyView()
        // Stops search events once the view is gone, so onMessageEvent no longer calls refresh.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Maps the row's status to its next step. 0 and 8 open dispatching, 1 opens the receive
     * dialog, 2 opens sign-in with the location, 3 opens processing, 4 opens the process record
     * when flag is 1 and the receipt screen otherwise, 9 asks to continue, and 15 opens the
     * receipt screen. Any other status, or a null row, does nothing.
     */
    private fun dealOrder(position: Int) {
        val orderCode = adapter.data[position]?.orderCode
        when (adapter.data[position]?.status) {
            0, 8 -> {
                val intent = Intent(requireContext(), DispatchingActivity::class.java)
                intent.putExtra("orderCode", orderCode)
                intent.putExtra("teamId", adapter.data[position]?.maintainerGroupId)
                // Each timeOut extra comes from the check that matches this stage, so the opened
                // screen knows whether the row is overdue at that step.
                intent.putExtra("timeOut", isAssignOutTime(position))
                startActivityForResult.launch(intent)
            }
            1 -> {
                orderReceive(orderCode, position)
            }
            2 -> {
                val intent = Intent(requireContext(), SignInActivity::class.java)
                intent.putExtra("orderCode", orderCode)
                intent.putExtra("lat", adapter.data[position]?.latitude)
                intent.putExtra("lon", adapter.data[position]?.longitude)
                intent.putExtra("address", adapter.data[position]?.parkingLotName)
                intent.putExtra("timeOut", isReachOutTime(position))
                startActivityForResult.launch(intent)
            }
            3 -> {
                val intent = Intent(requireContext(), StartProcessingActivity::class.java)
                intent.putExtra("orderCode", orderCode)
                intent.putExtra("timeOut", isHandOutTime(position))
                startActivityForResult.launch(intent)
            }
            4 -> {
                // A flag of null or anything other than 1 goes to receipt submission.
                val flag = adapter.data[position]?.flag == 1
                if (flag) {
                    val intent = Intent(requireContext(), ProcessRecordActivity::class.java)
                    intent.putExtra("orderCode", orderCode)
                    startActivityForResult.launch(intent)
                } else {
                    val intent = Intent(requireContext(), SubmitReceiptActivity::class.java)
                    intent.putExtra("orderCode", orderCode)
                    intent.putExtra("timeOut", isCompleteOutTime(position))
                    startActivityForResult.launch(intent)
                }

            }
            //处理暂停的单子。
            9 -> {
                // Paused order: a confirm dialog sends the continue request instead of opening a
                // screen.
                suspendOrder(orderCode)
            }
            15 -> {
                // Unlike status 4, no timeOut extra is sent here.
                val intent = Intent(requireContext(), SubmitReceiptActivity::class.java)
                intent.putExtra("orderCode", orderCode)
                startActivityForResult.launch(intent)
            }
        }
    }

    /**
     * All five checks share one shape: timeout is true, timeoutType equals the stage code ("1" to
     * "5") and orderProcessId equals compensateOrderProcessId. A null row gives false. For
     * example, timeout true, type "3" and both ids 7 make isReachOutTime true, while ids 7 and 6
     * make it false. Two null ids count as equal.
     */
    private fun isAssignOutTime(position: Int): Boolean {
        return (adapter.data[position]?.timeout == true && adapter.data[position]?.timeoutType == "1"
                && adapter.data[position]?.orderProcessId == adapter.data[position]?.compensateOrderProcessId)
    }

    /**
     * Used only by the reject and receive dialogs, for both the optional timeout section and its
     * required reason.
     */
    private fun isReceiveOutTime(position: Int): Boolean {
        return (adapter.data[position]?.timeout == true && adapter.data[position]?.timeoutType == "2"
                && adapter.data[position]?.orderProcessId == adapter.data[position]?.compensateOrderProcessId)
    }

    private fun isReachOutTime(position: Int): Boolean {
        return (adapter.data[position]?.timeout == true && adapter.data[position]?.timeoutType == "3"
                && adapter.data[position]?.orderProcessId == adapter.data[position]?.compensateOrderProcessId)
    }

    private fun isHandOutTime(position: Int): Boolean {
        return (adapter.data[position]?.timeout == true && adapter.data[position]?.timeoutType == "4"
                && adapter.data[position]?.orderProcessId == adapter.data[position]?.compensateOrderProcessId)
    }

    private fun isCompleteOutTime(position: Int): Boolean {
        return (adapter.data[position]?.timeout == true && adapter.data[position]?.timeoutType == "5"
                && adapter.data[position]?.orderProcessId == adapter.data[position]?.compensateOrderProcessId)
    }

    private fun orderReject(orderCode: String?, position: Int) {
        // Each dialog starts empty, so an earlier order's reason is not checked or sent again.
        inputStr = null
        orderTimeOutReason = null
        orderTimeOutDescription = null
        // The button labels are fixed text; the custom layout provides the reason box and the
        // hidden timeout section.
        MessageDialog.show("拒绝工单", "请填写拒绝原因", "确认", "取消")
            .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_work_order_edit) {
                override fun onBind(dialog: MessageDialog, view: View?) {
                    view?.let {
                        val et: EditText = it.findViewById(R.id.et_content)
                        val tvNum:TextView=it.findViewById(R.id.tv_num)
                        et.setHorizontallyScrolling(false)
                        // Lets the reason wrap over as many lines as it needs instead of scrolling
                        // sideways.
                        et.maxLines = Int.MAX_VALUE
                        et.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                charSequence: CharSequence?,
                                i: Int,
                                i1: Int,
                                i2: Int,
                            ) {
                            }

                            override fun onTextChanged(
                                charSequence: CharSequence?,
                                i: Int,
                                i1: Int,
                                i2: Int,
                            ) {
                            }

                            override fun afterTextChanged(editable: Editable?) {
                                inputStr = editable.toString()
                                // Counter shows length over 200, for example 37 characters gives
                                // "37/200". The limit is not enforced here.
                                val len=(editable?.length ?: "0").toString() +"/200"
                                tvNum.text=len
                            }
                        })
                        KeyboardUtils.showKeyboard(et)
                        // The timeout section appears only when the row is overdue at the receive
                        // stage, matching the check in the OK listener.
                        if (isReceiveOutTime(position)){
                            val llTimeOut=it.findViewById<View>(R.id.ll_timeout)
                            llTimeOut.visibility=View.VISIBLE
                            val tvReason=it.findViewById<TextView>(R.id.tv_reason)
                            tvReason.setOnClickListener {
                                // The chosen reason updates both the label and the field that the
                                // OK listener sends.
                                val dialog= TimeOutDialog {
                                    tvReason.text=it
                                    orderTimeOutReason=it
                                }
                                dialog.show()
                            }
                            val tvDescriptionNum=it.findViewById<TextView>(R.id.tv_description_num)
                            val etDescription:EditText=it.findViewById(R.id.et_description)
                            etDescription.setHorizontallyScrolling(false)
                            etDescription.maxLines = Int.MAX_VALUE
                            etDescription.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(
                                    charSequence: CharSequence?,
                                    i: Int,
                                    i1: Int,
                                    i2: Int,
                                ) {
                                }

                                override fun onTextChanged(
                                    charSequence: CharSequence?,
                                    i: Int,
                                    i1: Int,
                                    i2: Int,
                                ) {
                                }

                                override fun afterTextChanged(editable: Editable?) {
                                    orderTimeOutDescription = editable.toString()
                                    val len=(editable?.length ?: "0").toString() +"/200"
                                    tvDescriptionNum.text=len
                                }
                            })
                        }
                    }
                }
            })
            .setOkButtonClickListener(OnDialogButtonClickListener<MessageDialog> { _, _ ->
                if (TextUtils.isEmpty(inputStr)) {
                    // Returning true keeps the dialog open, so an empty reason or a missing
                    // required timeout reason never sends a request.
                    ToastUtils.show("请填写拒绝原因!")
                    return@OnDialogButtonClickListener true
                }
                if (isReceiveOutTime(position)){
                    if (TextUtils.isEmpty(orderTimeOutReason)) {
                        ToastUtils.show("请选择超时原因!")
                        return@OnDialogButtonClickListener true
                    }
                }
                // The reject request sends flag 1 and the remark; orderReceive uses the same
                // receive call with flag 0 and no remark.
                val mmkv = MMKV.defaultMMKV()
                val params: HashMap<String, Any?> = HashMap()
                params["orderCode"] = orderCode
                params["flag"] = 1
                params["workUserId"] = mmkv.decodeString("userId")
                params["workUserName"] = mmkv.decodeString("userName")
                params["remark"] = inputStr
                if (isReceiveOutTime(position)) {
                    params["timeoutReason"] = orderTimeOutReason
                    params["timeoutDescription"] = orderTimeOutDescription
                }
                mViewModel.receive(params)
                // Returning false lets the dialog close. Any list reload comes from the view
                // model's refresh signal, not from here.
                false
            })
    }

    private fun orderReceive(orderCode: String?, position: Int) {
        // inputStr is not used by this dialog, so only the timeout fields are reset.
        orderTimeOutReason = null
        orderTimeOutDescription = null
        MessageDialog.show("接单", "确认要接单吗", "确认", "取消")
            .setCustomView(object : OnBindView<MessageDialog>(R.layout.dialog_work_order_time_out) {
                override fun onBind(dialog: MessageDialog, view: View?) {
                    // When the row is not overdue, the whole custom view is hidden and only the
                    // plain confirm message is left.
                    view?.visibility = if (isReceiveOutTime(position)) View.VISIBLE else View.GONE
                    if (isReceiveOutTime(position)) {
                        view?.let {
                            val etDescription: EditText = it.findViewById(R.id.et_content)
                            val tvReason=it.findViewById<TextView>(R.id.tv_reason)
                            tvReason.setOnClickListener {
                                val dialog= TimeOutDialog {
                                    tvReason.text=it
                                    orderTimeOutReason=it
                                }
                                dialog.show()
                            }
                            val tvNum=it.findViewById<TextView>(R.id.tv_num)
                            etDescription.setHorizontallyScrolling(false)
                            etDescription.maxLines = Int.MAX_VALUE
                            etDescription.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(
                                    charSequence: CharSequence?,
                                    i: Int,
                                    i1: Int,
                                    i2: Int,
                                ) {
                                }

                                override fun onTextChanged(
                                    charSequence: CharSequence?,
                                    i: Int,
                                    i1: Int,
                                    i2: Int,
                                ) {
                                }

                                override fun afterTextChanged(editable: Editable?) {
                                    orderTimeOutDescription = editable.toString()
                                    val len=(editable?.length ?: "0").toString() +"/200"
                                    tvNum.text=len
                                }
                            })
                            KeyboardUtils.showKeyboard(etDescription)
                        }
                    }
                }
            })
            .setOkButtonClickListener(OnDialogButtonClickListener<MessageDialog> { _, _ ->
                if (isReceiveOutTime(position)){
                    // The timeout reason is required only when the row is overdue at the receive
                    // stage; otherwise the request goes out at once.
                    if (TextUtils.isEmpty(orderTimeOutReason)) {
                        ToastUtils.show("请选择超时原因!")
                        return@OnDialogButtonClickListener true
                    }
                }
                val mmkv = MMKV.defaultMMKV()
                val params: HashMap<String, Any?> = HashMap()
                params["orderCode"] = orderCode
                params["flag"] = 0
                params["workUserId"] = mmkv.decodeString("userId")
                params["workUserName"] = mmkv.decodeString("userName")
                if (isReceiveOutTime(position)) {
                    params["timeoutReason"] = orderTimeOutReason
                    params["timeoutDescription"] = orderTimeOutDescription
                }
                mViewModel.receive(params)
                false
            })
    }

    private fun suspendOrder(orderCode: String?) {
        // No reason is asked for; confirming sends only the order code and the flag.
        MessageDialog.show("继续处理", "确认继续处理该工单？", "确认", "取消")
            .setOkButtonClickListener { _, _ ->
                val params: HashMap<String, Any?> = HashMap()
                params["orderCode"] = orderCode
                // Unlike the integer flags sent to receive, this flag is sent as the string
                // "false".
                params["flag"] = "false"
                mViewModel.suspendOrder(params)
                false
            }
    }
}
