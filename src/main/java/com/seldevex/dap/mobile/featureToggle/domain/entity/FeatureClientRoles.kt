/*
 * Singleton toggle; the interactor checks its key and minimum version 8.5.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureClientRoles : FeatureToggle(
    key = "DAP_20414_client_roles",
    minVersion = "8.5.0",
)
