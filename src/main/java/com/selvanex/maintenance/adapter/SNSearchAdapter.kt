/*
 * Shows serial number search results and paints every case-insensitive match of the current
 * keyword in a highlight colour. setSearchSn stores the keyword, and convert reads it each time a
 * row is bound, so rows already on screen keep their old highlighting until they are bound again.
 */
package com.selvanex.maintenance.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import java.util.regex.Pattern

/**
 *  SN码搜索结果文本
 */
class SNSearchAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    private var keyword: String? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        if (keyword.isNullOrEmpty()) {
            holder.setText(R.id.tv_name, item)
        } else {
            holder.setText(R.id.tv_name, setSearchColor(item))
        }
    }

    /**
     * 设置需要搜索的字段
     */
    fun setSearchSn(sn: String?) {
        this.keyword = sn
    }

    /**
     * sn码关键字标红
     */
    private fun setSearchColor(sn: String?): SpannableString {
        if (keyword.isNullOrEmpty() || sn.isNullOrEmpty()) return SpannableString(sn)
        try {
            // Pattern.quote makes regex characters in the keyword literal, and both sides are
            // lowercased, so keyword "ab" in "xABcab" marks spans 1 to 3 and 4 to 6 of the
            // original text.
            val pattern = Pattern.compile(Pattern.quote(keyword!!.lowercase()))
            val matcher = pattern.matcher(sn.lowercase())
            val spannableString = SpannableString(sn)

            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFf01a1a")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any exception falls through to the plain, unmarked text.
        return SpannableString(sn)
    }
}
