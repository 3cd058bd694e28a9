/*
 * LoadWorkRegionEntity variant whose only content is an error string.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity

data class LoadWorkRegionError(val error: String) : LoadWorkRegionEntity()
