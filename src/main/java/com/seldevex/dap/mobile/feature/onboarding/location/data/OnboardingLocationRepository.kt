/*
 * Implements the onboarding location repository by calling the work-region and categories network
 * controllers on an injected coroutine context. It turns their network results into domain states.
 * Work regions are looked up by coordinates, narrowed to one selected, non-deleted region and
 * mapped through MapNetworkEntity. Categories are mapped to a list of categories with status.
 * Network error results become error states.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.GetCategoriesSuccess
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationRepository
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetWorkRegionEntity
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetWorkRegionError
import com.seldevex.dap.mobile.feature.onboarding.location.domain.entity.GetWorkRegionSuccess
import com.seldevex.dap.mobile.network.controller.categories.ICategoriesController
import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkError
import com.seldevex.dap.mobile.network.controller.categories.entity.CategoriesNetworkList
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkError
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkList
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

class OnboardingLocationRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IWorkRegionController,
    private val categoriesController: ICategoriesController,
    private val mapNetworkEntity: MapNetworkEntity
) : IOnboardingLocationRepository {

    override suspend fun getWorkRegion(
        latitude: Double,
        longitude: Double
    ): GetWorkRegionEntity = withContext(coroutinesContext) {
        val entity = controller.getWorkRegionByLocation(latitude = latitude, longitude = longitude)
        when (entity) {
            is WorkRegionNetworkError -> GetWorkRegionError
            is WorkRegionNetworkList -> {
                // Only the first region that is selected and not deleted is kept. For example, [A
                // selected+deleted, B selected, C selected] yields B, and C is ignored.
                val region = entity.regions.firstOrNull { it.selected && !it.deleted }
                // An empty list, or a list with no such region, yields the same GetWorkRegionError
                // as a network failure, so callers cannot tell the two cases apart.
                if (region == null) {
                    GetWorkRegionError
                } else GetWorkRegionSuccess(mapNetworkRegion(region))
            }
        }
    }

    private fun mapNetworkRegion(region: NetworkWorkRegion) =
        mapNetworkEntity.mapNetworkWorkRegion(region)

    override suspend fun getAllCategories(): GetCategoriesState = withContext(coroutinesContext) {
        val entity = categoriesController.getAllCategories()
        when (entity) {
            is CategoriesNetworkError -> GetCategoriesError(entity.message)
            is CategoriesNetworkList -> {
                // Conversion of the raw categories into the domain list is left entirely to
                // MapNetworkEntity.
                val list = mapNetworkEntity.mapCategoriesToCategoryWithStatusList(entity.categories)
                GetCategoriesSuccess(list)
            }
        }
    }


}
