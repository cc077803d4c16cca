/*
 * Wraps a date-range calendar dialog and remembers the last chosen start and end dates in six
 * nullable fields, so the next show() opens on that range. show() builds a new dialog on every
 * call. It applies the today-based minimum or maximum, preselects the stored range, and passes the
 * chosen text to the callback. The setDefaultSelect overloads only fill the fields, so they take
 * effect at the next show(). reset() and the optional reset button clear the fields and also clear
 * the current dialog's preselection.
 */
package com.selvanex.maintenance.utils

import com.kongzue.dialogx.datepicker.CalendarDialog
import com.kongzue.dialogx.datepicker.interfaces.OnMultiDateSelected
import java.util.Calendar

/** 日历工具 */
class CalendarUtils @JvmOverloads constructor(
        private val showReset: Boolean = false
        , private val isMinToday: Boolean = false
        , private val isMaxToday: Boolean = false
) {
    /**
     * All six start/end fields are null until a range is stored; show() preselects a range only
     * when every one of them is non-null.
     */
    private var startYear: Int? = null
    private var startMonth: Int? = null
    private var startDay: Int? = null
    private var endYear: Int? = null
    private var endMonth: Int? = null
    private var endDay: Int? = null
    /**
     * Holds the most recent dialog so that reset() and the reset button can clear its
     * preselection.
     */
    private var build: CalendarDialog? = null

    fun show(callback: ((startTime: String?, endTime: String?) -> Unit)? = null) {
        // A fresh dialog each time means the limits and the preselection always reflect the
        // current time and the stored fields.
        build = CalendarDialog.build()
        if (isMinToday) {//最小可选择日期为今天
            val now = Calendar.getInstance()
            // Calendar.MONTH is 0-based, so adding 1 turns March (2) into 3 for the dialog.
            build?.setMinTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        }
        if (isMaxToday) {//最大可选择日期为今天
            val now = Calendar.getInstance()
            build?.setMaxTime(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        }
        // A partly filled range, such as only the start fields, is ignored and nothing is
        // preselected.
        if (startYear != null && startMonth != null && startDay != null && endYear != null && endMonth != null && endDay != null) {
            build?.setDefaultSelect(startYear!!, startMonth!!, startDay!!, endYear!!, endMonth!!, endDay!!)
        }
        build?.setDoubleDateFormat(true)
        build?.show(object : OnMultiDateSelected {
            override fun onSelect(text1: String?, text2: String?, year1: Int, month1: Int, day1: Int, year2: Int, month2: Int, day2: Int) {
                // The picked values are stored before the callback runs, so reopening the dialog
                // shows this selection.
                startYear = year1
                startMonth = month1
                startDay = day1
                endYear = year2
                endMonth = month2
                endDay = day2
                // The callback fires only when the first text is non-empty; a single-day pick with
                // empty second text reports the first text as both start and end.
                if (text1.isNullOrEmpty().not()) {
                    if (text2.isNullOrEmpty()) {
                        callback?.invoke(text1, text1)
                    } else {
                        callback?.invoke(text1, text2)
                    }
                }
                Logger.e("$year1 - $month1 - $day1      $year2 - $month2 - $day2")
            }
        })
        if (showReset) {
            // The reset button clears the stored range, reports (null, null) to the callback, and
            // removes the dialog's current preselection.
            build?.dialog?.setOtherButton("重置") { dialog, v ->
                startYear = null
                startMonth = null
                startDay = null
                endYear = null
                endMonth = null
                endDay = null
                callback?.invoke(null, null)
                build?.cleanDefaultSelect()
                false
            }
        }
    }

    fun setDefaultSelect(startYear: Int, startMonth: Int, startDay: Int, endYear: Int, endMonth: Int, endDay: Int) {
        this.startYear = startYear
        this.startMonth = startMonth
        this.startDay = startDay
        this.endYear = endYear
        this.endMonth = endMonth
        this.endDay = endDay
    }

    /** 输入参数：2023-03-03 */
    fun setDefaultSelect(startTime: String?, endTime: String?) {
        // If either string is null or empty, the stored fields stay unchanged.
        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            val calendar = getCalendar(startTime)
            startYear = calendar.get(Calendar.YEAR)
            // With "2023-03-03" as input, MONTH reads 2 and is stored as 3.
            startMonth = calendar.get(Calendar.MONTH) + 1//月份从0开始，需要+1
            startDay = calendar.get(Calendar.DAY_OF_MONTH)
            val calendar2 = getCalendar(endTime)
            endYear = calendar2.get(Calendar.YEAR)
            endMonth = calendar2.get(Calendar.MONTH) + 1//月份从0开始，需要+1
            endDay = calendar2.get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * Unlike the reset button, this does not invoke any callback.
     */
    fun reset() {
        startYear = null
        startMonth = null
        startDay = null
        endYear = null
        endMonth = null
        endDay = null
        build?.cleanDefaultSelect()
    }

}
