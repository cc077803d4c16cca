/*
 * Lets a user pick one or more team members, a reassignment reason and a free-text explanation,
 * then sends a transfer request for the work order passed in the intent. Intent extras fill
 * orderCode, teamId and timeOut. initData wires the views and asks the view model for the member
 * list and the reason dictionary, whose results arrive through the LiveData observers registered
 * in initViewObservable. Taps keep idList, nameList and faultType in step with the adapters'
 * selection flags, and the submit button checks them before reassign builds the request map. When
 * timeOut is set, from the intent or from a matching failure message, the timeout section is shown
 * and its reason becomes required.
 */
package com.selvanex.maintenance.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.toast.ToastUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DictDataAdapter
import com.selvanex.maintenance.adapter.DispatchingAdapter
import com.selvanex.maintenance.databinding.ActivityReassignBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.KeyboardUtils
import com.selvanex.maintenance.utils.TimeOutDialog
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel

/**
 * 转派页面
 */
class ReassignActivity : BaseActivity<ActivityReassignBinding, WorkOrderViewModel>(R.layout.activity_reassign) {

    private lateinit var adapter: DispatchingAdapter
    /**
     * Ids of the selected members, rebuilt from the adapter's selection flags on every toggle and
     * sent as candidateIdList.
     */
    private val idList: ArrayList<String?> = arrayListOf()
    /**
     * Names collected in the same pass and order as idList.
     */
    private val nameList: ArrayList<String?> = arrayListOf()

    private var orderCode: String? = null
    /**
     * dictValue of the chosen reason; stays null until a reason item is tapped, which blocks
     * submission.
     */
    private var faultType: String? = null
    private var teamId: String? = null
    /**
     * Controls whether the timeout fields are shown and required; it can switch from false to true
     * after a failed transfer.
     */
    private var timeOut: Boolean = false

    override fun initParam() {
        super.initParam()
        orderCode = intent.getStringExtra("orderCode")
        teamId = intent.getStringExtra("teamId")
        timeOut = intent.getBooleanExtra("timeOut", false)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.apply {
            // Member rows are replaced only on a success code with non-null data; other responses
            // leave the list as it was.
            memberList.observe(this@ReassignActivity) {
                if (it.code == Constants.HTTP_SUCCESS) {
                    it.data?.let { data ->
                        adapter.setList(data.memberList)
                    }
                }
            }
            dictData.observe(this@ReassignActivity) {
                if (it.code == Constants.HTTP_SUCCESS) {
                    // The three-column reason grid and its adapter are built when the dictionary
                    // arrives, not in initData.
                    mBinding.rvReason.layoutManager = GridLayoutManager(this@ReassignActivity, 3)
                    val dictDataAdapter = DictDataAdapter(R.layout.adapter_work_order_filter_item)
                    mBinding.rvReason.adapter = dictDataAdapter
                    dictDataAdapter.setList(it.data)
                    // Single choice: every item is cleared and redrawn, then only the tapped one
                    // is marked, e.g. tapping index 2 after index 0 leaves only index 2 selected.
                    dictDataAdapter.setOnItemClickListener { _, _, i ->
                        dictDataAdapter.data.forEachIndexed { index, _ ->
                            val bean = dictDataAdapter.data[index]
                            bean.selected = false
                            dictDataAdapter.notifyItemChanged(index)
                        }
                        val bean = dictDataAdapter.data[i]
                        bean.selected = true
                        dictDataAdapter.notifyItemChanged(i)

                        // The stored dictValue, not the shown label, is what reassign sends.
                        faultType = dictDataAdapter.data[i].dictValue
                    }
                }
            }

            // On success RESULT_OK goes back to the caller and the screen closes; a failure
            // carrying exactly the timeout message turns on timeout mode so the user can fill the
            // timeout fields and submit again; any other failure is not handled here.
            transfer.observe(this@ReassignActivity) {
                if (it.code == Constants.HTTP_SUCCESS) {
                    ToastUtils.show(it.msg)
                    setResult(RESULT_OK)
                    finish()
                } else if (it.msg == "工单超时,请填写超时原因") {
                    timeOut = true
                    setTimeOut()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.apply {
            titleBar.setLeftClickListener {
                finish()
            }
            llRoot.setOnClickListener {
                KeyboardUtils.hideKeyboard(mBinding.etContent)
            }
            etContent.apply {
                // No horizontal scrolling plus unlimited lines makes long input wrap onto new
                // lines.
                this@apply.setHorizontallyScrolling(false)
                this@apply.maxLines = Int.MAX_VALUE
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {

                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun afterTextChanged(p0: Editable?) {
                        // Shows the current length against 200, e.g. 37 characters gives 37/200;
                        // the length itself is not limited here.
                        val num = "${p0?.length ?: 0}/200"
                        mBinding.tvNum.text = num
                    }
                })
            }
            // adapter must be assigned before getMemberList below, because the member observer
            // calls setList on it.
            this@ReassignActivity.adapter = DispatchingAdapter(R.layout.adapter_dispatching)
            rvList.adapter = adapter
            adapter.setEmptyView(R.layout.ui_empty)
            // Only rows whose status equals 1 react to taps; each tap toggles that row and
            // rebuilds both lists from every selected row, so they mirror the adapter.
            adapter.setOnItemClickListener { _, _, i ->
                if (adapter.data[i].status != null && adapter.data[i].status == 1) {
                    adapter.data[i].selected = !adapter.data[i].selected
                    adapter.notifyItemChanged(i)

                    this@ReassignActivity.idList.clear()
                    this@ReassignActivity.nameList.clear()
                    adapter.data.forEach {
                        if (it.selected) {
                            this@ReassignActivity.idList.add(it.userId)
                            this@ReassignActivity.nameList.add(it.userName)
                        }
                    }
                }
            }
            btnMain.setOnClickListener {
                // Rapid repeat taps are dropped before any check, so one burst of taps sends at
                // most one transfer request.
                if (FastClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                // Checks run in order and stop at the first failure: member, reason, explanation,
                // then the timeout reason only when timeOut is true.
                if (this@ReassignActivity.idList.isEmpty()) {
                    ToastUtils.show("请选择转派处理人！")
                    return@setOnClickListener
                }
                if (this@ReassignActivity.faultType.isNullOrEmpty()) {
                    ToastUtils.show("请选择转派原因！")
                    return@setOnClickListener
                }
                if (this@ReassignActivity.mBinding.etContent.text.toString().isEmpty()) {
                    ToastUtils.show("请输入转派具体原因！")
                    return@setOnClickListener
                }
                if (this@ReassignActivity.timeOut && this@ReassignActivity.mBinding.tvReason.text.toString().isEmpty()) {
                    ToastUtils.show("请选择超时原因！")
                    return@setOnClickListener
                }
                reassign()
            }
        }
        // Initial loads: members of teamId, the dispatch reason dictionary, and the timeout
        // section if the intent already flagged a timeout.
        getMemberList()
        mViewModel.dictData("sys_dispatch_reason")
        setTimeOut()
    }

    private fun getMemberList() {
        val map = HashMap<String, Any?>()
        // Asks for page 1 with size 1000 in one request.
        map["page"] = 1
        map["size"] = 1000
        map["teamId"] = teamId

        mViewModel.getMemberList(map)
    }

    private fun reassign() {
        val map: HashMap<String, Any?> = hashMapOf()
        map["orderCode"] = orderCode
        // The list object itself goes into the map, holding the ids selected at submit time.
        map["candidateIdList"] = this.idList
        map["faultType"] = this.faultType
        map["reason"] = this.mBinding.etContent.text.toString()
        // Timeout fields are added only in timeout mode; the description is not checked and may be
        // empty.
        if (this@ReassignActivity.timeOut) {
            map["timeoutReason"] = this.mBinding.tvReason.text.toString()
            map["timeoutDescription"] = this.mBinding.etDescription.text.toString()
        }
        mViewModel.transfer(map)
    }

    /**
     * 超时原因展示
     */
    private fun setTimeOut() {
        // When timeOut is false nothing changes, so the section keeps the visibility it already
        // has.
        if (this@ReassignActivity.timeOut) {
            mBinding.llTimeout.visibility = View.VISIBLE
            mBinding.tvReason.setOnClickListener {
                // The dialog callback writes the picked reason into tvReason, which the submit
                // check and reassign read back.
                TimeOutDialog {
                    mBinding.tvReason.text = it
                }.show()
            }
            mBinding.etDescription.apply {
                this@apply.setHorizontallyScrolling(false)
                this@apply.maxLines = Int.MAX_VALUE
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {

                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    // Same length counter as the main explanation, for the timeout description.
                    override fun afterTextChanged(p0: Editable?) {
                        val num = "${p0?.length ?: 0}/200"
                        mBinding.tvDescriptionNum.text = num
                    }
                })
            }
        }
    }
}
