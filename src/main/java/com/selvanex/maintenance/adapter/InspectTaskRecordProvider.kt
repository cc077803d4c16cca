/*
 * Renders one read-only inspection record row from an InspectionTerm node, picking one answer
 * widget by the term's fieldType. convert sets the numbered title and the required marker, then
 * sends the row to one show method. Each show method first calls hideAllView and then shows only
 * its own widget, because the same row view is reused for terms of different types. Radio and
 * checkbox rows are rebuilt from resultName on every bind. Their checked state comes from
 * comparing each option with the stored result string.
 */
package com.selvanex.maintenance.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.InspectionTerm
import com.selvanex.maintenance.utils.leftPadding
import com.selvanex.maintenance.utils.setDelegate
import com.selvanex.maintenance.utils.topPadding

class InspectTaskRecordProvider : BaseNodeProvider() {

    /**
     * The node adapter uses this value to send nodes to this provider, so it must not clash with
     * other providers registered in the same adapter.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.adapter_inspect_record_detail_item


    /**
     * The cast fails with ClassCastException for any node that is not an InspectionTerm.
     */
    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        val item = data as InspectionTerm
        // The title joins sorted and name with "、", so sorted 3 and name "Pump" show "3、Pump". The
        // required icon is visible only when isRequired is exactly 1; null or any other value
        // hides it.
        helper
            .setText(R.id.tv_name, item.sorted.toString() + "、" + item.name)
            .setGone(R.id.iv_must, !(item.isRequired != null && item.isRequired == 1))
            //1-单选、2-数字、3-拍照、6-多行文本、7-下拉单选、8-多选
        when (item.fieldType) {
            // Types 1 and 7 both show the same static radio list, because a read-only record only
            // needs to show the chosen option.
            1, 7 -> {
                showRadioGroup(helper, item);
            }

            2 -> showNumber(helper, item)
            3 -> showPhotoLayout(helper, item)
            6 -> showContent(helper, item)
            8 -> showCheckBox(helper, item)
            else -> {
                // Unknown or null fieldType leaves the row with just the title.
                hideAllView(helper)
            }
        }
    }

    /**
     * The result is expected to be a JSON array of image path strings. A null result makes Gson
     * return null, and malformed JSON makes fromJson throw.
     */
    private fun showPhotoLayout(helper: BaseViewHolder, item: InspectionTerm?) {
        hideAllView(helper)
        val photoLayout = helper.getView<BGANinePhotoLayout>(R.id.photo_layout)
        photoLayout.visibility = View.VISIBLE
        photoLayout.setDelegate(context)
        val list = Gson().fromJson<ArrayList<String>>(
            item?.result, object : TypeToken<ArrayList<String>>() {}.type
        )
        // An empty list still goes to setData, so the reused photo layout drops images from an
        // earlier bind.
        photoLayout.setData(if (list == null || list.isEmpty()) arrayListOf() else list)
    }

    private fun showNumber(helper: BaseViewHolder, item: InspectionTerm?) {
        hideAllView(helper)
        val textView = helper.getView<TextView>(R.id.tv_number)
        textView.visibility = View.VISIBLE
        // Null and empty results both clear the text, so a recycled row never keeps an earlier
        // value.
        if (item?.result.isNullOrEmpty()) {
            textView.text = ""
            return
        }
        textView.text = item?.result ?: ""
    }

    private fun showContent(helper: BaseViewHolder, item: InspectionTerm?) {
        hideAllView(helper)
        val textView = helper.getView<TextView>(R.id.tv_content)
        textView.visibility = View.VISIBLE
        textView.text = item?.result ?: ""
    }

    /**
     * The result holds comma-separated option texts. An option is checked only on an exact match,
     * so with options A, B, C and result "A,C", A and C are checked and B is not.
     */
    private fun showCheckBox(helper: BaseViewHolder, item: InspectionTerm?) {
        hideAllView(helper)
        val linearLayout = helper.getView<LinearLayout>(R.id.ll_checkbox)
        // Clearing the layout first stops checkboxes from piling up each time the recycled row is
        // bound.
        linearLayout.removeAllViews()
        linearLayout.visibility = View.VISIBLE
        item?.resultName?.forEachIndexed { index, s ->
            val checkbox = getCheckbox(index, s)
            checkbox.isChecked = s == item.result?.split(",")?.find { it == s }
            checkbox.setBackgroundResource(
                if (s == item.result?.split(",")?.find { it == s })
                    R.drawable.stroke_5_main else R.drawable.stroke_5_view
            )
            linearLayout.addView(checkbox)
        }
    }

    /**
     * A radio option is checked only when it equals the whole result string; a null resultName
     * leaves the group empty.
     */
    private fun showRadioGroup(helper: BaseViewHolder, item: InspectionTerm?) {
        hideAllView(helper)
        val radioGroup = helper.getView<RadioGroup>(R.id.radioGroup)
        radioGroup.removeAllViews()
        radioGroup.visibility = View.VISIBLE
        item?.resultName?.forEachIndexed { index, s ->
            radioGroup.addView(getRadioButton(index, s, s == item.result))
        }
    }

    /**
     * The option index becomes the view id, so ids run from 0 within each group. Each button is
     * not clickable, which keeps the record read-only. Its border drawable follows isChecked.
     */
    private fun getRadioButton(
        id: Int, content: String, isChecked: Boolean = false
    ): RadioButton {
        val radioButton = RadioButton(context)
        radioButton.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
        )
        (radioButton.layoutParams as LinearLayout.LayoutParams).topMargin = topPadding
        radioButton.id = id
        radioButton.text = content
        radioButton.isChecked = isChecked
        radioButton.isClickable = false
        radioButton.setPadding(leftPadding, topPadding, leftPadding, topPadding)
        radioButton.setBackgroundResource(if (isChecked) R.drawable.stroke_5_main else R.drawable.stroke_5_view)
        return radioButton
    }

    /**
     * Built the same way as getRadioButton. showCheckBox sets the checked state and border again
     * after this call returns.
     */
    private fun getCheckbox(id: Int, content: String, isChecked: Boolean = false): CheckBox {
        val checkBox = CheckBox(context)
        checkBox.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
        )
        (checkBox.layoutParams as LinearLayout.LayoutParams).topMargin = topPadding
        checkBox.id = id
        checkBox.text = content
        checkBox.isChecked = isChecked
        checkBox.isClickable = false
        checkBox.setPadding(leftPadding, topPadding, leftPadding, topPadding)
        checkBox.setBackgroundResource(if (isChecked) R.drawable.stroke_5_main else R.drawable.stroke_5_view)
        return checkBox
    }

    /**
     * Every show method calls this first, so at most one answer widget is visible per row.
     */
    private fun hideAllView(helper: BaseViewHolder) {
        helper.getView<View>(R.id.radioGroup).visibility = View.GONE
        helper.getView<View>(R.id.ll_checkbox).visibility = View.GONE
        helper.getView<View>(R.id.tv_number).visibility = View.GONE
        helper.getView<View>(R.id.tv_content).visibility = View.GONE
        helper.getView<View>(R.id.photo_layout).visibility = View.GONE
    }

}
