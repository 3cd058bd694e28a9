/*
 * Applies a RemoteConfiguration by splitting it into sections. Feature keys go to the
 * feature-toggle interactor and every other section goes to IRemoteConfigInteractor. On
 * construction it launches a coroutine on the injected context that reads the stored configuration
 * and applies it through the same updateConfiguration path any other caller uses. That method is
 * synchronized, so the startup apply and later calls do not overlap, and whichever runs last
 * leaves its values in place. The private helpers are one-line delegations that keep
 * updateConfiguration readable.
 */
package com.seldevex.dap.mobile.config.manager

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banners
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Category
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessageConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.MainScreenSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ReferralConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ScreenConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Story
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLongTempo
import com.seldevex.dap.mobile.storage.domain.StorageManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class RemoteConfigManager @Inject constructor(
    private val interactor: IRemoteConfigInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    storageManager: StorageManager,
    coroutinesContext: CoroutineContext
) : IRemoteConfigManagerInteractor {

    init {
        // Apply the stored configuration once on startup
        CoroutineScope(coroutinesContext).launch {
            // The constructor does not wait for this. A null stored configuration applies nothing,
            // and another updateConfiguration call may run before or after this one.
            storageManager.getConfiguration()?.let { updateConfiguration(it) }
        }
    }

    /**
     * Locks on this instance for the whole fan-out, so sections from two configurations passed in
     * concurrent calls are never interleaved.
     */
    @Synchronized
    override fun updateConfiguration(configuration: RemoteConfiguration) {
        // The long tempo feature follows its own flag instead of the features list
        configuration.features.toMutableList().apply {
            // This works on a copy, so configuration.features is left unchanged. Removing the key
            // and then adding it on the flag means ["A", key] with longTempo false becomes ["A"],
            // and ["A"] with longTempo true becomes ["A", key].
            remove(FeatureLongTempo.key)
            if (configuration.longTempo) {
                add(FeatureLongTempo.key)
            }
        }.let { features ->
            updateRemoteFeatures(features)
        }
        updateRemoteScreensConfiguration(configuration.screens)
        updateInfoMessagesConfiguration(configuration.infoMessages)
        updateReferralSheetsConfiguration(configuration.referralSheets)
        updateStoriesConfiguration(configuration.stories)
        updateBannersConfiguration(configuration.banners)
        // The categories and client banner sections may be null; orEmpty still calls the
        // interactor, with an empty list, instead of skipping it.
        updateCategoriesConfiguration(configuration.categories.orEmpty())
        updateMainScreenSettingConfiguration(configuration.mainScreenSettings)
        updateClientBannersConfiguration(configuration.clientBanner.orEmpty())

        // Each of the three instruction stories is optional and is forwarded only when present,
        // after all other sections. When one is missing, no call is made for that StoryType.
        configuration.instructionStories?.passportInstruction?.let {
            updateInstructionConfiguration(it, StoryType.PassportInstruction)
        }
        configuration.instructionStories?.startActivityInstruction?.let {
            updateInstructionConfiguration(it, StoryType.StartActivityInstruction)
        }
        configuration.instructionStories?.nextStepsActivityInstruction?.let {
            updateInstructionConfiguration(it, StoryType.NextStepsActivityInstruction)
        }
    }

    /**
     * This and the helpers below only forward their argument unchanged to the matching interactor
     * method.
     */
    private fun updateRemoteFeatures(types: List<String>) {
        featureToggleInteractor.updateRemoteFeatures(types)
    }

    private fun updateRemoteScreensConfiguration(configurations: List<ScreenConfiguration>) {
        interactor.updateScreensConfigurations(configurations = configurations)
    }

    private fun updateInfoMessagesConfiguration(configuration: InfoMessageConfiguration) {
        interactor.updateInfoMessagesConfiguration(configuration = configuration)
    }

    private fun updateReferralSheetsConfiguration(configuration: ReferralConfiguration) {
        interactor.updateReferralSheetsConfiguration(configuration = configuration)
    }

    private fun updateStoriesConfiguration(configuration: List<Story>) {
        interactor.updateStoriesConfiguration(configuration = configuration)
    }

    private fun updateInstructionConfiguration(configuration: Story, type: StoryType) {
        interactor.updateInstructionConfiguration(configuration, type)
    }

    private fun updateBannersConfiguration(configuration: Banners) {
        interactor.updateBannersConfiguration(configuration)
    }

    private fun updateClientBannersConfiguration(configuration: List<ClientBannerItem>) {
        interactor.updateClientBannersConfiguration(configuration)
    }

    private fun updateCategoriesConfiguration(configuration: List<Category>) {
        interactor.updateCategoriesConfiguration(configuration)
    }

    private fun updateMainScreenSettingConfiguration(configuration: MainScreenSettings) {
        interactor.updateMainScreenSettingsConfiguration(configuration)
    }
}
