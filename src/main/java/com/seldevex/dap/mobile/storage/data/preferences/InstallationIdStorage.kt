/*
 * Stores and reads a single installation id string in its own preferences file; the read returns
 * an empty string when getString yields null.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class InstallationIdStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "installation_id") {

    fun saveInstallationId(id: String) = putString(INSTALLATION_ID_KEY, id)

    fun getInstallationId() = getString(INSTALLATION_ID_KEY).orEmpty()

    companion object {
        private const val INSTALLATION_ID_KEY = "INSTALLATION_ID_KEY"
    }
}
