/*
 * Decides what the developer screen shows and applies an environment choice. Both getSettings and
 * logout treat a session as present when the auth header is not blank and the stored user uuid is
 * not empty. With a session, getSettings returns only the version and user name. Without one, it
 * asks the repository for environments and wraps them in a single settings group. saveEnvironment
 * stores the chosen URLs first and then clears any session.
 */
package com.seldevex.dap.mobile.developerview.domain

import android.content.Intent
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EnvironmentItem
import com.seldevex.dap.mobile.developerview.domain.entity.AuthState
import com.seldevex.dap.mobile.developerview.domain.entity.EnvironmentsEmptyState
import com.seldevex.dap.mobile.developerview.domain.entity.EnvironmentsError
import com.seldevex.dap.mobile.developerview.domain.entity.EnvironmentsListState
import com.seldevex.dap.mobile.developerview.domain.entity.EnvironmentsSuccess
import com.seldevex.dap.mobile.developerview.domain.entity.SettingState
import com.seldevex.dap.mobile.developerview.presentation.IDeveloperViewInteractor
import com.seldevex.dap.mobile.developerview.presentation.IDeveloperViewRepository
import com.seldevex.dap.mobile.developerview.presentation.provider.DeveloperViewProvider
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperSetting
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperSettings
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class DeveloperViewInteractor @Inject constructor(
    private val repository: IDeveloperViewRepository,
    private val storageManager: StorageManager,
    private val authInteractor: IOAuthInteractor,
    private val provider: DeveloperViewProvider
) : IDeveloperViewInteractor {

    /**
     * Does nothing when no session exists. Otherwise the broadcast goes out only after
     * storageManager.logout has returned.
     */
    private fun logout() {
        val userData = storageManager.getUserData()
        val authHeader = authInteractor.getAuthHeader()
        if (authHeader.isNotBlank() && userData.uuid.isNotEmpty()) {
            storageManager.logout()
            provider.context.sendBroadcast(Intent(ACTION_LOGOUT))
        }
    }

    private fun List<EnvironmentItem>.mapEnvironmentSettings()
        : List<DeveloperSettings> {

        // A missing base URL falls back to an empty string, so the equality check below always
        // compares two non-null strings.
        val url = storageManager.getBaseUrl() ?: ""
        val title = provider.environmentTitle

        // The entry whose dap URL matches the stored base URL is marked as selected
        val items = mapIndexed { index, environmentItem ->
            val send = environmentItem.dap
            val name = environmentItem.name
            // The index is the item's position, so the third environment gets 2. The dap URL is
            // also the value passed as send. Several entries can be marked selected if they share
            // the stored URL.
            DeveloperSetting(index, name, send, environmentItem.dap == url)
        }

        // Every environment ends up in one group titled with provider.environmentTitle.
        return listOf(
            DeveloperSettings(
                title,
                settings = items
            )
        )
    }

    override suspend fun getSettings(): SettingState {
        val version = provider.getVersionName()
        val userData = storageManager.getUserData()
        val authHeader = authInteractor.getAuthHeader()

        // A logged-in user never triggers the environment request. A null role is passed as
        // UserRole.UNDEFINED.
        if (authHeader.isNotBlank() && userData.uuid.isNotEmpty()) {
            val userName = provider.getUserName(userData.id, userData.phone, userData.role ?: UserRole.UNDEFINED)
            return AuthState(version, userName)
        }

        // On success the raw items travel alongside their mapped settings. On error only the
        // message is kept, as an empty state.
        return when (val entity = repository.getEnvironments()) {
            is EnvironmentsSuccess -> EnvironmentsListState(
                version,
                entity.items,
                entity.items.mapEnvironmentSettings()
            )
            is EnvironmentsError -> EnvironmentsEmptyState(version, entity.message)
        }
    }

    /**
     * The URLs are saved before logout runs, so a session is ended only after the new environment
     * is stored.
     */
    override fun saveEnvironment(environment: EnvironmentItem) {
        storageManager.saveUrls(environment)
        logout()
    }

    companion object {
        /**
         * Receivers must register for this exact action string to hear about the logout.
         */
        private const val ACTION_LOGOUT = "com.seldevex.dap.mobile.LOGOUT"
    }
}
