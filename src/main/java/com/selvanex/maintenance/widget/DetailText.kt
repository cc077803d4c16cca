package com.selvanex.maintenance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout

import com.selvanex.maintenance.R
import com.selvanex.maintenance.utils.setDelegate

/**
 * Compound row: a title above either a text value or a photo grid, chosen by the detail_type
 * attribute or setType.
 */
class DetailText : FrameLayout {
    private lateinit var tvTitle: TextView
    private var title: String? = null
    private var content: String? = null
    private var type: Int = 1
    private lateinit var tvValue: TextView
    lateinit var photoLayout: BGANinePhotoLayout
    private lateinit var flPhoto: FrameLayout
    private lateinit var flValue: FrameLayout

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
        // Inflating with this as root attaches the layout's children to this view, so the lookups
        // below find them.
        val rootView = LayoutInflater.from(context).inflate(R.layout.detail_text, this)
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvValue = rootView.findViewById(R.id.tv_value)
        photoLayout = rootView.findViewById(R.id.photo_layout)
        flPhoto = rootView.findViewById(R.id.fl_photo)
        flValue = rootView.findViewById(R.id.fl_value)
        val rootAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.DetailText)
        title = rootAttributes.getString(R.styleable.DetailText_detail_title)
        content = rootAttributes.getString(R.styleable.DetailText_detail_content)
        // A missing attribute falls back to type 1, plain text.
        type = rootAttributes.getInt(R.styleable.DetailText_detail_type, 1)
        rootAttributes.recycle()
        initDefault()
    }

    private fun initDefault() {
        tvTitle.text = title
        // 1: plain text, 2: text with address icon, 3: photo grid
        when (type) {
            1 -> {
                flValue.visibility = View.VISIBLE
                tvValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                tvValue.text = content
                flPhoto.visibility = View.GONE
            }
            2 -> {
                flValue.visibility = View.VISIBLE
                flPhoto.visibility = View.GONE
                tvValue.text = content
                val drawable =
                    resources.getDrawable(R.mipmap.icon_address, context.theme)
                tvValue.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // This padding is in pixels, not dp.
                tvValue.compoundDrawablePadding = 5
            }
            3 -> {
                flValue.visibility = View.GONE
                flPhoto.visibility = View.VISIBLE
                photoLayout.setDelegate(context)
            }
        }
    }

    fun getTitleView(): TextView {
        return tvTitle
    }

    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    fun getContentView(): TextView {
        return tvValue
    }

    fun setContent(content: CharSequence?) {
        tvValue.text = content
    }

    fun getContent(): String {
        // Trimmed, so a value of only spaces reads back as empty.
        return tvValue.text.toString().trim()
    }

    /**
     * Reapplying also rewrites the title and value from the XML attributes, undoing earlier
     * setTitle or setContent calls.
     */
    fun setType(type: Int) {
        this.type = type
        initDefault()
    }
}
