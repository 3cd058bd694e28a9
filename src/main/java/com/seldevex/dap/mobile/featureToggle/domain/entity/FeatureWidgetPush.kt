package com.seldevex.dap.mobile.featureToggle.domain.entity

/**
 * Switched on by the remote (or static) feature list under this key.
 */
internal object FeatureWidgetPush : FeatureToggle(key = "FeatureWidgetPush")
