/*
 * Number helpers for formatting and unit conversion: epoch millis to a date string in the default
 * locale, dp and px conversion through display density, ratings on a 0 to 5 scale, and digit
 * grouping. The top-level overloads expose the extension conversions as plain two-argument
 * functions.
 */
package com.seldevex.dap.mobile.uikit.utils

import android.content.Context

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.floor
import kotlin.math.roundToInt

fun Long.getDate(dateFormat: String): String {
	val date = Date(this)
	return SimpleDateFormat(dateFormat, Locale.getDefault()).format(date)
}

/**
 * The result is truncated toward zero: 5 px at density 2.0 gives 2.5, which becomes 2.
 */
fun Int.getDpFromPx(context: Context): Int =
	(this / context.resources.displayMetrics.density).toInt()

/**
 * The result is truncated: 3 dp at density 1.5 gives 4.5, which becomes 4.
 */
fun Int.getPxFromDp(context: Context): Int =
	(this * context.resources.displayMetrics.density).toInt()

fun Float.getPxFromDp(context: Context): Float =
	this * context.resources.displayMetrics.density

/**
 * Without JvmName this would compile to the same JVM signature as the Int extension above,
 * getPxFromDp(int, Context).
 */
@JvmName("getPxFromDpOf")
fun getPxFromDp(dp: Int, context: Context): Int = dp.getPxFromDp(context)

@JvmName("getPxFromDpOf")
fun getPxFromDp(dp: Float, context: Context): Float = dp.getPxFromDp(context)

// Maps a 0..100 value onto a 0..5 scale with one decimal digit
fun Double?.getRating(): String {
	val rating = when {
		// Null, zero and negative inputs give 0.0, and 100 or more caps at 5.0. For example, 50.0
		// / 20 = 2.5, which formats as "2.5".
		this != null && !(this <= 0.0) -> if (this >= 100.0) 5.0 else (this / 20.0)
		else -> 0.0
	}

	return DecimalFormat("#.0").apply {
		roundingMode = RoundingMode.HALF_UP
		val symbols = DecimalFormatSymbols()
		// This forces a dot as the decimal separator whatever the default locale uses.
		symbols.decimalSeparator = '.'
		decimalFormatSymbols = symbols
	}.format(rating)
}

fun Double?.getSum(): String {
	val sum = this ?: 0.0
	val symbols = DecimalFormatSymbols()
	symbols.groupingSeparator = ' '
	val formatter = DecimalFormat("###,###", symbols)
	// The fraction is dropped by floor before grouping: 1234567.89 gives "1 234 567", and -1.5
	// gives "-2".
	return formatter.format(floor(sum))
}

/**
 * roundToInt clamps out-of-range values, so 3.0e10 reports false. NaN makes roundToInt throw
 * IllegalArgumentException.
 */
fun Double.isWholeNumber(): Boolean = this == roundToInt().toDouble()

fun Int.separate(space: String = " ", num: Int = 3): String {
	val value = this.toString()

	if (value.length <= num) return value

	return StringBuilder(value).apply {
		// Inserting from the right keeps the earlier offsets valid: 1234567 gets spaces at 4 and
		// then 1, giving "1 234 567".
		var i = length - num
		while (i > 0) {
			insert(i, space)
			i -= num
		}
	}.toString()
}

fun Int?.getRating(): String {
	val rating = when {
		// Dividing by 20.0 keeps the fraction, so 50 gives 2.5, not the 2 that integer division
		// would give.
		this != null && this > 0 -> if (this >= 100) 5.0 else (this / 20.0)
		else -> 0.0
	}

	return DecimalFormat("#.0").apply {
		roundingMode = RoundingMode.HALF_UP
		val symbols = DecimalFormatSymbols()
		symbols.decimalSeparator = '.'
		decimalFormatSymbols = symbols
	}.format(rating)
}
