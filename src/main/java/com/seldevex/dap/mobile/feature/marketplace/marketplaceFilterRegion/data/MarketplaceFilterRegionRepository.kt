/*
 * Fetches work regions through the controller and turns them into domain output, and sends the
 * user's region choices back either by step or by code. Both save paths first convert the regions
 * to network entities. Only after the controller reports success do they write the selected
 * regions into the saved offers filter, so local filter state follows a confirmed save. All work
 * runs inside the injected coroutine context.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterRegion.data

import mapper.NetworkEntityMapper
import mapper.WorkRegionToNetworkMapper

import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.storage.domain.StorageManager

import controller.WorkRegionController

import results.SaveRegionsError
import results.SaveRegionsSuccess
import results.WorkRegionEmpty
import results.WorkRegionSuccess

import source.MarketplaceFilterRegionSource

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

import output.GetRegionsFailure
import output.GetRegionsOutput
import output.GetRegionsSuccess
import output.SaveRegionsDone
import output.SaveRegionsFailure
import output.SaveRegionsOutput

import storage.OffersFilterStorage

/**
 * The injected context is applied through withContext in each method, so callers may invoke these
 * from any dispatcher.
 */
internal class MarketplaceFilterRegionRepository(
    private val coroutinesContext: CoroutineContext,
    private val workRegionController: WorkRegionController,
    private val mapNetworkEntity: NetworkEntityMapper,
    private val mapToNetworkEntity: WorkRegionToNetworkMapper,
    private val storageManager: StorageManager
) : MarketplaceFilterRegionSource {

    override suspend fun getRegions(): GetRegionsOutput = withContext(coroutinesContext) {
        when (val regionsResult = workRegionController.fetchRegions()) {
            is WorkRegionSuccess -> {
                val output = mapNetworkEntity.mapWorkRegions(regionsResult.regions)
                GetRegionsSuccess(output)
            }
            is WorkRegionEmpty -> {
                // An empty fetch result is reported as a failure carrying its message, not as an
                // empty success list.
                GetRegionsFailure(reason = regionsResult.message)
            }
        }
    }

    override suspend fun saveRegions(step: Int, regions: List<WorkRegion>): SaveRegionsOutput =
        withContext(coroutinesContext) {
            val input = mapToNetworkEntity.mapToNetworkEntities(regions)
            when (val saveResult = workRegionController.saveRegions(step, input)) {
                SaveRegionsSuccess -> {
                    // Reads the existing saved filter first so its other fields survive and only
                    // cityGroups is replaced.
                    val dataToSave = storageManager.getOffersFilterData(FiltersType.Saved)
                    // Only selected regions are stored locally, while the controller received
                    // every region passed in; e.g. three regions with one selected sends three and
                    // stores one.
                    dataToSave.cityGroups = regions.filter { it.selected }
                    OffersFilterStorage.save(storageManager, dataToSave)
                    SaveRegionsDone
                }
                is SaveRegionsError -> {
                    // On failure the stored filter is left unchanged.
                    SaveRegionsFailure(reason = saveResult.message)
                }
            }
        }

    override suspend fun saveRegionsByCode(id: String, regions: List<WorkRegion>): SaveRegionsOutput =
        withContext(coroutinesContext) {
            val input = mapToNetworkEntity.mapToNetworkEntities(regions)
            // Follows the same path as saveRegions, but the controller call is keyed by the id
            // string instead of a step number.
            when (val saveResult = workRegionController.saveRegionsByCode(id, input)) {
                SaveRegionsSuccess -> {
                    val dataToSave = storageManager.getOffersFilterData(FiltersType.Saved)
                    dataToSave.cityGroups = regions.filter { it.selected }
                    OffersFilterStorage.save(storageManager, dataToSave)
                    SaveRegionsDone
                }
                is SaveRegionsError -> {
                    SaveRegionsFailure(reason = saveResult.message)
                }
            }
        }
}
