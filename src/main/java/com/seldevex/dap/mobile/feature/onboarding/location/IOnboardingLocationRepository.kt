/*
 * Suspending data access for onboarding location: it resolves the work region for a latitude and
 * longitude and loads all categories, both as domain result types.
 */
package com.seldevex.dap.mobile.feature.onboarding.location

import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesState
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetWorkRegionEntity

interface IOnboardingLocationRepository {

    suspend fun getWorkRegion(
        latitude: Double,
        longitude: Double
    ): GetWorkRegionEntity

    suspend fun getAllCategories(): GetCategoriesState
}
