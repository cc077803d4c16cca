package com.selvanex.maintenance.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Device serial numbers: letters and digits only, at most 40 characters. Other characters are
 * dropped from typed or pasted text. The minimum of 5 is checked by the caller.
 */
class SNFilter : InputFilter {

    private val maxLength = 40

    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        if (source.isNullOrEmpty()) return null
        val inserted = source.subSequence(start, end)
        var result: CharSequence = inserted.filter { isSNChar(it) }
        val keep = maxLength - ((dest?.length ?: 0) - (dend - dstart))
        if (keep <= 0) return ""
        if (result.length > keep) result = result.subSequence(0, keep)
        // Returning null keeps the inserted text unchanged.
        return if (result.length == inserted.length) null else result
    }

    private fun isSNChar(c: Char): Boolean {
        return c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z'
    }
}
