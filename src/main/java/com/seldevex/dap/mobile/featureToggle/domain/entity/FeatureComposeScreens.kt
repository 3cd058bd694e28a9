/*
 * Singleton toggle; the interactor checks its key and minimum version 8.13.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureComposeScreens : FeatureToggle(
    key = "DAP_23063_screens_migration",
    minVersion = "8.13.0",
)
