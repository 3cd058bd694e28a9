/*
 * Receives parsed remote configuration pieces and passes each one to the holder for its feature
 * area. The only change made on the way is for info messages, where just the texts are passed on.
 * The interactor keeps no state of its own: the injected holders keep the data, and later reads go
 * through them. The screens holder is the RemoteScreensConfiguration Kotlin singleton, so an
 * update here is seen by every RemoteResource on its next read. Stories and instructions share one
 * holder, and so do banners and client banners.
 */
package com.seldevex.dap.mobile.config.manager.domain

import com.seldevex.dap.mobile.config.manager.IRemoteConfigInteractor
import com.seldevex.dap.mobile.config.screens.data.RemoteScreensConfiguration
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banners
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Category
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessageConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.MainScreenSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ReferralConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ScreenConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Story
import com.seldevex.dap.mobile.feature.components.banners.data.BannersConfiguration
import com.seldevex.dap.mobile.feature.components.categories.data.CategoriesConfiguration
import com.seldevex.dap.mobile.feature.components.infoMessages.data.InfoMessagesConfiguration
import com.seldevex.dap.mobile.feature.components.infoSheets.data.InfoSheetConfiguration
import com.seldevex.dap.mobile.feature.components.mainSettings.data.MainSettingsConfiguration
import com.seldevex.dap.mobile.feature.components.story.data.StoriesConfiguration
import javax.inject.Inject

/**
 * The constructor is internal, so code outside this module cannot call it directly and gets the
 * class through injection.
 */
class RemoteConfigInteractor @Inject internal constructor(
	private val remoteResourcesConfig: RemoteScreensConfiguration,
	private val remoteInfoMessagesConfig: InfoMessagesConfiguration,
	private val remoteInfoSheetsConfig: InfoSheetConfiguration,
	private val remoteStoriesConfig: StoriesConfiguration,
	private val remoteBannersConfig: BannersConfiguration,
	private val remoteCategoriesConfig: CategoriesConfiguration,
	private val remoteMainSettingConfig: MainSettingsConfiguration,
) : IRemoteConfigInteractor {
	override fun updateScreensConfigurations(configurations: List<ScreenConfiguration>) {
		// The whole screen set is replaced rather than merged. A screen left out of configurations
		// stops resolving, and its resources fall back to their defaults.
		remoteResourcesConfig.updateConfiguration(configurations)
	}

	override fun updateInfoMessagesConfiguration(configuration: InfoMessageConfiguration) {
		// Only the texts of the message configuration are passed on.
		remoteInfoMessagesConfig.updateMessages(configuration.texts)
	}

	override fun updateReferralSheetsConfiguration(configuration: ReferralConfiguration) {
		remoteInfoSheetsConfig.updateReferralSheets(configuration)
	}

	override fun updateStoriesConfiguration(configuration: List<Story>) {
		remoteStoriesConfig.updateStories(configuration)
	}

	override fun updateInstructionConfiguration(configuration: Story, type: StoryType) {
		// Instructions go to the same holder as stories, together with the type they belong to.
		remoteStoriesConfig.updateInstructions(configuration, type)
	}

	override fun updateBannersConfiguration(configuration: Banners) {
		remoteBannersConfig.updateBanners(configuration)
	}

	override fun updateClientBannersConfiguration(configuration: List<ClientBannerItem>) {
		// Client banners use the same holder as banners, but through a separate update call.
		remoteBannersConfig.updateClientBanners(configuration)
	}

	override fun updateCategoriesConfiguration(configuration: List<Category>) {
		remoteCategoriesConfig.updateCategories(configuration)
	}

	override fun updateMainScreenSettingsConfiguration(configuration: MainScreenSettings) {
		remoteMainSettingConfig.updateMainSettings(configuration)
	}
}
