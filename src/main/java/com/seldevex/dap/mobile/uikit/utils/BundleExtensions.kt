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
    val value: Any? = this?.get(key)
    return if (value != null && clazz.isInstance(value)) value as T else null
}

fun <T> Bundle?.getExtra_2(key: String, clazz: Class<T>): T =
    getNullableExtra_2(key, clazz) ?: clazz.getDeclaredConstructor().newInstance()

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Intent?.getNullableExtra_2(key: String, clazz: Class<T>): T? = when {
    this == null -> null
    Build.VERSION.SDK_INT >= 33 && Parcelable::class.java.isAssignableFrom(clazz) ->
        getParcelableExtra(key, clazz as Class<Parcelable>) as T?
    Build.VERSION.SDK_INT >= 33 && Serializable::class.java.isAssignableFrom(clazz) ->
        getSerializableExtra(key, clazz as Class<Serializable>) as T?
    else -> extras.getNullableExtra_2(key, clazz)
}

@JvmName("getNullableExtraOf")
fun <T> getNullableExtra_2(intent: Intent?, key: String, clazz: Class<T>): T? =
    intent.getNullableExtra_2(key, clazz)

fun Bundle?.getNullableExtraInt(key: String): Int? =
    if (this?.containsKey(key) == true) getInt(key) else null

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
