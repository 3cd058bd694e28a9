/*
 * Keeps the screen's view item in a state flow: it starts blank, setItem replaces it, and the UI
 * observes itemState.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.ui.data.LongTempoPermissionViewItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LongTempoPermissionScreenViewModel: ViewModel() {
    /**
     * Private mutable source; callers see only the read-only itemState.
     */
    private val item = MutableStateFlow(LongTempoPermissionViewItem())
    val itemState: StateFlow<LongTempoPermissionViewItem> = item.asStateFlow()

    fun setItem(item: LongTempoPermissionViewItem) {
        // Sets the value inside viewModelScope, so no update is made once the ViewModel is
        // cleared.
        viewModelScope.launch {
            this@LongTempoPermissionScreenViewModel.item.value = item
        }
    }

}
