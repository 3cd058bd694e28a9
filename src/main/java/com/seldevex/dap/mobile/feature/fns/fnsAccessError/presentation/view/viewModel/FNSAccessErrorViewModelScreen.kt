/*
 * Holds the text for an access error screen as a state flow that starts from an all-empty strings
 * object, and setStrings replaces the whole value from a coroutine in the view model scope.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.data.FNSAccessErrorStrings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FNSAccessErrorViewModelScreen : ViewModel() {
    private val strings =
        MutableStateFlow(FNSAccessErrorStrings())
    val stringsState: StateFlow<FNSAccessErrorStrings> = strings.asStateFlow()

    fun setStrings(strings: FNSAccessErrorStrings) {
        viewModelScope.launch {
            // The qualified this is needed because the parameter named strings shadows the field
            // of the same name.
            this@FNSAccessErrorViewModelScreen.strings.value = strings
        }
    }
}
