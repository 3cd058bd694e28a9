package com.seldevex.dap.mobile.feature.components.infoSheets.di

import com.seldevex.dap.mobile.feature.components.infoSheets.data.InfoSheetConfiguration

class InfoSheetsConfigurationModule {

    /**
     * Returns the singleton, so every consumer shares the same in-memory referral state.
     */
    fun provideInfoSheetConfiguration(): InfoSheetConfiguration {
        return InfoSheetConfiguration
    }
}
