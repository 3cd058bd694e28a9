/*
 * Singleton toggle; the interactor checks its key and minimum version 8.6.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureLongTempo : FeatureToggle(key = "longTempo", minVersion = "8.6.0")
