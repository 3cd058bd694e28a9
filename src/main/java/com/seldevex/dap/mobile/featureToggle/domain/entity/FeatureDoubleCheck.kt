/*
 * Singleton toggle; the interactor checks its key and minimum version 8.8.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureDoubleCheck : FeatureToggle(key = "MOB_124_double_check", minVersion = "8.8.0")
