/*
 * Holds the latest brand screen snapshot in a state flow that starts as an all-default item.
 * setItem replaces it from a coroutine in viewModelScope, so collectors of itemState get the new
 * value once that coroutine runs.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersBrand.presentation.ui.data.MarketplaceAllFiltersBrandViewModelItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MarketplaceAllFiltersBrandViewModelScreen: ViewModel(){

    private val item: MutableStateFlow<MarketplaceAllFiltersBrandViewModelItem> =
        MutableStateFlow(MarketplaceAllFiltersBrandViewModelItem())
    /**
     * Read-only view for collectors; writes go only through setItem.
     */
    val itemState: StateFlow<MarketplaceAllFiltersBrandViewModelItem> = item.asStateFlow()

    fun setItem(item: MarketplaceAllFiltersBrandViewModelItem){
        viewModelScope.launch { this@MarketplaceAllFiltersBrandViewModelScreen.item.value = item }
    }

}
