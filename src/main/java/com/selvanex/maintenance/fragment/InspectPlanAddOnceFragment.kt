/*
 * Collects and submits a one-off inspection plan: a name, one day, a team, its executors, a
 * customer and a list of sites, each site with an inspection title. Activity-result launchers
 * bring the team, customer, sites and titles back into fields and the adapter. The view model's
 * member list opens a multi-select menu, and its add-plan result closes the host activity. Choices
 * depend on each other: changing the customer or the team empties the site list, and changing the
 * team also clears the chosen executors. The submit button checks every field in turn and then
 * sends one map.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.InspectPlanAddSelectParkingActivity
import com.selvanex.maintenance.activity.InspectPlanAddSelectTermActivity
import com.selvanex.maintenance.activity.InspectPlanTermActivity
import com.selvanex.maintenance.activity.SupplierSelectActivity
import com.selvanex.maintenance.activity.TeamSelectActivity
import com.selvanex.maintenance.adapter.InspectPlanAddAdapter
import com.selvanex.maintenance.bean.InspectPlanAddBean
import com.selvanex.maintenance.databinding.FragmentInspectPlanAddOnceBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.KeyboardUtils
import com.selvanex.maintenance.utils.color
import com.selvanex.maintenance.utils.getFormatDay
import com.selvanex.maintenance.viewmodel.InspectViewModel
import java.util.Calendar

/**
 * 新建单次计划
 */
class InspectPlanAddOnceFragment: BaseFragment<FragmentInspectPlanAddOnceBinding,InspectViewModel>(R.layout.fragment_inspect_plan_add_once) {
    /**
     * The picked day, already formatted; it stays null until the picker confirms, and submit
     * refuses to proceed while it is null or empty.
     */
    private var startTime: String? = null
    /**
     * Menu indices of the chosen executors, passed back to setSelection so the menu reopens with
     * the earlier ticks; reset to null when the team changes.
     */
    var userListId : IntArray?=null
    /**
     * User ids matching the ticked indices, rebuilt on each confirmation and sent as userIdList.
     */
    var userIdList = arrayListOf<String>()
    /**
     * Sent as executeTimeType; nothing in this class reassigns it.
     */
    private var executeTimeType="1"
    /**
     * Sent as periodsType; nothing in this class reassigns it.
     */
    private var cycleType=1
    /**
     * Last picked day, fed to setDate so the picker reopens on it rather than today.
     */
    private var selectDate = Calendar.getInstance()
    /**
     * Built in initData after the launchers are registered; the result callbacks touch it only
     * once a launched screen returns.
     */
    private lateinit var adapter: InspectPlanAddAdapter
    private lateinit var getParking:ActivityResultLauncher<Intent>
    private lateinit var getContent:ActivityResultLauncher<Intent>
    private lateinit var getTeam:ActivityResultLauncher<Intent>
    /**
     * Comes from MMKV storage at start or from the team picker; a stored value hides the team row.
     */
    private var teamId:String?=null
    private var supplierId:String?=null
    /**
     * Set by the customer result, then copied both onto the plan and into every inspection target.
     */
    private var deptId:String?=null
    private lateinit var getSupplier:ActivityResultLauncher<Intent>
    override fun initViewObservable() {
        super.initViewObservable()
        // Only successful responses open the menu; the names and the ids come from the same
        // memberList, so a ticked index maps straight back to its userId.
        mViewModel.memberList.observe(this){ response ->
            if(response.code==Constants.HTTP_SUCCESS){
                val strings = response.data?.memberList?.map { it.userName }?.toList()

                BottomMenu
                    .show("请选择巡检执行人",strings)
                    .setOnMenuItemClickListener(object : OnMenuItemSelectListener<BottomMenu>(){
                        override fun onMultiItemSelect(
                            dialog: BottomMenu,
                            text: Array<out CharSequence>?,
                            indexArray: IntArray?
                        ) {
                            super.onMultiItemSelect(dialog, text, indexArray)
                            // A null text array leaves the earlier selection untouched.
                            text?.let {
                                userListId = indexArray
                                // For example, ticking two members shows their names as "A,B", and
                                // userIdList then holds their two ids in index order.
                                mBinding.stvMember.setContent(it.joinToString(","))
                                indexArray?.let { indices ->
                                    userIdList.clear()
                                    indices.forEach { index ->
                                       userIdList.add(response.data?.memberList!![index].userId ?: "")
                                    }
                                }
                            }

                        }


                    })
                    .setMultiSelection()
                    .setSelection(userListId)
                    .setCancelButton("关闭")

            }
        }
        // On success the host activity gets RESULT_OK, so its caller can tell a plan was created,
        // and then finishes.
        mViewModel.addInspectionPlan.observe(this){
            if(it.code==Constants.HTTP_SUCCESS){
                ToastUtils.show(it.msg)
                requireActivity().setResult(RESULT_OK)
                requireActivity().finish()
            }
        }
    }
    override fun initData() {
        super.initData()
        teamId = MMKV.defaultMMKV().decodeString("teamId")
        // The team row is shown only when no team id is stored.
        mBinding.stvTeam.visibility=if(teamId.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The site picker returns the full chosen list as JSON, which replaces the adapter data. A
        // null or empty result keeps the old list.
        getParking =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    it.data?.let { intent ->
                        val selected = intent.getStringExtra("selected")
                        // TypeToken keeps the generic list type that Gson needs to build
                        // InspectPlanAddBean items.
                        val type = object : TypeToken<MutableList<InspectPlanAddBean?>?>() {}.type
                        val fromJson =
                            Gson().fromJson<MutableList<InspectPlanAddBean>>(selected, type)
                        fromJson?.let {
                            if (it.isNotEmpty()) {
                                adapter.setList(it)
                            }
                        }
                    }
                }
            }

        // The site picker is launched with supplierId, so sites chosen under another customer are
        // dropped here.
        getSupplier =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    it.data?.let { intent ->
                        supplierId = intent.getStringExtra("id")
                        deptId=intent.getStringExtra("deptId")
                        mBinding.stvSupplier.setContent(intent.getStringExtra("name"))
                        adapter.setList(mutableListOf())
                    }
                }
            }
        // The title picker echoes back the row position it was given. The default of 0 would write
        // into the first row if the extra were missing.
        getContent =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    it.data?.let { intent ->
                        val position = intent.getIntExtra("position",0)
                        val titleId = intent.getStringExtra("titleId")
                        val name = intent.getStringExtra("name")
                        val termTotal = intent.getStringExtra("termTotal")
                        adapter.data[position].titleId=titleId
                        adapter.data[position].titleName=name
                        adapter.data[position].termTotal= termTotal
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        // Executors and sites both depend on the team, so a new team clears the executor fields,
        // the shown names and the site list.
        getTeam =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    it.data?.let { intent ->
                         teamId = intent.getStringExtra("id")
                        mBinding.stvTeam.setContent(intent.getStringExtra("name"))
                        userIdList.clear()
                        userListId = null
                        mBinding.stvMember.setContent("")
                        adapter.setList(mutableListOf())
                    }
                }
            }
        mBinding.stvName.setEditMaxLength(20)
        mBinding.stvTime.setOnClickListener {
            // The name field's keyboard is hidden so it doesn't cover the picker.
            KeyboardUtils.hideKeyboard(mBinding.stvName)
            showTimePicker()
        }
        mBinding.stvTeam.setOnClickListener {
            val intent = Intent(requireContext(), TeamSelectActivity::class.java)
            getTeam.launch(intent)
        }
        mBinding.stvMember.setOnClickListener {
            // Passes when either the team row shows a name or a stored team id exists, because a
            // stored id leaves the row hidden and empty.
            if(mBinding.stvTeam.content.isEmpty()){
                if(teamId.isNullOrEmpty()){
                    ToastUtils.show("请选择巡检班组!")
                    return@setOnClickListener
                }
            }
            queryTeamMember()

        }
        mBinding.stvSupplier.setOnClickListener {
            val intent = Intent(requireContext(), SupplierSelectActivity::class.java)
            getSupplier.launch(intent)
        }

        // Sites can be added only after a customer and a team are chosen, because both ids go to
        // the site picker.
        mBinding.llAdd.setOnClickListener {
            if(mBinding.stvSupplier.content.isEmpty()){
                ToastUtils.show("请选择客户!")
                return@setOnClickListener
            }
            if(teamId.isNullOrEmpty()){
                ToastUtils.show("请选择巡检班组!")
                return@setOnClickListener
            }

            val intent = Intent(
                requireActivity(),
                InspectPlanAddSelectParkingActivity::class.java
            )
            val gson = Gson()
            // The current rows go along as JSON, so the picker receives what is already in the
            // list.
            intent.putExtra("selected", gson.toJson(adapter.data))
            intent.putExtra("teamId",teamId)
            intent.putExtra("supplierId",supplierId)
            getParking.launch(intent)
        }
        mBinding.rvList.layoutManager= LinearLayoutManager(requireActivity())
        adapter= InspectPlanAddAdapter(R.layout.adapter_inspect_plan_add_item)
        mBinding.rvList.adapter=adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // Only these three child views trigger the click listener below.
        adapter.addChildClickViewIds(R.id.iv_delete,R.id.tv_add,R.id.tv_inspect)
        adapter.setOnItemChildClickListener { _, view, position ->
            if(view.id==R.id.iv_delete){
                adapter.removeAt(position)
                // After removeAt, this refreshes the item that slid into the removed slot.
                adapter.notifyItemChanged(position)
            }else if(view.id==R.id.tv_add){
                val intent = Intent(
                    requireActivity(),
                    InspectPlanAddSelectTermActivity::class.java
                )
                intent.putExtra("position",position)
                // The title picker gets the site id and the position, and that position comes back
                // to getContent.
                intent.putExtra("parkingId", adapter.data[position].id)
                getContent.launch(intent)
            }else if(view.id==R.id.tv_inspect){
                // The title list opens only once a title has been set on the row; a null or empty
                // titleId does nothing.
                adapter.data[position].titleId?.let {
                    if(it.isNotEmpty()){
                        val intent = Intent(
                            requireActivity(),
                            InspectPlanTermActivity::class.java
                        )
                        intent.putExtra("titleId", adapter.data[position].titleId)
                        startActivity(intent)
                    }
                }
            }

        }
        // Checks run in this order, and the first failure shows its toast and stops.
        mBinding.btnSubmit.setOnClickListener {
            if (mBinding.stvName.edit.isEmpty()) {
                ToastUtils.show("请输入计划名称!")
                return@setOnClickListener
            }
            // Same team rule as the executor click: a stored id counts even while the row is
            // hidden.
            if(mBinding.stvTeam.content.isEmpty()){
                if(teamId.isNullOrEmpty()){
                    ToastUtils.show("请选择巡检班组!")
                    return@setOnClickListener
                }
            }
            if(mBinding.stvMember.content.isEmpty()){
                ToastUtils.show("请选择巡检执行人!")
                return@setOnClickListener
            }
            if(startTime.isNullOrEmpty()){
                ToastUtils.show("请选择计划时间!")
                return@setOnClickListener
            }
            if(mBinding.stvSupplier.content.isEmpty()){
                ToastUtils.show("请选择客户!")
                return@setOnClickListener
            }
            if(adapter.data.isEmpty()){
                ToastUtils.show("请添加巡检场站!")
                return@setOnClickListener
            }
            // Every site must carry a non-empty titleId. Because forEach is inline,
            // return@setOnClickListener leaves the whole click handler, not just the loop.
            adapter.data.forEach {
                it.titleId?.let { titleId ->
                    if(titleId.isEmpty()){
                        ToastUtils.show("请设置巡检项!")
                        return@setOnClickListener
                    }
                }?:run {
                    ToastUtils.show("请设置巡检项!")
                    return@setOnClickListener
                }

            }
            val map=HashMap<String,Any?>()
            map["name"]=mBinding.stvName.edit
            // Sent as the fixed plan type "2".
            map["type"]="2"
            // A one-off plan starts and ends on the same picked day. Submit requires a date to
            // have been chosen.
            map["startTime"]=startTime
            map["endTime"]=startTime
            map["teamId"]=teamId
            map["userIdList"]=userIdList
            map["deptId"]=deptId
            // supplierId is sent only when it is non-empty; deptId above is sent even when null.
            if(supplierId.isNullOrEmpty().not()){
                map["supplierId"]=supplierId
            }
            map["periodsType"]=cycleType
            // Sent as a fixed one-element period list.
            map["periodsList"]= arrayOf("1")
            map["executeTimeType"]=executeTimeType
            map["executeTime"]="1"

                // One target per site row: the row id becomes sourceId, alongside its titleId and
                // the shared deptId.
                val inspectionTargetList=ArrayList<HashMap<String,Any?>>()
                adapter.data.forEach {
                    val data= hashMapOf<String,Any?>()
                    data["sourceId"]=it.id
                    data["titleId"]=it.titleId
                    data["deptId"]=deptId
                    inspectionTargetList.add(data)
                }
            map["inspectionTargetList"]=inspectionTargetList
            mViewModel.addInspectionPlan(map)
        }
    }

    /**
     * A single request for page 1 with size 1000; any members beyond the first 1000 never reach
     * the menu.
     */
    private fun queryTeamMember(){
        val map = HashMap<String,Any?>()
        map["page"] = 1;
        map["size"] = 1000;
        map["teamId"] = teamId;
        mViewModel.getMemberList(map);
    }


    /**
     * The picker shows only year, month and day, with an empty label on each column. The earliest
     * allowed day is today, and there is no upper limit.
     */
    private fun showTimePicker() {
        val dialog = TimePickerBuilder(
            requireContext()
        ) { date, _ ->
            val calendar1 = Calendar.getInstance()
            calendar1.time = date
            selectDate = calendar1
            // The confirmed Date is kept both as a Calendar, which seeds the next opening, and as
            // the formatted day sent on submit.
            startTime = date!!.getFormatDay()
            mBinding.stvTime.setContent(
                startTime
            )
        }
            .setTitleText("请选择计划时间")
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleColor(
                color(
                    requireContext(),
                    R.color.text_black
                )
            )
            .setTitleSize(15)
            .setSubCalSize(14)
            .setRangDate(Calendar.getInstance(), null)
            .setCancelColor(
                color(
                    requireContext(),
                    R.color.main_bg
                )
            )
            .setSubmitColor(
                color(
                    requireContext(),
                    R.color.main_bg
                )
            )
            .isCyclic(false)
            .setType(true, true, true, false, false, false)
            .setLabel("", "", "", "", "", "")
            .isDialog(false)
            .build()
        // The cancel button is given its own listener that just dismisses the dialog.
        dialog?.findViewById<View?>(com.xuexiang.xui.R.id.btnCancel)
            ?.setOnClickListener { dialog.dismiss() }
        // The previous choice is preselected before the picker is shown.
        dialog?.setDate(selectDate)
        dialog?.show()
    }
}
