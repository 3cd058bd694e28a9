/*
 * Sealed result type: a bare success, or a failure carrying a message string.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity

sealed class LoadWorkRegionEntity {
    data object Success: LoadWorkRegionEntity()
    class Fail(val message: String): LoadWorkRegionEntity()
}
