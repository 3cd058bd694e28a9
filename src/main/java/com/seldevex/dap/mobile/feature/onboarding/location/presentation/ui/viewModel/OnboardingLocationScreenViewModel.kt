/*
 * Holds the onboarding location screen's item and error text as mutable flows and exposes them
 * only as read-only StateFlows for the UI to collect. Each setter writes its flow from a coroutine
 * on viewModelScope, so the write is dropped once the ViewModel has been cleared.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.feature.onboarding.location.presentation.ui.data.OnboardingLocationScreenViewModelItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OnboardingLocationScreenViewModel : ViewModel() {

    private val item = MutableStateFlow(OnboardingLocationScreenViewModelItem())

    val itemState: StateFlow<OnboardingLocationScreenViewModelItem> = item.asStateFlow()

    private val error = MutableStateFlow("")

    val errorState: StateFlow<String> = error.asStateFlow()

    /**
     * Replaces the whole item rather than merging fields, so collectors of itemState receive
     * exactly the object passed in.
     */
    fun setItem(item: OnboardingLocationScreenViewModelItem) {
        viewModelScope.launch {
            this@OnboardingLocationScreenViewModel.item.value = item
        }
    }

    fun setError(error: String) {
        viewModelScope.launch {
            this@OnboardingLocationScreenViewModel.error.value = error
        }
    }
}
