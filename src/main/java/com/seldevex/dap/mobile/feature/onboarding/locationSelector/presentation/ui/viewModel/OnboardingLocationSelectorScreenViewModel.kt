/*
 * Holds the screen's item, region list and error text in private MutableStateFlows, each exposed
 * to observers as a read-only StateFlow. Every setter assigns its value inside a viewModelScope
 * coroutine, so a setter called after the ViewModel is cleared has no effect.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.ui.data.OnboardingLocationSelectorViewModelItem

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnboardingLocationSelectorScreenViewModel: ViewModel() {

    private val item = MutableStateFlow(OnboardingLocationSelectorViewModelItem())
    val itemState = item.asStateFlow()

    private val regions = MutableStateFlow<List<WorkRegion>>(listOf())
    val regionsState = regions.asStateFlow()

    private val error = MutableStateFlow<String>("")
    val errorState = error.asStateFlow()

    fun setItem(item: OnboardingLocationSelectorViewModelItem) {
        viewModelScope.launch {
            // StateFlow skips values equal to the current one, and data-class equality means
            // setting an identical item notifies no collectors.
            this@OnboardingLocationSelectorScreenViewModel.item.value = item
        }
    }

    fun setRegions(list: List<WorkRegion>) {
        viewModelScope.launch {
            // map builds a new list and copy() a new element for each region, so later edits to
            // the caller's list do not alter the published state.
            this@OnboardingLocationSelectorScreenViewModel.regions.value = list.map { it.copy() }
        }
    }

    fun setError(error: String) {
        viewModelScope.launch {
            this@OnboardingLocationSelectorScreenViewModel.error.value = error
        }
    }
}
