/*
 * Singleton toggle; the interactor checks its key and minimum version 8.17.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureDeeplinkUnauth : FeatureToggle(
    key = "DAP_23631_unauth_deeplink",
    minVersion = "8.17.0",
)
