package com.seldevex.dap.mobile.feature.components.mainSettings.di

import com.seldevex.dap.mobile.feature.components.mainSettings.data.MainSettingsConfiguration

class MainSettingsConfigurationModule {

    /**
     * Returns the MainSettingsConfiguration object itself, so every call gives the same instance.
     */
    fun provideMainSettingsConfiguration(): MainSettingsConfiguration = MainSettingsConfiguration
}
