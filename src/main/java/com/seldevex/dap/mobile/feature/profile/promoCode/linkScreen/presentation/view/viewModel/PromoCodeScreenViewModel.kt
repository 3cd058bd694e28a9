/*
 * Holds the promo code screen's display state as read-only StateFlows: the text item, the link and
 * documents strings, and a loading flag. Loading starts true. setData clears it in the same
 * coroutine that stores both strings, so by the time loading reads false, both strings are already
 * set. Each setter writes from a coroutine on viewModelScope, so nothing is written after the
 * ViewModel is cleared.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.presentation.view.data.PromoCodeScreenViewModelItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PromoCodeScreenViewModel : ViewModel() {
    private val item = MutableStateFlow(PromoCodeScreenViewModelItem())
    val itemState: StateFlow<PromoCodeScreenViewModelItem> = item.asStateFlow()

    private val linkInfo = MutableStateFlow("")
    val linkInfoState: StateFlow<String> = linkInfo.asStateFlow()

    private val documentsInfo = MutableStateFlow("")
    val documentsInfoState: StateFlow<String> = documentsInfo.asStateFlow()

    private val loading = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = loading.asStateFlow()

    fun setItem(item: PromoCodeScreenViewModelItem) {
        viewModelScope.launch { this@PromoCodeScreenViewModel.item.value = item }
    }

    fun setData(linkInfo: String, documentsInfo: String) {
        viewModelScope.launch {
            this@PromoCodeScreenViewModel.linkInfo.value = linkInfo
            this@PromoCodeScreenViewModel.documentsInfo.value = documentsInfo
            this@PromoCodeScreenViewModel.loading.value = false
        }
    }

    /**
     * This can set loading back to true, for example before a reload, and a later setData clears
     * it again.
     */
    fun setLoading(loading: Boolean) {
        viewModelScope.launch { this@PromoCodeScreenViewModel.loading.value = loading }
    }
}
