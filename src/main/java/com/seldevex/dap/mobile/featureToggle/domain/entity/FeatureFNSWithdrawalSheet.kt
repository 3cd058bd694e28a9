/*
 * Singleton toggle; the interactor checks its key and minimum version 8.22.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureFNSWithdrawalSheet : FeatureToggle(
    key = "57959894_fns_withdrawal_sheet",
    minVersion = "8.22.0",
)
