/*
 * Shows a bordered label with a value next to a one-character tag, styled by one of three charge
 * types, and hides itself when the value is empty or "0". The constructors inflate the layout and
 * read the type attribute. setType restyles from the stored type, while setContent updates only
 * the text and visibility.
 */
package com.selvanex.maintenance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.utils.color

/**
 * @description 带背景的文字
 */
class ChargeTypeText : FrameLayout {
    private lateinit var llType: LinearLayout
    private lateinit var tvTitle: TextView
    private lateinit var tvValue: TextView
    private var content: String? = null
    /**
     * Set from the charge_type attribute or setType; 1, 2 and 3 pick the red, yellow and green
     * styles, with 1 as the default.
     */
    private var type = 1

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflates into this view, so the child ids are looked up inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.charge_type_text, this)
        llType = view.findViewById(R.id.ll_type)
        tvTitle = view.findViewById(R.id.tv_title)
        tvValue = view.findViewById(R.id.tv_value)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.ChargeTypeText)
        type = ta.getInt(R.styleable.ChargeTypeText_charge_type, 1)
        ta.recycle()

        // Content is still null here, so a newly built view starts GONE until setContent supplies
        // a value.
        initDefault()
    }

    private fun initDefault() {
        visibility = if (content.isNullOrEmpty() || content == "0") {
            View.GONE
        } else {
            View.VISIBLE
        }
        tvValue.text = content
        // A type other than 1, 2 or 3 matches no branch and leaves the previous backgrounds, tag
        // and colour in place.
        when (type) {
            1 -> {
                llType.setBackgroundResource(R.drawable.stroke_3_red)
                tvTitle.text = "超"
                tvTitle.setBackgroundResource(R.drawable.corner_3_red)
                tvValue.setTextColor(color(context, R.color.red))
            }
            2 -> {
                llType.setBackgroundResource(R.drawable.stroke_3_yellow)
                tvTitle.text = "快"
                tvTitle.setBackgroundResource(R.drawable.corner_3_yellow)
                tvValue.setTextColor(color(context, R.color.yellow))
            }
            3 -> {
                llType.setBackgroundResource(R.drawable.stroke_3_green)
                tvTitle.text = "慢"
                tvTitle.setBackgroundResource(R.drawable.corner_3_green)
                tvValue.setTextColor(color(context, R.color.main_bg))
            }
        }
    }

    /**
     * Keeps a String copy so a later setType can re-apply visibility through initDefault; styling
     * is not touched here.
     */
    fun setContent(content: CharSequence?) {
        this.content = content?.toString()
        tvValue.text = content

        visibility = if (content.isNullOrEmpty() || content == "0") {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Reads back from the TextView with surrounding whitespace trimmed, so the result can differ
     * from the stored content.
     */
    fun getContent() = tvValue.text.toString().trim()

    fun setType(type: Int) {
        this.type = type
        initDefault()
    }

}
