/*
 * Implements the filters repository on top of network controllers, running each call inside
 * withContext on the injected coroutine context and turning network result types into domain ones.
 * getNetworkFilters maps a successful response through MapNetworkEntity and reduces any error to
 * GetFiltersError. getCityGroupBySuggest makes two requests in order: it asks the work controller
 * which city group an address belongs to, then loads the full work-region list to find that
 * group's name. A failure at either step becomes a CityGroupError carrying the network message.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.data

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity.GetFiltersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity.GetFiltersError
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity.GetFiltersSuccess
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity
import com.seldevex.dap.mobile.network.controller.filters.IFiltersController
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkFiltersError
import com.seldevex.dap.mobile.network.controller.filters.entity.GetNetworkFiltersSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.controller.workRegion.entity.CityGroupNetworkEntity
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkError
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * controller answers address-to-city-group lookups, while workRegionController supplies the region
 * list used to name the group.
 */
class MarketplaceAllFiltersRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val filtersController: IFiltersController,
    private val workRegionController: IWorkRegionController,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val controller: IWorkController,
) : IMarketplaceAllFiltersRepository {

    override suspend fun getNetworkFilters(
        uuid: String,
        cityGroupId: Long
    ): GetFiltersEntity = withContext(coroutinesContext) {
        // The error branch carries no detail from the network result into the domain result.
        when (val entity = filtersController.getFilters(uuid, cityGroupId)) {
            is GetNetworkFiltersError -> GetFiltersError
            is GetNetworkFiltersSuccess -> GetFiltersSuccess(
                mapNetworkEntity.mapNetworkFilters(
                    entity.filters
                )
            )
        }
    }

    override suspend fun getCityGroupBySuggest(
        uuid: String,
        suggest: Address
    ): CityGroupEntity = withContext(coroutinesContext) {
        // The address is converted first because the controller takes the network form, not the
        // domain Address.
        val item = mapToNetworkEntity.mapToNetworkAddressData(suggest)
        // On success the id goes through toInt so it can be compared with the Int ids of work
        // regions in getCityGroup.
        when (val entity = controller.getRegionBySuggestItem(uuid, item)) {
            is CityGroupNetworkEntity.CityGroupNetworkError -> CityGroupEntity.CityGroupError(
                entity.message
            )

            is CityGroupNetworkEntity.CityGroupNetworkSuccess -> getCityGroup(entity.cityGroup.id.toInt())

        }
    }

    // Looks up the region name for the given city group among the work regions
    private suspend fun getCityGroup(cityGroupId: Int) = withContext(coroutinesContext) {
        // Fetches the whole region list on each lookup; nothing is cached between calls.
        when (val entity = workRegionController.getWorkRegions()) {
            is WorkRegionNetworkError -> CityGroupEntity.CityGroupError(
                entity.message
            )

            is WorkRegionNetworkList -> {
                // If several regions share the id, the first one wins; if none match, the result
                // is an error.
                val region = entity.regions.firstOrNull { it.id == cityGroupId }
                // For example, if the lookup returned city group 5 and the list holds region 5,
                // the result is CityGroupSuccess with id 5, that region's name, deleted false and
                // selected true.
                if (region == null)
                    CityGroupEntity.CityGroupError("not found region")
                else CityGroupEntity.CityGroupSuccess(
                    WorkRegion(
                        id = cityGroupId,
                        name = region.name,
                        deleted = false,
                        selected = true
                    )
                )
            }
        }
    }

    companion object
}
