/*
 * Holds the referral friend screen's state in four StateFlows. Each is backed by a private
 * MutableStateFlow, so callers can only read the flows and change them through the setters.
 * Loading starts true and becomes false once setData delivers the friends and balance; setLoading
 * can set it either way. Every setter writes inside a coroutine launched on viewModelScope, so no
 * write happens after the ViewModel is cleared.
 */
package com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.view.data.ReferralFriendScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.referral.data.ReferralFriendItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReferralFriendScreenViewModel : ViewModel() {

    /**
     * Holds a default item until setItem is first called.
     */
    private val item = MutableStateFlow(ReferralFriendScreenViewModelItem())
    val itemState: StateFlow<ReferralFriendScreenViewModelItem> = item.asStateFlow()

    private val friendsInfo = MutableStateFlow<List<ReferralFriendItem>>(emptyList())
    val friendsInfoState: StateFlow<List<ReferralFriendItem>> = friendsInfo.asStateFlow()

    private val balanceInfo = MutableStateFlow("")
    val balanceInfoState: StateFlow<String> = balanceInfo.asStateFlow()

    /**
     * True from creation, so the screen reports loading until setData or setLoading(false) runs.
     */
    private val loading = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = loading.asStateFlow()

    fun setItem(item: ReferralFriendScreenViewModelItem) {
        viewModelScope.launch {
            // The qualified this is needed because the parameter item shadows the private flow of
            // the same name.
            this@ReferralFriendScreenViewModel.item.value = item
        }
    }

    /**
     * One coroutine writes the list and balance before clearing loading. An observer that reacts
     * to loading turning false therefore already finds the new data in the other two flows.
     */
    fun setData(friendsInfo: List<ReferralFriendItem>, balanceInfo: String) {
        viewModelScope.launch {
            this@ReferralFriendScreenViewModel.friendsInfo.value = friendsInfo
            this@ReferralFriendScreenViewModel.balanceInfo.value = balanceInfo
            this@ReferralFriendScreenViewModel.loading.value = false
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@ReferralFriendScreenViewModel.loading.value = loading
        }
    }
}
