/*
 * Typed readers over a nullable Bundle or Intent that return null, an empty value or a default
 * where the bundle is null, the key is missing or the value has another type. Object readers
 * funnel into Bundle.getNullableExtra_2, apart from the API 33 Intent path. The plain functions
 * with @JvmName give Java callers separate static names next to the extensions.
 */
package com.seldevex.dap.mobile.uikit.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Bundle counterparts of the Intent extras helpers. Parcelable and Serializable values are both
 * accepted; the no-argument constructor stands in for a missing non-null extra.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Bundle?.getNullableExtra_2(key: String, clazz: Class<T>): T? {
    // The untyped get accepts any stored type; the isInstance check turns a value of another class
    // into null rather than a ClassCastException at the caller.
    val value: Any? = this?.get(key)
    return if (value != null && clazz.isInstance(value)) value as T else null
}

/**
 * A missing or mistyped value is replaced by a reflective no-arg instance, so a missing ArrayList
 * extra yields a new empty list, while a class without such a constructor makes this throw.
 */
fun <T> Bundle?.getExtra_2(key: String, clazz: Class<T>): T =
    getNullableExtra_2(key, clazz) ?: clazz.getDeclaredConstructor().newInstance()

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Intent?.getNullableExtra_2(key: String, clazz: Class<T>): T? = when {
    this == null -> null
    // From API 33 the typed Intent getters are used, and a class that is both Parcelable and
    // Serializable takes the Parcelable branch. Any other class, or an older platform, reads
    // through the extras bundle.
    Build.VERSION.SDK_INT >= 33 && Parcelable::class.java.isAssignableFrom(clazz) ->
        getParcelableExtra(key, clazz as Class<Parcelable>) as T?
    Build.VERSION.SDK_INT >= 33 && Serializable::class.java.isAssignableFrom(clazz) ->
        getSerializableExtra(key, clazz as Class<Serializable>) as T?
    else -> extras.getNullableExtra_2(key, clazz)
}

@JvmName("getNullableExtraOf")
fun <T> getNullableExtra_2(intent: Intent?, key: String, clazz: Class<T>): T? =
    intent.getNullableExtra_2(key, clazz)

/**
 * containsKey separates a missing key, which gives null, from a stored 0.
 */
fun Bundle?.getNullableExtraInt(key: String): Int? =
    if (this?.containsKey(key) == true) getInt(key) else null

/**
 * Without the JvmName, this and the extension above would compile to the same static
 * getNullableExtraInt(Bundle, String).
 */
@JvmName("getNullableExtraIntOf")
fun getNullableExtraInt(bundle: Bundle?, key: String): Int? = bundle.getNullableExtraInt(key)

fun Bundle?.getNullableExtraLong(key: String): Long? =
    if (this?.containsKey(key) == true) getLong(key) else null

@JvmName("getNullableExtraLongOf")
fun getNullableExtraLong(bundle: Bundle?, key: String): Long? = bundle.getNullableExtraLong(key)

fun Bundle?.getExtraFloat(key: String, defaultValue: Float = 0f): Float =
    this?.getFloat(key, defaultValue) ?: defaultValue

@JvmName("getExtraFloatOf")
fun getExtraFloat(bundle: Bundle?, key: String, defaultValue: Float = 0f): Float =
    bundle.getExtraFloat(key, defaultValue)

fun Bundle?.getExtraIntArray(key: String): IntArray = this?.getIntArray(key) ?: intArrayOf()

fun getExtraArrayInt(bundle: Bundle?, key: String): IntArray = bundle.getExtraIntArray(key)

fun Bundle?.getExtraString(key: String, defaultValue: String = ""): String =
    this?.getString(key) ?: defaultValue

fun Bundle?.getNullableExtraString(key: String): String? = this?.getString(key)

fun Bundle?.getExtraInt(key: String, defaultValue: Int = 0): Int =
    this?.getInt(key, defaultValue) ?: defaultValue

fun Bundle?.getExtraLong(key: String, defaultValue: Long = 0L): Long =
    this?.getLong(key, defaultValue) ?: defaultValue

fun Bundle?.getExtraBoolean(key: String, defaultValue: Boolean = false): Boolean =
    this?.getBoolean(key, defaultValue) ?: defaultValue

fun Bundle?.getExtraDouble(key: String): Double = this?.getDouble(key, 0.0) ?: 0.0

fun <T> Bundle?.getExtra(key: String, clazz: Class<T>): T = getExtra_2(key, clazz)

inline fun <reified T> Bundle?.getExtra(key: String): T = getExtra_2(key, T::class.java)

@JvmName("getExtraOf")
fun <T> getExtra(bundle: Bundle?, key: String, clazz: Class<T>): T = bundle.getExtra_2(key, clazz)

fun <T> Bundle?.getNullableExtra(key: String, clazz: Class<T>): T? = getNullableExtra_2(key, clazz)

inline fun <reified T> Bundle?.getNullableExtra(key: String): T? = getNullableExtra_2(key, T::class.java)

/**
 * A List or an Array value is accepted; elements of other types and nulls are dropped, so ["a", 1,
 * null] read as String gives ["a"].
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Bundle?.getExtraArray(key: String, clazz: Class<T>): List<T> =
    (this?.get(key) as? List<*>)?.filter { clazz.isInstance(it) }?.map { it as T }
        ?: (this?.get(key) as? Array<*>)?.filter { clazz.isInstance(it) }?.map { it as T }
        ?: emptyList()

@JvmName("getNullableExtraStringOf")
fun getNullableExtraString(bundle: Bundle?, key: String): String? = bundle.getNullableExtraString(key)

@JvmName("getExtraArrayOf")
fun <T> getExtraArray(bundle: Bundle?, key: String, clazz: Class<T>): List<T> = bundle.getExtraArray(key, clazz)

@JvmName("getExtraReifiedOf")
inline fun <reified T> getExtra(bundle: Bundle?, key: String): T = bundle.getExtra_2(key, T::class.java)
