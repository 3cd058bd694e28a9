/*
 * Keeps the current screen texts in a state flow. setStrings replaces the whole value from a
 * coroutine on the view model's scope, and collectors of stringsState receive each new value.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.data.ExecutorNotPartnershipStrings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ExecutorNotPartnershipViewModelScreen : ViewModel() {

    private val strings = MutableStateFlow(ExecutorNotPartnershipStrings())
    val stringsState: StateFlow<ExecutorNotPartnershipStrings> = strings.asStateFlow()

    fun setStrings(strings: ExecutorNotPartnershipStrings) {
        viewModelScope.launch {
            // The qualified this is needed because the parameter shadows the private field of the
            // same name.
            this@ExecutorNotPartnershipViewModelScreen.strings.value = strings
        }
    }
}
