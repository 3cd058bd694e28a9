/*
 * Checks whether a toggle's key is in a private static key set, after reading
 * BuildConfig.IS_TESTING once on first use.
 */
package com.seldevex.dap.mobile.featureToggle.data

import com.seldevex.dap.mobile.featureToggle.BuildConfig
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureToggle

object StaticFeatureConfiguration {
    private var features: MutableSet<String> = mutableSetOf()

    init {
        BuildConfig.IS_TESTING.get()
    }

    fun checkFeatureEnabled(featureToggle: FeatureToggle): Boolean {
        return featureToggle.key in features
    }
}
