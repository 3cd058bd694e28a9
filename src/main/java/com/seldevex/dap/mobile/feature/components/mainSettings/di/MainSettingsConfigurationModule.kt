/*
 * Supplies Dagger with the MainSettingsConfiguration object itself, returning the same single
 * instance on every request instead of building one.
 */
package com.seldevex.dap.mobile.feature.components.mainSettings.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.feature.components.mainSettings.data.MainSettingsConfiguration

@Module
class MainSettingsConfigurationModule {

    @Provides
    fun provideMainSettingsConfiguration(): MainSettingsConfiguration = MainSettingsConfiguration
}
