/*
 * Exposes both configuration objects to Dagger; as Kotlin objects, every provider call returns the
 * same shared instance.
 */
package com.seldevex.dap.mobile.featureToggle.di

import com.seldevex.dap.mobile.featureToggle.data.RemoteFeatureConfiguration
import com.seldevex.dap.mobile.featureToggle.data.StaticFeatureConfiguration
import dagger.Module
import dagger.Provides

@Module
class FeatureToggleConfigurationModule {
    @Provides
    fun bindRemoteConfiguration() = RemoteFeatureConfiguration

    @Provides

    fun bindStaticConfiguration() = StaticFeatureConfiguration
}
