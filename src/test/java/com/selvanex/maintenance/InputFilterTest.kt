/*
 * Checks the price, quantity and serial-number input filters by feeding keys into an EditText that
 * carries only that filter, then comparing the text that remains.
 */
package com.selvanex.maintenance

import android.text.InputFilter
import android.widget.EditText
import com.selvanex.maintenance.utils.PositiveIntegerFilter
import com.selvanex.maintenance.utils.PriceLengthFilter
import com.selvanex.maintenance.utils.SNFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The price, quantity and SN filters of the stock-in screens, as typed key by key (or pasted). */
@RunWith(RobolectricTestRunner::class)
class InputFilterTest {
    /**
     * Each key is inserted at the end of the current text, as typing would do. A key of several
     * characters arrives in one insert, like a paste.
     */
    private fun typed(filter: InputFilter, vararg keys: String): String {
        val field = EditText(Host.context).apply { filters = arrayOf(filter) }
        keys.forEach { field.text.insert(field.text.length, it) }
        return field.text.toString()
    }

    @Test
    fun priceTakesDigitsAndOnePointWithTwoDecimals() {
        // After 12.50, the final 9 would be a third decimal and is dropped.
        assertEquals("12.50", typed(PriceLengthFilter(), "1", "2", ".", "5", "0", "9"))
        // A leading point becomes "0.", so ".5" reads 0.5.
        assertEquals("0.5", typed(PriceLengthFilter(), ".", "5"))
        // A digit right after a leading zero is refused, so 0 then 5 then . leaves "0.".
        assertEquals("0.", typed(PriceLengthFilter(), "0", "5", "."))
        assertEquals("3", typed(PriceLengthFilter(), "3", "a", "-1"))
        // Twelve digits are typed, and only the first eleven are kept.
        assertEquals("12345678901", typed(PriceLengthFilter(), *"123456789012".map { it.toString() }.toTypedArray()))
    }

    @Test
    fun quantityTakesPositiveWholeNumbersUpToFiveDigits() {
        // A leading zero is refused, so 0,1,2,0 gives 120.
        assertEquals("120", typed(PositiveIntegerFilter(), "0", "1", "2", "0"))
        assertEquals("7", typed(PositiveIntegerFilter(), "7", ".", "-"))
        // A sixth 9 is refused, which caps quantities at 99999.
        assertEquals("99999", typed(PositiveIntegerFilter(), "9", "9", "9", "9", "9", "9"))
    }

    @Test
    fun snKeepsLettersAndDigitsUpToForty() {
        // Hyphens, spaces and underscores are stripped even inside multi-character inserts.
        assertEquals("AB12cd", typed(SNFilter(), "AB-12", " c", "d_"))
        // 38 X's plus four more are cut to exactly 40.
        assertEquals("X".repeat(40), typed(SNFilter(), "X".repeat(38), "XXXX"))
    }
}
