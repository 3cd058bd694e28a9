/*
 * Singleton toggle; the interactor checks its key and minimum version 8.3.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureActions : FeatureToggle(
    key = "DAP_19653_actions",
    minVersion = "8.3.0",
)
