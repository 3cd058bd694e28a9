/*
 * Data source contract for the region-selection step, returning work regions and all categories as
 * success-or-error result entities.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector

import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesState
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity.LoadWorkRegionEntity

interface IOnboardingLocationSelectorRepository {
    suspend fun loadWorkRegions(): LoadWorkRegionEntity
    suspend fun getAllCategories(): GetCategoriesState
}
