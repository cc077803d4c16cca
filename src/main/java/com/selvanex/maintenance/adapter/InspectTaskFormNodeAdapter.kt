package com.selvanex.maintenance.adapter

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.InspectTaskFormActivity
import com.selvanex.maintenance.bean.InspectTaskSubBean
import com.selvanex.maintenance.bean.InspectionTerm
import com.selvanex.maintenance.camera.JCameraView
import com.selvanex.maintenance.utils.GlideEngine
import com.selvanex.maintenance.utils.requestPermission

/**
 * The inspection form: category headings, each followed by its terms. Every term shows the
 * input of its field type and writes the answer straight into its InspectionTerm.result, which
 * the activity checks, saves as a draft and submits:
 * 1/7 single choice (result = the option), 8 multiple choice (result = the options joined by
 * ","), 2 number and 6 text (result = the text), 3 photos taken with CameraActivity (result =
 * the local paths joined by ","; resultList holds the same paths).
 * With isUpdate false everything is shown read-only.
 */
class InspectTaskFormNodeAdapter(
    private val activity: InspectTaskFormActivity,
    private val isUpdate: Boolean
) : BaseNodeAdapter() {

    /** The photo term whose "+" was tapped last; the camera result goes to it. */
    private var photoTerm: InspectionTerm? = null

    private val getPicture: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val path = result.data?.getStringExtra("path")
            val term = photoTerm
            // Backing out of the camera also returns RESULT_OK, but without a path.
            if (result.resultCode == Activity.RESULT_OK && !path.isNullOrEmpty() && term != null) {
                term.setPhotos(term.photos() + path)
                val index = data.indexOfFirst { it === term }
                if (index >= 0) notifyItemChanged(index + headerLayoutCount)
            }
        }

    init {
        addNodeProvider(InspectTaskSubProvider())
        addNodeProvider(TermProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is InspectTaskSubBean -> 1
            is InspectionTerm -> 2
            else -> -1
        }
    }

    private fun InspectionTerm.photos(): List<String> {
        return result?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
    }

    private fun InspectionTerm.setPhotos(list: List<String>) {
        resultList = ArrayList(list)
        result = if (list.isEmpty()) null else list.joinToString(",")
    }

    /**
     * Options of a choice term: the names in termResultList, or resultName when there are none.
     */
    private fun options(term: InspectionTerm): List<String> {
        val names = term.termResultList?.mapNotNull { it.termResultName }
        return if (!names.isNullOrEmpty()) names else term.resultName ?: emptyList()
    }

    /**
     * One term of the form, view type 2.
     */
    private inner class TermProvider : BaseNodeProvider() {

        override val itemViewType: Int
            get() = 2

        override val layoutId: Int
            get() = R.layout.adapter_inspect_task_form_item

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val term = item as InspectionTerm
            helper.setText(R.id.tv_name, term.sorted.toString() + "、" + term.name)
                .setGone(R.id.iv_must, term.isRequired != 1)
            // Holders are recycled, so every answer view is hidden before the right one is shown.
            hideAllView(helper)
            when (term.fieldType) {
                1, 7 -> showRadioGroup(helper, term)
                8 -> showCheckBox(helper, term)
                2 -> showEdit(helper, term, true)
                6 -> showEdit(helper, term, false)
                3 -> showPhotoLayout(helper, term)
            }
        }

        private fun hideAllView(helper: BaseViewHolder) {
            helper.getView<View>(R.id.radioGroup).visibility = View.GONE
            helper.getView<View>(R.id.ll_checkbox).visibility = View.GONE
            helper.getView<View>(R.id.et_content).visibility = View.GONE
            helper.getView<View>(R.id.photo_layout).visibility = View.GONE
        }

        private fun showRadioGroup(helper: BaseViewHolder, term: InspectionTerm) {
            val radioGroup = helper.getView<RadioGroup>(R.id.radioGroup)
            // The listener of the previous row must not see this row being built.
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.clearCheck()
            radioGroup.removeAllViews()
            radioGroup.visibility = View.VISIBLE
            val options = options(term)
            options.forEachIndexed { index, s ->
                val radioButton = RadioButton(context)
                styleOption(radioButton, index + 1, s, s == term.result)
                radioGroup.addView(radioButton)
            }
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                term.result = options.getOrNull(checkedId - 1)
                for (i in 0 until group.childCount) {
                    val child = group.getChildAt(i)
                    child.setBackgroundResource(
                        if (child.id == checkedId) R.drawable.stroke_5_main else R.drawable.stroke_5_view
                    )
                }
            }
        }

        private fun showCheckBox(helper: BaseViewHolder, term: InspectionTerm) {
            val linearLayout = helper.getView<LinearLayout>(R.id.ll_checkbox)
            linearLayout.removeAllViews()
            linearLayout.visibility = View.VISIBLE
            val options = options(term)
            val checked = term.result?.split(",") ?: emptyList()
            val boxes = ArrayList<CheckBox>()
            options.forEachIndexed { index, s ->
                val checkBox = CheckBox(context)
                styleOption(checkBox, index + 1, s, checked.contains(s))
                checkBox.setOnCheckedChangeListener { button, isChecked ->
                    button.setBackgroundResource(if (isChecked) R.drawable.stroke_5_main else R.drawable.stroke_5_view)
                    // Chosen options in option order, e.g. "A,C"; nothing chosen gives null.
                    val chosen = options.filterIndexed { i, _ -> boxes[i].isChecked }
                    term.result = if (chosen.isEmpty()) null else chosen.joinToString(",")
                }
                boxes.add(checkBox)
                linearLayout.addView(checkBox)
            }
        }

        /**
         * Gives a choice option the look of the record screen: full width, 10 dp spacing, and a
         * highlighted border when chosen.
         */
        private fun styleOption(button: CompoundButton, id: Int, content: String, isChecked: Boolean) {
            val padding = (10 * context.resources.displayMetrics.density + 0.5f).toInt()
            button.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = padding }
            button.id = id
            button.text = content
            button.isChecked = isChecked
            button.isEnabled = isUpdate
            button.setPadding(0, padding, 0, padding)
            button.setBackgroundResource(if (isChecked) R.drawable.stroke_5_main else R.drawable.stroke_5_view)
        }

        private fun showEdit(helper: BaseViewHolder, term: InspectionTerm, isNumber: Boolean) {
            val editText = helper.getView<EditText>(R.id.et_content)
            // The watcher of the row this holder showed before is removed first.
            (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            editText.visibility = View.VISIBLE
            if (isNumber) {
                editText.inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                editText.maxLines = 1
                editText.hint = "请输入数值"
            } else {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.setHorizontallyScrolling(false)
                editText.maxLines = Int.MAX_VALUE
                editText.hint = "请输入内容"
            }
            editText.setText(term.result ?: "")
            editText.isEnabled = isUpdate
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    term.result = s?.toString()
                }
            }
            editText.addTextChangedListener(watcher)
            editText.tag = watcher
        }

        private fun showPhotoLayout(helper: BaseViewHolder, term: InspectionTerm) {
            val photoLayout = helper.getView<BGASortableNinePhotoLayout>(R.id.photo_layout)
            photoLayout.visibility = View.VISIBLE
            photoLayout.setData(ArrayList(term.photos()))
            photoLayout.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
                override fun onClickAddNinePhotoItem(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                    view: View?,
                    position: Int,
                    models: ArrayList<String>?
                ) {
                    if (!isUpdate) return
                    photoTerm = term
                    // Photo only (257); the picture comes back through getPicture.
                    requestPermission(activity, JCameraView.BUTTON_STATE_ONLY_CAPTURE, getPicture)
                }

                override fun onClickDeleteNinePhotoItem(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                    view: View?,
                    position: Int,
                    model: String?,
                    models: ArrayList<String>?
                ) {
                    if (!isUpdate) return
                    photoLayout.removeItem(position)
                    term.setPhotos(photoLayout.data)
                }

                override fun onClickNinePhotoItem(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                    view: View?,
                    position: Int,
                    model: String?,
                    models: ArrayList<String>?
                ) {
                    MNImageBrowser.with(activity)
                        .setImageEngine(GlideEngine())
                        .setCurrentPosition(position)
                        .setImageList(models)
                        .show(photoLayout)
                }

                override fun onNinePhotoItemExchanged(
                    sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                    fromPosition: Int,
                    toPosition: Int,
                    models: ArrayList<String>?
                ) {
                    term.setPhotos(photoLayout.data)
                }
            })
        }
    }
}
