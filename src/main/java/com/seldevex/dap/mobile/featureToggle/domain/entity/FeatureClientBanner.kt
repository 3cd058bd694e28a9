/*
 * Singleton toggle; the interactor checks its key and minimum version 8.14.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureClientBanner : FeatureToggle(
    key = "DAP_23367_lk_banner",
    minVersion = "8.14.0",
)
