/*
 * Vertical index bar that draws 29 labels in equal slots and reports the label under the finger.
 * onDraw sizes, centres and colours each label, with choose marking the highlighted slot.
 * dispatchTouchEvent maps the touch height to a slot and tells the listener and the TextView about
 * each new slot, then clears everything on lift or cancel. The listener and the TextView are both
 * optional and set through their setters.
 */
package com.selvanex.maintenance.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selvanex.maintenance.R

/**
 * 城市列表右侧的字母索引条
 */
class SideBar : View {

    fun interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String)
    }

    /**
     * The same group names CityActivity gives its headers: location, history, A-Z, then "#".
     */
    private val letters = arrayOf(
        "定位", "历史", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
        "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    )
    private var listener: OnTouchingLetterChangedListener? = null
    private var textDialog: TextView? = null
    /**
     * Index of the highlighted label, or -1 when nothing is touched.
     */
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    fun setTextView(textView: TextView?) {
        textDialog = textView
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // E.g. a 1450 px bar gives 50 px per slot and a base size of at most 35 px.
        val singleHeight = height.toFloat() / letters.size
        // Letters never get taller than their slot; longer labels shrink to the bar's width.
        val baseSize = minOf(
            singleHeight * 0.7f,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        )
        for (i in letters.indices) {
            paint.color = if (i == choose) Color.WHITE else ContextCompat.getColor(context, R.color.text_gray)
            paint.typeface = if (i == choose) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            val text = letters[i]
            paint.textSize = baseSize
            val textWidth = paint.measureText(text)
            // A label wider than the bar is scaled down in proportion: 40 px of text in a 30 px
            // bar draws at three quarters of the base size.
            if (textWidth > width && width > 0) paint.textSize = baseSize * width / textWidth
            val x = (width - paint.measureText(text)) / 2
            // ascent is negative, so this puts the baseline where the middle of the text meets the
            // middle of the slot.
            val y = singleHeight * i + (singleHeight - paint.ascent() - paint.descent()) / 2
            canvas.drawText(text, x, y, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val old = choose
        // E.g. y = 725 in a 1450 px bar gives 14.5, truncated to 14, which is the label M; a touch
        // above or below the bar gives an index outside the array, and the bounds check below
        // ignores it.
        val index = (event.y / height * letters.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                background = null
                choose = -1
                textDialog?.visibility = View.GONE
                invalidate()
            }
            else -> {
                setBackgroundResource(R.drawable.sidebar_background)
                // Only a move onto another letter reports, so holding still does not repeat.
                if (old != index && index >= 0 && index < letters.size) {
                    listener?.onTouchingLetterChanged(letters[index])
                    textDialog?.text = letters[index]
                    textDialog?.visibility = View.VISIBLE
                    choose = index
                    invalidate()
                }
            }
        }
        // Every event is consumed, so the whole drag stays with this view.
        return true
    }
}
