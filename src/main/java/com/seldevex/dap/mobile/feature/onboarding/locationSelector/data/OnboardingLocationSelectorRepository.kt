/*
 * Fetches the current user's work regions and the full category list from network controllers, and
 * turns each network result into a domain success or error entity. Both calls switch to the
 * injected coroutine context, so callers can invoke them from any dispatcher. Network errors
 * become domain errors that carry only the message, while lists are converted through
 * MapNetworkEntity before they are wrapped. The interactor uses the region result to fill the
 * selection list and the category result to reset stored offer filter categories.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.IOnboardingLocationSelectorRepository
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity.LoadWorkRegionEntity
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity.LoadWorkRegionError
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.domain.entity.LoadWorkRegionSuccess
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController
import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkError
import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkList
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkError
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkList
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class OnboardingLocationSelectorRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IWorkRegionController,
    private val categoriesController: ICategoriesController,
    private val mapNetworkEntity: MapNetworkEntity
) : IOnboardingLocationSelectorRepository{
    /**
     * A network error is forwarded with its message unchanged, and a region list is mapped into
     * domain WorkRegion objects.
     */
    override suspend fun loadWorkRegions(): LoadWorkRegionEntity = withContext(coroutinesContext) {
        when (val entity = controller.getCurrentUserWorkRegions()) {
            is WorkRegionNetworkError -> LoadWorkRegionError(entity.message)
            is WorkRegionNetworkList -> LoadWorkRegionSuccess(mapNetworkEntity.mapNetworkWorkRegions(entity.regions))
        }
    }

    /**
     * Categories are mapped to the with-status form, which the interactor stores as offer filter
     * categories.
     */
    override suspend fun getAllCategories(): GetCategoriesState = withContext(coroutinesContext) {
        when (val entity = categoriesController.getAllCategories()){
            is CategoriesNetworkError -> GetCategoriesError(entity.message)
            is CategoriesNetworkList -> {
                GetCategoriesSuccess(mapNetworkEntity.mapCategoriesToCategoryWithStatusList(entity.categories))
            }
        }
    }
}
