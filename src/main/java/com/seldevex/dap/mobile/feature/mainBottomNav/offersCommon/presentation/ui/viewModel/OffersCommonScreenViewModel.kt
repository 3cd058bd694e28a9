/*
 * Holds the state of an offers screen in MutableStateFlows, each exposed read-only, which callers
 * fill through setter methods. Tabs and the selected tab are mirrored into a derived list of
 * segment items whose selected flag marks tabs sharing the selected tab's status. The general
 * loading flag starts on and is cleared, together with the other loading flags, when setOffers or
 * setVacancies delivers a list, which also records the empty-state type. Every setter except
 * setCatalogStatus writes its flows inside a coroutine launched in viewModelScope rather than
 * directly.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.EmptyType
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.block.data.OffersTabItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFiltersItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.block.data.VacancyListItems
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OffersCommonScreenViewModel: ViewModel() {

    private val item = MutableStateFlow(OffersScreenViewModelItem())
    val itemState = item.asStateFlow()

    private val offers = MutableStateFlow(listOf<MarketplaceListItems>())
    val offersData = offers.asStateFlow()

    private val quickFilters = MutableStateFlow(listOf<QuickFilterItem>())
    val quickFiltersData = quickFilters.asStateFlow()

    private val quickFiltersShow = MutableStateFlow(true)
    val quickFiltersShowData = quickFiltersShow.asStateFlow()

    private val stories = MutableStateFlow(listOf<StoryItem>())
    val storiesData = stories.asStateFlow()

    private val datesSelected = MutableStateFlow(false)

    private val vacancies = MutableStateFlow(listOf<VacancyListItems>())
    val vacanciesData = vacancies.asStateFlow()

    private val isGPH = MutableStateFlow(false)
    val isGPHData = isGPH.asStateFlow()

    private val isFeatureVacancyMarket = MutableStateFlow(false)
    val isFeatureVacancyMarketData = isFeatureVacancyMarket.asStateFlow()

    private val loadingAll = MutableStateFlow(true)

    private val loadingStories = MutableStateFlow(false)

    /**
     * Starts true so the screen begins in a loading state before any list arrives; setLoading,
     * setOffers and setVacancies change it.
     */
    private val loading = MutableStateFlow(true)
    val loadingData = loading.asStateFlow()

    private val loadingTop = MutableStateFlow(false)
    val loadingTopData = loadingTop.asStateFlow()

    private val loadingBottom = MutableStateFlow(false)
    val loadingBottomData = loadingBottom.asStateFlow()

    private val needScrollTop = MutableStateFlow(false)
    val needScrollTopData = needScrollTop.asStateFlow()

    /**
     * Defaults to Filters until setOffers or setVacancies supplies another type with its list.
     */
    private val emptyType = MutableStateFlow<EmptyType>(EmptyType.Filters)
    val emptyTypeData = emptyType.asStateFlow()

    private val tabs = MutableStateFlow(listOf<OffersTabItem>())
    val tabsData = tabs.asStateFlow()

    private val segment = MutableStateFlow(listOf<SegmentItem>())
    val segmentData = segment.asStateFlow()

    /**
     * A default tab until setItemSelected finds a tab with the requested status; its status
     * decides which segments are marked selected.
     */
    private val itemSelected = MutableStateFlow(OffersTabItem())
    val itemSelectedData = itemSelected.asStateFlow()

    private val catalogStatus = MutableStateFlow<OffersStatus?>(null)
    val catalogStatusData = catalogStatus.asStateFlow()

    fun setItem(item: OffersScreenViewModelItem) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.item.value = item
        }
    }

    fun setIsGPH(isGPH: Boolean) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.isGPH.value = isGPH
        }
    }

    fun setIsFeature(isFeature: Boolean) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.isFeatureVacancyMarket.value = isFeature
        }
    }

    /**
     * Rebuilds segments from the new tabs against the current selection without changing
     * itemSelected. If no new tab has the selected status, no segment is marked selected, and
     * several tabs with that status would all be marked selected.
     */
    fun setTabs(tabs: List<OffersTabItem>) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.tabs.value = tabs
            this@OffersCommonScreenViewModel.segment.value = tabs.map {
                SegmentItem(
                    name = it.title,
                    selected = it.status == this@OffersCommonScreenViewModel.itemSelected.value.status
                )
            }
        }
    }

    /**
     * Picks the first tab whose status matches and leaves the previous selection in place when
     * none does, yet still rebuilds the segments. Example: tabs with statuses [A, B] and state B
     * give itemSelected = tab B and segments [false, true]. With no tabs set yet, nothing can be
     * chosen, so setTabs has to run first.
     */
    fun setItemSelected(state: OffersStatus) {
        viewModelScope.launch {
            tabs.value.firstOrNull {
                it.status == state
            }?.let {
                this@OffersCommonScreenViewModel.itemSelected.value = it
            }
            this@OffersCommonScreenViewModel.segment.value = tabs.value.map {
                SegmentItem(
                    name = it.title,
                    selected = it.status == itemSelected.value.status
                )
            }
        }
    }

    /**
     * Writes without launching a coroutine, so the new value is already in place when the call
     * returns. Null clears the status.
     */
    fun setCatalogStatus(status: OffersStatus?) {
        this@OffersCommonScreenViewModel.catalogStatus.value = status
    }

    /**
     * Clears every loading flag, including the top and bottom ones, so a single delivery ends any
     * refresh or paging in progress. It stores the empty-state type along with the list.
     */
    fun setOffers(offers: List<MarketplaceListItems>, emptyType: EmptyType) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.offers.value = offers
            this@OffersCommonScreenViewModel.loading.value = false
            this@OffersCommonScreenViewModel.loadingAll.value = false
            this@OffersCommonScreenViewModel.loadingStories.value = false
            this@OffersCommonScreenViewModel.loadingTop.value = false
            this@OffersCommonScreenViewModel.loadingBottom.value = false

            this@OffersCommonScreenViewModel.emptyType.value = emptyType
        }
    }

    /**
     * Only raises or lowers the scroll-to-top request. The offers list is left untouched, and the
     * flag stays set until this is called again with false.
     */
    fun setEmptyOffers(scroll: Boolean = true) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.needScrollTop.value = scroll
        }
    }

    /**
     * Splits the item into its list and its show flag, which are kept in two separate flows.
     */
    fun setQuickFilters(quickFilters: QuickFiltersItem) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.quickFilters.value = quickFilters.items
            this@OffersCommonScreenViewModel.quickFiltersShow.value = quickFilters.show
        }
    }

    fun setStories(stories: List<StoryItem>) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.stories.value = stories
        }
    }

    fun setDatesSelected(datesSelected: Boolean) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.datesSelected.value = datesSelected
        }
    }

    /**
     * With isAll, the general and all flags both take loading, while the stories flag takes
     * isStories whatever loading is. For example, (true, true, false) gives loading true,
     * loadingAll true and loadingStories false. Without isAll, only the general flag changes.
     */
    fun setLoading(loading: Boolean, isAll: Boolean, isStories: Boolean) {
        viewModelScope.launch {
            if (isAll) {
                this@OffersCommonScreenViewModel.loading.value = loading
                this@OffersCommonScreenViewModel.loadingAll.value = loading
                this@OffersCommonScreenViewModel.loadingStories.value = isStories
            }
            else {
                this@OffersCommonScreenViewModel.loading.value = loading
            }
        }
    }

    fun setLoadingTop(loadingTop: Boolean) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.loadingTop.value = loadingTop
        }
    }

    fun setLoadingBottom(loadingBottom: Boolean) {
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.loadingBottom.value = loadingBottom
        }
    }

    /**
     * The sort runs on the caller's thread before the launch, and only the write happens in the
     * coroutine. An empty group ranks as if its latest date were the current time, so it sorts
     * above groups whose dates are all earlier. For example, an empty group and groups ending at
     * 10:00 and 12:00 on a past day come out as empty, 12:00, 10:00. Unlike setOffers, this leaves
     * loadingStories unchanged.
     */
    fun setVacancies(vacancies: List<VacancyListItems>, emptyType: EmptyType = EmptyType.Filters) {
        // Groups with the latest vacancy date come first; empty groups count as "now"
        val now = ZonedDateTime.now()
        val sortedVacancies = vacancies.sortedByDescending {
            // ZonedDateTime.now() is read once before the sort. So every empty group gets the
            // same key in every comparison.
            it.items.maxOfOrNull {
                it.date
            } ?: now
        }
        viewModelScope.launch {
            this@OffersCommonScreenViewModel.vacancies.value = sortedVacancies
            this@OffersCommonScreenViewModel.loading.value = false
            this@OffersCommonScreenViewModel.loadingAll.value = false
            this@OffersCommonScreenViewModel.loadingTop.value = false
            this@OffersCommonScreenViewModel.loadingBottom.value = false

            this@OffersCommonScreenViewModel.emptyType.value = emptyType
        }
    }
}
