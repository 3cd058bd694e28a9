/*
 * Backs the marketplace region filter. loadRegions fetches regions from the repository, drops
 * deleted ones and reapplies the stored selection. toggleRegion, deselectAll and toRegionViewItems
 * then change selection by mutating the WorkRegion objects the caller passes and return that same
 * list. saveRegions stores the chosen set, and toRegionViewItems builds the screen items with a
 * leading "all regions" entry of id -1.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterRegion.domain

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.model.RegionViewItem

import filterregion.RegionInteractor
import filterregion.RegionRepository
import filterregion.RegionRouter

import results.RegionsError
import results.RegionsResult
import results.RegionsSuccess
import results.SaveResult

import strings.StringProvider

class MarketplaceFilterRegionInteractor(
    private val repository: RegionRepository,
    private val router: RegionRouter,
    private val storageManager: StorageManager,
    private val stringProvider: StringProvider,
) : RegionInteractor {

    override fun goBack() {
        router.goBack()
    }

    override fun deselectAll(regions: List<WorkRegion>): List<WorkRegion> {
        regions.forEach {
            it.selected = false
        }

        return regions
    }

    override suspend fun loadRegions(filtersViewType: FiltersViewType): RegionsResult =
        when (val result = repository.getRegions()) {
            is RegionsError -> result
            is RegionsSuccess -> {
                // Every fetched region is cleared first, so a region missing from the stored
                // cityGroups ends up unselected.
                result.regions.forEach { it.selected = false }
                val regions = result.regions.filterNot { it.deleted }

                // Restore the selection saved for this filter
                storageManager.getFilter(filtersViewType).cityGroups?.forEach { city ->
                    regions.find { it.id == city.id }?.apply {
                        selected = city.selected
                    }
                }

                RegionsSuccess(regions)
            }
        }

    override suspend fun saveRegions(wantedRegions: List<WorkRegion>): SaveResult? {
        // Nothing selected means every region is wanted
        if (wantedRegions.all { !it.selected }) {
            wantedRegions.forEach { it.selected = true }
        }

        // With a positive user id the regions are saved for that user, and a non-null result is
        // returned at once. A null result, or an id of zero or less, falls through to saving
        // against the network id.
        val markId = storageManager.userStorage.getUser().id

        if (markId > 0) {
            repository.saveMarkRegions(markId, wantedRegions)?.let {
                return it
            }
        }

        val networkId = storageManager.settingsStorage.getNetworkId()

        return repository.saveNetworkRegions(networkId, wantedRegions)
    }


    override fun toggleRegion(
        id: Int,
        regions: List<WorkRegion>,
    ): List<WorkRegion> {
        // -1 is the "all regions" item
        if (id == -1) {
            regions.forEach {
                it.selected = false
            }
            return regions
        }
        // If every region is already selected, tapping any one clears them all instead of toggling
        // it. For example, with three selected regions, tapping id 2 leaves none selected. The
        // isNotEmpty check stops an empty list from matching.
        if (regions.isNotEmpty() && regions.all { it.selected }) {
            regions.forEach {
                it.selected = false
            }
            return regions
        }

        // An id not found in the list leaves the selection unchanged.
        regions.find { it.id == id }?.also { selected ->
            selected.selected = !selected.selected
        }

        return regions
    }

    override fun hasChanges(
        remoteRegions: List<WorkRegion>,
        localRegions: List<WorkRegion>,
    ): Boolean {
        // List equality compares elements pairwise in order, so the same regions in a different
        // order count as a change.
        return remoteRegions != localRegions
    }

    override fun hasSelectedRegions(
        regions: List<WorkRegion>,
    ): Boolean {
        return regions.any { it.selected }
    }

    override fun toRegionViewItems(
        regions: List<WorkRegion>,
    ): ArrayList<RegionViewItem> {
        // Every region selected is shown as "all regions"
        if (regions.all { it.selected }) {
            regions.forEach {
                it.selected = false
            }
        }

        // Checked exactly when no region is selected, which after the step above includes the
        // all-selected case.
        val allRegionsItem = RegionViewItem(
            -1,
            stringProvider.context.getString(R.string.fragment_marketplace_filter_region_all_regions),
            regions.all { !it.selected }
        )

        val regionsToCheck = ArrayList(
            regions.map { region ->
                RegionViewItem(
                    region.id,
                    region.name,
                    region.selected
                )
            }
        )
        // Inserted at index 0 so the "all regions" entry comes first.
        regionsToCheck.add(0, allRegionsItem)

        return regionsToCheck
    }

}
