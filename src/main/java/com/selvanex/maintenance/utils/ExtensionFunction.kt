/*
 * Top-level Kotlin extensions and helpers shared by the app: input checks for phone numbers and
 * passwords, view touch-area and arrow-rotation tweaks, view capture to a bitmap, two line-chart
 * presets, color lookup, Base64 conversion of bitmaps and files, and date strings and calendars.
 * Each function is independent and keeps no state between calls. The date helpers build a new
 * SimpleDateFormat or Calendar per call, so they use the device's default time zone and locale.
 */
package com.selvanex.maintenance.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.PixelCopy
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * 校验手机号
 */
fun String.phoneMatch(): Boolean {
    // The pattern is a known prefix followed by exactly eight digits, and matches() requires the
    // whole string to fit, so only 11-digit strings with no spaces or country code pass.
    val p =
        Pattern.compile("(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}")
    val m = p.matcher(this)
    return m.matches()
}

//正在则密码，8到20位字符
fun String.passwordMatch(): Boolean {
    // The lookaheads reject a string made only of digits, only of lowercase letters or only of
    // uppercase letters, and .{8,20} bounds the length, so "abcdefgh" fails and "abcd1234" passes.
    val p = Pattern.compile("^(?![0-9]+\$)(?![a-z]+\$)(?![A-Z]+\$)(?!([^(0-9a-zA-Z)])+\$).{8,20}\$")
    val m = p.matcher(this)
    return m.matches()
}

/**
 * 添加扩边
 */
fun View.moreBounds(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    if (parent is View) {
        val parent = parent as View
        // Posting to the parent defers the work until after layout, so getHitRect reads real
        // bounds in the parent's coordinates; a parent holds one touchDelegate, so a later call on
        // a sibling replaces this one.
        parent.post {
            val hitRect = Rect()
            getHitRect(hitRect)
            hitRect.left -= left
            hitRect.top -= top
            hitRect.right += right
            hitRect.bottom += bottom
            parent.touchDelegate = TouchDelegate(hitRect, this)
        }
    }
}

/**
 * setAutoCancel makes a new rotation animator cancel a running one on this view, so
 * showArrowAnimation and hideArrowAnimation can interrupt each other without fighting.
 */
fun ImageView.showArrowAnimation() {
    val anim = ObjectAnimator.ofFloat(this, "rotation", 0f, 180f)
    anim.duration = 300L
    anim.setAutoCancel(true)
    anim.start()
}

fun ImageView.hideArrowAnimation() {
    val anim = ObjectAnimator.ofFloat(this, "rotation", 180f, 0f)
    anim.duration = 300L
    anim.setAutoCancel(true)
    anim.start()
}

/**
 * 获取视图的位图
 */
fun View.toBitmap(activity: Activity, callBack: (Bitmap) -> Unit) {
    // createBitmap throws if the view has zero width or height, so call this only after layout.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val location = IntArray(2)
    getLocationInWindow(location)
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        // The window is copied at the view's window position on API 26 and later; the callback
        // runs on the main thread, and only on success, so on failure callBack is never called.
        PixelCopy.request(
            activity.window, Rect(
                location[0],
                location[1],
                location[0] + width,
                location[1] + height
            ), bitmap, { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    callBack(bitmap)
                    // The bitmap is recycled right after callBack returns, so the callback must
                    // use or copy it at once.
                    bitmap.recycle()
                }
            }, Handler(Looper.getMainLooper())
        )
    } else {
        isDrawingCacheEnabled = true
        buildDrawingCache()
        callBack(drawingCache)
        // The drawing cache is destroyed after callBack, so the same rule applies on older APIs.
        destroyDrawingCache()
    }
}

fun LineChart.initLineChart() {
    val xAxis = this.xAxis
    xAxis.xOffset = 10f
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.setDrawGridLines(false)
    val legend = this.legend
    //设置显示的位置
    //不在绘图区域内部
    legend.setDrawInside(false)
    //居中显示
    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
    //样式（线性显示）
    legend.form = Legend.LegendForm.LINE
    //最后一个图例之间的空格
    legend.xEntrySpace = 15f
    //左侧Y轴
    val axisLeft = this.axisLeft
    axisLeft.setDrawGridLines(false)//去掉网格中的竖线
    axisLeft.setAxisMinimum(0f)
    axisLeft.spaceTop = 30f //顶端空间
    axisLeft.spaceBottom = 0f //底端空间
    //设置描述信息
    val des = this.description
    des.isEnabled = false
    this.setNoDataText("暂无数据")
    //设置允许移动
    this.isTouchEnabled=true
    //设置是否可以缩放
    this.setScaleEnabled(false)
    this.setDrawMarkers(true)
    this.setDrawBorders(true)
    this.axisRight.isEnabled=false
    this.setBorderColor(Color.LTGRAY)

}

/**
 * Same setup as initLineChart, plus white text on the x axis, the legend and the left axis.
 */
fun LineChart.initLineChartWhite() {
    val xAxis = this.xAxis
    xAxis.xOffset = 10f
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.setDrawGridLines(false)
    xAxis.textColor = Color.WHITE
    val legend = this.legend
    //设置显示的位置
    //不在绘图区域内部
    legend.setDrawInside(false)
    //居中显示
    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
    //样式（线性显示）
    legend.form = Legend.LegendForm.LINE
    //最后一个图例之间的空格
    legend.xEntrySpace = 15f
    legend.textColor = Color.WHITE
    //左侧Y轴
    val axisLeft = this.axisLeft
    axisLeft.setDrawGridLines(false)//去掉网格中的竖线
    axisLeft.setAxisMinimum(0f)
    axisLeft.spaceTop = 30f //顶端空间
    axisLeft.spaceBottom = 0f //底端空间
    axisLeft.textColor = Color.WHITE
    //设置描述信息
    val des = this.description
    des.isEnabled = false

    this.setNoDataText("暂无数据")
    //设置允许移动
    this.isTouchEnabled=true
    //设置是否可以缩放
    this.setScaleEnabled(false)
    this.setDrawMarkers(true)
    this.setDrawBorders(true)
    this.axisRight.isEnabled=false
    this.setBorderColor(Color.LTGRAY)

}

fun color(context: Context,@ColorRes color: Int): Int {
   return ContextCompat.getColor(context,color)
}

/**
 * The JVM name keeps this extension from clashing with the top-level color(Context, Int), which
 * has the same JVM signature.
 */
@JvmName("colorOf")
fun Context.color(@ColorRes color: Int): Int = color(this, color)

fun String?.base64ToBitmap(): Bitmap? {
    if (this.isNullOrEmpty()) return null
    // Base64.decode throws IllegalArgumentException on malformed input; if the bytes are not an
    // image, decodeByteArray returns null.
    val imageBytes = Base64.decode(this, Base64.DEFAULT)
    // 使用解码后的字节数组生成Bitmap对象
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

}

fun Double.format2decimal(): String {
    // Uses the default locale, so 3.14159 gives "3.14" but may use a comma as the separator in
    // some locales.
    return String.format("%.2f", this)
}

/**
 * 时间戳获取格式化时间
 */
fun Long.getFormatTime():String{
    val date = Date(this)
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
}


/**
 * 获取格式化时间
 */
fun Date.getFormatTime():String{
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(this)
}

/**
 * 获取格式化日期
 */
fun Date.getFormatDay():String{
    return SimpleDateFormat("yyyy-MM-dd").format(this)
}

fun Date.getMonthDay():String{
    return SimpleDateFormat("dd").format(this)
}

fun Date.getFormatMonth():String{
    return SimpleDateFormat("yyyy-MM").format(this)
}

/**
 * 获取当前月份的上一个月份
 * 返回 yyyy-MM 格式的月份字符串
 */
fun getLastMonth(): String {
    val calendar = Calendar.getInstance()
    val format = SimpleDateFormat("yyyy-MM")
    // Calendar.add keeps the month step and clamps the day, so on March 31 this gives February,
    // not March.
    calendar.add(Calendar.MONTH, -1)
    return format.format(calendar.time)
}

fun getLastYearMonth(): String {
    val calendar = Calendar.getInstance()
    val format = SimpleDateFormat("yyyy-MM")
    calendar.add(Calendar.YEAR, -1)
    return format.format(calendar.time)
}

fun  getLastYearToday(): String {
    val calendar = Calendar.getInstance()
    val format = SimpleDateFormat("yyyy-MM-dd")
    // On February 29 the year step clamps to February 28 of the previous year.
    calendar.add(Calendar.YEAR, -1)
    return format.format(calendar.time)
}
/**
 * 获取指定时间往前一段时间的日历，days 往前的天数
 */
fun Date.getSpecifiedTimeBeforeCalendar(days: Int): Calendar? {
    val c: Calendar = Calendar.getInstance()
    c.time = this
    val day = c.get(Calendar.DATE)
    // The lenient calendar rolls out-of-range days into earlier months; day 3 with days 5 sets day
    // -2, which lands in the previous month. The receiver Date is not changed.
    c[Calendar.DATE] = day - days
    return c
}

/**
 * 获取当前日期的前一天日期
 */
fun getSpecifiedDayBeforeCalendar(): Calendar {
    val c: Calendar = Calendar.getInstance()
    c.time = Date()
    val day = c[Calendar.DATE]
    c[Calendar.DATE] = day - 1
    return c
}

/**
 * 获取当前日期上一个月的日历
 */
fun getSpecifiedMonthBeforeCalendar(): Calendar {
    val c: Calendar = Calendar.getInstance()
    c.time = Date()
    c.add(Calendar.MONTH, -1)
    return c
}
/**
 * 获取指定时间的隔月
 * months：几月后
 */
fun Calendar.getSpecifiedMonthAfterCalendar(months: Int = 1): Calendar {
    // Changes and returns the receiver itself, so callers that keep the original calendar see it
    // move too.
    this.add(Calendar.MONTH, months)
    return this
}

/**
 * 获取指定日期的隔天
 * days：几天后
 */
fun Calendar.getSpecifiedDayAfterCalendar(days: Int = 1): Calendar {
    // Moves the date forward by days. The default of 1 gives the next day, and 3 moves it
    // forward three days. This changes the receiver.
    this[Calendar.DATE] = this[Calendar.DATE]+days
    return this
}
/**
 * 获取指定日期的前一天
 */
@Throws(ParseException::class)
fun getSpecifiedDayBefore(specifiedDay: String): String? {
    val c: Calendar = Calendar.getInstance()
    var date: Date? = null
    var before: String? = null
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    // parse throws ParseException when the start of the text is not a date, and the lenient format
    // accepts values like "2024-13-01" as 2025-01-01; "2024-03-01" gives "2024-02-29".
    date = SimpleDateFormat("yyyy-MM-dd").parse(specifiedDay)
    if (date != null) {
        c.time = date
        val day: Int = c[Calendar.DATE]
        c[Calendar.DATE] = day - 1
        before = simpleDateFormat.format(c.time)
    }
    return before
}
/**
 * 获取指定月份的前一个月份
 */
@Throws(ParseException::class)
fun getSpecifiedMonthBefore(specifiedMonth: String): String? {
    val c: Calendar = Calendar.getInstance()
    var date: Date? = null
    var before: String? = null
    val simpleDateFormat = SimpleDateFormat("yyyy-MM")
    date = SimpleDateFormat("yyyy-MM").parse(specifiedMonth)
    if (date != null) {
        c.time = date
        // "2024-01" goes back to "2023-12".
        c.add(Calendar.MONTH, -1)
        before = simpleDateFormat.format(c.time)
    }
    return before
}

/**
 * 获取指定月份的后一个月份
 */
@Throws(ParseException::class)
fun getSpecifiedMonthAfter(specifiedMonth: String): String? {
    val c: Calendar = Calendar.getInstance()
    var date: Date? = null
    var after: String? = null
    val simpleDateFormat = SimpleDateFormat("yyyy-MM")
    date = SimpleDateFormat("yyyy-MM").parse(specifiedMonth)
    if (date != null) {
        c.time = date
        // "2024-12" moves forward to "2025-01".
        c.add(Calendar.MONTH, 1)
        after = simpleDateFormat.format(c.time)
    }
    return after
}
/**
 * 获取指定日期的后一天
 */
@Throws(ParseException::class)
fun getSpecifiedDayAfter(specifiedDay: String): String? {
    val c: Calendar = Calendar.getInstance()
    var date: Date? = null
    var before: String? = null
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    date = SimpleDateFormat("yyyy-MM-dd").parse(specifiedDay)
    if (date != null) {
        c.time = date
        val day: Int = c[Calendar.DATE]
        c[Calendar.DATE] = day + 1
        before = simpleDateFormat.format(c.time)
    }
    return before
}


/**
 * 获取时间
 */
fun getCalendar(time: String): Calendar {
    // An unparseable string makes parse throw, so this function is not reached with a null date in
    // that case.
    val date: Date? = SimpleDateFormat("yyyy-MM-dd").parse(time)
    val c: Calendar = Calendar.getInstance()
    if (date != null) {
        c.time = date
    }
    return c
}

fun File.encodeBase64File(): String {
    val inputFile: FileInputStream = FileInputStream(this)
    val buffer = ByteArray(this.length().toInt())
    inputFile.read(buffer)
    inputFile.close()
    // Base64.DEFAULT wraps output lines, so the result contains line breaks.
    return Base64.encodeToString(buffer, Base64.DEFAULT)
}

fun Bitmap.encodeBase64String():String{
    val byteArray = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect.
    this.compress(Bitmap.CompressFormat.PNG, 100, byteArray)
    val decode =  Base64.encodeToString(byteArray.toByteArray(), Base64.DEFAULT)
    // Removes every character outside the Base64 alphabet plus '-' and '_', which strips the line
    // breaks that DEFAULT adds.
    return Pattern.compile("[^A-Za-z0-9+/=\\-_]",Pattern.CASE_INSENSITIVE).matcher(decode).replaceAll("");
}


/**
 * 去除js代码
 */
fun String?.removeJSCode(): String? {
    if (this.isNullOrEmpty()) return null
    try {
        // Only the tags themselves are removed; text between tags stays, so "<b>hi</b>" becomes
        // "hi". Null or empty input gives null.
        return  Pattern.compile("<[^>]+>",Pattern.CASE_INSENSITIVE).matcher(this).replaceAll("");
    } catch (e: Exception) {
    }
    return null
}
