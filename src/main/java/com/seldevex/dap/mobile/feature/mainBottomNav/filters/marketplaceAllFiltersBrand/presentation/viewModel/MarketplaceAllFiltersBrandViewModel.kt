/*
 * Drives the brand filter screen by keeping a working brand list, asking the interactor to toggle
 * or reset selections, and publishing a fresh SetupBrands state built by the string provider after
 * every change. setupScreen has to run first, because it records the incoming list both as the
 * working list and as the baseline that decides whether Apply is shown. Leaving the screen goes
 * through the interactor, with or without the current list, and always carries the fromMain flag.
 * Each brand tap also sends an analytics event.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.IMarketplaceAllFiltersBrandInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.stringProvider.MarketplaceAllFiltersBrandStringProvider

import kotlinx.coroutines.launch
import javax.inject.Inject

class MarketplaceAllFiltersBrandViewModel @Inject constructor(
    private val interactor: IMarketplaceAllFiltersBrandInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: MarketplaceAllFiltersBrandStringProvider,
): ViewModel() {

    private val mutableState = MutableLiveData<MarketplaceAllFiltersBrandViewModelState>()
    val state: LiveData<MarketplaceAllFiltersBrandViewModelState> get() = mutableState

    private var items: List<MetaBrandData> = listOf()
    /**
     * previous is the list as received in setupScreen; items is compared against it to decide
     * showApply.
     */
    private var previous: List<MetaBrandData> = listOf()
    private var fromMain: Boolean = false

    fun setupScreen(items: List<MetaBrandData>, fromMain: Boolean){
        viewModelScope.launch {
            this@MarketplaceAllFiltersBrandViewModel.items = items
            this@MarketplaceAllFiltersBrandViewModel.fromMain = fromMain
            this@MarketplaceAllFiltersBrandViewModel.previous = items
            setupBrands()
        }
    }

    /**
     * The tap event is sent before the list update is launched.
     */
    fun selectCategory(item: MetaBrandData){
        eventExtraBrandTap()
        viewModelScope.launch {
            this@MarketplaceAllFiltersBrandViewModel.items = interactor.selectBrand(item, this@MarketplaceAllFiltersBrandViewModel.items)
            setupBrands()
        }
    }

    fun applyFilters(navHostController: NavHostController){
       interactor.goBackWithResult(navHostController, items, fromMain)
    }

    /**
     * Replaces items with the interactor's reset result, but previous stays unchanged, so Apply
     * can still be shown after a reset.
     */
    fun reset(){
        viewModelScope.launch {
            this@MarketplaceAllFiltersBrandViewModel.items = interactor.reset(items)
            setupBrands()
        }
    }

    /**
     * Both flags are computed from the same items snapshot: showReset from checkAnyBrandSelected,
     * and showApply from checkShowApplyButton comparing items with previous.
     */
    private fun setupBrands(){
        viewModelScope.launch {
            mutableState.value = SetupBrands(item = stringProvider.getItem(
                brands = this@MarketplaceAllFiltersBrandViewModel.items,
                showReset = interactor.checkAnyBrandSelected(this@MarketplaceAllFiltersBrandViewModel.items),
                showApply = interactor.checkShowApplyButton(this@MarketplaceAllFiltersBrandViewModel.items, this@MarketplaceAllFiltersBrandViewModel.previous)
            ))
        }
    }

    /**
     * Leaves without passing the list back, unlike applyFilters.
     */
    fun goBack(navHostController: NavHostController){
        interactor.goBack(navHostController, fromMain)
    }

    fun eventExtraBrandTap(){
        analytics.uiEvent(
            screenType = RemoteScreenType.FILTER_SCREEN,
            eventType = EventType.ExtraBrandTap,
            params = interactor.getFilterParams()
        )
    }

}
