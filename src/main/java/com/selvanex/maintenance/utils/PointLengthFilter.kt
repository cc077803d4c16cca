/*
 * Restricts text input to a decimal with at most one digit after the point. It inspects the whole
 * existing text dest, not the cursor position, and returns "" to drop the insertion or null to
 * accept it unchanged.
 */
package com.selvanex.maintenance.utils

import android.text.InputFilter
import android.text.Spanned

class PointLengthFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source.isNullOrEmpty()) {
            return null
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
        // 限制1位小数
        val split = dest.toString().split(".")
        // Example: dest "12.3" splits to ["12", "3"], so any further character is dropped.
        if (split.size > 1 && split[1].length == 1) {
            return ""
        }
        // 限制总长度
        if (dest.toString().length > 5) {
            return ""
        }
        return null
    }

}
