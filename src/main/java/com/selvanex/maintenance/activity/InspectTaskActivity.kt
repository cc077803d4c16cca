/*
 * Hosts three tabbed task lists and keeps the shared filter state: search text, sort choice, date
 * range and selected person. Whenever any of these is applied, the current values are broadcast as
 * one InspectTaskSearchEvent over EventBus. The filter bottom dialog, the sort popup and the
 * person-picker result all write into the activity's fields, and postEvent reads them at the
 * moment it runs. An MMKV cached value together with the engineer check decides whether the form
 * button shows, and HomeInspectCacheEvent re-runs that check. The EventBus registration made in
 * initData is undone in onDestroy.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.mmkv.MMKV
import com.xuexiang.xui.adapter.FragmentAdapter
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityInspectTaskBinding
import com.selvanex.maintenance.event.HomeInspectCacheEvent
import com.selvanex.maintenance.event.InspectTaskSearchEvent
import com.selvanex.maintenance.fragment.InspectTaskFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.CalendarUtils
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.viewmodel.InspectViewModel
import com.selvanex.maintenance.widget.SuperTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InspectTaskActivity : BaseActivity<ActivityInspectTaskBinding, InspectViewModel>(R.layout.activity_inspect_task) {
    private var position = 0
    override fun initParam() {
        super.initParam()
        // Index of the tab to open first, defaulting to 0; it is applied at the end of initData,
        // after the adapter is attached.
        position = intent.getIntExtra("position", 0)
    }

    /**
     * Set to 0 or 1 by the sort popup and sent unchanged in every search event.
     */
    private var sorted: Int? = 0

    /**
     * Reset restores these same DateUtils defaults, and the calendar callback falls back to them
     * when it returns an empty value.
     */
    var startTime: String = DateUtils.dayBeforeMonth
    var endTime: String = DateUtils.today
    /**
     * Holds the "start - end" text and is rebuilt before each display, so it never lags behind
     * startTime and endTime.
     */
    private var time: String = ""
    private val calendarUtils = CalendarUtils(false, false, true)
    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        // Both launchers are lateinit, so they must be registered here before any click can call
        // launch; otherwise the access throws UninitializedPropertyAccessException.
        getPerson = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    // A missing extra leaves null here. Only the dialog labels are refreshed, so
                    // the chosen person reaches the lists at the next postEvent, such as on
                    // confirm.
                    personName = it.getStringExtra("name")
                    personId = it.getStringExtra("id")
                    setFilterContent()
                }
            }
        }
        // Safe to run before startActivityForResult is assigned, because that launcher is read
        // only later, inside the click listener.
        setInspectCache()

        startActivityForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

                if (result.resultCode == RESULT_OK) {
                    // A successful form submission re-sends the unchanged filters so the lists can
                    // refresh.
                    postEvent()
                }
            }

        mBinding.titleBar.setLeftClickListener { finish() }

        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
                postEvent()
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs.
            false
        }
        mBinding.ivSearch.setOnClickListener {
            postEvent()
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear control shows only while the field holds text; for example, "a" shows
                // it and "" hides it.
                mBinding.tvCancel.visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        })
        mBinding.tvCancel.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this control, and the search
            // is then re-sent with an empty keyword.
            mBinding.etSearch.setText("")
            postEvent()
        }

        // Each fragment's argument does not match its tab index: tab 0 gets 1, tab 1 gets 2 and
        // tab 2 gets 0.
        val adapter = FragmentAdapter<Fragment>(supportFragmentManager)
        adapter.addFragment(InspectTaskFragment(1), "未开始")
        adapter.addFragment(InspectTaskFragment(2), "进行中")
        adapter.addFragment(InspectTaskFragment(0), "已完成")
        mBinding.viewPager.apply {
            this.adapter = adapter
            // A limit of 2 keeps all three pages retained instead of recreating them as the user
            // swipes.
            offscreenPageLimit = 2
        }
        mBinding.tabSegment.apply {
            setupWithViewPager(mBinding.viewPager)
            tabMode = TabLayout.MODE_FIXED
        }
        calendarUtils.setDefaultSelect(startTime, endTime)
        time = "$startTime - $endTime"
        "筛选时间：${time}".also { mBinding.tvTime.text = it }

        mBinding.tvFilter.setOnClickListener { showFilter() }
        mBinding.tvSort.setOnClickListener { showPop() }

        // For example, a position extra of 2 opens the third tab, whose fragment was built with 0.
        mBinding.viewPager.currentItem = position

    }

    private fun showPop() {
        val popup = XUIPopup(this)
        val view = LayoutInflater.from(this).inflate(R.layout.pop_work_order_type, null)
        view.findViewById<TextView>(R.id.tv_my).setOnClickListener {
            sorted = 0
            postEvent()
            popup.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_team).setOnClickListener {
            sorted = 1
            postEvent()
            popup.dismiss()
        }
        popup.setContentView(view)
        popup.setPositionOffsetYWhenBottom(-30)
        popup.showDown(mBinding.tvSort)
    }

    private fun setInspectCache() {
        // Returns null when the key is absent, which counts the same as empty.
        val termSubmit = MMKV.defaultMMKV().decodeString("InspectTermSubmit")
        // Only engineers with a cached inspection submission see the button
        mBinding.btnInspect.visibility = if (!termSubmit.isNullOrEmpty() && PermissionsUtils.isEngineer()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.btnInspect.setOnClickListener {
            startActivityForResult.launch(Intent(this, InspectTaskFormActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeInspectCacheEvent) {
        // The button is re-evaluated only when the event reports a change.
        if (event.changed) setInspectCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both start null but become "" after a reset, so events carry null before any reset and ""
     * after one.
     */
    private var personId: String? = null
    private var personName: String? = null

    /**
     * These views are reassigned on every dialog bind; before the first bind, setFilterContent's
     * safe calls do nothing.
     */
    private var tvPerson: SuperTextView? = null
    private var tvTime: SuperTextView? = null

    private lateinit var getPerson: ActivityResultLauncher<Intent>

    private lateinit var startActivityForResult: ActivityResultLauncher<Intent>

    private fun showFilter() {
        BottomDialog.show("筛选", object : OnBindView<BottomDialog>(R.layout.filter_inspect_record) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.apply {
                    tvPerson = findViewById(R.id.stv_person)
                    tvPerson?.setOnClickListener {
                        val intent = Intent(this@InspectTaskActivity, ExecutorUserActivity::class.java)
                        getPerson.launch(intent)
                    }
                    tvTime = findViewById(R.id.stv_time)
                    tvTime?.setOnClickListener {
                        calendarUtils.show { s, e ->
                            startTime = if (s.isNullOrEmpty()) DateUtils.dayBeforeMonth else s
                            endTime = if (e.isNullOrEmpty()) DateUtils.today else e
                            setFilterContent()
                        }
                    }
                    // Fills the freshly bound labels with the current state.
                    setFilterContent()

                    findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        startTime = DateUtils.dayBeforeMonth
                        endTime = DateUtils.today
                        personName = ""
                        personId = ""
                        // Reset updates the main screen's time label as well as the fields, then
                        // applies the defaults immediately.
                        time = "$startTime - $endTime"
                        "筛选时间：${time}".also { mBinding.tvTime.text = it }
                        postEvent()
                        dialog?.dismiss()
                    }
                    findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        time = "$startTime - $endTime"
                        "筛选时间：${time}".also { mBinding.tvTime.text = it }
                        postEvent()
                        dialog?.dismiss()
                    }

                }
            }
        }).setCancelButton("")
    }

    /**
     * Updates only the dialog labels; the main screen's time label changes only on confirm or
     * reset.
     */
    fun setFilterContent() {
        tvPerson?.setContent(personName)
        time = "$startTime - $endTime"
        tvTime?.setContent(time)
    }

    /**
     * Reads the fields at call time, with the keyword trimmed; for example, "  pump " is sent as
     * "pump".
     */
    private fun postEvent() {
        EventBus.getDefault()
            .post(
                InspectTaskSearchEvent(
                    mBinding.etSearch.text.toString().trim(),
                    sorted,
                    startTime,
                    endTime,
                    personId
                )
            )
    }
}
