/*
 * Fetches the remote configuration for this installation and, on success, passes it to local
 * storage, the remote-config manager, the support chat and push-token handling. getConfiguration
 * collects identifiers, calls the repository, then branches on whether the result is
 * ConfigurationSuccess. On failure the stored configuration is cleared unless that stored copy
 * lists the offline-mode feature. Support setup may first fetch a chat token from the profile
 * controller.
 */
package com.seldevex.dap.mobile.feature.components.config.domain

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.config.manager.IRemoteConfigManagerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration
import com.seldevex.dap.mobile.feature.components.config.IConfigurationInteractor
import com.seldevex.dap.mobile.feature.components.config.IConfigurationRepository
import com.seldevex.dap.mobile.feature.components.config.domain.entity.ConfigurationState
import com.seldevex.dap.mobile.feature.components.config.domain.entity.ConfigurationSuccess
import com.seldevex.dap.mobile.feature.components.config.provider.ConfigurationStringProvider
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOfflineMode
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEltebexClientChannels
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEltebexHistory
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.EltebexTokenNetworkSuccess
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.entity.InitChatData
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject
import javax.inject.Named

internal class ConfigurationInteractor @Inject constructor(
    private val repository: IConfigurationRepository,
    private val storageManager: StorageManager,
    private val stringProvider: ConfigurationStringProvider,
    private val remoteConfigManager: IRemoteConfigManagerInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val pushManager: PushManager,
    private val supportInteractor: ISupportInteractor,
    private val profileController: IProfileController,
    private val oauthInteractor: IOAuthInteractor,
    private val customAttributesManager: CustomAttributesManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    @Named("EltebexChannelId") private val eltebexChannelId: String
) : IConfigurationInteractor {
    /**
     * Both toggles are getters, so each access asks the feature-toggle interactor again.
     */
    private val isEltebexHistoryFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureEltebexHistory)
    private val isClientChannelsFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureEltebexClientChannels)

    override suspend fun getConfiguration(isLongTempo: Boolean): ConfigurationState {
        val id = storageManager.getInstallationId()
        val userData = storageManager.getUserData()
        // An empty stored phone is sent to the repository as null.
        val phone = userData.phone.takeIf { it.isNotEmpty() }
        val version = stringProvider.currentVersion()
        val appMetricaDeviceId = analytics.getAppMetricaDeviceId()
        val adjustDeviceId = analytics.getAdjustDeviceId()

        return repository.getConfiguration(
            id,
            version,
            phone,
            appMetricaDeviceId,
            adjustDeviceId,
            isLongTempo
        ).also { data ->
            if (data is ConfigurationSuccess) {
                // The new configuration is stored first, so the later steps that read from storage
                // use it.
                storageManager.updateConfiguration(data.configuration)
                storageManager.setupInfoMessages(userData.id)
                remoteConfigManager.updateConfiguration(data.configuration)
                // initSupport is a suspend call, so getConfiguration returns only after support
                // setup ends.
                initSupport()
                initToken(data.configuration)
            } else if (storageManager.getConfiguration()?.features?.contains(FeatureOfflineMode.key) != true) {
                // Reached on any non-success result; if the stored configuration lacks the
                // offline-mode key, or none is stored, it is removed.
                storageManager.clearConfiguration()
            }
        }
    }

    private fun initToken(configuration: RemoteConfiguration) {
        // A token is requested only when the server sets tokenUpdate to true and notifications are
        // enabled; a null forceTokenUpdate skips it.
        if (configuration.forceTokenUpdate?.tokenUpdate == true &&
            pushManager.isNotificationsEnabled()
        ) {
            pushManager.requestToken()
        }
    }

    private fun getUuid(): String {
        return storageManager.getToken()
    }

    private suspend fun initSupport() {
        val userData = storageManager.getUserData()
        // A chat token is fetched only when the history feature is on, support is not yet
        // available and a stored token exists; any response other than EltebexTokenNetworkSuccess
        // gives null.
        val token = if (isEltebexHistoryFeature
            && !supportInteractor.isSupportAvailable() && getUuid().isNotEmpty()
        ) {
            (profileController.getEltebexToken(getUuid(), userData.role ?: UserRole.UNDEFINED)
                    as? EltebexTokenNetworkSuccess)?.item?.token
        } else {
            null
        }
        // An empty auth header falls back to the installation id.
        val installationId = oauthInteractor.getAuthHeader()
            .ifEmpty { storageManager.getInstallationId() }
        // The chat uuid is the stored token, else the auth header, else the installation id.
        val uuid = getUuid().ifEmpty { installationId }
        supportInteractor.initSupport(
            data = InitChatData(
                uuid = uuid,
                email = userData.email,
                phone = userData.phone,
                name = stringProvider.getUserName(userData),
                attributes = customAttributesManager.getAttributes(),
                channelId = if (isClientChannelsFeature && userData.role == UserRole.CLIENT) {
                    // Only users with the CLIENT role get the injected channel id, and only while
                    // the client-channels feature is on; everyone else gets an empty string.
                    eltebexChannelId
                } else {
                    ""
                },
                eltebexToken = token
            )
        )
    }
}
