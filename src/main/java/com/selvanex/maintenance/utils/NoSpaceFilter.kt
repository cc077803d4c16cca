package com.selvanex.maintenance.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Strips every space from inserted text, typed or pasted.
 */
class NoSpaceFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null keeps the inserted text unchanged; an empty string drops it.
        if (source == null||source.isEmpty()) return null
        //Block a space typed into an empty field
        if (source==" "&&dest.isNullOrEmpty()) return ""
        //Checking for Spaces
        if (source.toString().contains(" ")) {
            //Removing Spaces
            return source.toString().replace(" ", "")
        }
        return null
    }
}
