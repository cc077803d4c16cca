/*
 * Accepts an insertion only while the current text has at most 4 characters and the current text
 * followed by source parses as an Int greater than zero; anything else, including non-digits, is
 * dropped.
 */
package com.selvanex.maintenance.utils

import android.text.InputFilter
import android.text.Spanned

class PositiveIntegerFilter : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        try {
            if(dest.toString().length > 4) {
                return ""
            }
            var num = ("" + dest + source).toInt()
            if (num <= 0) { // 输入的数不大于0
                return ""
            }
        } catch (e: NumberFormatException) {
            return ""
        }
        return null // 这里返回null就表示接受用户输入的值
    }
}
