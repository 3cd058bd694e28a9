package com.seldevex.dap.mobile.featureToggle.domain.entity

/**
 * A feature switched on by its [key] in the static or remote feature list, and only in app
 * versions at or above [minVersion].
 */
sealed class FeatureToggle(
    val key: String,
    val minVersion: String = "0.0.0",
)
