/*
 * Contract for the region-selection step: load regions, toggle a single selection within a list,
 * persist the chosen region and move on, and build analytics parameters from the selection. Calls
 * that navigate take the caller's NavHostController.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity.LoadWorkRegionEntity

interface IOnboardingLocationSelectorInteractor {

    fun goBack(hostController: NavHostController)
    fun selectWorkRegion(selectedRegionId: Int, regions: List<WorkRegion>): List<WorkRegion>

    suspend fun loadWorkRegions(): LoadWorkRegionEntity
    suspend fun saveWorkRegions(
        hostController: NavHostController,
        regions: List<WorkRegion>
    )

    fun getSelectEventParams(regions: List<WorkRegion>): Map<String, String>
}
