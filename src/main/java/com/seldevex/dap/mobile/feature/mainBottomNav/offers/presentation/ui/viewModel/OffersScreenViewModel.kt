/*
 * Keeps the offers screen's state as separate state flows, each written through a private mutable
 * flow and read through a read-only public view. Callers push data in through the setters, and
 * each setter writes inside a coroutine on the view model's scope. setOffers publishes the list
 * and clears every loading flag at once, so it is the call that ends a load. setLoading,
 * setLoadingTop and setLoadingBottom raise those flags beforehand.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.EmptyType
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFiltersItem
import com.seldevex.dap.mobile.uikit.block.data.StatusBannerItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OffersScreenViewModel: ViewModel() {
    /**
     * The mutable flow stays private and only its asStateFlow view is exposed, so observers can
     * read but never write, and every change goes through a setter.
     */
    private val item = MutableStateFlow(OffersScreenViewModelItem())
    val itemState: StateFlow<OffersScreenViewModelItem> = item.asStateFlow()

    private val offers = MutableStateFlow<List<MarketplaceListItems>>(listOf())
    val offersData: StateFlow<List<MarketplaceListItems>> = offers.asStateFlow()

    private val banners = MutableStateFlow<List<StatusBannerItem>>(listOf())
    val bannersData: StateFlow<List<StatusBannerItem>> = banners.asStateFlow()

    private val quickFilters = MutableStateFlow<List<QuickFilterItem>>(listOf())
    val quickFiltersData: StateFlow<List<QuickFilterItem>> = quickFilters.asStateFlow()

    /**
     * Starts true, so quick filters count as shown until setQuickFilters supplies a show flag.
     */
    private val quickFiltersShow = MutableStateFlow(true)
    val quickFiltersShowData: StateFlow<Boolean> = quickFiltersShow.asStateFlow()

    private val stories = MutableStateFlow<List<StoryItem>>(listOf())
    val storiesData: StateFlow<List<StoryItem>> = stories.asStateFlow()

    private val datesSelected = MutableStateFlow(false)

    /**
     * Starts true, like loading below, so the screen opens in a full loading state until setOffers
     * or setLoading clears it.
     */
    private val loadingAll = MutableStateFlow(true)
    val loadingAllData: StateFlow<Boolean> = loadingAll.asStateFlow()

    private val loadingStories = MutableStateFlow(false)
    val loadingStoriesData: StateFlow<Boolean> = loadingStories.asStateFlow()

    private val loading = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = loading.asStateFlow()

    private val loadingTop = MutableStateFlow(false)
    val loadingTopData: StateFlow<Boolean> = loadingTop.asStateFlow()

    private val loadingBottom = MutableStateFlow(false)
    val loadingBottomData: StateFlow<Boolean> = loadingBottom.asStateFlow()

    private val emptyType = MutableStateFlow(EmptyType.Filters)

    /**
     * Each setter writes through viewModelScope.launch, so no write happens once the view model is
     * cleared and its scope is cancelled.
     */
    fun setItem(item: OffersScreenViewModelItem) {
        viewModelScope.launch {
            this@OffersScreenViewModel.item.value = item
        }
    }

    /**
     * Publishing offers ends any kind of load. The top, bottom, stories, all and plain flags all
     * go false in one coroutine, so callers need not clear them one by one.
     */
    fun setOffers(
        offers: List<MarketplaceListItems>,
        emptyType: EmptyType = EmptyType.Filters
    ) {
        viewModelScope.launch {
            this@OffersScreenViewModel.offers.value = offers
            this@OffersScreenViewModel.loading.value = false
            this@OffersScreenViewModel.loadingAll.value = false
            this@OffersScreenViewModel.loadingStories.value = false
            this@OffersScreenViewModel.loadingTop.value = false
            this@OffersScreenViewModel.loadingBottom.value = false
            // Callers that omit emptyType record Filters.
            this@OffersScreenViewModel.emptyType.value = emptyType
        }
    }

    fun setBanners(banners: List<StatusBannerItem>) {
        viewModelScope.launch {
            this@OffersScreenViewModel.banners.value = banners
        }
    }

    fun setQuickFilters(quickFilters: QuickFiltersItem) {
        viewModelScope.launch {
            // Items and the show flag come from one QuickFiltersItem and are written in the same
            // coroutine, so they change together.
            this@OffersScreenViewModel.quickFilters.value = quickFilters.items
            this@OffersScreenViewModel.quickFiltersShow.value = quickFilters.show
        }
    }

    fun setStories(stories: List<StoryItem>) {
        viewModelScope.launch {
            this@OffersScreenViewModel.stories.value = stories
        }
    }

    fun setDatesSelected(datesSelected: Boolean) {
        viewModelScope.launch {
            this@OffersScreenViewModel.datesSelected.value = datesSelected
        }
    }

    /**
     * With isAll, loading and loadingAll take the loading value, and loadingStories takes
     * isStories. For example, (true, true, true) sets all three flags, and (false, true, true)
     * clears two but leaves loadingStories true. Without isAll, only loading changes and isStories
     * is ignored.
     */
    fun setLoading(loading: Boolean, isAll: Boolean, isStories: Boolean) {
        viewModelScope.launch {
            if (isAll) {
                this@OffersScreenViewModel.loading.value = loading
                this@OffersScreenViewModel.loadingAll.value = loading
                this@OffersScreenViewModel.loadingStories.value = isStories
            } else {
                this@OffersScreenViewModel.loading.value = loading
            }
        }
    }

    /**
     * loadingTop is raised here and cleared either here or by setOffers.
     */
    fun setLoadingTop(loadingTop: Boolean) {
        viewModelScope.launch {
            this@OffersScreenViewModel.loadingTop.value = loadingTop
        }
    }

    /**
     * loadingBottom works the same way: raised here and cleared either here or by setOffers.
     */
    fun setLoadingBottom(loadingBottom: Boolean) {
        viewModelScope.launch {
            this@OffersScreenViewModel.loadingBottom.value = loadingBottom
        }
    }
}
