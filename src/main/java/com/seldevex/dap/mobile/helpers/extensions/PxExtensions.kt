/*
 * Converts dp to pixels by screen density: the Float version rounds and the Int version truncates,
 * so 3 at density 1.5 gives 5 and 4.
 */
package com.seldevex.dap.mobile.helpers.extensions

import android.content.Context

fun Float.getPixelsFromDp(context: Context): Int {
    return (this * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun Int.getPixelsFromDp(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}
