/*
 * Shows a year-month-day picker tied to a SuperTextView: the title comes from its hint, the
 * starting date is parsed from its content, and the confirmed date is written back through
 * getFormatDay. getCalendar parses "yyyy-MM-dd" text and falls back to the current moment when
 * parsing fails.
 */
package com.selvanex.maintenance.utils

import android.content.Context
import android.view.View
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.widget.SuperTextView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** 时间选择器 */
object DateSelectUtils {

    fun getDate(context: Context, stvTime: SuperTextView) {
        // The confirm handler only writes the formatted day into stvTime; the six flags in setType
        // enable year, month and day and hide hour, minute and second.
        var mView: TimePickerView? = TimePickerBuilder(context) { date: Date, v: View? ->
            stvTime.setContent(date.getFormatDay())
        }
                .setTitleText(stvTime.getHint())
                .setCancelText("取消").setSubmitText("确定")
                .setTitleColor(context.color(R.color.text_black))
                .setTitleSize(15)
                .setSubCalSize(14)
                .setCancelColor(context.color(R.color.main_bg))
                .setSubmitColor(context.color(R.color.main_bg))
                .isCyclic(false)
                .setType(true, true, true, false, false, false)
                .setLabel("", "", "", "", "", "")
                .isDialog(false)
                .build()
        // The picker's cancel button is rebound so that it just dismisses the picker.
        mView?.findViewById<View>(com.xuexiang.xui.R.id.btnCancel)?.setOnClickListener { v: View? -> mView?.dismiss() }
        // Content that is empty or unparseable leaves the picker on the current date.
        mView?.setDate(getCalendar(stvTime.content))
        mView?.show()
    }

    fun getCalendar(time: String): Calendar {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
            // into the next month or year instead of failing.
            val date = sdf.parse(time)
            if (date != null) {
                calendar.time = date
            }
        } catch (e: ParseException) {
            // On failure the calendar keeps the current date and time.
            e.printStackTrace()
        }
        return calendar
    }

}
