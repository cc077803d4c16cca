/*
 * Shows the inspection items of one task and lets the user open an item's record or fill in its
 * form. initParam reads the task id and decides whether the current user is a handler. initData
 * registers for events, sets up the stored-draft button, the list and the result launcher, then
 * loads the list. Every load goes through refresh, and each response replaces the rows and keeps
 * isUpdate and teamId for the next form launch. A RESULT_OK from the form sets needRefresh, so
 * leaving this screen reports RESULT_OK to the caller.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.InspectTaskItemAdapter
import com.selvanex.maintenance.bean.InspectTermSave
import com.selvanex.maintenance.databinding.ActivityInspectTaskItemBinding
import com.selvanex.maintenance.event.HomeInspectCacheEvent
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.viewmodel.InspectViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 巡检项
 */
class InspectTaskItemActivity :
    BaseActivity<ActivityInspectTaskItemBinding, InspectViewModel>(R.layout.activity_inspect_task_item) {

    /**
     * Task id taken from the "id" extra; it is sent as the query id and passed on to the form as
     * taskId.
     */
    private var id: String? = null

    //判断当前用户是否是处理人
    private var isDealPerson = false
    private lateinit var adapter: InspectTaskItemAdapter

    //记录状态   0已执行  1未执行
    private var recordStatus: Int? = null

    /**
     * Copied from the latest successful response; a form is launched with isUpdate true only while
     * this is 0.
     */
    private var isUpdate = 0

    private var teamId: String? = null

    //有操作数据时，点击返回要刷新
    private var needRefresh = false
    override fun initParam() {
        super.initParam()
        id = intent.getStringExtra("id")
        val userId = intent.getStringExtra("userId")

        //判断是否是处理人
        userId?.let {
            // An empty string is skipped, so isDealPerson stays false.
            if (it.isNotEmpty()) {
                val kv = MMKV.defaultMMKV()
                val userIds = it.split(",")
                // The extra is split on commas only, with no trimming, so "a,b" matches a stored
                // "b" but "a, b" does not.
                if (userIds.contains(kv.decodeString("userId"))) {
                    isDealPerson = true
                }
            }
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.inspectTaskItemList.observe(this) {
            mBinding.refreshLayout.finishRefresh()
            // The rows are cleared before the code is checked, so a failed response leaves the
            // list empty with its empty view; tvNum and the cached fields keep their old values.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.let { data ->
                    mBinding.tvNum.text = "共" + data.total + "个场站"
                    adapter.addData(data.inspectionTargetList)
                    // Stored here so each later item click passes the values from the most recent
                    // successful load.
                    isUpdate = data.isUpdate
                    teamId = data.teamId
                }
            }
        }
    }

    /**
     * System back reports RESULT_OK when any form submission succeeded on this screen; the title
     * bar's back button below does the same before finish().
     */
    override fun onBackPressed() {
        if (needRefresh) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    override fun initData() {
        super.initData()
        // Paired with the unregister call in onDestroy; it is needed so onMessageEvent receives
        // HomeInspectCacheEvent.
        EventBus.getDefault().register(this)
        setInspectCache()
        initDefaultData()
        mBinding.titleBar.setLeftClickListener {
            if (needRefresh) {
                setResult(RESULT_OK)
            }
            finish()
        }
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }

            // Returning false lets the editor action keep its default handling after the search
            // runs.
            false
        }
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        mBinding.tvStatus.setOnClickListener {
            showPop()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        refresh()
    }

    /**
     * Every reload uses the current filter state, so the status popup, the search box and
     * pull-to-refresh all fetch the same query; a null recordStatus means all statuses.
     */
    private fun refresh() {
        val params = HashMap<String, Any?>()
        params["id"] = id
        params["recordStatus"] = recordStatus
        params["sourceName"] = mBinding.etSearch.text.toString().trim()
        mViewModel.getInspectTaskItemList(params)
    }

    private fun initDefaultData() {
        //填写页返回成功时刷新列表
        startActivityForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Set once and never cleared, so one successful submission makes both back
                    // paths return RESULT_OK.
                    needRefresh = true
                    refresh()
                }
            }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = InspectTaskItemAdapter(R.layout.adapter_inspect_task_item_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // Clicks do nothing unless PermissionsUtils.isEngineer() is true; status 0 opens the
        // record detail, and any other status opens the form only for a handler.
        adapter.setOnItemClickListener { _, _, position ->
            if (!PermissionsUtils.isEngineer()) return@setOnItemClickListener
            //已执行时   进入详情
            if (adapter.data[position]?.status == 0) {
                val intent = Intent(this, InspectRecordDetailActivity::class.java)
                intent.putExtra("id", adapter.data[position]?.recordId)
                startActivity(intent)
            } else {
                if (!isDealPerson) return@setOnItemClickListener
                //进入填写数据

                //判断当前点击的场站 是否有缓存   若有缓存  就取缓存
                val saveCache =
                    MMKV.defaultMMKV().decodeString("InspectTermSubmit")
                // With no stored draft, Gson returns null here, so formCache stays false.
                val submit =
                    Gson().fromJson<InspectTermSave>(saveCache, object : TypeToken<InspectTermSave>() {}.type)
                // True only when the stored draft has this task id and the item's titleId,
                // sourceId and contractId, so the form restores the draft only for that same item.
                var formCache = false
                submit?.let {
                    formCache = it.taskId == id
                            && it.titleId == adapter.data[position]?.titleId
                            && it.sourceId == adapter.data[position]?.sourceId
                            && it.contractId == adapter.data[position]?.contractId
                }


                val intent = Intent(this, InspectTaskFormActivity::class.java)
                intent.putExtra("titleId", adapter.data[position]?.titleId)
                intent.putExtra("titleName", adapter.data[position]?.titleName)
                intent.putExtra("sourceId", adapter.data[position]?.sourceId)
                intent.putExtra("contractId", adapter.data[position]?.contractId)
                intent.putExtra("sourceName", adapter.data[position]?.sourceName)
                intent.putExtra("taskId", id)
                intent.putExtra("formCache", formCache)
                // Sends a Boolean, not the Int: isUpdate 0 gives true, and any other value gives
                // false.
                intent.putExtra("isUpdate", isUpdate == 0)
                intent.putExtra("teamId", teamId)
                startActivityForResult.launch(intent)


            }
        }
    }

    /**
     * 选择状态   null全部    0已执行    1未执行
     */
    private fun showPop() {
        val xuiPopup = XUIPopup(this)
        val inflate = LayoutInflater.from(this).inflate(R.layout.pop_inspect_task_item_type, null)
        //全部
        inflate.findViewById<TextView>(R.id.tv_all).setOnClickListener {
            mBinding.tvStatus.text = "全部"
            // Sets the filter before refresh() so the new query includes it; here a null
            // recordStatus means all statuses, 1 not executed and 0 executed.
            recordStatus = null
            refresh()
            xuiPopup.dismiss()
        }
        //未执行
        inflate.findViewById<TextView>(R.id.tv_un).setOnClickListener {
            mBinding.tvStatus.text = "未执行"
            recordStatus = 1
            refresh()
            xuiPopup.dismiss()
        }
        //已执行
        inflate.findViewById<TextView>(R.id.tv_has).setOnClickListener {
            mBinding.tvStatus.text = "已执行"
            recordStatus = 0
            refresh()
            xuiPopup.dismiss()
        }

        xuiPopup.setContentView(inflate)
        xuiPopup.setPositionOffsetYWhenBottom(-30)
        xuiPopup.showDown(mBinding.tvStatus)
    }

    /**
     * Assigned in initDefaultData, which initData calls right after setInspectCache, so it is
     * already set by the time the draft button can be clicked.
     */
    private lateinit var startActivityForResult: ActivityResultLauncher<Intent>
    private fun setInspectCache() {
        val defaultMMKV = MMKV.defaultMMKV()
        //首页巡检项填写

        //判断是否有暂存的检查项
        val saveCache = defaultMMKV.decodeString("InspectTermSubmit")


        // The button shows only when a draft string exists and the user passes isEngineer(); it is
        // re-checked on each changed HomeInspectCacheEvent.
        mBinding.btnInspect.visibility =
            if (saveCache.isNullOrEmpty() || !PermissionsUtils.isEngineer()) View.GONE else View.VISIBLE

        //点击按钮  跳转至填写项
        mBinding.btnInspect.setOnClickListener {
            // Opens the form with no extras; a RESULT_OK reply goes to the same callback, which
            // sets needRefresh and reloads.
            startActivityForResult.launch(Intent(this, InspectTaskFormActivity::class.java))
        }

    }

    //有缓存数据修改时  检查项按钮显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeInspectCacheEvent) {
        if (event.changed) {
            setInspectCache()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
