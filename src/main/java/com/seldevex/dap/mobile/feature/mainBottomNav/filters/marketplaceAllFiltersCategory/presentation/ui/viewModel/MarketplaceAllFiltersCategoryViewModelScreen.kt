/*
 * Holds the current category-screen content in a state flow for the UI to observe. setItem
 * replaces the whole item, and readers see it only through the read-only itemState.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.ui.data.MarketplaceAllFilterCategoryViewModelItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MarketplaceAllFiltersCategoryViewModelScreen : ViewModel() {

    /**
     * Starts as the default item, so collectors get empty texts and hidden buttons until setItem
     * runs.
     */
    private val item = MutableStateFlow(MarketplaceAllFilterCategoryViewModelItem())
    val itemState: StateFlow<MarketplaceAllFilterCategoryViewModelItem> = this.item.asStateFlow()

    fun setItem(item: MarketplaceAllFilterCategoryViewModelItem) {
        viewModelScope.launch {
            this@MarketplaceAllFiltersCategoryViewModelScreen.item.value = item
        }
    }

}
