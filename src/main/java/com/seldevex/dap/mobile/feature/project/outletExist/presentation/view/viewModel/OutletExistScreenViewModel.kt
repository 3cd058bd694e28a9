/*
 * Keeps the current screen content in a state flow exposed read-only; each call to setItemScreen
 * replaces the whole item, which observers then receive.
 */
package com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.data.OutletExistScreenItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OutletExistScreenViewModel : ViewModel() {

    private val itemScreen = MutableStateFlow(OutletExistScreenItem())
    val itemScreenData: StateFlow<OutletExistScreenItem> = itemScreen.asStateFlow()

    fun setItemScreen(itemScreen: OutletExistScreenItem) {
        viewModelScope.launch {
            // The qualified this is required because the parameter shadows the property of the
            // same name.
            this@OutletExistScreenViewModel.itemScreen.value = itemScreen
        }
    }
}
