/*
 * Singleton toggle; the interactor checks its key and minimum version 7.5.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureEmptyMarketplace : FeatureToggle(
    key = "MOB_121_empty_marketplace",
    minVersion = "7.5.0",
)
