/*
 * Holds the region filter screen's state in four StateFlows: the region list, the screen labels,
 * save-button visibility and a reset flag. Callers push new values through the setters, and
 * collectors of the read-only flows receive them. The initial values are an empty list, default
 * texts and false for both flags.
 */
package com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.model.MarketplaceFilterRegionTexts
import com.seldevex.dap.mobile.uikit.screens.marketplaceFilterRegion.model.RegionViewItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MarketplaceFilterRegionViewModelScreen : ViewModel() {

    /**
     * Each private mutable flow backs a public read-only view, so only this class can write the
     * state.
     */
    private val regionsState: MutableStateFlow<List<RegionViewItem>> = MutableStateFlow(listOf())
    val regions: StateFlow<List<RegionViewItem>> = regionsState.asStateFlow()

    private val textsState: MutableStateFlow<MarketplaceFilterRegionTexts> = MutableStateFlow(MarketplaceFilterRegionTexts())
    val texts: StateFlow<MarketplaceFilterRegionTexts> = textsState.asStateFlow()

    private val showSaveButtonState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showSaveButton: StateFlow<Boolean> = showSaveButtonState.asStateFlow()

    private val resetSaveButtonState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val resetSaveButton: StateFlow<Boolean> = resetSaveButtonState.asStateFlow()

    /**
     * The assignment runs in a coroutine in viewModelScope, so it does nothing once the ViewModel
     * is cleared. StateFlow ignores a value equal to the current one.
     */
    fun setRegions(regions: List<RegionViewItem>) {
        viewModelScope.launch {
            regionsState.value = regions
        }
    }

    fun setTexts(texts: MarketplaceFilterRegionTexts) {
        viewModelScope.launch {
            textsState.value = texts
        }
    }

    fun setShowSaveButton(visible: Boolean) {
        viewModelScope.launch {
            showSaveButtonState.value = visible
        }
    }

    fun setResetSaveButton(enabled: Boolean) {
        viewModelScope.launch {
            resetSaveButtonState.value = enabled
        }
    }
}
