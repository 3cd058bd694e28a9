/*
 * Tracks whether the app has launched before: isFirstLaunch returns true until saveFirstLaunch
 * stores false, and it stays false from then on.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class AnalyticsStorage @Inject constructor(
    context: Context
) : BasePreferencesStorage(
    context = context,
    key = "analytics_storage"
) {

    companion object {
        private const val FIRST_LAUNCH_KEY = "FIRST_LAUNCH_KEY"
    }

    fun isFirstLaunch(): Boolean {
        return getBoolean(key = FIRST_LAUNCH_KEY, defaultValue = true) // first launch
    }

    fun saveFirstLaunch() {
        putBoolean(key = FIRST_LAUNCH_KEY, value = false)
    }
}
