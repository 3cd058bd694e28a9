/*
 * Converts dp and sp values to pixels by display density and builds margin layout params given in
 * dp.
 */
package ru.alneria.sdk.ui

import android.content.Context
import android.view.ViewGroup

/**
 * toInt truncates, so 3 dp at density 1.5 gives 4 px, not 4.5.
 */
internal fun Context.dp(value: Int): Int = (resources.displayMetrics.density * value).toInt()

@Suppress("LongParameterList")
internal fun Context.layoutParams(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0
): ViewGroup.MarginLayoutParams {
    // Negative sizes such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unscaled. For
    // example, width 10 at density 2.0 becomes 20.
    val w = if (width >= 0) dp(width) else width
    val h = if (height >= 0) dp(height) else height

    return ViewGroup.MarginLayoutParams(w, h).apply {
        setMargins(
            dp(leftMargin),
            dp(topMargin),
            dp(rightMargin),
            dp(bottomMargin)
        )
    }
}

internal fun Context.sp(value: Int): Float = value * resources.displayMetrics.scaledDensity
