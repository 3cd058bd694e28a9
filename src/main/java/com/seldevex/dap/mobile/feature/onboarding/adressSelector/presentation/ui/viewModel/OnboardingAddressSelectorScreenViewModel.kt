/*
 * Keeps the address selector screen's state in three StateFlows: the text item, an error message
 * and the address list. Each is exposed read-only, and only its setter writes it. Every setter
 * writes inside viewModelScope, so the update is tied to the view model's lifetime and is not
 * applied once the view model is cleared.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.AddressSearchItem
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.ui.data.OnboardingAddressSelectorScreenViewModelItem

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnboardingAddressSelectorScreenViewModel: ViewModel() {

    private val item =
        MutableStateFlow(OnboardingAddressSelectorScreenViewModelItem())
    val itemState: StateFlow<OnboardingAddressSelectorScreenViewModelItem> =
        item.asStateFlow()

    private val error = MutableStateFlow("")
    val errorState: StateFlow<String> =
        error.asStateFlow()

    private val addressList = MutableStateFlow(listOf<AddressSearchItem>())
    val addressListState: StateFlow<List<AddressSearchItem>> =
        addressList.asStateFlow()

    fun setItem(item: OnboardingAddressSelectorScreenViewModelItem) {
        viewModelScope.launch {
            this@OnboardingAddressSelectorScreenViewModel.item.value = item
        }
    }
    fun setError(error: String) {
        viewModelScope.launch {
            this@OnboardingAddressSelectorScreenViewModel.error.value = error
        }
    }
    /**
     * StateFlow emits only when the new list differs by equality from the current one. If an
     * item's select flag is changed in place and the same list is passed back, nothing is emitted,
     * so a new list is needed.
     */
    fun setAddressList(list: List<AddressSearchItem>) {
        viewModelScope.launch {
            this@OnboardingAddressSelectorScreenViewModel.addressList.value = list
        }
    }
}
