/*
 * Keeps per-user settings in the "user_settings" store: a per-phone deleted-account flag,
 * push-permission flags, suggest and outlet numbers, two URLs and the last push data as Gson JSON.
 * Each setting is a save/get pair over one companion key, with getters falling back to defaults
 * when nothing was saved; savePushData, clearPushData and checkPushData share the push-data key.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.google.gson.Gson
import com.seldevex.dap.mobile.core.domain.entity.models.push.UserPushData
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class UserSettings @Inject constructor(context: Context) : BasePreferencesStorage(context, "user_settings") {

    /**
     * The key is the deleted-account prefix plus "_" plus the phone, so each phone number has its
     * own flag and unknown phones read as not deleted.
     */
    fun isDeletedAccount(phone: String): Boolean {
        return getBoolean(key = "${USER_DELETED_KEY}_$phone", defaultValue = false)
    }

    /**
     * Only ever writes true; nothing in this class resets the flag.
     */
    fun saveDeletedAccount(phone: String) {
        putBoolean(key = "${USER_DELETED_KEY}_$phone", value = true)
    }

    fun savePushPermissionSent(isPermissionSent: Boolean) {
        putBoolean(key = USER_PUSH_PERMISSION_SENT_KEY, value = isPermissionSent)
    }

    fun savePushPermissionGranted(isPermissionGranted: Boolean) {
        putBoolean(key = USER_PUSH_PERMISSION_GRANTED_KEY, value = isPermissionGranted)
    }

    fun isPushPermissionSent(): Boolean {
        return getBoolean(key = USER_PUSH_PERMISSION_SENT_KEY, defaultValue = false)
    }

    fun isPushPermissionGranted(): Boolean {
        return getBoolean(key = USER_PUSH_PERMISSION_GRANTED_KEY, defaultValue = false)
    }

    /**
     * Zero or negative input is replaced by the default: saveSuggestTimeout(0) or (-3) stores 500,
     * while 200 is stored as is.
     */
    fun saveSuggestTimeout(timeout: Int) {
        putInt(
            key = USER_SUGGEST_TIMEOUT_KEY,
            value = if (timeout <= 0) DEFAULT_SUGGEST_TIMEOUT else timeout
        )
    }

    fun getSuggestTimeout(): Int {
        return getInt(key = USER_SUGGEST_TIMEOUT_KEY, defaultValue = DEFAULT_SUGGEST_TIMEOUT)
    }

    /**
     * Same guard as the timeout: saveSuggestLimit(0) stores 5.
     */
    fun saveSuggestLimit(limit: Int) {
        putInt(
            key = USER_SUGGEST_LIMIT_KEY,
            value = if (limit <= 0) DEFAULT_SUGGEST_LIMIT else limit
        )
    }

    fun getSuggestLimit(): Int {
        return getInt(key = USER_SUGGEST_LIMIT_KEY, defaultValue = DEFAULT_SUGGEST_LIMIT)
    }

    fun saveSuggestAccuracy(accuracy: Int) {
        putInt(key = USER_SUGGEST_ACCURACY_KEY, value = accuracy)
    }

    /**
     * Accuracy and outlet limit are saved unguarded and read without a default, so a missing key
     * yields whatever the base getInt returns.
     */
    fun getSuggestAccuracy(): Int {
        return getInt(key = USER_SUGGEST_ACCURACY_KEY)
    }

    fun saveOutletLimit(limit: Int) {
        putInt(key = USER_OUTLET_LIMIT_KEY, value = limit)
    }

    fun getOutletLimit(): Int {
        return getInt(key = USER_OUTLET_LIMIT_KEY)
    }

    fun saveOutletAccuracy(accuracy: Int) {
        putInt(key = USER_OUTLET_ACCURACY_KEY, value = accuracy)
    }

    fun getOutletAccuracy(): Int {
        return getInt(key = USER_OUTLET_ACCURACY_KEY, defaultValue = DEFAULT_OUTLET_ACCURACY)
    }

    fun savePushData(item: UserPushData) {
        val json = Gson().toJson(item)
        putString(key = USER_PUSH_DATA, value = json)
    }

    /**
     * Writes an empty string rather than removing the key; checkPushData treats blank as nothing
     * saved.
     */
    fun clearPushData() {
        putString(key = USER_PUSH_DATA, value = "")
    }

    fun checkPushData(item: UserPushData): Boolean {
        // A null default makes a never-written key and a cleared one both take the null branch
        // below.
        val savedPushDataJson = getSharedPreferences().getString(USER_PUSH_DATA, null)

        val savedPushData = if (savedPushDataJson.isNullOrBlank()) null
        else Gson().fromJson(savedPushDataJson, UserPushData::class.java)

        // True when nothing is saved, otherwise item.isNotSame(saved); right after clearPushData
        // any item yields true.
        return savedPushData?.let { item.isNotSame(it) } ?: true
    }

    fun saveEltebexUrl(url: String) {
        putString(key = USER_ELTEBEX_URL, value = url)
    }

    fun getEltebexUrl(): String {
        return getString(key = USER_ELTEBEX_URL) ?: ""
    }

    fun saveEltebexUrlApi(url: String) {
        putString(key = USER_ELTEBEX_URL_API, value = url)
    }

    fun getEltebexUrlApi(): String {
        return getString(key = USER_ELTEBEX_URL_API) ?: ""
    }

    companion object {
        private const val USER_DELETED_KEY = "USER_DELETED_KEY"
        private const val USER_PUSH_PERMISSION_SENT_KEY = "USER_PUSH_PERMISSION_SENT_KEY"
        private const val USER_PUSH_PERMISSION_GRANTED_KEY = "USER_PUSH_PERMISSION_GRANTED_KEY"
        private const val USER_PUSH_DATA = "USER_PUSH_DATA"

        private const val USER_SUGGEST_TIMEOUT_KEY = "USER_SUGGEST_TIMEOUT_KEY"
        private const val USER_SUGGEST_LIMIT_KEY = "USER_SUGGEST_LIMIT_KEY"
        private const val USER_SUGGEST_ACCURACY_KEY = "USER_SUGGEST_ACCURACY_KEY"

        private const val USER_OUTLET_LIMIT_KEY = "USER_OUTLET_LIMIT_KEY"
        private const val USER_OUTLET_ACCURACY_KEY = "USER_OUTLET_ACCURACY_KEY"

        private const val USER_ELTEBEX_URL = "USER_ELTEBEX_URL"
        private const val USER_ELTEBEX_URL_API = "USER_ELTEBEX_URL_API"

        private const val DEFAULT_SUGGEST_TIMEOUT = 500
        private const val DEFAULT_SUGGEST_LIMIT = 5
        private const val DEFAULT_OUTLET_ACCURACY = 0
    }
}
