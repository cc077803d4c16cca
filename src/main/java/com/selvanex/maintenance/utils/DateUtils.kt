/*
 * Turns "yyyy-MM-dd" strings and Dates into Chinese weekday labels, per-day lists, day gaps and
 * formatted text. getDayList, getMonthDayList and getGapCount each parse both ends and zero the
 * time of day before they compare or step. getWeekList and getMonthList build label lists on top
 * of those walks. getImageTime sorts a timestamp into today, this week, this month, or "yyyy/MM".
 * Each call creates its own SimpleDateFormat instead of sharing one.
 */
package com.selvanex.maintenance.utils

import androidx.collection.ArraySet
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 说明：日期转换工具
 */
object DateUtils {

    fun getWeek(time: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        try {
            val date = sdf.parse(time)
            calendar.setTime(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); if the text fails to parse, the
        // calendar keeps the current date, so today's weekday is returned.
        val number = calendar.get(Calendar.DAY_OF_WEEK)
        var week = ""
        if (number == 1) {
            week += "周日"
        }
        if (number == 2) {
            week += "周一"
        }
        if (number == 3) {
            week += "周二"
        }
        if (number == 4) {
            week += "周三"
        }
        if (number == 5) {
            week += "周四"
        }
        if (number == 6) {
            week += "周五"
        }
        if (number == 7) {
            week += "周六"
        }
        return week
    }

    val todayWeek: String
        //获取当前中文周期
        get() {
            val today = getDay(Date())
            return getWeek(today)
        }

    /**
     * An empty or null end returns an empty list.
     */
    fun getWeekList(start: String?, end: String?): ArrayList<CharSequence> {
        if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            val count = getGapCount(start, end)
            // A gap above 6 days, i.e. 8 or more days inclusive, returns a fixed Monday-first
            // week; a gap of 2 gives three consecutive days and one label per day in date order.
            if (count > 6) {
                return arrayListOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
            } else {
                val dayList = getDayList(start, end)
                val weekList: ArrayList<CharSequence> = ArrayList();
                (0 until dayList.size).forEach {
                    weekList.add(getWeek(dayList[it]))
                }
                return weekList
            }
        } else {
            return ArrayList()
        }
    }

    fun getMonthList(start: String?, end: String?): List<CharSequence> {
        if (!start.isNullOrEmpty() && !end.isNullOrEmpty()) {
            val dayList = getMonthDayList(start, end)
            // The set removes repeated labels; the returned order is the set's iteration order,
            // which need not match date order.
            val set: ArraySet<CharSequence> = ArraySet()
            (0 until dayList.size).forEach {
                set.add(dayList[it])
            }
            return set.toMutableList()
        } else {
            return ArrayList()
        }
    }

    /**
     * Returns every day from start to stop inclusive as formatted text; a stop earlier than start
     * gives only the start day.
     */
    fun getDayList(start: String, stop: String): ArrayList<String> {
        val format = SimpleDateFormat("yyyy-MM-dd")
        var startDate: Date? = null
        var stopDate: Date? = null
        try {
            startDate = format.parse(start)
            stopDate = format.parse(stop)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Zeroing hour through millisecond makes before() compare whole days, so the loop stops
        // exactly on the stop day.
        val startTime = Calendar.getInstance()
        startTime.time = startDate
        startTime[Calendar.HOUR_OF_DAY] = 0
        startTime[Calendar.MINUTE] = 0
        startTime[Calendar.SECOND] = 0
        startTime[Calendar.MILLISECOND] = 0
        val stopTime = Calendar.getInstance()
        stopTime.time = stopDate
        stopTime[Calendar.HOUR_OF_DAY] = 0
        stopTime[Calendar.MINUTE] = 0
        stopTime[Calendar.SECOND] = 0
        stopTime[Calendar.MILLISECOND] = 0
        val dateList: ArrayList<String> = ArrayList();
        dateList.add(Date(startTime.timeInMillis).getFormatDay())
        while (startTime.before(stopTime)) {
            startTime.add(Calendar.DATE, 1)
            dateList.add(Date(startTime.timeInMillis).getFormatDay())
        }
        return dateList
    }

    /**
     * Walks the same inclusive day range as getDayList but formats each day with getMonthDay, so
     * days in one month can produce repeated entries.
     */
    fun getMonthDayList(start: String, stop: String): ArrayList<String> {
        val format = SimpleDateFormat("yyyy-MM-dd")
        var startDate: Date? = null
        var stopDate: Date? = null
        try {
            startDate = format.parse(start)
            stopDate = format.parse(stop)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val startTime = Calendar.getInstance()
        startTime.time = startDate
        startTime[Calendar.HOUR_OF_DAY] = 0
        startTime[Calendar.MINUTE] = 0
        startTime[Calendar.SECOND] = 0
        startTime[Calendar.MILLISECOND] = 0
        val stopTime = Calendar.getInstance()
        stopTime.time = stopDate
        stopTime[Calendar.HOUR_OF_DAY] = 0
        stopTime[Calendar.MINUTE] = 0
        stopTime[Calendar.SECOND] = 0
        stopTime[Calendar.MILLISECOND] = 0
        val dateList: ArrayList<String> = ArrayList();
        dateList.add(Date(startTime.timeInMillis).getMonthDay())
        while (startTime.before(stopTime)) {
            startTime.add(Calendar.DATE, 1)
            dateList.add(Date(startTime.timeInMillis).getMonthDay())
        }
        return dateList
    }

    fun getGapCount(start: String, stop: String): Int {
        val format = SimpleDateFormat("yyyy-MM-dd")
        var startDate: Date? = null
        var stopDate: Date? = null
        try {
            startDate = format.parse(start)
            stopDate = format.parse(stop)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val startTime = Calendar.getInstance()
        startTime.time = startDate
        startTime[Calendar.HOUR_OF_DAY] = 0
        startTime[Calendar.MINUTE] = 0
        startTime[Calendar.SECOND] = 0
        startTime[Calendar.MILLISECOND] = 0
        val stopTime = Calendar.getInstance()
        stopTime.time = stopDate
        stopTime[Calendar.HOUR_OF_DAY] = 0
        stopTime[Calendar.MINUTE] = 0
        stopTime[Calendar.SECOND] = 0
        stopTime[Calendar.MILLISECOND] = 0
        // The millisecond difference is divided by 86,400,000 and truncated; starts two days apart
        // give 2, and a stop before the start gives a negative count.
        return ((stopTime.time.time - startTime.time.time) / (1000 * 60 * 60 * 24)).toInt()
    }


    /**
     * 获取图片显示的时间
     */
    fun getImageTime(time: Long): String {
        val nowCalendar = Calendar.getInstance()
        nowCalendar.time = Date()
        val otherCalendar = Calendar.getInstance()
        otherCalendar.timeInMillis = time
        val text: String
        // The checks run from narrowest to widest, so a timestamp from today always reads "今天"
        // even though it is also in this week and month.
        text = if (sameDay(nowCalendar, otherCalendar)) {
            "今天"
        } else if (sameWeek(nowCalendar, otherCalendar)) {
            "本周"
        } else if (sameMonth(nowCalendar, otherCalendar)) {
            "本月"
        } else {
            val date = Date(time)
            SimpleDateFormat("yyyy/MM").format(date)
        }
        return text
    }

    private fun sameDay(calendar1: Calendar, calendar2: Calendar): Boolean {
        // Comparing year together with DAY_OF_YEAR keeps the same calendar day in different years
        // apart.
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    /**
     * 判断是否是同一周
     *
     * @param calendar1 日期Calendar1
     * @param calendar2 日期Calendar2
     * @return 是否是同一周
     */
    private fun sameWeek(calendar1: Calendar, calendar2: Calendar): Boolean {
        // The week start follows the default locale's first day of the week.
        return sameDay(weekStart(calendar1), weekStart(calendar2))
    }

    /**
     * Works on a clone so the caller's calendar is untouched, then steps back to the locale's
     * first day of the week: with Monday first (2), a Sunday (1) gives (1-2+7)%7 = 6 days back.
     */
    private fun weekStart(calendar: Calendar): Calendar {
        val start = calendar.clone() as Calendar
        start.add(Calendar.DATE, -((start[Calendar.DAY_OF_WEEK] - start.firstDayOfWeek + 7) % 7))
        return start
    }

    /**
     * 判断是否是同一月
     *
     * @param calendar1 日期Calendar1
     * @param calendar2 日期Calendar2
     * @return 是否是同一月
     */
    private fun sameMonth(calendar1: Calendar, calendar2: Calendar): Boolean {
        // Compares year as well as MONTH, because MONTH alone would match the same month in
        // different years.
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH]
    }

    //获取当前系统日期时间
    val todayTime: String
        get() {
            // HH is the 24-hour clock, so the afternoon reads 13–23.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val curDate = Date()
            return formatter.format(curDate)
        }

    //格式化日期-yyyy-MM-dd
    fun getDay(date: Date): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(date)
    }

    //格式化日期-yyyy-MM
    fun getMonth(date: Date): String {
        val formatter = SimpleDateFormat("yyyy-MM")
        return formatter.format(date)
    }

    //格式化日期-yyyy.MM.dd
    fun getDayPoint(date: Date): String {
        val formatter = SimpleDateFormat("yyyy.MM.dd")
        return formatter.format(date)
    }

    //替换日期-"-"换成"."
    fun replaceDayPoint(day: String): String {
        // Only the separators change: "2023-03-03" becomes "2023.03.03".
        return day.replace("-", ".")
    }

    @JvmStatic fun getToday() = today

    val today: String
        @JvmName("todayText") get() {
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val curDate = Date()
            return formatter.format(curDate)
        }

    //获取一个月前的日期-yyyy-MM-dd
    @JvmStatic fun getDayBeforeMonth() = dayBeforeMonth

    /**
     * Calendar.add clamps the day to the target month's length, so the 31st of a month becomes the
     * last day of a shorter previous month.
     */
    val dayBeforeMonth: String
        @JvmName("dayBeforeMonthText") get() {
            val calendar = Calendar.getInstance()
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val curDate = Date()
            calendar.time = curDate
            calendar.add(Calendar.MONTH, -1)
            return formatter.format(calendar.time)
        }
}
