package com.seldevex.dap.mobile.feature.components.infoMessages.di

import com.seldevex.dap.mobile.feature.components.infoMessages.data.InfoMessagesConfiguration

internal class InfoMessagesConfigurationModule {
    /**
     * Always returns the same object, so every caller shares one message set.
     */
    fun provideInfoMessagesConfiguration(): InfoMessagesConfiguration = InfoMessagesConfiguration
}
