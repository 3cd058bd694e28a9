/*
 * Singleton toggle; the interactor checks its key and minimum version 8.27.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureCashierCategory : FeatureToggle(
    key = "DAP_23419_cashier_category",
    minVersion = "8.27.0",
)
