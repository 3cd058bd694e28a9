/*
 * Singleton toggle; the interactor checks its key and minimum version 8.12.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureCardAutofill : FeatureToggle(
    key = "REQ-22444-card-input-only-number",
    minVersion = "8.12.0"
)
