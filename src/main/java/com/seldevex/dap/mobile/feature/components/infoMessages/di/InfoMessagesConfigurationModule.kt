/*
 * Dagger module that provides the InfoMessagesConfiguration object, so every injection gets that
 * same instance.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.feature.components.infoMessages.data.InfoMessagesConfiguration

@Module
internal class InfoMessagesConfigurationModule {
    @Provides
    fun provideInfoMessagesConfiguration(): InfoMessagesConfiguration = InfoMessagesConfiguration
}
