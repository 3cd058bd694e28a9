/*
 * Reads, merges and stores the offers filter settings for each view type through StorageManager.
 * getFilters loads the stored data, fetches the current time filters from the controller and marks
 * each fetched filter that matches a stored one as selected. If the fetch fails, both time lists
 * are set to null. getRegions returns stored regions when there are any, and otherwise fetches
 * them and stores them in the same filter data. saveFilters cuts the time lists down to the chosen
 * entries before storing, which are the lists getFilters later matches against. Every call runs
 * its work in the injected coroutine context.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilter.data

import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeFilters
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeFilters
import com.seldevex.dap.mobile.storage.domain.StorageManager
import datasource.MarketplaceFilterDataSource
import filtercontroller.FilterController
import filterresult.TimeFiltersError
import filterresult.TimeFiltersSuccess
import mapping.NetworkEntityMapper
import timefilterresult.TimeFiltersFailure
import timefilterresult.TimeFiltersLoaded
import timefilterresult.TimeFiltersResult
import workregion.WorkRegionController
import workregionresult.WorkRegionEmpty
import workregionresult.WorkRegionSuccess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class MarketplaceFilterRepository(
    private val coroutinesContext: CoroutineContext,
    private val controller: FilterController,
    private val mapNetworkEntity: NetworkEntityMapper,
    private val storageManager: StorageManager,
    private val workRegionController: WorkRegionController,
) : MarketplaceFilterDataSource {

    override suspend fun getFilters(viewType: FiltersViewType): OffersFilterData {
        return withContext(coroutinesContext) {

            // This object is changed in place and returned, but getFilters never saves it back.
            val filterData: OffersFilterData = storageManager.getOffersFilterData(viewType)

            // The controller result is turned into a domain result, with each network range copied
            // into a filter with the same from and to.
            val result: TimeFiltersResult = withContext(coroutinesContext) {
                when (val controllerResult = controller.getTimeFilters()) {
                    is TimeFiltersSuccess -> {
                        val networkTimeFilters: NetworkTimeFilters = controllerResult.networkTimeFilters
                        val timeDurationFilters: List<TimeDurationFilter> =
                            networkTimeFilters.timeDurationFilters.map { TimeDurationFilter(it.from, it.to) }
                        val timeStartFilters: List<TimeStartFilter> =
                            networkTimeFilters.timeStartFilters.map { TimeStartFilter(it.from, it.to) }
                        TimeFiltersLoaded(TimeFilters(timeDurationFilters, timeStartFilters))
                    }
                    is TimeFiltersError -> TimeFiltersFailure(controllerResult.error, controllerResult.message)
                }
            }

            when (result) {
                is TimeFiltersLoaded -> {
                    // A null stored list counts as empty, so no fetched filter gets marked.
                    val savedTimeStartFilters: List<TimeStartFilter> = filterData.timeStartFilters ?: listOf()
                    val savedTimeDurationFilters: List<TimeDurationFilter> = filterData.timeDurationFilters ?: listOf()

                    // Loaded filters matching a saved one are marked as selected
                    val timeStartFilters: List<TimeStartFilter> = result.filters.timeStartFilters.map { filter ->
                        val includes: Boolean = savedTimeStartFilters.any { saved ->
                            saved.from?.hour == filter.from?.hour && saved.from?.minute == filter.from?.minute
                                && saved.to?.hour == filter.to?.hour && saved.to?.minute == filter.to?.minute
                        }

                        // Start filters match on hour and minute of both ends: a stored
                        // 08:00–12:00 marks a fetched 08:00–12:00 but not 08:00–12:30. This only
                        // sets the flag to true and never clears it.
                        if (includes) {
                            filter.selected = true
                        }
                        filter
                    }

                    // Durations compare with null read as 0, so a stored range from null to 4
                    // matches a fetched range from 0 to 4.
                    val timeDurationFilters: List<TimeDurationFilter> = result.filters.timeDurationFilters.map { filter ->
                        val includes: Boolean = savedTimeDurationFilters.any { saved ->
                            (saved.from ?: 0) == (filter.from ?: 0) && (saved.to ?: 0) == (filter.to ?: 0)
                        }

                        if (includes) {
                            filter.selected = true
                        }
                        filter
                    }

                    // The stored selection is replaced by the full fetched lists, so the result
                    // holds every offered filter with its selected flag.
                    filterData.timeStartFilters = timeStartFilters
                    filterData.timeDurationFilters = timeDurationFilters
                }
                is TimeFiltersFailure -> {
                    // On failure the returned data has no time filters, and the error and message
                    // are not carried into it.
                    filterData.timeStartFilters = null
                    filterData.timeDurationFilters = null
                }
            }

            filterData
        }
    }

    override suspend fun getRegions(viewType: FiltersViewType): List<WorkRegion> {
        return withContext(coroutinesContext) {
            val filterData: OffersFilterData = storageManager.getOffersFilterData(viewType)
            val savedRegions: List<WorkRegion>? = filterData.cityGroups

            // Stored regions are used without asking the controller
            if (!savedRegions.isNullOrEmpty()) {
                return@withContext savedRegions
            }

            // An empty result returns an empty list without saving anything, so the next call asks
            // the controller again.
            when (val controllerResult = workRegionController.getWorkRegions()) {
                is WorkRegionEmpty -> listOf()
                is WorkRegionSuccess -> {
                    val regions: List<WorkRegion> = mapNetworkEntity.mapWorkRegions(controllerResult.networkRegions)
                    // Saving the regions into the stored filter data lets later calls return them
                    // from storage.
                    filterData.cityGroups = regions
                    storageManager.saveOffersFilterData(filterData, viewType)
                    regions
                }
            }
        }
    }

    override suspend fun saveFilters(data: OffersFilterData, type: FiltersViewType) {
        return withContext(coroutinesContext) {
            // A selected "any" filter stores no explicit selection
            val savedTimeStartFilters: List<TimeStartFilter> = data.timeStartFilters ?: listOf()
            // Only the first entry flagged any is checked. When it is selected, an empty list is
            // stored, so a list [any (selected), 08–12 (selected)] becomes [] and getFilters later
            // marks nothing.
            val anyTimeStart: TimeStartFilter? = savedTimeStartFilters.firstOrNull { it.any }
            val selectedTimeStart: List<TimeStartFilter> = if (anyTimeStart?.selected == true) {
                emptyList()
            } else savedTimeStartFilters.filter { it.selected }

            val savedDurationFilters: List<TimeDurationFilter> = data.timeDurationFilters ?: listOf()
            val anyDuration: TimeDurationFilter? = savedDurationFilters.firstOrNull { it.any }
            val selectedDurationFilters = if (anyDuration?.selected == true) {
                emptyList()
            } else savedDurationFilters.filter { it.selected }

            // The caller's data object is changed too and keeps these shortened lists after the
            // call.
            data.timeStartFilters = selectedTimeStart
            data.timeDurationFilters = selectedDurationFilters

            storageManager.saveOffersFilterData(data, type)
        }
    }
}
