package com.seldevex.dap.mobile.featureToggle.domain.entity

//Feature toggles for Simplification of executor testing
internal object FeatureExecutorsTesting : FeatureToggle(
    key = "EPIC_172_executors_testing",
    minVersion = "5.4.0",
)
