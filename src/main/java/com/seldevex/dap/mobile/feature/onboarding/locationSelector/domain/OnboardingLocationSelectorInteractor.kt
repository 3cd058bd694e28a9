/*
 * Coordinates the region-selection step. Loading is delegated to the repository, and
 * selectWorkRegion toggles one region's selection in a list. On save, the chosen region is written
 * into the stored offer filters, the filter categories are reset to the full list, and the region
 * is recorded as the registration city. The flow then routes to address selection. Storage changes
 * happen only when a selected region that isn't deleted exists, but navigation happens in either
 * case. Analytics parameters follow the same selected-and-not-deleted rule.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegCityData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.IOnboardingLocationSelectorInteractor
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.IOnboardingLocationSelectorRepository
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.IOnboardingLocationSelectorRouter
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity.LoadWorkRegionEntity
import com.seldevex.dap.mobile.storage.domain.StorageManager
import timber.log.Timber
import javax.inject.Inject

class OnboardingLocationSelectorInteractor @Inject constructor(
    private val repository: IOnboardingLocationSelectorRepository,
    private val router: IOnboardingLocationSelectorRouter,
    private val storageManager: StorageManager
) : IOnboardingLocationSelectorInteractor {

    override fun goBack(hostController: NavHostController) = router.routBack(hostController)

    override fun selectWorkRegion(selectedRegionId: Int, regions: List<WorkRegion>): List<WorkRegion> {
        // The list is new but holds the same WorkRegion objects, so changing selected here also
        // changes the caller's items. An unknown id returns the list unchanged.
        val returnRegions: MutableList<WorkRegion> = ArrayList<WorkRegion>().apply { addAll(regions) }

        // Choosing the already selected region clears the selection
        val region = regions.firstOrNull { it.id == selectedRegionId }
        region?.let {
            // Example: with regions 1 (selected) and 2, choosing 1 leaves none selected, while
            // choosing 2 clears 1 and selects 2.
            if (it.selected) returnRegions.forEach {region -> region.selected = false }
            else {
                returnRegions.forEach { region -> region.selected = false }
                returnRegions.firstOrNull { it.id == selectedRegionId }?.selected = true
            }
        }

        return returnRegions
    }

    override suspend fun loadWorkRegions(): LoadWorkRegionEntity = repository.loadWorkRegions()

    override suspend fun saveWorkRegions(hostController: NavHostController, regions: List<WorkRegion>) {
        // Only the first region that is selected and not deleted counts, so a selected but deleted
        // region is skipped.
        val selectedRegion = regions.firstOrNull { it.selected && !it.deleted }
        selectedRegion?.let {
            // The filters are read, changed and written back, so cityGroups is replaced by exactly
            // this one region.
            val filters = storageManager.getOfferFilters()
            filters.cityGroups = listOf(it)
            storageManager.saveOfferFilters(filters)

            // This reads the filters again after the cityGroups write above instead of reusing the
            // local object.
            saveAllCategories()

            storageManager.saveUserRegCity(UserRegCityData(city = it.name), false)
        }
        // Navigation runs even when no region qualifies, and an empty address is passed in that
        // case.
        router.routAddressSelector(hostController, selectedRegion?.name ?: "")
    }

    private suspend fun saveAllCategories() {
        // A category load failure is only logged at debug level, so the stored filters stay as
        // they were and saving continues.
        when (val categoriesState = repository.getAllCategories()) {
            is GetCategoriesError -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            is GetCategoriesSuccess -> {
                val filters = storageManager.getOfferFilters()
                filters.categories = categoriesState.categories
                storageManager.saveOfferFilters(filters)
            }
        }
    }

    override fun getSelectEventParams(regions: List<WorkRegion>): Map<String, String> {
        // Returns a single city entry for the first selected region that isn't deleted, or an
        // empty map when no region qualifies.
        val selectedRegion = regions.firstOrNull { it.selected && !it.deleted }
        selectedRegion?.let {
            return mapOf(ParameterType.City.tag to it.name)
        }
        return mapOf()
    }
}
