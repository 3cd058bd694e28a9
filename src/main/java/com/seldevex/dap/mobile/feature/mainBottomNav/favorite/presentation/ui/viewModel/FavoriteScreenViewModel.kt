/*
 * Holds the favorites screen state in private MutableStateFlows, each exposed read-only through
 * asStateFlow. Every setter writes inside a coroutine launched in viewModelScope. Loading starts
 * true so progress shows until offers arrive. setOffers then clears all three loading flags
 * together.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.feature.mainBottomNav.favorite.presentation.ui.data.FavoriteScreenViewModelItem
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceListItems

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FavoriteScreenViewModel : ViewModel() {

    /**
     * Starts with empty texts until setItem supplies the real ones.
     */
    private val item = MutableStateFlow(FavoriteScreenViewModelItem())
    val itemState = item.asStateFlow()

    private val screen = MutableStateFlow(ScreenState.Default)
    val screenState = screen.asStateFlow()

    /**
     * StateFlow skips values equal to the current one, so setting an equal list does not emit
     * again.
     */
    private val offers = MutableStateFlow<List<MarketplaceListItems>>(listOf())
    val offersData = offers.asStateFlow()

    /**
     * Starts true so the first render shows the main loader.
     */
    private val loading = MutableStateFlow(true)
    val loadingData = loading.asStateFlow()

    private val loadingTop = MutableStateFlow(false)
    val loadingTopData = loadingTop.asStateFlow()

    private val loadingBottom = MutableStateFlow(false)
    val loadingBottomData = loadingBottom.asStateFlow()

    fun setItem(item: FavoriteScreenViewModelItem) {
        // Writes go through viewModelScope, so they stop once the ViewModel is cleared.
        viewModelScope.launch {
            this@FavoriteScreenViewModel.item.value = item
        }
    }

    fun setScreenState(state: ScreenState) {
        viewModelScope.launch {
            screen.value = state
        }
    }

    /**
     * Receiving data ends every kind of loading. For example, after setLoadingTop(true) for a
     * refresh, setOffers sets loading, loadingTop and loadingBottom all to false in one step.
     */
    fun setOffers(offers: List<MarketplaceListItems>) {
        viewModelScope.launch {
            this@FavoriteScreenViewModel.offers.value = offers
            loading.value = false
            loadingTop.value = false
            loadingBottom.value = false
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@FavoriteScreenViewModel.loading.value = loading
        }
    }

    fun setLoadingTop(loadingTop: Boolean) {
        viewModelScope.launch {
            this@FavoriteScreenViewModel.loadingTop.value = loadingTop
        }
    }

    fun setLoadingBottom(loadingBottom: Boolean) {
        viewModelScope.launch {
            this@FavoriteScreenViewModel.loadingBottom.value = loadingBottom
        }
    }

}
