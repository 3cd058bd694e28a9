/*
 * Singleton toggle; the interactor checks its key and minimum version 8.27.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureBonuses : FeatureToggle(
    key = "DAP_55333460_bonuses",
    minVersion = "8.27.0",
)
