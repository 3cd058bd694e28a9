/*
 * Null-safe readers for Intent extras that use the class-checked API on SDK 33 and above and the
 * untyped, reified-cast API below it. Most helpers return a fallback when the intent or the extra
 * is absent: an empty list, zero, false, or the supplied default. The getNullable variants return
 * null instead. getExtra builds a fallback object by reflection.
 */
package com.seldevex.dap.mobile.uikit.utils

import android.content.Intent
import android.os.Build
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList
import java.util.Objects

/**
 * A missing intent or list gives a new empty ArrayList, so callers never handle null.
 */
inline fun <reified T : Parcelable> Intent?.getExtraArray(key: String, clazz: Class<T>): List<T> =
	if (Build.VERSION.SDK_INT >= 33) {
		this@getExtraArray?.getParcelableArrayListExtra(key, clazz) ?: arrayListOf()
	} else {
		this@getExtraArray?.getParcelableArrayListExtra(key) ?: arrayListOf()
	}

/**
 * Passes the class taken from the reified T, so callers can write getExtraArray<Foo>(key).
 */
inline fun <reified T : Parcelable> Intent?.getExtraArray(key: String): List<T> = getExtraArray(key, T::class.java)

fun Intent?.getExtraArrayString(key: String): ArrayList<String> =
	this@getExtraArrayString?.getStringArrayListExtra(key) ?: arrayListOf()

fun Intent?.getExtraBoolean(key: String, defaultValue: Boolean = false): Boolean =
	this@getExtraBoolean?.getBooleanExtra(key, defaultValue) ?: defaultValue

fun Intent?.getExtraDouble(key: String): Double =
	this@getExtraDouble?.getDoubleExtra(key, 0.0) ?: 0.0

fun Intent?.getExtraInt(key: String, defaultValue: Int = 0): Int =
	this@getExtraInt?.getIntExtra(key, defaultValue) ?: defaultValue

fun Intent?.getExtraLong(key: String, defaultValue: Long): Long =
	this@getExtraLong?.getLongExtra(key, defaultValue) ?: defaultValue

/**
 * The default is used only when the key is missing or holds null; a stored empty string comes back
 * unchanged.
 */
fun Intent?.getExtraString(key: String, defaultValue: String = ""): String =
	this@getExtraString?.getStringExtra(key) ?: defaultValue

inline fun <reified T : Parcelable> Intent?.getNullableExtra(
	key: String,
	clazz: Class<T>,
): T? =
	if (Build.VERSION.SDK_INT >= 33) {
		this?.getParcelableExtra(key, clazz)
	} else {
		val extra: Parcelable? = this?.getParcelableExtra(key)
		// Because T is reified, the cast is checked, so a stored parcelable of another type throws
		// ClassCastException instead of giving null.
		if (Objects.nonNull(extra)) extra as T else null
	}

inline fun <reified T : Parcelable> Intent?.getNullableExtraArray(
	key: String,
	clazz: Class<T>,
): List<T>? =
	if (Build.VERSION.SDK_INT >= 33) {
		this?.getParcelableArrayListExtra(key, clazz)
	} else {
		this?.getParcelableArrayListExtra(key)
	}

fun Intent?.getNullableExtraString(key: String): String? =
	this@getNullableExtraString?.getStringExtra(key)

// Falls back to a new instance built with the no-arg constructor when the extra is missing
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent.getExtra(key: String, clazz: Class<T>): T =
	if (Build.VERSION.SDK_INT >= 33) {
		// The fallback needs a no-argument constructor that reflection can call; otherwise
		// newInstance throws.
		getParcelableExtra(key, clazz) ?: clazz.getDeclaredConstructor().newInstance()
	} else {
		val extra: Parcelable? = getParcelableExtra(key)
		if (Objects.nonNull(extra)) extra as T else clazz.getDeclaredConstructor().newInstance()
	}

inline fun <reified T : Serializable> Intent.getNullableExtra(
	key: String,
	clazz: Class<T>
): T? {
	return if (Build.VERSION.SDK_INT >= 33) {
		getSerializableExtra(key, clazz)
	} else {
		val extra = getSerializableExtra(key)
		// Unlike the Parcelable variant, a value of the wrong type gives null, because the reified
		// `is T` check runs first.
		if (extra is T) extra else null
	}
}
