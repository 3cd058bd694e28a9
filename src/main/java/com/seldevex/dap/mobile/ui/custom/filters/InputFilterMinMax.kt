package com.seldevex.dap.mobile.ui.custom.filters

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the whole resulting text is a number within min..max (both included).
 */
class InputFilterMinMax(min: Number, max: Number) : InputFilter {

    private val min = min.toDouble()
    private val max = max.toDouble()

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        // Clearing the field is always allowed.
        if (result.isEmpty()) return null
        val value = result.toDoubleOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
