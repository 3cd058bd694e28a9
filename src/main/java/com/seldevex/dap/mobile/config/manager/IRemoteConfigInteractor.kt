/*
 * Receives the remote configuration one section at a time. RemoteConfigManager splits a
 * RemoteConfiguration and calls each method here with its matching part, one call after another.
 * The instruction method is the only one that takes a second argument.
 */
package com.seldevex.dap.mobile.config.manager

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banners
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Category
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessageConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.MainScreenSettings
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ReferralConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ScreenConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Story

interface IRemoteConfigInteractor {
    fun updateScreensConfigurations(configurations: List<ScreenConfiguration>)
    fun updateInfoMessagesConfiguration(configuration: InfoMessageConfiguration)
    fun updateReferralSheetsConfiguration(configuration: ReferralConfiguration)
    fun updateStoriesConfiguration(configuration: List<Story>)
    /**
     * Called once for each instruction story the configuration carries, with type naming which
     * instruction it is; absent instructions produce no call.
     */
    fun updateInstructionConfiguration(configuration: Story, type: StoryType)
    fun updateBannersConfiguration(configuration: Banners)
    /**
     * RemoteConfigManager passes an empty list here when the configuration has no categories, so
     * this call is still made.
     */
    fun updateCategoriesConfiguration(configuration: List<Category>)
    fun updateMainScreenSettingsConfiguration(configuration: MainScreenSettings)
    /**
     * Like categories, this gets an empty list when the configuration has no client banners.
     */
    fun updateClientBannersConfiguration(configuration: List<ClientBannerItem>)
}
