package com.seldevex.dap.mobile.featureToggle.di

import com.seldevex.dap.mobile.featureToggle.data.RemoteFeatureConfiguration
import com.seldevex.dap.mobile.featureToggle.data.StaticFeatureConfiguration

/**
 * Both bindings hand out the same singleton objects, so all callers share state.
 */
class FeatureToggleConfigurationModule {
    fun bindRemoteConfiguration() = RemoteFeatureConfiguration

    fun bindStaticConfiguration() = StaticFeatureConfiguration
}
