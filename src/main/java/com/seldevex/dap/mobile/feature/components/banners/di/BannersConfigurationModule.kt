/*
 * Gives Dagger the BannersConfiguration object as a provider, so every injection point receives
 * that same instance.
 */
package com.seldevex.dap.mobile.feature.components.banners.di

import com.seldevex.dap.mobile.feature.components.banners.data.BannersConfiguration
import dagger.Module
import dagger.Provides

@Module
class BannersConfigurationModule {

    @Provides
    fun provideBannersConfiguration(): BannersConfiguration = BannersConfiguration
}
