/*
 * Holds the fiscal screen's UI state as five independent StateFlows: phase, status list, and three
 * StateBlockItem blocks. Each private mutable flow is exposed as a read-only view, so only the
 * setters here can change it. Every setter writes its value inside a viewModelScope coroutine.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.profile.fiscal.presentation.view.data.ProfileFiscalState
import com.seldevex.dap.mobile.uikit.block.data.LoadingItem
import com.seldevex.dap.mobile.uikit.block.data.StateBlockItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileFiscalScreenViewModel: ViewModel() {
    /**
     * Starts as Loading, so collectors see the loading phase until setState is called.
     */
    private val fiscal: MutableStateFlow<ProfileFiscalState> = MutableStateFlow(ProfileFiscalState.Loading)
    val fiscalState: StateFlow<ProfileFiscalState> = fiscal.asStateFlow()
    /**
     * Empty until setStatuses; StateFlow skips a value equal to the current one, so setting an
     * equal list emits nothing.
     */
    private val fiscalStatuses: MutableStateFlow<List<LoadingItem>> = MutableStateFlow(listOf())
    val fiscalStatusesState: StateFlow<List<LoadingItem>> = fiscalStatuses.asStateFlow()
    /**
     * Starts from a default StateBlockItem, as do the two block flows below.
     */
    private val fiscalItem: MutableStateFlow<StateBlockItem> = MutableStateFlow(StateBlockItem())
    val fiscalItemState: StateFlow<StateBlockItem> = fiscalItem.asStateFlow()

    private val selfEmployeeItem: MutableStateFlow<StateBlockItem> = MutableStateFlow(StateBlockItem())
    val selfEmployeeItemState: StateFlow<StateBlockItem> = selfEmployeeItem.asStateFlow()
    private val partnershipItem: MutableStateFlow<StateBlockItem> = MutableStateFlow(StateBlockItem())
    val partnershipItemState: StateFlow<StateBlockItem> = partnershipItem.asStateFlow()

    fun setState(state: ProfileFiscalState) {
        // Runs in viewModelScope, so once the view model is cleared and the scope cancelled, the
        // write no longer happens.
        viewModelScope.launch {
            fiscal.value = state
        }
    }

    fun setStatuses(fiscalStatuses: List<LoadingItem>) {
        viewModelScope.launch {
            // The qualified this is needed because the parameter shadows the property of the same
            // name.
            this@ProfileFiscalScreenViewModel.fiscalStatuses.value = fiscalStatuses
        }
    }

    fun setFiscal(item: StateBlockItem) {
        viewModelScope.launch {
            fiscalItem.value = item
        }
    }

    fun setSelfEmployee(item: StateBlockItem) {
        viewModelScope.launch {
            selfEmployeeItem.value = item
        }
    }

    fun setPartnership(item: StateBlockItem) {
        viewModelScope.launch {
            partnershipItem.value = item
        }
    }
}
