/*
 * Keeps the screen's current text item in a state flow. The private mutable flow starts as an
 * all-empty item, observers collect the read-only view, and setItem replaces the whole item at
 * once.
 */
package com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.ui.data.PushPermissionRequestScreenViewModelItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PushPermissionRequestScreenViewModel : ViewModel() {

    private val item = MutableStateFlow(PushPermissionRequestScreenViewModelItem())
    val itemState: StateFlow<PushPermissionRequestScreenViewModelItem> = item.asStateFlow()

    fun setItem(item: PushPermissionRequestScreenViewModelItem) {
        viewModelScope.launch {
            // The qualified this is needed because the parameter has the same name as the field.
            this@PushPermissionRequestScreenViewModel.item.value = item
        }
    }
}
