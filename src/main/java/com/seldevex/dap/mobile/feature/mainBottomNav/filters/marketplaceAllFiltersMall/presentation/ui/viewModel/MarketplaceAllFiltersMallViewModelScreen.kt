/*
 * Keeps the mall filter screen's state in three StateFlows: the content item and two loading
 * flags. Each is exposed read-only, and only its setter writes it. Every setter launches its write
 * as a coroutine on viewModelScope, so the new value may not be visible yet when the call returns.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.ui.data.MarketplaceAllFiltersMallViewModelItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MarketplaceAllFiltersMallViewModelScreen(
) : ViewModel() {
    private val item = MutableStateFlow(MarketplaceAllFiltersMallViewModelItem())
    val itemState: StateFlow<MarketplaceAllFiltersMallViewModelItem> = item.asStateFlow()

    private val loadingBottom = MutableStateFlow(false)
    val loadingBottomState: StateFlow<Boolean> = loadingBottom.asStateFlow()

    private val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()

    fun setItem(item: MarketplaceAllFiltersMallViewModelItem) {
        // An item arriving also clears the loading flag, and this clear is queued before the item
        // write.
        setLoading(false)
        viewModelScope.launch {
            this@MarketplaceAllFiltersMallViewModelScreen.item.value = item
        }
    }

    fun setLoadingBottom(loadingBottom: Boolean) {
        viewModelScope.launch {
            this@MarketplaceAllFiltersMallViewModelScreen.loadingBottom.value = loadingBottom
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@MarketplaceAllFiltersMallViewModelScreen.loading.value = loading
        }
    }
}
