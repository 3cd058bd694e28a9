/*
 * Formats doubles and converts minutes to fractional hours.
 */
package com.seldevex.dap.mobile.core.extentions

import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.floor

fun Double.format(): String {
    // The value is floored before printing, so 2.7 gives "2" and -2.3 gives "-3".
    return String.format(Locale.getDefault(), "%.0f", floor(this))
}

fun Double.format(format: String): String {
    return DecimalFormat(format).format(this)
}

fun Int.minToHours(): Double {
    return this / 60.0
}
