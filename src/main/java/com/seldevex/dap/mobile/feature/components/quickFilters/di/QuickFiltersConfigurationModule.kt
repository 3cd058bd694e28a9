package com.seldevex.dap.mobile.feature.components.quickFilters.di

import com.seldevex.dap.mobile.feature.components.quickFilters.data.QuickFiltersConfiguration

class QuickFiltersConfigurationModule {

    /**
     * Always returns the same shared object, so every caller sees the same stored filters.
     */
    fun provideQuickFiltersConfiguration(): QuickFiltersConfiguration = QuickFiltersConfiguration
}
