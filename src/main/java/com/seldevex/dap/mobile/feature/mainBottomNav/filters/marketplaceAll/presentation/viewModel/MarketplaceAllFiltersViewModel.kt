/*
 * Keeps the marketplace filter screen's working selection in one view item and rebuilds it when
 * the user toggles a filter or returns from a picker. The toggle handlers log analytics, ask the
 * interactor for the changed list of that filter group, copy it into viewItem and call showScreen.
 * showScreen derives the shown lists and the button flags, then posts a SetupScreenItem state.
 * setupScreenItemFilters has to run first, because it sets the filter type, loads data and takes
 * the previousFilters snapshot that the apply button is compared against. applyFilters and goBack
 * pick an interactor overload by route.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DateFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DateToggleData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DistanceFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersRoute
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.extentions.toZonedDateTime
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.IMarketplaceAllFiltersInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity.AllFiltersData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.stringProvider.MarketplaceAllFiltersStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.data.MarketplaceAllFiltersViewModelItem
import com.seldevex.dap.mobile.helpers.extensions.clear
import com.seldevex.dap.mobile.helpers.extensions.full
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import javax.inject.Inject

class MarketplaceAllFiltersViewModel @Inject constructor(
    private val interactor: IMarketplaceAllFiltersInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: MarketplaceAllFiltersStringProvider
) : ViewModel() {

    /**
     * When true, showScreen shows the apply button whatever the comparison with previousFilters
     * says. It is overwritten on every setupScreenItemFilters call, so setupScreenItem and
     * updateRegion set it back to false.
     */
    private var forceShowApplyButton = false

    /**
     * Every UI state is posted here from viewModelScope coroutines: Loading, SetupScreenItem,
     * SetupInfoSheet and EmptyState.
     */
    private val mutableState = MutableLiveData<MarketplaceAllFiltersViewModelState>()
    val state: LiveData<MarketplaceAllFiltersViewModelState>
        get() = mutableState
    /**
     * Working copy of the screen, only ever replaced through copy(). showScreen posts a further
     * derived copy without storing it back, so this field keeps the full category, brand and mall
     * lists while the posted state carries the subsets the interactor chose to show.
     */
    private var viewItem = MarketplaceAllFiltersViewModelItem()

    /**
     * Baseline for checkShowApplyButton, refreshed only by a load made without an address.
     */
    private var previousFilters = AllFiltersData()

    /**
     * Screen type reused for loading, saving, the mall picker and the calendar; it stays Main
     * until setupScreenItemFilters sets it.
     */
    private var type = FiltersViewType.Main

    companion object {
        /**
         * Selects which tap EventType eventTitle sends for filters that are logged by their title.
         */
        enum class Event {
            EXCLUSION_EVENT,
            DURATION_EVENT,
            TIMESTART_EVENT,
            RADIUS_EVENT
        }
    }

    /**
     * Reloads with the type already stored and shows the screen once the load coroutine completes
     * normally.
     */
    fun setupScreenItem(address: Address? = null) {
        setupScreenItemFilters(type, address) {
            showScreen()
        }
    }

    /**
     * With the default empty action nothing is posted after Loading, so a caller that passes no
     * action must call showScreen itself. The action runs from invokeOnCompletion only when the
     * completion cause is null, which means a load that throws or is cancelled leaves the state at
     * Loading.
     */
    fun setupScreenItemFilters(type: FiltersViewType, address: Address? = null, forceShowApplyButton: Boolean = false, action: () -> Unit = {}) {
        this.type = type
        this.forceShowApplyButton = forceShowApplyButton
        viewModelScope.launch {
            mutableState.value = Loading
            val data = interactor.loadFilters(type, address)

            // The localized titles are written into the loaded filter objects in place before
            // getScreenItem, so the view item built from data already holds them.
            data.timeStartFilters.forEach {
                it.name = stringProvider.getFilterTitle(it)
            }
            data.timeDurationFilters.forEach {
                it.name = stringProvider.getFilterTitle(it)
            }

            viewItem = stringProvider.getScreenItem(data, interactor.isFirstChoiceTasksFeature)
            // A reload for a changed region passes an address, so the baseline stays as it was
            // before the region change and the apply button keeps reflecting every edit made since
            // the first load.
            if (address == null) previousFilters = stringProvider.convertToAllFiltersData(viewItem)
        }.invokeOnCompletion {
            if (it == null) {
                action()
            }
        }
    }

    fun quickFilterChanged(item: QuickFilterItem) {
        viewModelScope.launch {
            // The analytics call runs inside the coroutine here, whereas the time, exclusion, mall
            // and distance handlers log before launching.
            eventFiltersAnalytics(EventType.FastFilterTap)
            viewItem = viewItem.copy(
                quickFilters = interactor.changedQuickFilter(item, viewItem.quickFilters)
            )
            showScreen()
        }
    }

    fun categoryFilterChanged(item: MetaCategoryData) {
        viewModelScope.launch {
            // Only categories from the short list are logged as priority taps; all other
            // categories change silently.
            if (item.showInShortList) {
                eventFiltersAnalytics(EventType.PriorityCategoryTap)
            }
            viewItem = viewItem.copy(
                categories = interactor.changedCategoryFilter(item, viewItem.categories)
            )
            showScreen()
        }
    }

    fun brandFilterChanged(item: MetaBrandData) {
        viewModelScope.launch {
            eventFiltersAnalytics(EventType.PriorityBrandTap)
            viewItem = viewItem.copy(
                brands = interactor.changedBrandFilter(item, viewItem.brands)
            )
            showScreen()
        }
    }

    fun timeStartFilterChanged(item: TimeStartFilter) {
        // item.name may be null; eventTitle replaces null with an empty string before building the
        // title params.
        eventTitle(item.name, Companion.Event.TIMESTART_EVENT)
        viewModelScope.launch {
            viewItem = viewItem.copy(
                timeStartList = interactor.changedTimeStartFilter(item, viewItem.timeStartList)
            )
            showScreen()
        }
    }

    fun timeDurationFilterChanged(item: TimeDurationFilter) {
        eventTitle(item.name, Companion.Event.DURATION_EVENT)
        viewModelScope.launch {
            viewItem = viewItem.copy(
                durationList = interactor.changedTimeDurationFilter(item, viewItem.durationList)
            )
            showScreen()
        }
    }

    fun exclusionFilterChanged(item: ExclusionFilterData) {
        eventTitle(item.name, Companion.Event.EXCLUSION_EVENT)
        viewModelScope.launch {
            viewItem = viewItem.copy(
                notShowList = interactor.changedExclusionFilter(item, viewItem.notShowList)
            )
            showScreen()
        }
    }

    fun mallFilterChanged(item: MallData) {
        eventFiltersAnalytics(EventType.MallTap)
        viewModelScope.launch {
            viewItem = viewItem.copy(
                malls = interactor.changedMallFilter(item, viewItem.malls)
            )
            showScreen()
        }
    }

    fun dateFilterChanged(item: DateFilterData) {
        eventDateTap(item)
        viewModelScope.launch {
            // The four date fields are bundled into DateToggleData, and the interactor's result
            // replaces all four together so the list, label and bounds stay consistent.
            val data = interactor.changedDateFilter(
                item,
                DateToggleData(
                    viewItem.workDatesList,
                    viewItem.timeStart,
                    viewItem.timeEnd,
                    viewItem.workDatesValue
                )
            )

            viewItem = viewItem.copy(
                workDatesValue = data.value,
                workDatesList = data.filters,
                timeStart = data.start,
                timeEnd = data.end
            )
            showScreen()
        }
    }

    fun distanceFilterChanged(item: DistanceFilterData) {
        eventTitle(item.name, Companion.Event.RADIUS_EVENT)
        viewModelScope.launch {
            viewItem = viewItem.copy(
                nearWithList = interactor.changedDistanceFilter(item, viewItem.nearWithList)
            )
            showScreen()
        }
    }

    /**
     * The apply event carries registration status params rather than filter params. Only the
     * Default route hands navController to the interactor; Catalog and RegionFilters use the
     * overload without it.
     */
    fun applyFilters(navController: NavHostController, route: FiltersRoute) {
        viewModelScope.launch {
            analytics.uiEvent(RemoteScreenType.FILTER_SCREEN, EventType.ApplyTap, interactor.getRegStatusParams())
            val data = stringProvider.convertToAllFiltersData(viewItem)
            when (route) {
                FiltersRoute.Default -> interactor.saveFilters(navController, type, data)
                FiltersRoute.Catalog -> interactor.saveFilters(type, data)
                FiltersRoute.RegionFilters -> interactor.saveFilters(type, data)
            }
        }
    }

    /**
     * Only the four date fields are replaced; every other selection is kept.
     */
    fun resetDates() {
        viewModelScope.launch {
            val data = stringProvider.convertToAllFiltersData(viewItem)
            val resetDates = interactor.resetDates(data)
            viewItem = viewItem.copy(
                workDatesValue = resetDates.datesValue,
                workDatesList = resetDates.dateFilters,
                timeStart = resetDates.timeStart,
                timeEnd = resetDates.timeEnd
            )
            showScreen()
        }
    }

    /**
     * Address, titles and the button flags are left untouched by this copy, and showScreen
     * recomputes the flags.
     */
    fun resetFilters() {
        viewModelScope.launch {
            val data = stringProvider.convertToAllFiltersData(viewItem)
            val resetFilters = interactor.resetFilters(data)

            viewItem = viewItem.copy(
                quickFilters = resetFilters.quickFiltersList,
                categories = resetFilters.metaCategoryFilters,
                brands = resetFilters.metaBrandFilters,
                workDatesValue = resetFilters.datesValue,
                workDatesList = resetFilters.dateFilters,
                malls = resetFilters.mallFilters,
                timeStart = resetFilters.timeStart,
                timeEnd = resetFilters.timeEnd,
                nearWithList = resetFilters.distanceFilters,
                timeStartList = resetFilters.timeStartFilters,
                durationList = resetFilters.timeDurationFilters,
                notShowList = resetFilters.exclusionFilters
            )
            showScreen()
        }
    }

    fun goBack(navController: NavHostController, route: FiltersRoute) {
        when (route) {
            FiltersRoute.Default -> interactor.goBack(navController)
            FiltersRoute.Catalog -> interactor.goBack()
            FiltersRoute.RegionFilters -> interactor.goBack()
        }
    }

    /**
     * Logs the event and opens the picker with the current categories and fromMain false.
     */
    fun goToSelectCategory(navController: NavHostController) {
        eventFiltersAnalytics(EventType.ExtraCategoryShow)
        interactor.goToSelectCategory(navController, viewItem.categories, false)
    }

    /**
     * Logs the event but opens the picker with the caller's list and fromMain true.
     */
    fun goToSelectCategory(navController: NavHostController, categories: List<MetaCategoryData>) {
        eventFiltersAnalytics(EventType.ExtraCategoryShow)
        interactor.goToSelectCategory(navController, categories, true)
    }

    /**
     * Same as the first overload but without analytics and with a caller-chosen fromMain.
     */
    fun goToSelectCategory(navController: NavHostController, fromMain: Boolean) {
        interactor.goToSelectCategory(navController, viewItem.categories, fromMain)
    }

    fun goToSelectBrand(navController: NavHostController, fromMain: Boolean) {
        eventFiltersAnalytics(EventType.ExtraBrandShow)
        interactor.goToSelectBrand(navController, viewItem.brands, fromMain)
    }

    /**
     * Unlike the other pickers, this call runs inside viewModelScope, and it also passes the
     * screen type and the current address.
     */
    fun goToSelectMall(navController: NavHostController, fromMain: Boolean) {
        eventFiltersAnalytics(EventType.ExtraMallTap)
        viewModelScope.launch {
            interactor.goToSelectMall(navController, viewItem.malls, type, viewItem.address, fromMain)
        }
    }

    fun goToSelectRegion(navController: NavHostController, fromMain: Boolean) {
        eventFiltersAnalytics(EventType.ChangeAddress)
        interactor.goToSelectRegion(navController, fromMain)
    }

    /**
     * Replaces the whole list with the picker's result without logging anything.
     */
    fun updateCategories(items: List<MetaCategoryData>) {
        viewModelScope.launch {
            viewItem = viewItem.copy(categories = items)
            showScreen()
        }
    }

    fun updateDates(startDate: Date?, endDate: Date?) {
        viewModelScope.launch {
            // Example: only startDate set gives timeStart = start.clear() and timeEnd =
            // start.full(). Both dates null make both bounds null, which clears the range passed
            // to the interactor and the formatter.
            val startTime = if (startDate != null) Calendar.getInstance().also { it.time = startDate }.toZonedDateTime().clear() else null
            // Without an end date the range ends with the start day
            val endTime = if (endDate != null) Calendar.getInstance().also { it.time = endDate }.toZonedDateTime().full()
                ?: if (startDate != null) Calendar.getInstance().also { it.time = startDate }.toZonedDateTime().full() else null
                else if (startDate != null) Calendar.getInstance().also { it.time = startDate }.toZonedDateTime().full() else null
            // The list and the label are both derived from the same startTime and endTime, so they
            // cannot disagree.
            viewItem = viewItem.copy(
                workDatesList = interactor.getUpdatedDates(startTime, endTime),
                workDatesValue = stringProvider.formatDateRange(startTime, endTime),
                timeStart = startTime,
                timeEnd = endTime
            )
            showScreen()
        }
    }

    fun updateBrands(items: List<MetaBrandData>) {
        viewModelScope.launch {
            viewItem = viewItem.copy(brands = items)
            showScreen()
        }
    }

    fun updateMalls(items: List<MallData>) {
        viewModelScope.launch {
            viewItem = viewItem.copy(malls = items)
            showScreen()
        }
    }

    /**
     * Passing a non-null address keeps previousFilters and resets forceShowApplyButton to false.
     */
    fun updateRegion(address: Address) {
        setupScreenItem(address)
    }

    fun goToCalendar(result: ActivityResultLauncher<Intent>) {
        eventFiltersAnalytics(EventType.CalendarTap)
        interactor.goToCalendar(result, type)
    }

    /**
     * data is built from the full viewItem, not from the shown subsets, so the reset and apply
     * checks see every selection. The reset button appears when any filter is selected; the apply
     * button appears when forced or when data differs from previousFilters.
     */
    fun showScreen() {
        viewModelScope.launch {
            val categories = interactor.getShowedCategories(viewItem.categories)
            val brands = interactor.getShowedBrands(viewItem.brands)
            val malls = interactor.getShowedMalls(viewItem.malls)
            val data = stringProvider.convertToAllFiltersData(viewItem)
            mutableState.value = SetupScreenItem(viewItem.copy(
                categories = categories,
                brands = brands,
                malls = malls,
                showResetButton = interactor.checkAnyFilterSelected(data),
                showApplyButton = forceShowApplyButton ||
                        interactor.checkShowApplyButton(data, previousFilters)
            ))
        }
    }

    fun goToQuickFiltersInfo() {
        viewModelScope.launch {
            // setValue dispatches to active observers right away, so they receive the sheet and
            // then EmptyState. An observer that subscribes later gets only EmptyState and does not
            // reopen the sheet.
            mutableState.value = SetupInfoSheet(viewItem.quickFiltersTitle, viewItem.quickFilters)
            mutableState.value = EmptyState
        }
    }

    fun eventDateTap(item: DateFilterData) {
        // Any id other than the two listed, including an unknown one, is logged as WeekTap.
        eventFiltersAnalytics(when (item.id) {
            "tomorrow" -> EventType.TomorrowTap
            "tomorrow_next" -> EventType.AftertomorrowTap
            else -> EventType.WeekTap
        })
    }

    fun eventFiltersAnalytics(eventType: EventType) {
        // Filter params from the interactor are attached to every event sent through here.
        analytics.uiEvent(RemoteScreenType.FILTER_SCREEN, eventType, interactor.getFiltersParams())
    }

    /**
     * Each Event value maps to exactly one tap EventType, and the title (empty when null) goes
     * into the params.
     */
    fun eventTitle(title: String?, type: Companion.Event) {
        analytics.uiEvent(
            RemoteScreenType.FILTER_SCREEN, when (type) {
                Event.EXCLUSION_EVENT -> EventType.ExclusionTap
                Event.DURATION_EVENT -> EventType.DurationTap
                Event.TIMESTART_EVENT -> EventType.TimeStartTap
                Event.RADIUS_EVENT -> EventType.RadiusTap
            },
            interactor.getTitleParams(title.orEmpty())
        )
    }

}
