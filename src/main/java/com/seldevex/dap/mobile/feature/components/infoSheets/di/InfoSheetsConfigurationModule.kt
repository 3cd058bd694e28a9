/*
 * Dagger module that hands out the InfoSheetConfiguration singleton object.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.feature.components.infoSheets.data.InfoSheetConfiguration

@Module
class InfoSheetsConfigurationModule {

    /**
     * Returns the same object on every call, so all consumers share its state.
     */
    @Provides
    fun provideInfoSheetConfiguration(): InfoSheetConfiguration {
        return InfoSheetConfiguration
    }
}
