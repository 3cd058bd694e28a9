/*
 * Singleton toggle; the interactor checks its key and minimum version 8.25.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureCardInputNumberName : FeatureToggle(
    key = "DAP_61445812_card_input_number_name",
    minVersion = "8.25.0",
)
