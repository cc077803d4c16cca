package com.selvanex.maintenance.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Caps the field at max characters. Inserted text that would pass the cap is cut to what still
 * fits, e.g. with max 5, "abc" plus "defg" keeps "abcde".
 */
class MaxLengthFilter(private val max: Int) : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        if (source == null) return null
        // Characters left after the replaced range of dest is removed.
        val keep = max - ((dest?.length ?: 0) - (dend - dstart))
        if (keep <= 0) return ""
        if (keep >= end - start) return null
        var cut = start + keep
        // Never split a surrogate pair.
        if (Character.isHighSurrogate(source[cut - 1])) {
            cut--
            if (cut == start) return ""
        }
        return source.subSequence(start, cut)
    }
}
