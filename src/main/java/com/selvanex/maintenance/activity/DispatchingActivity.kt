/*
 * Lets the user pick members of a team and assigns a work order to them. Intent extras supply the
 * order code, the team id and a starting timeout flag. initData wires the views, requests the
 * member list and shows the timeout section if the flag is already set. Item clicks keep idList
 * and nameList in step with the selected rows, and the button sends them through the view model.
 * Success closes the screen with RESULT_OK, while one exact failure message switches the screen
 * into timeout mode.
 */
package com.selvanex.maintenance.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DispatchingAdapter
import com.selvanex.maintenance.databinding.ActivityDispatchingBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.FastClickUtils
import com.selvanex.maintenance.utils.KeyboardUtils
import com.selvanex.maintenance.utils.TimeOutDialog
import com.selvanex.maintenance.viewmodel.WorkOrderViewModel

class DispatchingActivity : BaseActivity<ActivityDispatchingBinding, WorkOrderViewModel>(R.layout.activity_dispatching) {

    private var orderCode: String? = null
    private var teamId: String? = null
    /**
     * Set from the intent or by a dispatch failure; once true, a timeout reason is required and
     * both timeout fields are sent.
     */
    private var timeOut = false
    /**
     * Rebuilt on every selection change in adapter order, so each index here matches the same
     * index in nameList.
     */
    private val idList = ArrayList<String>()
    private val nameList = ArrayList<String>()
    override fun initParam() {
        super.initParam()
        orderCode = intent.getStringExtra("orderCode")
        teamId = intent.getStringExtra("teamId")
        timeOut = intent.getBooleanExtra("timeOut",false)
    }

    private lateinit var adapter: DispatchingAdapter
    override fun initViewObservable() {
        super.initViewObservable()

        // Only successful responses update the list; failures leave the adapter and the label
        // unchanged.
        mViewModel.memberList.observe(this, Observer {
            if (it.code == Constants.HTTP_SUCCESS){
                val list = it.data
                list?.run {
                    adapter.setList(this.memberList)
                    // the label shows the team name of the last member in the list
                    var content = "当前班组："
                    memberList?.forEach{
                        content = "当前班组：" + it.teamName
                    }
                    mBinding.tvTeam.text = content
                }
            }
        })

        // Only a failure whose msg equals this literal text turns on timeout mode; any other
        // failure is ignored here.
        mViewModel.dispatching.observe(this, Observer {
            if (it.code == Constants.HTTP_SUCCESS){
                ToastUtils.show(it.msg)
                setResult(RESULT_OK)
                finish()
            }else if (it.msg == "工单超时,请填写超时原因"){
                timeOut = true
                setTimeOut()
            }
        })
    }

    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        mBinding.llRoot.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding.etContent)
        }
        mBinding.etContent.run {
            setHorizontallyScrolling(false)
            maxLines = Int.MAX_VALUE

            // Updates the character counter, for example 5 typed characters show "5/200" and an
            // empty field shows "0/200".
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val num = "${if (s?.isNotEmpty() == true) s.length else "0"}/200"
                    mBinding.tvNum.text = num
                }
            })
        }


        adapter = DispatchingAdapter(R.layout.adapter_dispatching)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // Rows whose status is not 1 cannot be selected, and clicks on them do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].status == 1){
                adapter.data[position].selected = !adapter.data[position].selected
                adapter.notifyItemChanged(position)
                // The lists are cleared and refilled from all selected rows, not patched, so
                // unselecting a row drops it. A null userId or userName is stored as an empty
                // string.
                idList.clear()
                nameList.clear()
                adapter.data.forEach {
                    if (it.selected){
                        idList.add(it.userId ?: "")
                        nameList.add(it.userName ?: "")
                    }
                }
            }
        }

        mBinding.btnMain.setOnClickListener {
            // A fast repeat click is ignored, so one tap sends at most one dispatch request.
            if (FastClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (idList.isEmpty()){
                ToastUtils.show("请选择处理人！")
                return@setOnClickListener
            }
            // The timeout reason is checked only in timeout mode; the description is never
            // required.
            if (timeOut && mBinding.tvReason.text.isEmpty()){
                ToastUtils.show("请选择超时原因！")
                return@setOnClickListener
            }
             dispatching()
        }

        // The member list is requested after the adapter is set, because its observer calls
        // adapter.setList.
        getMemberList()
        setTimeOut()
    }

    /**
     * Asks for page 1 with size 1000, so the team's members come back in one request.
     */
    private fun getMemberList(){
        val map = HashMap<String, Any?>()
        map["page"] = 1
        map["size"] = 1000
        map["teamId"] = teamId
        mViewModel.getMemberList(map)
    }

    private fun dispatching(){
        val map = HashMap<String, Any?>()
        map["orderCode"] = orderCode
        map["workUserIds"] = idList
        map["workUserNames"] = nameList
        map["remark"] = mBinding.etContent.text.toString()
        // Timeout fields are added only in timeout mode; otherwise the request carries only the
        // order code, selected users and remark.
        if (timeOut){
            map["timeoutReason"] = mBinding.tvReason.text.toString()
            map["timeoutDescription"] = mBinding.etDescription.text.toString()
        }
        mViewModel.dispatching(map)
    }

    /**
     * Does nothing unless timeOut is true; otherwise it shows the timeout block, lets the reason
     * view open the picker dialog and adds the description counter.
     */
    private fun setTimeOut(){
        if (timeOut){
            mBinding.llTimeout.visibility = View.VISIBLE
            mBinding.tvReason.setOnClickListener {
                // The dialog passes the chosen reason back, and it is written into tvReason, which
                // the button later checks for emptiness.
                TimeOutDialog {
                    mBinding.tvReason.text = it
                }.show()
            }
            mBinding.etDescription.run {
                setHorizontallyScrolling(false)
                maxLines = Int.MAX_VALUE

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        val num = "${if (s?.isNotEmpty() == true) s.length else "0"}/200"
                        mBinding.tvDescriptionNum.text = num
                    }
                })
            }
        }

    }

}
