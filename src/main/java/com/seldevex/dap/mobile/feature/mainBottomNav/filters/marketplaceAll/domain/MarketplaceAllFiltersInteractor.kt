/*
 * Builds the marketplace "all filters" screen state by merging filter options fetched from the
 * repository with the selection stored per FiltersViewType in StorageManager. It also turns user
 * taps into new state and writes that state back to storage. loadFilters works out a city-group
 * region, fetches the network filters for it and maps the quick filters to view items. It then
 * restores the stored selections through checkSelectedFilters, or clears them through resetFilters
 * when a given address resolves to a different region. The changed* methods return updated lists
 * or toggle data for a single tap, and saveFilters persists the selected entries (plus the address
 * for both Main and Filters views) before routing back. The navigation methods delegate to the
 * router, and the analytics parameter maps are built from the stored user data.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DateFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DateToggleData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DistanceFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity.AllFiltersData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity.GetFiltersError
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity.GetFiltersSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.stringProvider.MarketplaceAllFiltersStringProvider
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureFirstChoiceTasks
import com.seldevex.dap.mobile.helpers.FiltersHelper
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import timber.log.Timber
import javax.inject.Inject

/**
 * Keeps no mutable state of its own: selection state lives either in StorageManager or in the
 * AllFiltersData values passed in and returned, so each call works only from its arguments and the
 * current storage contents.
 */
class MarketplaceAllFiltersInteractor @Inject constructor(
    private val repository: IMarketplaceAllFiltersRepository,
    private val router: IMarketplaceAllFiltersRouter,
    private val storageManager: StorageManager,
    private val stringProvider: MarketplaceAllFiltersStringProvider,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val mapToView : MapToView,
) : IMarketplaceAllFiltersInteractor {
    /**
     * Evaluated on every access, so the quick-filter sorting in loadFilters follows the toggle's
     * current value rather than one captured when the interactor was built.
     */
    override val isFirstChoiceTasksFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureFirstChoiceTasks)
    /**
     * Read from storage on each access and passed as the first argument to every repository call
     * in this class.
     */
    private val uuid get() = storageManager.getToken()

    /**
     * Returns an AllFiltersData whose selection flags already reflect either the stored filters or
     * a full reset, so the screen can render it directly.
     */
    override suspend fun loadFilters(
        type: FiltersViewType,
        address: Address?,
    ): AllFiltersData {
        // The region is resolved before the network call because the filters request is scoped by
        // it; it is 0L when neither the address nor the stored filters give one.
        val region = getCityGroupId(address, type)
        val result = repository.getNetworkFilters(uuid, region)
        // On GetFiltersError the screen gets a default AllFiltersData(); stored selections are not
        // applied and no cached options are used.
        return when (result) {
            is GetFiltersError -> AllFiltersData()
            is GetFiltersSuccess -> with(result.filters) {
                val viewQuickFiltersFilters = quickFilters.map { mapToView.mapQuickFilterItem(it) }
                // Quick filters go through FiltersHelper.sortQuickFilters only when the
                // first-choice-tasks feature is on; otherwise they keep the order from the
                // response.
                val preparedQuickFiltersFilters =
                    if (isFirstChoiceTasksFeature) FiltersHelper.sortQuickFilters(
                        viewQuickFiltersFilters
                    ) else viewQuickFiltersFilters
                // Distance options come from the string provider rather than the network, and date
                // toggles are not set here; checkSelectedFilters fills dateFilters and datesValue
                // later.
                val data: AllFiltersData = AllFiltersData(
                    quickFiltersList = preparedQuickFiltersFilters,
                    metaBrandFilters = metaBrandFilters,
                    metaCategoryFilters = metaCategoryFilters,
                    timeDurationFilters = timeDurationFilters,
                    timeStartFilters = timeStartFilters,
                    mallFilters = mallFilters,
                    exclusionFilters = exclusionFilters,
                    distanceFilters = stringProvider.getDistanceList(),
                )
                // Without an address there is no region change to detect, so stored selections are
                // restored and the address shown is the stored distanceFrom.
                if (address == null) return@with checkSelectedFilters(type, data)
                // Missing coordinates fall back to 0.0, so a FilterDistanceItem is always built
                // even from a suggestion that has no latitude or longitude.
                val addressFilter = FilterDistanceItem(
                    address.latitude ?: 0.0,
                    address.longitude ?: 0.0,
                    address.address,
                    FilterDistanceType.ADDRESS
                )
                // Region currently stored for this view type, read from the first stored city
                // group; it is 0L when none is stored.
                val currentCityGroupId = storageManager.getOfferFiltersByViewType(type).cityGroups?.firstOrNull()?.id?.toLong() ?: 0L
                // Example: a stored group id of 12 and an address that resolves to region 12 keep
                // the saved selections; if the address resolves to 15, or both values are 0, every
                // selection is cleared because the saved options may not apply to the new region.
                return@with if (currentCityGroupId == region && region != 0L) {
                    // The copy replaces the stored distanceFrom that checkSelectedFilters put into
                    // address with the newly chosen address, and keeps the raw Address for
                    // saveAddress later.
                    checkSelectedFilters(type, data).copy(address = addressFilter, addressData = address)
                } else {
                    // resetFilters also clears the stored deeplink, so switching region drops it
                    // as a side effect of loading.
                    resetFilters(data).copy(address = addressFilter, addressData = address)
                }
            }
        }
    }

    /**
     * Uses the stored first city group when there is no suggestion or its id is empty; otherwise
     * asks the repository to resolve the suggestion and falls back to 0L on CityGroupError.
     */
    private suspend fun getCityGroupId(addressSuggest: Address?, type: FiltersViewType): Long =
        if (addressSuggest == null || addressSuggest.id.isEmpty()) {
            storageManager.getOfferFiltersByViewType(type).cityGroups?.firstOrNull()?.id?.toLong() ?: 0L
        } else {
            when (val result = repository.getCityGroupBySuggest(uuid, addressSuggest)) {
                is CityGroupEntity.CityGroupError -> 0L
                is CityGroupEntity.CityGroupSuccess -> result.region.id.toLong()
            }
        }

    /**
     * Selected items hidden from the short list are put in front of the short-list items so a
     * selection stays visible. Example: [A short, B hidden+selected, C hidden] gives [B, A]; C is
     * dropped.
     */
    override fun getShowedCategories(items: List<MetaCategoryData>): List<MetaCategoryData> {
        val visibleList = items.filter { it.showInShortList }
        val invisibleList = items.filter { !it.showInShortList && it.isSelected }
        return invisibleList + visibleList
    }

    /**
     * Same ordering rule as getShowedCategories, applied to brands.
     */
    override fun getShowedBrands(items: List<MetaBrandData>): List<MetaBrandData> {
        val visibleList = items.filter { it.showInShortList }
        val invisibleList = items.filter { !it.showInShortList && it.isSelected }
        return invisibleList + visibleList
    }

    /**
     * Same ordering rule as getShowedCategories, applied to malls.
     */
    override fun getShowedMalls(items: List<MallData>): List<MallData> {
        val visibleList = items.filter { it.showInShortList }
        val invisibleList = items.filter { !it.showInShortList && it.isSelected }
        return invisibleList + visibleList
    }

    /**
     * Analytics parameters keyed by ParameterType tags: the executor id from stored user data and
     * the tag of its executor status.
     */
    override fun getRegStatusParams(): Map<String, String> {
        val userData = storageManager.getUserData()
        return mapOf(
            ParameterType.ExecutorId.tag to userData.id.toString(),
            ParameterType.RegState.tag to userData.executorStatus.tag,
        )
    }

    /**
     * Analytics parameters with only the executor id.
     */
    override fun getFiltersParams(): Map<String, String> {
        return mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
        )
    }

    /**
     * Analytics parameters with the executor id and the given title passed through unchanged.
     */
    override fun getTitleParams(title: String): Map<String, String> {
        return mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.Title.tag to title,
        )
    }

    /**
     * Applies the selection stored for this view type to freshly loaded options. For each group,
     * saved entries missing from the response are prepended as selected. Response entries are
     * marked selected only when their id (or from/to pair) is among the saved ones. Date toggles,
     * the date text and the address are rebuilt from storage.
     */
    private fun checkSelectedFilters(
        type: FiltersViewType,
        filters: AllFiltersData
    ): AllFiltersData {
        val selectedFilters = storageManager.getOfferFiltersByViewType(type)
        // Quick filters are stored as bare ids, so a set is enough for the membership checks
        // below.
        val quiqFiltersId = selectedFilters.quickFilters?.toSet() ?: setOf()
        val quiqFiltersBrands = selectedFilters.metaBrands?.map { it.id } ?: listOf()
        val quiqFiltersCategories = selectedFilters.metaCategories?.map { it.id } ?: listOf()
        val quiqFiltersMall = selectedFilters.mallFilters?.map { it.id } ?: listOf()
        val quiqFiltersExclusion = selectedFilters.exclusionFilters?.map { it.id } ?: listOf()
        val dateStart = selectedFilters.timeStart
        val dateEnd = selectedFilters.timeEnd
        // A fresh list of the three date toggles, all unselected; getUpdatedDates marks one based
        // on the stored start and end dates.
        val dates = getDateToggles()
        // Time-start filters have no id, so they are keyed by the instants of from and to; entries
        // describing the same moments match even if their objects differ.
        val quiqFiltersTimeStarts =
            selectedFilters.timeStartFilters?.map { Pair(it.from?.toInstant(), it.to?.toInstant()) }
                ?: listOf()
        // Duration filters are keyed by the raw from/to pair with no conversion.
        val quiqFiltersDuration =
            selectedFilters.timeDurationFilters?.map { Pair(it.from, it.to) } ?: listOf()
        //сохранённые фильтры, которых нет в ответе с бэка, добавляем в начало списка отмеченными
        val currentQuickFilters = filters.quickFiltersList
        val currentIdQuickFilters = currentQuickFilters.map { it.id }.toSet()
        val savedQuickFilters = selectedFilters.quickFilters ?: listOf()
        val savedNotContainsQuickFilters = savedQuickFilters.filterNot { currentIdQuickFilters.contains(it) }
        val newQuickFiltersConvert = savedNotContainsQuickFilters.map {
            QuickFilterItem(id = it, checked = true)
        }
        // Checked state is rebuilt only from the saved ids and overrides whatever the response
        // item carried.
        val currentQuickFiltersUpdated = currentQuickFilters.map {
            it.copy(checked = quiqFiltersId.contains(it.id))
        }
        //отбрасываем фильтры без названия и без картинки
        val quickFiltersListMerge = (newQuickFiltersConvert + currentQuickFiltersUpdated).filter {
            it.name.isNotEmpty() || it.image.isNotEmpty()
        }

        val currentMetaBrands = filters.metaBrandFilters
        val currentIdMetaBrands = currentMetaBrands.map { it.id }.toSet()
        val savedMetaBrands = selectedFilters.metaBrands ?: listOf()
        val savedNotContainsMetaBrands = savedMetaBrands.filterNot { currentIdMetaBrands.contains(it.id) }
        val newMetaBrandsConvert = savedNotContainsMetaBrands.map {
            it.copy(isSelected = true)
        }
        val currentMetaBrandsUpdated = currentMetaBrands.map {
            // If the response brand has an empty name and the saved copy has one, the saved name
            // is kept. Example: response {id 5, name ""} and saved {id 5, name "X"} give {id 5,
            // name "X"}.
            val correctNameExample = savedMetaBrands.firstOrNull { brand -> brand.id == it.id }
            val correctName = if (it.name.isEmpty() && correctNameExample?.name?.isNotEmpty() == true) {
                correctNameExample.name
            } else {
                it.name
            }

            // Selection is derived only from the saved brand ids, not from the response's
            // isSelected.
            val correctSelection = quiqFiltersBrands.contains(it.id)
            it.copy(name = correctName, isSelected = correctSelection)
        }
        // Saved brands missing from the response come first, then all response brands in response
        // order.
        val metaBrandFiltersMerge = newMetaBrandsConvert + currentMetaBrandsUpdated

        val currentMetaCategories = filters.metaCategoryFilters
        val currentIdMetaCategories = currentMetaCategories.map { it.id }.toSet()
        val savedMetaCategories = selectedFilters.metaCategories ?: listOf()
        val savedNotContainsMetaCategories = savedMetaCategories.filterNot { currentIdMetaCategories.contains(it.id) }
        val newMetaCategoriesConvert = savedNotContainsMetaCategories.map {
            it.copy(isSelected = true)
        }
        // Categories use the same name repair and id-based selection as brands.
        val currentMetaCategoriesUpdated = currentMetaCategories.map {
            val correctNameExample = savedMetaCategories.firstOrNull { category -> category.id == it.id }
            val correctName = if (it.name.isEmpty() && correctNameExample?.name?.isNotEmpty() == true) {
                correctNameExample.name
            } else {
                it.name
            }
            val correctSelection = quiqFiltersCategories.contains(it.id)
            it.copy(name = correctName, isSelected = correctSelection)
        }
        val metaCategoriesMerge = newMetaCategoriesConvert + currentMetaCategoriesUpdated


        // Malls get id-based selection with missing saved malls prepended, but no name repair.
        val currentMallFilters = filters.mallFilters
        val currentMallFiltersId = currentMallFilters.map { it.id }.toSet()
        val savedMallFilters = selectedFilters.mallFilters ?: listOf()
        val savedNotContainsMallFilters = savedMallFilters.filterNot { currentMallFiltersId.contains(it.id) }
        val newMallFiltersConvert = savedNotContainsMallFilters.map {
            it.copy(isSelected = true)
        }
        val currentMallFiltersUpdated = currentMallFilters.map {
            it.copy(isSelected = quiqFiltersMall.contains(it.id))
        }
        val mallFiltersMerge = newMallFiltersConvert + currentMallFiltersUpdated

        // Exclusion filters follow the same merge as malls.
        val currentExclusionFilters = filters.exclusionFilters
        val currentExclusionFiltersId = currentExclusionFilters.map { it.id }.toSet()
        val savedExclusionFilters = selectedFilters.exclusionFilters ?: listOf()
        val savedNotContainsExclusionFilters = savedExclusionFilters.filterNot { currentExclusionFiltersId.contains(it.id) }
        val newExclusionFiltersConvert = savedNotContainsExclusionFilters.map {
            it.copy(isSelected = true)
        }
        val currentExclusionFiltersUpdated = currentExclusionFilters.map {
            it.copy(isSelected = quiqFiltersExclusion.contains(it.id))
        }

        val exclusionFiltersMerge = newExclusionFiltersConvert + currentExclusionFiltersUpdated
        // Key set of the response's time-start filters, built from instants as in
        // quiqFiltersTimeStarts so both sides compare alike.
        val currentTimeStartFilters = filters.timeStartFilters
        val currentTimeStartFiltersId = currentTimeStartFilters.map {
            val dateFrom = it.from?.toInstant()
            val dateTo = it.to?.toInstant()
            Pair(dateFrom, dateTo)
        }.toSet()
        val savedTimeStartFilters = selectedFilters.timeStartFilters ?: listOf()
        // Saved time-start filters whose instant pair is absent from the response are kept and
        // marked selected.
        val currentTimeDurationFiltersNotIdNotContains =
            savedTimeStartFilters.filterNot {
                val dateFrom = it.from?.toInstant()
                val dateTo = it.to?.toInstant()
                currentTimeStartFiltersId.contains(Pair(dateFrom, dateTo))
            }
        val currentTimeStartFiltersNotContainsConverts = currentTimeDurationFiltersNotIdNotContains
            .map {
                it.copy(selected = true)
            }
        // A response entry is selected only when its instant pair appears among the saved ones.
        val currentPeriodFiltersUpdated = currentTimeStartFilters.map {
            val dateFrom = it.from?.toInstant()
            val dateTo = it.to?.toInstant()
            it.copy(selected = quiqFiltersTimeStarts.contains(Pair(dateFrom, dateTo)))
        }
        val timeStartFiltersMerge = currentTimeStartFiltersNotContainsConverts + currentPeriodFiltersUpdated


        // Durations are merged the same way, but keyed by raw from/to values.
        val currentTimeDurationFilters = filters.timeDurationFilters
        val currentTimeDurationFiltersId = currentTimeDurationFilters.map { Pair(it.from, it.to) }.toSet()
        val currentTimeDurationFiltersPass = selectedFilters.timeDurationFilters ?: listOf()
        val currentTimeDurationFiltersNotContains = currentTimeDurationFiltersPass.filterNot {
            currentTimeDurationFiltersId.contains(Pair(it.from, it.to))
        }
        val currentTimeDurationFiltersNotContainsConvert = currentTimeDurationFiltersNotContains
            .map {
                it.copy(selected = true)
            }
        val currentTimeDurationFiltersUpdated = currentTimeDurationFilters.map {
            it.copy(selected = quiqFiltersDuration.contains(Pair(it.from, it.to)))
        }
        val timeDurationFiltersMerge = currentTimeDurationFiltersNotContainsConvert + currentTimeDurationFiltersUpdated


        // Only the option whose distance equals the stored maxDistance is selected; with no stored
        // maxDistance none are. Example: stored 5 marks just the option with distance 5.
        val distance = filters.distanceFilters.map {
            val maxDistance = selectedFilters.maxDistance
            it.copy(isSelected = maxDistance != null && it.distance == maxDistance)
        }
        // The stored distanceFrom becomes the address; loadFilters replaces it when the caller
        // supplied a new address.
        val address = selectedFilters.distanceFrom
        return filters.copy(
            quickFiltersList = quickFiltersListMerge,
            metaBrandFilters = metaBrandFiltersMerge,
            metaCategoryFilters = metaCategoriesMerge,
            timeStart = dateStart,
            timeEnd = dateEnd,
            dateFilters = dates.getUpdatedDates(dateStart, dateEnd),
            datesValue = stringProvider.formatDateRange(dateStart, dateEnd),
            timeDurationFilters = timeDurationFiltersMerge,
            timeStartFilters = timeStartFiltersMerge,
            mallFilters = mallFiltersMerge,
            exclusionFilters = exclusionFiltersMerge,
            distanceFilters = distance,
            address = address,
        )
    }

    /**
     * Writes only selected entries into the stored filters for this type, saves them, stores the
     * address when it has a resolvable suggestion, and runs action last so navigation happens
     * after the writes.
     */
    private suspend fun saveFilters(
        type: FiltersViewType,
        data: AllFiltersData,
        action: () -> Unit
    ) {
        val quickFilters = data.quickFiltersList.filter { it.checked }.map { it.id }
        val metaBrands = data.metaBrandFilters.filter { it.isSelected }
        val metaCategories = data.metaCategoryFilters.filter { it.isSelected }
        val timeStartFilters = data.timeStartFilters.filter { it.selected }
        val timeDurationFilters = data.timeDurationFilters.filter { it.selected }
        val exclusionFilters = data.exclusionFilters.filter { it.isSelected }
        val mallFilters = data.mallFilters.filter { it.isSelected }
        val distance = data.distanceFilters.firstOrNull { it.isSelected }
        val timeStart = data.timeStart
        val timeEnd = data.timeEnd
        // The object from storage is mutated in place and then saved. Categories are reset to null
        // on every save, and maxDistance becomes null when no distance option is selected.
        val currentFilters = storageManager.getOfferFiltersByViewType(type).apply {
            this.categories = null
            this.maxDistance = distance?.distance
            this.quickFilters = quickFilters
            this.timeStartFilters = timeStartFilters
            this.timeDurationFilters = timeDurationFilters
            this.metaCategories = metaCategories
            this.metaBrands = metaBrands
            this.exclusionFilters = exclusionFilters
            this.mallFilters = mallFilters
            this.timeStart = timeStart
            this.timeEnd = timeEnd
        }
        storageManager.saveOfferFiltersByViewType(currentFilters, type)
        // The address is saved only when both the distance item and the suggestion exist and the
        // suggestion id is non-empty, because saveAddress resolves the region from that
        // suggestion.
        if (data.address != null && data.addressData != null && data.addressData.id.isNotEmpty()) {
            saveAddress(data.address, data.addressData)
        }
        // Runs even when saveAddress only logged a CityGroupError.
        action()

    }

    /**
     * Public entry point that starts from fresh unselected toggles and marks the one matching the
     * saved dates.
     */
    override fun getUpdatedDates(
        savedStartDate: ZonedDateTime?,
        savedEndDate: ZonedDateTime?
    ): List<DateFilterData> {
        val list = getDateToggles()
        return list.getUpdatedDates(savedStartDate, savedEndDate)
    }


    /**
     * Marks a toggle by comparing calendar dates in the current time: tomorrow is
     * start=end=today+1, tomorrow_next is start=end=today+2, and week is start=today with
     * end=today+7. Example: on the 10th, a start of the 11th and end of the 11th select
     * "tomorrow", while the 10th to the 17th selects "week".
     */
    private fun List<DateFilterData>.getUpdatedDates(
        savedStartDate: ZonedDateTime?,
        savedEndDate: ZonedDateTime?
    ): List<DateFilterData> {
        val updatedList = map { toggle ->
            val isSelected = when (toggle.id) {
                "tomorrow" -> {
                    val tomorrow = ZonedDateTime.now().plusDays(1).toLocalDate()
                    savedStartDate?.toLocalDate() == tomorrow &&
                            savedEndDate?.toLocalDate() == tomorrow
                }

                "tomorrow_next" -> {
                    val tomorrowNext = ZonedDateTime.now().plusDays(2).toLocalDate()
                    savedStartDate?.toLocalDate() == tomorrowNext &&
                            savedEndDate?.toLocalDate() == tomorrowNext
                }

                "week" -> {
                    val now = ZonedDateTime.now()
                    val startWeek = now.toLocalDate()
                    val endWeek = now.plusDays(7).toLocalDate()
                    savedStartDate?.toLocalDate() == startWeek &&
                            savedEndDate?.toLocalDate() == endWeek
                }

                else -> false
            }
            toggle.copy(isSelected = isSelected)
        }
        return updatedList
    }


    /**
     * The replacement is built from the passed item with checked inverted, not from the list
     * entry, so the caller's item must carry the current state. A copy of the list is returned;
     * when the id is absent the same list comes back.
     */
    override fun changedQuickFilter(item: QuickFilterItem, items: List<QuickFilterItem>): List<QuickFilterItem> {
        val index = items.indexOfFirst { it.id == item.id }
        return if (index != -1) {
            items.toMutableList().apply {
                this[index] = item.copy(checked = !item.checked)
            }
        } else {
            items
        }
    }

    /**
     * Same toggle-by-id pattern as changedQuickFilter, for brands.
     */
    override fun changedBrandFilter(item: MetaBrandData, items: List<MetaBrandData>): List<MetaBrandData> {
        val index = items.indexOfFirst { it.id == item.id }
        return if (index != -1) {
            items.toMutableList().apply {
                this[index] = item.copy(isSelected = !item.isSelected)
            }
        } else {
            items
        }
    }

    /**
     * Same toggle-by-id pattern as changedQuickFilter, for categories.
     */
    override fun changedCategoryFilter(item: MetaCategoryData, items: List<MetaCategoryData>): List<MetaCategoryData> {
        val index = items.indexOfFirst { it.id == item.id }
        return if (index != -1) {
            items.toMutableList().apply {
                this[index] = item.copy(isSelected = !item.isSelected)
            }
        } else {
            items
        }
    }

    /**
     * Date toggles act as a single choice: the tapped one is inverted and all others are cleared.
     * The range comes from the filter's state before the tap, so tapping a selected toggle yields
     * null dates and an empty-range text.
     */
    override fun changedDateFilter(filter: DateFilterData, data: DateToggleData): DateToggleData {
        val index = data.filters.indexOfFirst { it.id == filter.id }
        return if (index != -1) {
            val newFilters = data.filters.mapIndexed { filterIndex, toggle ->
                if (filterIndex == index) {
                    toggle.copy(isSelected = !toggle.isSelected)
                } else {
                    toggle.copy(isSelected = false)
                }
            }
            val range = getDateRangeByFilter(filter)
            val start = range.first
            val end = range.second
            val text = stringProvider.formatDateRange(start, end)
            DateToggleData(newFilters, start, end, text)
        } else {
            data
        }
    }

    /**
     * Same toggle-by-id pattern as changedQuickFilter, for exclusion filters.
     */
    override fun changedExclusionFilter(item: ExclusionFilterData, items: List<ExclusionFilterData>): List<ExclusionFilterData> {
        val index = items.indexOfFirst { it.id == item.id }
        return if (index != -1) {
            items.toMutableList().apply {
                this[index] = item.copy(isSelected = !item.isSelected)
            }
        } else {
            items
        }
    }

    /**
     * Same toggle-by-id pattern as changedQuickFilter, for malls.
     */
    override fun changedMallFilter(item: MallData, items: List<MallData>): List<MallData> {
        val index = items.indexOfFirst { it.id == item.id }
        return if (index != -1) {
            items.toMutableList().apply {
                this[index] = item.copy(isSelected = !item.isSelected)
            }
        } else {
            items
        }
    }

    /**
     * Duration filters have no id, so the entry is located by equal from and to values.
     */
    override fun changedTimeDurationFilter(item: TimeDurationFilter, items: List<TimeDurationFilter>): List<TimeDurationFilter> {
        val index = items.indexOfFirst { (it.from == item.from) && (it.to == item.to) }
        return if (index != -1) {
            items.toMutableList().apply {
                this[index] = item.copy(selected = !item.selected)
            }
        } else {
            items
        }
    }

    /**
     * Time-start filters are located by equal from and to values, compared directly rather than as
     * instants as in checkSelectedFilters.
     */
    override fun changedTimeStartFilter(item: TimeStartFilter, items: List<TimeStartFilter>): List<TimeStartFilter> {
        val index = items.indexOfFirst { (it.from == item.from) && (it.to == item.to) }
        return if (index != -1) {
            items.toMutableList().apply {
                this[index] = item.copy(selected = !item.selected)
            }
        } else {
            items
        }
    }

    /**
     * Distance acts as a single choice matched by name: tapping the selected option clears all,
     * and tapping another selects every option with that name and clears the rest.
     */
    override fun changedDistanceFilter(item: DistanceFilterData, items: List<DistanceFilterData>): List<DistanceFilterData> {
        return if (item.isSelected) {
            items.map { it.copy(isSelected = false) }
        } else {
            items.map { it.copy(isSelected = it.name == item.name) }
        }
    }

    /**
     * Expects the filter's state before the tap: an already selected filter means it is being
     * turned off, so there is no range. Example for today the 10th: tomorrow is 11th 00:00 to 11th
     * 23:59:59, and week is 10th 00:00 to 17th 23:59:59 in the system zone.
     */
    private fun getDateRangeByFilter(dateFilter: DateFilterData): Pair<ZonedDateTime?, ZonedDateTime?> {
        if (dateFilter.isSelected) return Pair(null, null)

        val zoneId = ZoneId.systemDefault()
        val today = ZonedDateTime.now(zoneId).toLocalDate()

        return when (dateFilter.id) {
            "tomorrow" -> {
                val tomorrow = today.plusDays(1)
                Pair(tomorrow.atStartOfDay(zoneId), tomorrow.atTime(LocalTime.of(23, 59, 59)).atZone(zoneId))
            }
            "tomorrow_next" -> {
                val dayAfterTomorrow = today.plusDays(2)
                Pair(dayAfterTomorrow.atStartOfDay(zoneId), dayAfterTomorrow.atTime(LocalTime.of(23, 59, 59)).atZone(zoneId))
            }
            "week" -> {
                val nextWeek = today.plusDays(7)
                Pair(today.atStartOfDay(zoneId), nextWeek.atTime(23, 59, 59).atZone(zoneId))
            }
            else -> Pair(null, null)
        }
    }


    /**
     * Both overloads share the save logic and differ only in which router call returns to the
     * previous screen.
     */
    override suspend fun saveFilters(navController: NavHostController, type: FiltersViewType, data: AllFiltersData) =
        saveFilters(type, data) { router.routBackWithResult(navController) }

    override suspend fun saveFilters(type: FiltersViewType, data: AllFiltersData) =
        saveFilters(type, data) { router.routBackWithResult() }

    /**
     * Clears the stored deeplink and unselects every group. It does not write filters to storage,
     * and it leaves address and addressData as they were.
     */
    override fun resetFilters(filters: AllFiltersData): AllFiltersData {
        storageManager.clearDeeplink()
        return filters.copy(
            quickFiltersList = filters.quickFiltersList.map { it.copy(checked = false) },
            metaBrandFilters = filters.metaBrandFilters.map { it.copy(isSelected = false) },
            metaCategoryFilters = filters.metaCategoryFilters.map { it.copy(isSelected = false) },
            timeStart = null,
            timeEnd = null,
            dateFilters = filters.dateFilters.map { it.copy(isSelected = false) },
            datesValue = "",
            timeDurationFilters = filters.timeDurationFilters.map { it.copy(selected = false) },
            timeStartFilters = filters.timeStartFilters.map { it.copy(selected = false) },
            mallFilters = filters.mallFilters.map { it.copy(isSelected = false) },
            exclusionFilters = filters.exclusionFilters.map { it.copy(isSelected = false) },
            distanceFilters = filters.distanceFilters.map { it.copy(isSelected = false) },
        )
    }

    /**
     * Clears only the date range, date toggles and date text, leaving every other selection
     * untouched.
     */
    override fun resetDates(filters: AllFiltersData): AllFiltersData = filters.copy(
        timeStart = null,
        timeEnd = null,
        dateFilters = filters.dateFilters.map { it.copy(isSelected = false) },
        datesValue = ""
    )

    /**
     * Resolves the suggestion to a region again. On success it stores that region and distance
     * item for both the Main and Filters view types, whichever type was being edited; on
     * CityGroupError it only logs.
     */
    private suspend fun saveAddress(distanceItem: FilterDistanceItem, addressData: Address) {
        when (val result = repository.getCityGroupBySuggest(uuid, addressData)) {
            is CityGroupEntity.CityGroupError -> Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType
            )
            is CityGroupEntity.CityGroupSuccess -> {
                // copy replaces only cityGroups and distanceFrom, so other stored selections for
                // Main are saved back as they were.
                val currentFiltersMain = storageManager.getOfferFiltersByViewType(FiltersViewType.Main).copy(
                    cityGroups = listOf(result.region),
                    distanceFrom = distanceItem
                )
                val currentFiltersFilters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters).copy(
                    cityGroups = listOf(result.region),
                    distanceFrom = distanceItem
                )
                storageManager.saveOfferFiltersByViewType(currentFiltersMain, FiltersViewType.Main)
                storageManager.saveOfferFiltersByViewType(currentFiltersFilters, FiltersViewType.Filters)
            }
        }
    }


    /**
     * Navigation helpers here delegate straight to the router.
     */
    override fun goBack(navController: NavHostController) = router.routBack(navController)
    override fun goBack() = router.routBack()

    override fun goToSelectCategory(
        navController: NavHostController,
        items: List<MetaCategoryData>,
        fromMain: Boolean
    ) = router.routSelectCategory(navController, items, fromMain)

    override fun goToSelectBrand(
        navController: NavHostController,
        items: List<MetaBrandData>,
        fromMain: Boolean
    ) = router.routSelectBrand(navController, items, fromMain)

    /**
     * Resolves the region first, which may call the repository, so the mall picker receives the
     * same region id that loadFilters would use.
     */
    override suspend fun goToSelectMall(
        navController: NavHostController,
        items: List<MallData>,
        type: FiltersViewType,
        address: Address?,
        fromMain: Boolean
    ) {
        val regionId = getCityGroupId(address, type)
        router.routSelectMall(navController, items, regionId, fromMain)
    }

    override fun goToSelectRegion(navController: NavHostController, fromMain: Boolean) =
        router.routSelectRegion(navController, fromMain)

    override fun goToCalendar(result: ActivityResultLauncher<Intent>, type: FiltersViewType) =
        router.routCalendar(result, type)

    /**
     * Date choice counts only through the dateFilters toggles; timeStart, timeEnd and the address
     * are not inspected.
     */
    override fun checkAnyFilterSelected(data: AllFiltersData): Boolean {
        return data.quickFiltersList.any { it.checked } ||
                data.metaBrandFilters.any { it.isSelected } ||
                data.metaCategoryFilters.any { it.isSelected } ||
                data.dateFilters.any { it.isSelected } ||
                data.timeDurationFilters.any { it.selected } ||
                data.timeStartFilters.any { it.selected } ||
                data.mallFilters.any { it.isSelected } ||
                data.exclusionFilters.any { it.isSelected } ||
                data.distanceFilters.any { it.isSelected }
    }

    /**
     * Relies on value equality of AllFiltersData, so any changed flag, date or address compared to
     * the previous snapshot shows the button, and toggling back hides it.
     */
    override fun checkShowApplyButton(data: AllFiltersData, previous: AllFiltersData) = previous != data

    /**
     * Returns a new unselected list on each call. The ids tomorrow, tomorrow_next and week must
     * match the branches in getUpdatedDates and getDateRangeByFilter, and the names come from the
     * string provider.
     */
    private fun getDateToggles() = listOf(
        DateFilterData(
            id = "tomorrow",
            name = stringProvider.getTomorrowTitle(),
            isSelected = false
        ),
        DateFilterData(
            id = "tomorrow_next",
            name = stringProvider.getTomorrowNextTitle(),
            isSelected = false
        ),
        DateFilterData(
            id = "week",
            name = stringProvider.getWeekTitle(),
            isSelected = false
        )
    )

    companion object
}
