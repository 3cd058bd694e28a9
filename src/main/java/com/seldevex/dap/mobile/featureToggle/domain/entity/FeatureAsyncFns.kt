/*
 * Singleton toggle; the interactor checks its key and minimum version 8.8.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureAsyncFns : FeatureToggle(
    key = "DAP_20733_asyncFns",
    minVersion = "8.8.0",
)
