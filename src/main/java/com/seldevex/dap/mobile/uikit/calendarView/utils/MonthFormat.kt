package com.seldevex.dap.mobile.uikit.calendarView.utils

import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The month title format of the calendar pages: the pattern's text with its first letter in upper
 * case, since stand-alone month names come in lower case in some locales.
 */
class MonthFormat(pattern: String, private val locale: Locale) : SimpleDateFormat(pattern, locale) {

    override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer {
        val start = toAppendTo.length
        super.format(date, toAppendTo, pos)
        if (toAppendTo.length > start) {
            toAppendTo.replace(start, start + 1, toAppendTo.substring(start, start + 1).uppercase(locale))
        }
        return toAppendTo
    }
}
