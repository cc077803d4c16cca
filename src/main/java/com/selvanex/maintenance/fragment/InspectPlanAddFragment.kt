/*
 * Builds and submits a form for creating an inspection plan. `initData` registers the
 * activity-result launchers and wires every field, and the picker activities write their results
 * back into fields of this fragment and rows of the adapter. Those fields are `teamId`,
 * `supplierId`, `deptId`, the time range, the cycle and the selected indices. The member list
 * arrives through the view model's `memberList` observer, which opens a multi-select menu. The
 * submit button checks the form in a fixed order, then builds a map for `addInspectionPlan`. When
 * that call succeeds, its observer returns RESULT_OK to the host activity and finishes it.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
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
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.InspectPlanAddSelectParkingActivity
import com.selvanex.maintenance.activity.InspectPlanAddSelectTermActivity
import com.selvanex.maintenance.activity.InspectPlanTermActivity
import com.selvanex.maintenance.activity.SupplierSelectActivity
import com.selvanex.maintenance.activity.TeamSelectActivity
import com.selvanex.maintenance.adapter.InspectPlanAddAdapter
import com.selvanex.maintenance.bean.InspectPlanAddBean
import com.selvanex.maintenance.databinding.FragmentInspectPlanAddBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.CalendarUtils
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.utils.InspectPlanUtils
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.PositiveIntegerFilter
import com.selvanex.maintenance.viewmodel.InspectViewModel

class InspectPlanAddFragment : BaseFragment<FragmentInspectPlanAddBinding, InspectViewModel>
    (R.layout.fragment_inspect_plan_add) {
    /**
     * User ids of the chosen executors, kept in the same order as the indices in `userListId`, and
     * sent as `userIdList`.
     */
    private val userIdList = arrayListOf<String>()
    /**
     * 0 means no cycle is chosen. Otherwise it is the cycle menu index plus one: 1 for every N
     * days, 2 for weekdays, 3 for days of the month.
     */
    private var cycleType = 0
    /**
     * Starts from the value stored in MMKV and is replaced when a team is picked in
     * `TeamSelectActivity`.
     */
    private var teamId: String? = null
    private var deptId: String? = null
    private var supplierId: String? = null
    private var executeTimeType: String? = null
    /**
     * Indices of the checked members, passed to `setSelection` so that reopening the menu shows
     * the previous choice.
     */
    private var userListId: IntArray? = null
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * `weekListId` and `monthListId` hold the checked indices of the week and month menus. Both
     * are reset to null whenever the plan time range changes.
     */
    private var weekListId: IntArray? = null
    private var monthListId: IntArray? = null
    /**
     * Week and month options are rebuilt from the chosen start and end dates by `DateUtils`.
     */
    private var weekList = arrayListOf<CharSequence>()
    private var monthList: List<CharSequence> = arrayListOf()
    /**
     * Week ids derived from the selected week labels. They are sorted numerically before being
     * sent.
     */
    private var weekIdList = arrayListOf<String>()
    /**
     * Holds the selected month labels themselves, so each label must parse as an integer when
     * sorted and submitted.
     */
    private var monthIdList: List<CharSequence> = arrayListOf()
    private lateinit var adapter: InspectPlanAddAdapter
    private lateinit var getParking: ActivityResultLauncher<Intent>
    private lateinit var getContent: ActivityResultLauncher<Intent>
    private lateinit var getSupplier:ActivityResultLauncher<Intent>
    private lateinit var getTeam:ActivityResultLauncher<Intent>
    override fun initViewObservable() {
        super.initViewObservable()
        // Each successful member response opens a new multi-select menu of user names. The chosen
        // indices are mapped back into the `memberList` of that same response to collect user ids.
        mViewModel.memberList.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val list=it.data?.memberList?.map { it.userName }
                BottomMenu.show("请选择巡检执行人",list)
                    .setOnMenuItemClickListener(object : OnMenuItemSelectListener<BottomMenu>() {
                        override fun onMultiItemSelect(
                            dialog: BottomMenu?,
                            text: Array<out CharSequence>?,
                            indexArray: IntArray?
                        ) {
                            super.onMultiItemSelect(dialog, text, indexArray)
                            if (text != null) {
                                userListId=indexArray
                                mBinding.stvMember.setContent(text.joinToString(","))
                                indexArray?.let { indices ->
                                    userIdList.clear()
                                    for (index in indices) {
                                        // A member with no userId contributes an empty string, so
                                        // `userIdList` keeps one entry per selected index.
                                        userIdList.add(it.data?.memberList!![index].userId ?: "")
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
        // Only a success code closes the screen. The host activity receives RESULT_OK and can
        // refresh its own list.
        mViewModel.addInspectionPlan.observe(this){
            if (it.code==Constants.HTTP_SUCCESS){
                ToastUtils.show(it.msg)
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        // When MMKV already holds a team id, the team row is hidden and the stored team is used
        // for member lookup and submission.
        teamId= MMKV.defaultMMKV().decodeString("teamId")
        mBinding.stvTeam.visibility=if (teamId.isNullOrEmpty())View.VISIBLE else View.GONE
        // Launchers are registered here, and AndroidX requires this before the fragment is
        // started. The parking picker returns the full selection as JSON, which replaces the
        // adapter list. A null or empty result leaves the current rows in place.
        getParking = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    val selected = data.getStringExtra("selected")
                    val typeToken = object : TypeToken<List<InspectPlanAddBean>>() {}.type
                    val list = Gson().fromJson<List<InspectPlanAddBean>>(selected, typeToken)
                    if (!list.isNullOrEmpty()) {
                        adapter.setList(list)
                    }
                }
            }
        }

        // The term picker echoes back the row position it was opened with. The title id, name and
        // term count are written into that row, and only that row is redrawn. A missing position
        // defaults to 0.
        getContent=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    val position=data.getIntExtra("position",0)
                    val titleId=data.getStringExtra("titleId")
                    val title=data.getStringExtra("name")
                    val termTotal=data.getStringExtra("termTotal")
                    adapter.data[position].titleId=titleId
                    adapter.data[position].titleName=title
                    adapter.data[position].termTotal=termTotal
                    adapter.notifyItemChanged(position)
                }
            }
        }

        // A new supplier clears all station rows, because station selection is filtered by
        // `supplierId` in the launch below.
        getSupplier=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    supplierId=data.getStringExtra("id")
                    deptId=data.getStringExtra("deptId")
                    mBinding.stvSupplier.setContent(data.getStringExtra("name"))
                    adapter.setList(arrayListOf())
                }
        }
        }
        // A new team invalidates the chosen members and stations. It clears the user ids, the
        // stored indices, the member text and the rows, so the old team's people are never
        // submitted.
        getTeam=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    teamId=data.getStringExtra("id")
                    mBinding.stvTeam.setContent(data.getStringExtra("name"))
                    userIdList.clear()
                    userListId = null
                    mBinding.stvMember.setContent("")
                    adapter.setList(arrayListOf())
                }
            }
        }
        val calendarUtils = CalendarUtils(isMinToday = true)
        mBinding.stvTime.setOnClickListener {
            // Choosing a new range resets the cycle, because the week and month options depend on
            // the range. With `cycleType` back at 0, `setCycle` hides all three cycle inputs until
            // a cycle is chosen again.
            calendarUtils.show { start, end ->
                startTime = start
                endTime = end
                mBinding.stvTime.setContent("$startTime - $endTime")
                cycleType = 0
                mBinding.stvCycle.setContent("")
                mBinding.stvDay.setEdit("")
                mBinding.stvWeek.setContent("")
                weekListId = null
                mBinding.stvMonth.setContent("")
                monthListId = null
                weekList = DateUtils.getWeekList(start, end)
                monthList = DateUtils.getMonthList(start, end)
                setCycle()
            }
        }
        // The cycle can only be chosen after a time range exists. This also guarantees `startTime`
        // and `endTime` are set before the day input becomes visible.
        mBinding.stvCycle.setOnClickListener {
            if (mBinding.stvTime.content.isEmpty()) {
                ToastUtils.show("请选择计划时间！")
                return@setOnClickListener
            }
            val list = arrayListOf<CharSequence>(
                "每几天执行", "每周几执行", "每月的几号执行"
            )
            // Menu index 0, 1, 2 becomes `cycleType` 1, 2, 3. For example, the third option gives
            // 3 and shows only the month row.
            BottomMenu.show("请选择巡检周期", list).setOnMenuItemClickListener { _, text, index ->
                cycleType = index + 1
                mBinding.stvCycle.setContent(text)
                setCycle()
                false
            }
        }
        // The day interval accepts only positive whole numbers and may not exceed the number of
        // days in the plan range.
        val editView = mBinding.stvDay.editView
        editView.apply {
            filters= arrayOf(PositiveIntegerFilter())
            inputType = InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()){
                        val cycle=s.toString().toInt()
                        // The range is counted inclusively. If `getGapCount` returns 6, `days` is
                        // 7, so 7 is accepted and 8 shows a toast and clears the field.
                        val days=DateUtils.getGapCount(startTime!!,endTime!!)+1
                        if (cycle>days){
                            ToastUtils.show("巡检周期大于计划日期，请重新填写！")
                            mBinding.stvDay.setEdit("")
                        }
                    }
                }
            })
        }
        // Offers only the weekday labels computed for the current range. Old selections are
        // re-checked through `weekListId`.
        mBinding.stvWeek.setOnClickListener {
            BottomMenu.show(weekList)
                .setOnMenuItemClickListener(object :
                    OnMenuItemSelectListener<BottomMenu>() {
                    override fun onMultiItemSelect(
                        dialog: BottomMenu?,
                        text: Array<out CharSequence>?,
                        indexArray: IntArray?
                    ) {
                        super.onMultiItemSelect(dialog, text, indexArray)
                        if (text != null) {
                            weekListId = indexArray
                            mBinding.stvWeek.setContent(text.joinToString(","))
                            // Converts the chosen labels into ids through `InspectPlanUtils`. The
                            // sorted copy built here is only logged; sorting happens again on
                            // submit.
                            weekIdList= InspectPlanUtils.getWeekIdList(text as Array<CharSequence>)
                            Logger.e("weekIdList"+weekIdList.sortedBy{it.toInt()})
                        }
                    }
                })
                .setMultiSelection()
                .setSelection(weekListId)
                .setCancelButton("关闭")
        }
        // Works like the week menu, except the chosen labels are stored directly as the ids.
        mBinding.stvMonth.setOnClickListener {
            BottomMenu.show(monthList)
                .setOnMenuItemClickListener(object :
                    OnMenuItemSelectListener<BottomMenu>() {
                    override fun onMultiItemSelect(
                        dialog: BottomMenu?,
                        text: Array<out CharSequence>?,
                        indexArray: IntArray?
                    ) {
                        super.onMultiItemSelect(dialog, text, indexArray)
                        if (text != null) {
                            monthListId = indexArray
                            mBinding.stvMonth.setContent(text.joinToString(","))
                            monthIdList = text.toMutableList()
                            Logger.e("monthIdList"+monthIdList.sortedBy{it.toString().toInt()})
                        }
                    }

                })
                .setMultiSelection()
                .setSelection(monthListId)
                .setCancelButton("关闭")
        }
        // `rb_yes` sets type "1" and hides and clears the span field. `rb_no` sets type "2" and
        // shows the span field, which must then hold a day count.
        mBinding.stvDealTime.radioGroup.setOnCheckedChangeListener { p0, p1 ->
            if (p1 == R.id.rb_yes) {
                executeTimeType = "1"
                mBinding.stvSpan.visibility = View.GONE
                mBinding.stvSpan.setEdit("")
            } else if (p1 == R.id.rb_no) {
                executeTimeType = "2"
                mBinding.stvSpan.visibility = View.VISIBLE
            }
        }
        // The plan name is limited to 20 characters. The span field uses the same positive-integer
        // filter as the day interval.
        mBinding.stvName.setEditMaxLength(20)
        mBinding.stvSpan.editView.apply {
            filters= arrayOf(PositiveIntegerFilter())
            inputType = InputType.TYPE_CLASS_NUMBER
        }

        mBinding.stvTeam.setOnClickListener {
            val intent= Intent(requireContext(),TeamSelectActivity::class.java)
            getTeam.launch(intent)
        }
        // The team check only applies when the team row is empty. A team id from MMKV, with the
        // row hidden, still allows the member query.
        mBinding.stvMember.setOnClickListener {
            if (mBinding.stvTeam.content.isEmpty())
                if (teamId.isNullOrEmpty()){
                    ToastUtils.show("请选择巡检班组!")
                    return@setOnClickListener
                }
            queryTeamMember()
        }

        mBinding.stvSupplier.setOnClickListener {
            val intent= Intent(requireContext(),SupplierSelectActivity::class.java)
            getSupplier.launch(intent)
        }

        // Stations can only be added once a supplier and a team exist. The current rows are sent
        // as JSON so the picker can show them as already selected, and the result replaces the
        // list.
        mBinding.llAdd.setOnClickListener {
            if (mBinding.stvSupplier.content.isEmpty()){
                ToastUtils.show("请选择客户!")
                return@setOnClickListener
            }
            if(teamId.isNullOrEmpty()){
                ToastUtils.show("请选择巡检班组!")
                return@setOnClickListener
            }
            val intent= Intent(requireActivity(),InspectPlanAddSelectParkingActivity::class.java)
            val gson = Gson()
            intent.putExtra("selected", gson.toJson(adapter.data))
            intent.putExtra("teamId",teamId)
            intent.putExtra("supplierId",supplierId)
            getParking.launch(intent)
        }
        mBinding.rvList.layoutManager=LinearLayoutManager(requireActivity())
        adapter = InspectPlanAddAdapter(R.layout.adapter_inspect_plan_add_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // Only these three child views trigger the listener below. The index `i` is the adapter
        // position of the clicked row.
        adapter.addChildClickViewIds(R.id.iv_delete,R.id.tv_add,R.id.tv_inspect)
        adapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.iv_delete -> {
                    adapter.removeAt(i)
                    adapter.notifyItemChanged(i)
                }
                // Opens the term picker for this row's parking id. The position travels with the
                // intent so the `getContent` callback can update the same row.
                R.id.tv_add -> {
                    val intent=Intent(requireActivity(),InspectPlanAddSelectTermActivity::class.java)
                    intent.putExtra("position",i)
                    intent.putExtra("parkingId",adapter.data[i].id)
                    getContent.launch(intent)
                }
                // Term details can only be opened for rows that already have a title id; otherwise
                // the click does nothing.
                R.id.tv_inspect -> {
                    val titleId=adapter.data[i].titleId
                    if (!titleId.isNullOrEmpty()){
                        val intent=Intent(requireActivity(),InspectPlanTermActivity::class.java)
                        intent.putExtra("titleId",adapter.data[i].titleId)
                        startActivity(intent)
                    }
                }
            }
        }
        // Checks run top to bottom and stop at the first failure. Inside the first `when`, the
        // cycle-specific check is reached only when name, time and cycle text are all filled, and
        // only the branch matching `cycleType` runs.
        mBinding.btnSubmit.setOnClickListener {
            when {
                mBinding.stvName.edit.isEmpty() -> {
                    ToastUtils.show("请输入计划名称!")
                    return@setOnClickListener
                }
                mBinding.stvTime.content.isEmpty() -> {
                    ToastUtils.show("请选择计划时间!")
                    return@setOnClickListener
                }
                mBinding.stvCycle.content.isEmpty() -> {
                    ToastUtils.show("请选择巡检周期!")
                    return@setOnClickListener
                }
                cycleType == 1 -> {
                    if (mBinding.stvDay.edit.isEmpty()) {
                        ToastUtils.show("请输入每几天执行一次!")
                        return@setOnClickListener
                    }
                }
                cycleType == 2 -> {
                    if (mBinding.stvWeek.content.isEmpty()) {
                        ToastUtils.show("请选择每周几执行!")
                        return@setOnClickListener
                    }
                }
                cycleType == 3 -> {
                    if (mBinding.stvMonth.content.isEmpty()) {
                        ToastUtils.show("请选择每月的几号执行!")
                        return@setOnClickListener
                    }
                }
            }
            when {
                executeTimeType.isNullOrEmpty() -> {
                    ToastUtils.show("请选择执行时间!")
                    return@setOnClickListener
                }
                executeTimeType == "2" -> {
                    if (mBinding.stvSpan.edit.isEmpty()) {
                        ToastUtils.show("请输入执行任务需要几天!")
                        return@setOnClickListener
                    }
                }
            }
            // As with the member click, the team is only required when both the row text and
            // `teamId` are empty.
            if (mBinding.stvTeam.content.isEmpty()) {
                if (teamId.isNullOrEmpty()) {
                    ToastUtils.show("请选择巡检班组!")
                    return@setOnClickListener
                }
            }
            if (mBinding.stvMember.content.isEmpty()) {
                ToastUtils.show("请选择巡检执行人!")
                return@setOnClickListener
            }
            if (mBinding.stvSupplier.content.isEmpty()) {
                ToastUtils.show("请选择客户!")
                return@setOnClickListener
            }

            if (adapter.data.isEmpty()){
                ToastUtils.show("请添加巡检场站!")
                return@setOnClickListener
            }
            // Every station row must have a title id set through the term picker, or nothing is
            // sent.
            for (data in adapter.data){
                if (data.titleId.isNullOrEmpty()){
                    ToastUtils.show("请设置巡检项!")
                    return@setOnClickListener
                }
            }

            // Builds the request map. Type is always "2". `userIdList` is sent as the list built
            // from the member menu.
            val body = hashMapOf<String, Any?>()
            body["name"] =mBinding.stvName.edit
            body["type"] = "2"
            body["startTime"] = startTime
            body["endTime"] = endTime
            body["teamId"] = teamId
            body["userIdList"] = userIdList
            body["deptId"]=deptId
            // `supplierId` is added only when non-empty, while `deptId` from the supplier picker
            // is always present, possibly null.
            if (!supplierId.isNullOrEmpty()){
                body["supplierId"]=supplierId
            }
            body["periodsType"] = cycleType

            // `periodsList` depends on the cycle. For cycle 1 it is a one-element array holding
            // the typed interval, such as ["3"]. For cycles 2 and 3 the ids are sorted
            // numerically, so month labels "15","3" are sent as "3","15".
            if (cycleType == 1) {
                val dayPeriods= arrayOf(mBinding.stvDay.edit)
                body["periodsList"] = dayPeriods
            } else if (cycleType == 2) {
                val weekPeriods=weekIdList.sortedBy{it.toInt()}
                body["periodsList"] = weekPeriods
            } else if (cycleType ==3) {
                val monthPeriods=monthIdList.sortedBy{it.toString().toInt()}
                body["periodsList"] = monthPeriods
            }
            body["executeTimeType"] = executeTimeType
            // Type "1" always sends an execution time of "1". Type "2" sends the entered span.
            if (executeTimeType == "2") {
                body["executeTime"] = mBinding.stvSpan.edit
            } else {
                body["executeTime"] = "1"
            }
            // One target per station row, carrying the row id as `sourceId`, its title id, and the
            // same `deptId` for every row.
            val list= arrayListOf<HashMap<String,Any?>>()
            for (data in adapter.data){
                val map=hashMapOf<String,Any?>()
                map["sourceId"]=data.id
                map["titleId"]=data.titleId
                map["deptId"]=deptId
                list.add(map)
            }
            body["inspectionTargetList"]=list
            mViewModel.addInspectionPlan(body)
        }
    }

    /**
     * Requests one page of up to 1000 members of the current team. The response arrives through
     * the `memberList` observer, which shows the selection menu.
     */
    private fun queryTeamMember(){
        val map= hashMapOf<String,Any?>()
        map["page"]=1
        map["size"]=1000
        map["teamId"]=teamId
        mViewModel.getMemberList(map)
    }
    /**
     * Shows exactly the input that matches `cycleType`: day for 1, week for 2, month for 3. Any
     * other value, including 0 after a range change, hides all three.
     */
    private fun setCycle() {
        if (cycleType == 1) {
            mBinding.stvDay.visibility = View.VISIBLE
            mBinding.stvWeek.visibility = View.GONE
            mBinding.stvMonth.visibility = View.GONE
        } else if (cycleType == 2) {
            mBinding.stvDay.visibility = View.GONE
            mBinding.stvWeek.visibility = View.VISIBLE
            mBinding.stvMonth.visibility = View.GONE
        } else if (cycleType == 3) {
            mBinding.stvDay.visibility = View.GONE
            mBinding.stvWeek.visibility = View.GONE
            mBinding .stvMonth.visibility = View.VISIBLE
        }else{
            mBinding.stvDay.visibility = View.GONE
            mBinding.stvWeek.visibility = View.GONE
            mBinding .stvMonth.visibility = View.GONE
        }

    }

}
