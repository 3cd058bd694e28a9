/*
 * Resolves an address suggestion to a selected work region in two network calls. First the
 * suggestion is sent with a uuid to get a city group id, then the full work region list is fetched
 * and searched for that id. Both calls run in the injected coroutine context. An error from either
 * call becomes CityGroupError with the network message, and a match becomes CityGroupSuccess.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.data

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersRegion.IMarketplaceAllFiltersRegionRepository
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.controller.workRegion.entity.CityGroupNetworkEntity
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkError
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkList
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class MarketplaceAllFiltersRegionRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val workRegionController: IWorkRegionController,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val controller: IWorkController
) : IMarketplaceAllFiltersRegionRepository {

    companion object {}


    override suspend fun getCityGroupBySuggest(
        uuid: String,
        suggest: Address
    ): CityGroupEntity = withContext(coroutinesContext) {
        // The domain Address is converted to the network request shape first, and the uuid is
        // forwarded as given.
        val item = mapToNetworkEntity.mapToNetworkAddressData(suggest)
        when (val entity = controller.getRegionBySuggestItem(uuid, item)) {
            is CityGroupNetworkEntity.CityGroupNetworkError -> {
                return@withContext CityGroupEntity.CityGroupError(entity.message)
            }
            is CityGroupNetworkEntity.CityGroupNetworkSuccess -> {
                // The group id is converted with toInt before matching, so a group id of 42
                // selects the region whose id is 42.
                getCityGroup(entity.cityGroup.id.toInt())
            }
        }
    }

    /**
     * Takes the first region with an equal id, so duplicate ids resolve to the earliest entry in
     * the server list.
     */
    private suspend fun getCityGroup(
        cityGroupId: Int
    ): CityGroupEntity = withContext(coroutinesContext) {
        when (val entity = workRegionController.getWorkRegions()) {
            is WorkRegionNetworkError -> {
                return@withContext CityGroupEntity.CityGroupError(entity.message)
            }

            is WorkRegionNetworkList -> {
                val region = entity.regions.firstOrNull { it.id == cityGroupId }
                // A missing id yields an error with a fixed message instead of a server one.
                region ?: return@withContext CityGroupEntity.CityGroupError("not found region")

                // Only the id and name come from the server. The region is never deleted and is
                // always selected.
                val result = WorkRegion(
                    id = cityGroupId,
                    name = region.name,
                    deleted = false,
                    selected = true
                )
                return@withContext CityGroupEntity.CityGroupSuccess(result)
            }
        }
    }
}
