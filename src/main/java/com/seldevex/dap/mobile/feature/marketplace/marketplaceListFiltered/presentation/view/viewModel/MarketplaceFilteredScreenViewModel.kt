/*
 * Holds the filtered marketplace screen's UI state as four StateFlows: the offer list, plus a
 * main, top and bottom loading flag. Each flow is private and mutable, is exposed read-only, and
 * changes only through the setter methods, which each write inside viewModelScope.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MarketplaceFilteredScreenViewModel: ViewModel() {
    private val offers = MutableStateFlow<List<MarketplaceListItems>>(listOf())
    val offersData = offers.asStateFlow()

    /**
     * Starts true, so the screen shows its main loader until setOffers or setLoading(false) runs.
     */
    private val loading = MutableStateFlow(true)
    val loadingData = loading.asStateFlow()

    private val loadingTop = MutableStateFlow(false)
    val loadingTopData = loadingTop.asStateFlow()

    private val loadingBottom = MutableStateFlow(false)
    val loadingBottomData = loadingBottom.asStateFlow()

    // New offers replace the list and clear every loading indicator
    fun setOffers(offers: List<MarketplaceListItems>) {
        // Writes run in viewModelScope, so calls made after the ViewModel is cleared change
        // nothing.
        viewModelScope.launch {
            // The qualified this is needed because the parameter shadows the offers property.
            this@MarketplaceFilteredScreenViewModel.offers.value = offers
            loading.value = false
            loadingTop.value = false
            loadingBottom.value = false
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@MarketplaceFilteredScreenViewModel.loading.value = loading
        }
    }

    fun setLoadingTop(loadingTop: Boolean) {
        viewModelScope.launch {
            this@MarketplaceFilteredScreenViewModel.loadingTop.value = loadingTop
        }
    }
    fun setLoadingBottom(loadingBottom: Boolean) {
        viewModelScope.launch {
            this@MarketplaceFilteredScreenViewModel.loadingBottom.value = loadingBottom
        }
    }
}
