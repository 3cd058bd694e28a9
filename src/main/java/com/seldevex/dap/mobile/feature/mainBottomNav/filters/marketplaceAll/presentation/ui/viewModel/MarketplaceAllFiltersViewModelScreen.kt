/*
 * Holds the marketplace filter screen's current item and a loading flag in private mutable flows,
 * and exposes each only as a read-only StateFlow. Both setters write through coroutines launched
 * in viewModelScope, and setItem always clears the loading flag when it publishes a new item.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.data.MarketplaceAllFiltersViewModelItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MarketplaceAllFiltersViewModelScreen : ViewModel() {
    private val item = MutableStateFlow(MarketplaceAllFiltersViewModelItem())
    val itemState: StateFlow<MarketplaceAllFiltersViewModelItem> = item.asStateFlow()

    private val isLoading = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = isLoading.asStateFlow()

    fun setItem(item: MarketplaceAllFiltersViewModelItem) {
        viewModelScope.launch {
            setLoading(false)
            // The parameter shadows the field, so the qualified this is needed to reach the flow
            // rather than the argument.
            this@MarketplaceAllFiltersViewModelScreen.item.value = item
        }
    }

    fun setLoading(isLoading: Boolean) {
        viewModelScope.launch {
            this@MarketplaceAllFiltersViewModelScreen.isLoading.value = isLoading
        }
    }
}
