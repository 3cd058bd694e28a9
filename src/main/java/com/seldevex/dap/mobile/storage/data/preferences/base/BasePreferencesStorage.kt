/*
 * Wraps one private SharedPreferences file, named by the constructor key and opened lazily on
 * first use, behind typed getters and setters. Getters return the caller's default when an entry
 * is missing. Each setter opens a fresh editor and ends with apply(), so the in-memory values
 * change at once while the disk write runs in the background. The single-value set helpers read
 * the whole stored set, build a new one and write it back through putStringSet.
 */
package com.seldevex.dap.mobile.storage.data.preferences.base

import android.content.Context
import android.content.SharedPreferences

/**
 * One private SharedPreferences file per storage, named by [key]. Writes use apply(), so reads
 * right after a write already see the new value.
 */
abstract class BasePreferencesStorage(
    protected val context: Context,
    private val key: String
) {

    /**
     * Renames the JVM getter of this property, which would otherwise be getSharedPreferences() and
     * clash with the public function of that name.
     */
    @get:JvmName("sharedPreferencesFile")
    protected val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(key, Context.MODE_PRIVATE)
    }

    fun getSharedPreferences(): SharedPreferences = sharedPreferences

    /**
     * Every method parameter named key shadows the constructor's file name, so inside these
     * methods key is the entry key within the file.
     */
    fun checkKeyExists(key: String): Boolean = sharedPreferences.contains(key)

    fun getString(key: String, defaultValue: String? = null): String? =
        sharedPreferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) =
        sharedPreferences.edit().putString(key, value).apply()

    fun getInt(key: String, defaultValue: Int = 0): Int =
        sharedPreferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) =
        sharedPreferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long = 0L): Long =
        sharedPreferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) =
        sharedPreferences.edit().putLong(key, value).apply()

    fun getFloat(key: String, defaultValue: Float = 0f): Float =
        sharedPreferences.getFloat(key, defaultValue)

    fun putFloat(key: String, value: Float) =
        sharedPreferences.edit().putFloat(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) =
        sharedPreferences.edit().putBoolean(key, value).apply()

    /**
     * orEmpty() turns a possible null from the platform call into an empty set, so callers never
     * get null.
     */
    fun getStringSet(key: String): Set<String> =
        sharedPreferences.getStringSet(key, emptySet()).orEmpty()

    fun putStringSet(key: String, value: Set<String>) =
        sharedPreferences.edit().putStringSet(key, value).apply()

    /** Adds [setValue] to the set stored under [key]. */
    fun putStringSet(key: String, setValue: String) =
        putStringSet(key, getStringSet(key) + setValue)

    /** Removes [setValue] from the set stored under [key]. */
    fun removeStringSet(key: String, setValue: String) =
        putStringSet(key, getStringSet(key) - setValue)

    /**
     * After removal, getters return their defaults and checkKeyExists gives false for this key.
     */
    fun remove(key: String) = sharedPreferences.edit().remove(key).apply()

    /** Empties the whole file of this storage. */
    fun clearFile() = sharedPreferences.edit().clear().apply()
}
