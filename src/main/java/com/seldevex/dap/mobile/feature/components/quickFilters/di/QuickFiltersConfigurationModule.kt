/*
 * Dagger module that provides the QuickFiltersConfiguration object itself, so every injection
 * shares the same filter set.
 */
package com.seldevex.dap.mobile.feature.components.quickFilters.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.feature.components.quickFilters.data.QuickFiltersConfiguration

@Module
class QuickFiltersConfigurationModule {

    @Provides
    fun provideQuickFiltersConfiguration(): QuickFiltersConfiguration = QuickFiltersConfiguration
}
