/*
 * Class, not object: every instance shares one key and version 3.5.1.
 */
package com.seldevex.dap.mobile.featureToggle.domain.entity

internal class FeatureForceUpdate : FeatureToggle(
    key = "force_update",
    minVersion = "3.5.1",
)
