/*
 * Singleton toggle; the interactor checks its key and minimum version 4.0.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureFNSNotifications :
    FeatureToggle(key = "MOB_107_fiscal_notification", minVersion = "4.0.0")
