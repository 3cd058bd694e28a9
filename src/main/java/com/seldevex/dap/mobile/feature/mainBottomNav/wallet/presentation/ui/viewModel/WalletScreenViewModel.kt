/*
 * Keeps the wallet screen's state as separate observable streams: texts, screen state, wallet
 * items, transfer data and three loading flags. Each private MutableStateFlow is changed only by
 * its setter and exposed read-only through asStateFlow. Every setter writes inside a coroutine on
 * viewModelScope, so calls made after the ViewModel is cleared have no effect.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.presentation.ui.data.WalletScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferStatusItem
import com.seldevex.dap.mobile.uikit.screens.wallet.data.WalletItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WalletScreenViewModel: ViewModel() {

    /**
     * Starts with empty texts until setItem supplies real content.
     */
    private val item = MutableStateFlow(WalletScreenViewModelItem())
    val itemState: StateFlow<WalletScreenViewModelItem> = item.asStateFlow()

    private val screen = MutableStateFlow(ScreenState.Default)
    val screenState: StateFlow<ScreenState> = screen.asStateFlow()

    /**
     * Null until setTransferItem gives a value, and passing null clears it again.
     */
    private val transferItem = MutableStateFlow<TransferStatusItem?>(null)
    val transferItemState: StateFlow<TransferStatusItem?> = transferItem.asStateFlow()

    private val transferAllItem = MutableStateFlow<TransferAllItem?>(null)
    val transferAllItemState: StateFlow<TransferAllItem?> = transferAllItem.asStateFlow()

    private val showButton = MutableStateFlow(false)
    val showButtonState: StateFlow<Boolean> = showButton.asStateFlow()

    private val items = MutableStateFlow<List<WalletItem>>(emptyList())
    val itemsState: StateFlow<List<WalletItem>> = items.asStateFlow()

    /**
     * Starts true, so the main loading state shows from creation until setItems or
     * setLoading(false) runs.
     */
    private val loading = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = loading.asStateFlow()

    private val loadingTop = MutableStateFlow(false)
    val loadingTopData: StateFlow<Boolean> = loadingTop.asStateFlow()

    private val loadingProgress = MutableStateFlow(false)
    val loadingProgressData: StateFlow<Boolean> = loadingProgress.asStateFlow()

    /**
     * StateFlow compares values, so setting an item equal to the current one (data class equality)
     * notifies no collector.
     */
    fun setItem(item: WalletScreenViewModelItem) {
        viewModelScope.launch {
            this@WalletScreenViewModel.item.value = item
        }
    }

    fun setTransferItem(item: TransferStatusItem?) {
        viewModelScope.launch {
            this@WalletScreenViewModel.transferItem.value = item
        }
    }

    fun setTransferAllItem(item: TransferAllItem?) {
        viewModelScope.launch {
            this@WalletScreenViewModel.transferAllItem.value = item
        }
    }

    fun setScreenState(state: ScreenState) {
        viewModelScope.launch {
            this@WalletScreenViewModel.screen.value = state
        }
    }

    /**
     * Stores the list and button flag before clearing both loading flags, so when loading reads
     * false the new list is already in place. For example, a refresh started with
     * setLoadingTop(true) ends here without a separate setLoadingTop(false) call.
     */
    fun setItems(items: List<WalletItem>, showButton: Boolean) {
        viewModelScope.launch {
            this@WalletScreenViewModel.items.value = items
            this@WalletScreenViewModel.showButton.value = showButton
            this@WalletScreenViewModel.loading.value = false
            this@WalletScreenViewModel.loadingTop.value = false
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@WalletScreenViewModel.loading.value = loading
        }
    }

    fun setLoadingTop(loadingTop: Boolean) {
        viewModelScope.launch {
            this@WalletScreenViewModel.loadingTop.value = loadingTop
        }
    }

    /**
     * Unlike the other two loading flags, setItems never resets this one, so only this setter
     * changes it.
     */
    fun setLoadingProgress(loadingProgress: Boolean) {
        viewModelScope.launch {
            this@WalletScreenViewModel.loadingProgress.value = loadingProgress
        }
    }

}
