/*
 * Hosts three WarehouseManagementFragment pages (types 0, 1 and 2) and sends the current search
 * keyword and date range to the default EventBus as a WarehouseManagementEvent. The event is
 * posted after a search, after a date selection, and after the add screen returns RESULT_OK.
 * startTime and endTime are the shared filter state: they start as DateUtils.getDayBeforeMonth()
 * to DateUtils.getToday() and are read by postEvent at the moment it is called. showTimePicker is
 * a two-step start-then-end picker with its own reset button that clears the range.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.hjq.toast.ToastUtils
import com.xuexiang.xui.adapter.FragmentAdapter
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityWarehouseManagementBinding
import com.selvanex.maintenance.event.WarehouseManagementEvent
import com.selvanex.maintenance.fragment.WarehouseManagementFragment
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.CalendarUtils
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.color
import com.selvanex.maintenance.utils.getCalendar
import com.selvanex.maintenance.utils.getFormatDay
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class WarehouseManagementActivity :
    BaseActivity<ActivityWarehouseManagementBinding, WarehousingViewModel>(R.layout.activity_warehouse_management) {
    /**
     * Launched by the add action; its callback resets the filters when the add screen reports
     * success.
     */
    private lateinit var result: ActivityResultLauncher<Intent>
    var startTime: String? = DateUtils.getDayBeforeMonth() //开始时间
    var endTime: String? = DateUtils.getToday() //结束时间
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    /**
     * Holds "start - end" for the label and is rebuilt whenever the range changes.
     */
    var time: String = ""
    override fun initData() {
        super.initData()
        result = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, such as a cancelled add screen, leaves the keyword and range
            // untouched and posts nothing.
            if (it.resultCode == android.app.Activity.RESULT_OK) {
                mBinding.etSearch.setText("")
                startTime = DateUtils.getDayBeforeMonth() //开始时间
                endTime = DateUtils.getToday() //结束时间
                time = "$startTime - $endTime"
                "筛选时间：$time".also { mBinding.tvTime.text = it }
                postEvent()
            }
        }
        // The add action is only added to the title bar when the user holds this permission
        // string.
        if (PermissionsUtils.hasPermission("system:storeUp:add")) {
            mBinding.titleBar.addAction(object : TitleBar.TextAction("新增入库") {
                override fun performAction(view: View) {
                    result.launch(Intent(this@WarehouseManagementActivity, WareHousingAddActivity::class.java))
                }
            })
        }
        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                postEvent()
            }
            // Returning false keeps the system's default editor-action handling after the search
            // event is posted.
            return@setOnEditorActionListener false
        }
        mBinding.ivSearch.setOnClickListener {
            postEvent()
        }
        // One CalendarUtils instance is reused. Its default selection is refreshed on every open,
        // so it reflects the latest range, including the reset done after a successful add.
        var calendarUtils = CalendarUtils()
        calendarUtils.setDefaultSelect(startTime, endTime)
        time = "$startTime - $endTime"
        "筛选时间：$time".also { mBinding.tvTime.text = it }
        mBinding.ivDate.setOnClickListener {
            calendarUtils.setDefaultSelect(startTime, endTime)
            calendarUtils.show { startDate, endDate ->
                startTime = if (startDate.isNullOrEmpty()) {
                    DateUtils.getDayBeforeMonth()
                } else {
                    startDate
                }
                endTime = if (endDate.isNullOrEmpty()) {
                    DateUtils.getToday()
                } else {
                    endDate
                }
                time = "$startTime - $endTime"
                "筛选时间：$time".also { mBinding.tvTime.text = it }
                postEvent()
            }
        }

        val adapter = FragmentAdapter<Fragment>(supportFragmentManager)
        adapter.addFragment(WarehouseManagementFragment(0), "采购入库")
        adapter.addFragment(WarehouseManagementFragment(1), "调拨入库")
        adapter.addFragment(WarehouseManagementFragment(2), "厂家配货")
        mBinding.viewPager.adapter = adapter
        // With three pages, a limit of 3 keeps every fragment retained instead of being destroyed
        // when it is off screen.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.tabSegment.setupWithViewPager(mBinding.viewPager)
        mBinding.tabSegment.tabMode = 1
    }

    /**
     * The keyword is trimmed, so "  abc " is sent as "abc". Start and end may be null after the
     * picker's reset button.
     */
    fun postEvent() {
        EventBus.getDefault()
            .post(
                WarehouseManagementEvent(
                    mBinding.etSearch.text.toString().trim(),
                    startTime,
                    endTime
                )
            )
    }

    /**
     * 日期选择器 type=1 选择开始时间
     * 日期选择器 type=2 选择结束时间
     */
    private fun showTimePicker(type: Int) {
        // Calendars are only replaced when text is present, so a null time keeps whatever calendar
        // was last stored.
        if (!startTime.isNullOrEmpty()) {
            startCalendar = getCalendar(startTime!!)
        }
        if (!endTime.isNullOrEmpty()) {
            endCalendar = getCalendar(endTime!!)
        }
        var header = if (type == 1) {
            "请选择开始时间"
        } else {
            "请选择结束时间"
        }
        // For the start step, the title shows the current range when both ends are set, e.g.
        // "2024-01-01" to "2024-01-31" joined by the separator.
        if (type == 1) {
            if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                header = "已选择：$startTime" + "至" + "$endTime"
            }
        }
        // Choosing a start stores it and immediately opens this method again for the end, so one
        // selection chains two pickers. An end earlier than the start is rejected with a toast,
        // keeping the old end and posting nothing.
        val pickerView = TimePickerBuilder(this) { date, v ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            if (type == 1) {
                startCalendar = calendar
                startTime = date.getFormatDay()
                showTimePicker(2)
            } else {

                // Calendar.before returns false when its argument is not a Calendar, so with
                // startCalendar null any end date is accepted.
                if (calendar.before(startCalendar)) {
                    ToastUtils.show("结束时间不能在开始时间之前！")
                } else {
                    endCalendar = calendar
                    endTime = date.getFormatDay()
                    postEvent()
                }
            }


        }
            .setRangDate(
                null,
                Calendar.getInstance(),
            ) //设置可以选择的时间范围
            .setTitleText(header) // 主标题
            .setCancelText("重置")
            .setSubmitText("确定") //确定按钮文字
            .setTitleColor(color(this, R.color.text_black))
            .setTitleSize(15) // 主标题字体大小
            .setSubCalSize(14)
            .setCancelColor(color(this, R.color.main_bg))  //取消按钮文字颜色
            .setSubmitColor(color(this, R.color.main_bg))  //确定按钮文字颜色
            .isCyclic(false)//循环滚动
            .setType(true, true, true, false, false, false)// 只显示年月日
            .setLabel("", "", "", "", "", "") //分别设置 年月日时分秒 的单位
            .isDialog(false)//是否显示为对话框样式
            .build()
        // Preselects the stored date for the current step; a null calendar leaves the picker's own
        // default.
        val calendar = if (type == 1) {
            startCalendar
        } else {//设置默认选中的时间
            endCalendar
        }
        pickerView?.run {
            // The library's cancel button, relabelled as reset, is rebound to clear both ends of
            // the range, post an event with null dates, and close the picker.
            val btnCancel: View? = pickerView.findViewById(com.xuexiang.xui.R.id.btnCancel)
            btnCancel?.setOnClickListener {
                startTime = null
                startCalendar = null
                endTime = null
                endCalendar = null
                postEvent()
                pickerView.dismiss()
            }
        }
        pickerView?.setDate(calendar)
        pickerView?.show()
    }
}
