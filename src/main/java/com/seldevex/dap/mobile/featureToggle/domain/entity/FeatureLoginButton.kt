/*
 * Singleton toggle; the interactor checks its key and minimum version 7.5.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureLoginButton : FeatureToggle(
    key = "MOB_121_login_button",
    minVersion = "7.5.0",
)
