/*
 * Holds the address screen's state as three independent flows: display texts, the chosen address
 * and an error message. Each flow is a private mutable flow with a read-only StateFlow view for
 * collectors. The setters are the only writers, and they need no particular call order.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.data.OnboardingAddressScreenViewModelItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OnboardingAddressScreenViewModel : ViewModel() {

    private val item = MutableStateFlow(OnboardingAddressScreenViewModelItem())
    val itemState: StateFlow<OnboardingAddressScreenViewModelItem> = item.asStateFlow()

    private val address = MutableStateFlow(Address())
    val addressState: StateFlow<Address> = address.asStateFlow()

    private val error = MutableStateFlow("")
    val errorState: StateFlow<String> = error.asStateFlow()

    /**
     * Each write runs in a coroutine on viewModelScope, so a call made after the ViewModel is
     * cleared has no effect. StateFlow also skips emitting a value equal to the current one.
     */
    fun setItem(item: OnboardingAddressScreenViewModelItem) {
        viewModelScope.launch { this@OnboardingAddressScreenViewModel.item.value = item }
    }

    fun setAddress(address: Address) {
        viewModelScope.launch { this@OnboardingAddressScreenViewModel.address.value = address }
    }

    fun setError(error: String) {
        viewModelScope.launch { this@OnboardingAddressScreenViewModel.error.value = error }
    }
}
