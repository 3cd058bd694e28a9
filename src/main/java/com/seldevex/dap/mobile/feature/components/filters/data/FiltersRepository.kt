/*
 * Loads work regions, main offer filters and city groups from the network controllers and maps the
 * results into domain entities. Every public call switches to the injected coroutine context with
 * withContext before touching a controller or storage. Both region loaders ask the server for the
 * current user's regions first. They use the stored offer filters only as a fallback on network
 * errors, and write back to them only when the server reports selected regions. Resolving a city
 * group from an address suggestion takes two network calls in order: the suggestion is turned into
 * a city group id, then that id is looked up in the full work region list.
 */
package com.seldevex.dap.mobile.feature.components.filters.data

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.components.filters.IFiltersRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.MainFiltersEntity
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.MainNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.MainNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.controller.workRegion.entity.CityGroupNetworkEntity
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkError
import com.seldevex.dap.mobile.network.controller.workRegion.entity.WorkRegionNetworkList
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainDistanceData
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainDistanceFromData
import com.seldevex.dap.mobile.storage.domain.StorageManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class FiltersRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val workRegionController: IWorkRegionController,
    private val storageManager: StorageManager,
    private val workController: IWorkController,
    private val offersController: IOffersController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity
) : IFiltersRepository {

    /**
     * The server's answer wins over storage. On WorkRegionNetworkError the stored cityGroups are
     * returned, or an empty list if they are null. On success, with regions A (selected), B (not
     * selected) and C (deleted), the result is [A] and A is saved. With none selected, the result
     * is [A, B] and saveOfferFilters is never called.
     */
    override suspend fun getRegions(): List<WorkRegion> = withContext(coroutineContext) {
        when (val userRegionModel = workRegionController.getCurrentUserWorkRegions()) {
            is WorkRegionNetworkError -> {
                return@withContext (storageManager.getOfferFilters().cityGroups.orEmpty())
            }
            is WorkRegionNetworkList -> {
                val filters = storageManager.getOfferFilters()
                val selectedRegions = mapNetworkEntity.mapNetworkWorkRegions(userRegionModel.regions)
                    .filter { it.selected }
                // The assignment happens before the emptiness check, but the filters object is
                // passed to saveOfferFilters only in the non-empty branch.
                filters.cityGroups = selectedRegions
                if (selectedRegions.isNotEmpty()) {
                    storageManager.saveOfferFilters(filters)
                    return@withContext (selectedRegions)
                }

                // Nothing selected: fall back to all regions that are not deleted
                return@withContext (mapNetworkEntity.mapNetworkWorkRegions(userRegionModel.regions)
                    .filter { !it.deleted })
            }
        }
    }

    /**
     * Same flow as the parameterless getRegions, except that reading and saving go through the
     * filters stored for the given view type, so each FiltersViewType keeps its own cityGroups.
     */
    override suspend fun getRegions(type: FiltersViewType): List<WorkRegion> =
        withContext(coroutineContext) {
            when (val userRegionModel = workRegionController.getCurrentUserWorkRegions()) {
                is WorkRegionNetworkError -> {
                    return@withContext (storageManager.getOfferFiltersByViewType(type).cityGroups.orEmpty())
                }
                is WorkRegionNetworkList -> {
                    val filters = storageManager.getOfferFiltersByViewType(type)
                    val selectedRegions = mapNetworkEntity.mapNetworkWorkRegions(userRegionModel.regions)
                        .filter { it.selected }
                    filters.cityGroups = selectedRegions
                    if (selectedRegions.isNotEmpty()) {
                        storageManager.saveOfferFiltersByViewType(filters, type)
                        return@withContext (selectedRegions)
                    }

                    // Nothing selected: fall back to all regions that are not deleted
                    return@withContext (mapNetworkEntity.mapNetworkWorkRegions(userRegionModel.regions)
                        .filter { !it.deleted })
                }
            }
        }


    /**
     * The city group and the coordinates are wrapped into one distance payload for getMainOffers.
     */
    override suspend fun getMainFilters(
        uuid: String,
        cityGroupId: Long,
        latitude: Double,
        longitude: Double
    ): MainFiltersEntity = withContext(coroutineContext) {
        val distanceDataModel = NetworkMainDistanceData(
            cityGroupId = cityGroupId,
            distanceFrom = NetworkMainDistanceFromData(latitude = latitude, longitude = longitude)
        )
        when (val mainFilters = offersController.getMainOffers(uuid, distanceDataModel)) {
            is MainNetworkError -> {
                // Any network failure collapses into the single MainFiltersError object, so
                // callers get no error details.
                MainFiltersEntity.MainFiltersError
            }
            is MainNetworkSuccess -> {
                MainFiltersEntity.MainFiltersSuccess(
                    item = mapNetworkEntity.mapNetworkMainFilters(
                        mainFilters.data
                    )
                )
            }
        }

    }

    /**
     * On the success path two requests are made: the suggestion resolves to a city group id, then
     * getCityGroup fetches the region list to build the entity. An error from the first call keeps
     * its message in CityGroupError.
     */
    override suspend fun getCityGroupBySuggest(
        uuid: String,
        suggest: Address
    ): CityGroupEntity = withContext(coroutineContext) {
        when (val cityGroupModel = workController.getRegionBySuggestItem(
            uuid,
            mapToNetworkEntity.mapToNetworkAddressData(suggest)
        )) {
            is CityGroupNetworkEntity.CityGroupNetworkError -> {
                CityGroupEntity.CityGroupError(cityGroupModel.message)
            }
            is CityGroupNetworkEntity.CityGroupNetworkSuccess -> {
                // The id is converted with toInt so it can be compared with the Int ids in the
                // region list.
                getCityGroup(cityGroupId = cityGroupModel.cityGroup.id.toInt())
            }
        }
    }

    /**
     * Looks the id up in getWorkRegions, not in the current user's regions. The returned
     * WorkRegion is always marked selected and not deleted, whatever flags the server sent for
     * that region.
     */
    private suspend fun getCityGroup(cityGroupId: Int): CityGroupEntity =
        withContext(coroutineContext) {
            val regions = workRegionController.getWorkRegions()
            return@withContext when (regions) {
                is WorkRegionNetworkError -> {
                    CityGroupEntity.CityGroupError(error = regions.message)
                }
                is WorkRegionNetworkList -> {
                    // If several regions share the id, the first one in server order is used.
                    val region = regions.regions.firstOrNull { it.id == cityGroupId }
                    if (region == null) {
                        // A missing id is reported as an error with a fixed message instead of a
                        // null result.
                        CityGroupEntity.CityGroupError(error = "not found region")
                    } else {
                        CityGroupEntity.CityGroupSuccess(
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
        }

    companion object {

    }
}
