/*
 * Singleton toggle; the interactor checks its key and minimum version 7.2.0.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal data object FeatureAvailableListBannerViewedEvent : FeatureToggle(
    key = "REQ_98_available_list_banner_viewed_event",
    minVersion = "7.2.0",
)
