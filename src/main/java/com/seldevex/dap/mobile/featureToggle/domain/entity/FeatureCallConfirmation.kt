/*
 * Plain object toggle whose key and minimum version 3.19.0 drive checks.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal object FeatureCallConfirmation :
    FeatureToggle(key = "MOB_89_call_confirmation", minVersion = "3.19.0")
