/*
 * A form row widget that inflates one layout holding a title, a required marker, a divider and
 * several value views (plain text, an edit field with a suffix, text with an arrow, a two-option
 * radio group and a switch). It shows only the views that match an integer type. Each constructor
 * runs init, which binds the child views, copies the styled XML attributes into fields and then
 * applies them through initDefault. setType and setEnable change a field and rerun initDefault,
 * while the other setters and getters work directly on child views without touching the stored
 * fields. Child view state is saved inside this view's own Bundle.
 */
package com.selvanex.maintenance.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton
import com.selvanex.maintenance.R
import com.selvanex.maintenance.utils.color

class SuperTextView : FrameLayout {
    private var title: String? = null
    private var xmlContent: String? = null
    private var hint: String? = null
    private var radioFirst: String? = null
    private var radioSecond: String? = null
    private var suffix: String? = null
    private var must = false
    private var showSuffix = false
    private var switchChecked = false
    private var singleLine = false
    private var enable = true
    private var showLine = true

    /*
      1 TextView展示文本
      2 EditText输入，如输入姓名
      3 TextView带箭头，如选择类型
      4 单选
      5 开关
     */
    private var type = 1
    /**
     * XML input code for type 2: 1 text, 2 password, 3 integer, 4 decimal, 5 phone; any other
     * value leaves the EditText's input type unchanged.
     */
    private var inputType = 1
    /**
     * 0 leaves both radio buttons unchecked, 1 checks the first and 2 checks the second.
     */
    private var radioChecked = 0
    /**
     * Int.MAX_VALUE makes the length filter in initDefault no real limit.
     */
    private var maxLength = Int.MAX_VALUE
    private var rightDrawable: Drawable? = null

    private lateinit var tvTitle: TextView
    private lateinit var tvValue: TextView
    private lateinit var etValue: EditText
    private lateinit var etValueSuffix: TextView
    private lateinit var ivMust: ImageView
    private lateinit var ivGo: ImageView
    private lateinit var rgValue: RadioGroup
    private lateinit var rbYes: RadioButton
    private lateinit var rbNo: RadioButton
    private lateinit var sbValue: SwitchButton
    private lateinit var vLine: View

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated children directly to this FrameLayout, so
        // the later findViewById calls search those children.
        val root = LayoutInflater.from(context).inflate(R.layout.super_text_view, this)
        tvTitle = root.findViewById(R.id.tv_title)
        tvValue = root.findViewById(R.id.tv_value)
        etValue = root.findViewById(R.id.et_value)
        etValueSuffix = root.findViewById(R.id.et_value_suffix)
        ivMust = root.findViewById(R.id.iv_must)
        ivGo = root.findViewById(R.id.iv_go)
        rgValue = root.findViewById(R.id.rg_value)
        rbYes = root.findViewById(R.id.rb_yes)
        rbNo = root.findViewById(R.id.rb_no)
        sbValue = root.findViewById(R.id.sb_value)
        vLine = root.findViewById(R.id.v_line)

        // The one-argument constructor passes null attrs, so every read below falls back to its
        // default; defStyleAttr is not used here.
        val types = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView)
        title = types.getString(R.styleable.SuperTextView_super_title)
        xmlContent = types.getString(R.styleable.SuperTextView_super_content)
        hint = types.getString(R.styleable.SuperTextView_super_hint)
        radioFirst = types.getString(R.styleable.SuperTextView_super_radioFirst)
        radioSecond = types.getString(R.styleable.SuperTextView_super_radioSecond)
        suffix = types.getString(R.styleable.SuperTextView_super_suffix)
        must = types.getBoolean(R.styleable.SuperTextView_super_must, false)
        showSuffix = types.getBoolean(R.styleable.SuperTextView_super_showSuffix, false)
        switchChecked = types.getBoolean(R.styleable.SuperTextView_super_switchChecked, false)
        singleLine = types.getBoolean(R.styleable.SuperTextView_super_singleLine, false)
        enable = types.getBoolean(R.styleable.SuperTextView_super_enable, true)
        showLine = types.getBoolean(R.styleable.SuperTextView_super_show_line, true)
        type = types.getInt(R.styleable.SuperTextView_super_type, 1)
        inputType = types.getInt(R.styleable.SuperTextView_super_inputType, 1)
        radioChecked = types.getInt(R.styleable.SuperTextView_super_radioChecked, 0)
        maxLength = types.getInt(R.styleable.SuperTextView_super_maxLength, Int.MAX_VALUE)
        rightDrawable = types.getDrawable(R.styleable.SuperTextView_super_drawable)
        // The TypedArray is recycled only after every attribute has been read from it.
        types.recycle()

        initDefault()
    }

    /**
     * Only shows and fills the views of the current type and never hides another type's views.
     * Also rerun by setType, which resets the field text to the XML content and drops text typed
     * or set later, and by setEnable, which keeps that text.
     */
    private fun initDefault() {
        tvTitle.text = title
        if (rightDrawable != null) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)
            // compoundDrawablePadding is in pixels, so this gap does not scale with screen
            // density.
            tvTitle.compoundDrawablePadding = 10
        }

        if (must) {
            ivMust.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned whether
            // or not a row is required.
            ivMust.visibility = View.INVISIBLE
        }

        //分割线
        if (showLine) {
            vLine.visibility = View.VISIBLE
        } else {
            vLine.visibility = View.INVISIBLE
        }

        // A type outside 1 to 5 makes no value view visible, so only the title, marker and divider
        // show.
        when (type) {
            1 -> {
                ivGo.visibility = View.GONE
                tvValue.visibility = View.VISIBLE
                tvValue.text = xmlContent
                tvValue.hint = hint

                if (showSuffix) {
                    etValueSuffix.visibility = View.VISIBLE
                    etValueSuffix.text = suffix
                }
            }
            2 -> {
                etValue.visibility = View.VISIBLE
                etValue.setText(xmlContent)
                // Assigning filters replaces any filters already set, including one from
                // setEditMaxLength.
                etValue.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                etValue.hint = hint

                if (showSuffix) {
                    etValueSuffix.visibility = View.VISIBLE
                    etValueSuffix.text = suffix
                }

                if (singleLine) {
                    etValue.maxLines = 1
                    etValue.setSingleLine()
                }

                when (inputType) {
                    1 -> {
                        etValue.inputType = InputType.TYPE_CLASS_TEXT
                    }
                    2 -> {
                        // The variation flag only marks the field as a password for the keyboard;
                        // the transformation method on the next line masks the characters.
                        etValue.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        etValue.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    3 -> {
                        etValue.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    4 -> {
                        // setSingleLine runs before inputType is assigned, so the numeric-decimal
                        // type set next is the one that remains.
                        etValue.setSingleLine()
                        etValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }
                    5 -> {
                        etValue.inputType = InputType.TYPE_CLASS_PHONE
                    }
                }

                etValue.isEnabled = enable
                if (!enable) {
                    // A disabled field gets the light text colour and the NORMAL style, so it
                    // looks read-only as well as refusing input.
                    etValue.setTextColor(context.color(R.color.text_light))
                    etValue.setTypeface(etValue.typeface, Typeface.NORMAL)
                    etValueSuffix.setTextColor(context.color(R.color.text_light))
                }
            }
            3 -> {
                ivGo.visibility = View.VISIBLE
                tvValue.visibility = View.VISIBLE
                tvValue.text = xmlContent
                tvValue.hint = hint

                if (showSuffix) {
                    etValueSuffix.visibility = View.VISIBLE
                    etValueSuffix.text = suffix
                }
            }
            4 -> {
                rgValue.visibility = View.VISIBLE
                rbYes.text = radioFirst
                rbNo.text = radioSecond
                // Example: radioChecked 2 gives rbYes false and rbNo true, and the default 0 gives
                // false for both.
                rbYes.isChecked = radioChecked == 1
                rbNo.isChecked = radioChecked == 2

                rbYes.isEnabled = enable
                rbNo.isEnabled = enable
                if (!enable) {
                    rbYes.buttonTintList = ColorStateList.valueOf(context.color(R.color.text_light))
                    rbNo.buttonTintList = ColorStateList.valueOf(context.color(R.color.text_light))
                }
            }
            5 -> {
                sbValue.visibility = View.VISIBLE
                sbValue.isChecked = switchChecked
                // Unlike types 2 and 4, the switch gets no colour change when disabled, only
                // isEnabled.
                sbValue.isEnabled = enable
            }
        }
    }

    fun setType(type: Int) {
        this.type = type
        initDefault()
    }

    fun setEnable(enable:Boolean) {
        this.enable = enable
        // initDefault puts the XML content back, so the text typed or set so far is kept over it
        val edit = etValue.text.toString()
        // tvValue.text is kept as a CharSequence, so any spans in it survive the reset.
        val value = tvValue.text
        initDefault()
        etValue.setText(edit)
        tvValue.text = value
    }

    fun setInputType(inputType: Int) {
        // Takes raw android InputType flags, not the XML codes 1 to 5. The value is not stored in
        // inputType, so a later setType or setEnable on a type 2 row sets the type back from the
        // XML code.
        etValue.inputType = inputType
    }

    fun getTitleView() = tvTitle
    fun setTitle(title: CharSequence?) {
        tvTitle.text = title
    }

    fun getContentView() = tvValue
    fun setContent(content: CharSequence?) {
        tvValue.text = content
    }

    /**
     * Returns the trimmed display text; type 2 input is read through getEdit instead.
     */
    fun getContent() = tvValue.text.toString().trim()
    /**
     * Reads the hint of the display text view, while setHint writes the hint of the edit field.
     */
    fun getHint() = tvValue.hint.toString().trim()

    fun getEditSuffixView() = etValueSuffix
    fun setEditSuffix(suffix: CharSequence?) {
        etValueSuffix.text = suffix
    }

    fun getEditView() = etValue
    fun setEdit(content: CharSequence?) {
        etValue.setText(content)
    }

    fun setEditMaxLength(maxLength: Int) {
        // The new limit is not stored in maxLength, so a later rerun of initDefault puts back the
        // limit from XML.
        etValue.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setHint(hint: CharSequence?) {
        etValue.hint = hint
    }

    /**
     * Leading and trailing whitespace is stripped; for example, "  12 " returns "12".
     */
    fun getEdit() = etValue.text.toString().trim()

    fun getRadioGroup() = rgValue
    fun getRadioFirst() = rbYes
    fun getRadioSecond() = rbNo

    fun getSwitch() = sbValue

    // Every SuperTextView holds the same child ids, so each one keeps its children's state in its
    // own saved state; in the screen's shared map one field's text would land in all of them.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)
    /**
     * Self-only restore matches the self-only save above: only this view's onRestoreInstanceState
     * runs, and it restores the children itself.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    /**
     * The framework calls this only when the view has an id. Each child writes into a private
     * SparseArray keyed by its own id, and the array is bundled next to the FrameLayout's own
     * state.
     */
    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable("super", super.onSaveInstanceState())
        putSparseParcelableArray("children", SparseArray<Parcelable>().also { c -> children.forEach { it.saveHierarchyState(c) } })
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The state is expected to be the Bundle built in onSaveInstanceState.
        val bundle = state as Bundle
        super.onRestoreInstanceState(bundle.getParcelable("super"))
        // The let is skipped if the Bundle has no "children" entry, so the children keep their
        // current state.
        bundle.getSparseParcelableArray<Parcelable>("children")?.let { c -> children.forEach { it.restoreHierarchyState(c) } }
    }

    // Property forms of the accessors above, as most callers use them
    var content: String
        /**
         * getContent() and getEdit() already exist as functions with the same JVM signatures, so
         * the getters are renamed here. Kotlin callers still use the property names.
         */
        @JvmName("contentText") get() = getContent()
        /**
         * The String is passed to setContent, which sets the display text view only.
         */
        @JvmName("setContentText") set(value) = setContent(value)
    val edit: String
        @JvmName("editText") get() = getEdit()
    val editView: EditText
        /**
         * This returns the same EditText as getEditView(), so changes made through it are not
         * stored in the fields that initDefault reads.
         */
        @JvmName("editTextView") get() = getEditView()
    val radioGroup: RadioGroup
        @JvmName("radioGroupView") get() = getRadioGroup()

}
