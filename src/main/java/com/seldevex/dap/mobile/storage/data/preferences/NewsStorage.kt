/*
 * Remembers which version names have had the news dialog shown, with a separate set for the client
 * role and for every other role. checkNeedShowNewsDialog is true until saveShowNewsDialog has
 * recorded that version.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class NewsStorage @Inject constructor(context: Context): BasePreferencesStorage(context, "news") {

    fun checkNeedShowNewsDialog(userRole: UserRole, versionName: String): Boolean {
        return !getNewsVersions(userRole).contains(versionName)
    }

    fun saveShowNewsDialog(userRole: UserRole, versionName: String) {
        // Copies the set before adding, because a set read from SharedPreferences should not be
        // changed in place.
        val newsVersions = getNewsVersions(userRole).toMutableSet().apply { add(versionName) }

        // The set built from the given role is written under both the client key and the executor
        // key, and apply() writes in the background.
        sharedPreferences.edit().apply {
            putStringSet(NEWS_VERSIONS_DIALOG_CLIENT_KEY, newsVersions)
            putStringSet(NEWS_VERSIONS_DIALOG_EXECUTOR_KEY, newsVersions)
            apply()
        }
    }

    private fun getNewsVersions(userRole: UserRole): Set<String> {
        // CLIENT reads the client key, and every other role reads the executor key.
        return if (userRole == UserRole.CLIENT) {
            sharedPreferences.getStringSet(NEWS_VERSIONS_DIALOG_CLIENT_KEY, emptySet()).orEmpty()
        } else {
            sharedPreferences.getStringSet(NEWS_VERSIONS_DIALOG_EXECUTOR_KEY, emptySet()).orEmpty()
        }
    }

    companion object {
        const val NEWS_VERSIONS_DIALOG_CLIENT_KEY = "NEWS_VERSIONS_DIALOG_CLIENT_KEY"
        const val NEWS_VERSIONS_DIALOG_EXECUTOR_KEY = "NEWS_VERSIONS_DIALOG_EXECUTOR_KEY"
    }
}
