package com.selvanex.maintenance.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts digits only. Any other character in typed or pasted text is dropped, so "1a2" inserts
 * "12".
 */
class IntegerFilter : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        if (source.isNullOrEmpty()) return null
        val inserted = source.subSequence(start, end)
        // Returning null keeps the inserted text unchanged.
        if (inserted.all { it in '0'..'9' }) return null
        return inserted.filter { it in '0'..'9' }
    }
}
