/*
 * Stores a pending deeplink and a first-run flag. A missing or null deeplink reads back as empty
 * text, and the first-run check stays true until saveFirstTimeRunApp writes false.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class AdjustStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(
    context = context,
    key = "adjust_storage"
) {

    companion object {
        private const val DEEPLINK_KEY = "DEEPLINK_KEY"
        private const val FIRST_TIME_RUN_APP_KEY = "FIRST_TIME_RUN_APP_KEY"
    }

    fun getDeeplink(): String {
        return getString(key = DEEPLINK_KEY) ?: ""
    }

    fun saveDeeplink(deeplink: String?) {
        putString(key = DEEPLINK_KEY, value = deeplink ?: "")
    }

    /**
     * Writes empty text rather than removing the key, which getDeeplink reports the same as no
     * deeplink.
     */
    fun clearDeeplink() {
        putString(key = DEEPLINK_KEY, value = "")
    }

    fun checkFirstTimeRunApp(): Boolean {
        return getBoolean(key = FIRST_TIME_RUN_APP_KEY, defaultValue = true)
    }

    fun saveFirstTimeRunApp() {
        putBoolean(key = FIRST_TIME_RUN_APP_KEY, value = false)
    }
}
