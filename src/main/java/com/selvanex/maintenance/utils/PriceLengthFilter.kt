/*
 * Limits price input to digits and a point, with at most two decimals and no digit after a lone
 * leading "0". It checks the characters of source and the whole existing text dest, returning ""
 * to reject the insertion or null to accept it.
 */
package com.selvanex.maintenance.utils

import android.text.InputFilter
import android.text.Spanned

class PriceLengthFilter : InputFilter {

    private val digest = "0123456789."
    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        if (source.isNullOrEmpty()) {
            return null
        }

        source.indices.forEach {
            val char = source[it]
            if(!digest.contains(char)) {
                return ""
            }
        }
        if (source == ".") {
            if (dest.isNullOrEmpty()) {
                return "0."
            }
        }
        if(source != ".") {
            if (dest.toString() == "0") {
                return ""
            }
        }
        // 限制2位小数
        if (dest.toString().contains(".")) {
            val split = dest.toString().split(".")
            // Example: dest "9.99" gives fraction "99" of length 2, so any further character is
            // dropped.
            if (split.size > 1 && split[1].length >= 2) {
                return ""
            }
        }

        // 限制总长度
        if (dest.toString().length > 10) {
            return ""
        }
        return null
    }
}
