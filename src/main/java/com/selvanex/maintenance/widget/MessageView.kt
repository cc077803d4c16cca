package com.selvanex.maintenance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.selvanex.maintenance.R

class MessageView : FrameLayout {
    private var tvMessage: TextView? = null
    private var point: View? = null
    /**
     * Each assignment re-renders the badge. The initializer does not run the setter.
     */
    var messageNum: Int = 0
        set(value) {
            field = value
            initDefault()
        }

    var isPoint: Boolean = false
        set(value) {
            field = value
            initDefault()
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.message_view, this)
        tvMessage = rootView.findViewById(R.id.tv_message)
        point = rootView.findViewById(R.id.point)
        val rootAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MessageView)
        // The views are found before these assignments, because each setter touches them.
        messageNum = rootAttributes.getInt(R.styleable.MessageView_message_num, 0)
        isPoint = rootAttributes.getBoolean(R.styleable.MessageView_is_point, false)
        rootAttributes.recycle()
        initDefault()
    }


    private fun initDefault() {
        // Zero or a negative count hides the whole view, whatever isPoint is.
        if (messageNum > 0) {
            visibility = View.VISIBLE
            // Point mode shows a bare dot in place of the number.
            tvMessage?.visibility = if (!isPoint) View.VISIBLE else View.GONE
            point?.visibility = if (isPoint) View.VISIBLE else View.GONE
            if (tvMessage?.visibility == View.VISIBLE)
                // Counts over 99 are capped, e.g. 150 shows "99+" and 99 shows "99".
                tvMessage?.text = if (messageNum > 99) "99+" else messageNum.toString()
        } else {
            visibility = View.GONE
        }
    }

    fun getTextView(): TextView? {
        return tvMessage
    }

    fun getPointView(): View? {
        return point
    }
}
