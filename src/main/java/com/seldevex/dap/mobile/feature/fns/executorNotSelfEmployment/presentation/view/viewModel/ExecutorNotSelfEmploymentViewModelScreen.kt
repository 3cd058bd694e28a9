/*
 * Holds the strings for the not-self-employed executor screen in a state flow, so a screen can
 * push a new set and observe the latest one.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.view.viewModel.data.ExecutorNotSelfEmploymentStrings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ExecutorNotSelfEmploymentViewModelScreen : ViewModel() {

    /**
     * Private mutable source of the state; only setStrings writes to it, and it starts with a
     * default-constructed strings object.
     */
    private val strings: MutableStateFlow<ExecutorNotSelfEmploymentStrings> =
        MutableStateFlow(ExecutorNotSelfEmploymentStrings())
    val stringsState: StateFlow<ExecutorNotSelfEmploymentStrings> = strings.asStateFlow()

    fun setStrings(strings: ExecutorNotSelfEmploymentStrings) {
        // The assignment runs in a coroutine, so the new value reaches collectors after setStrings
        // returns; the qualified this is needed because the parameter shadows the property.
        viewModelScope.launch {
            this@ExecutorNotSelfEmploymentViewModelScreen.strings.value = strings
        }
    }

}
