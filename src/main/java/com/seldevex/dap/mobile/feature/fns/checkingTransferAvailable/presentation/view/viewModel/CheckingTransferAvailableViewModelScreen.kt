/*
 * Holds two observable values for the check screen: its texts and its current processing step.
 * Callers push values through the two setters, and collectors of the read-only StateFlows get the
 * latest one; no step order is enforced.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.data.CheckingTransferAvailableProcessingState
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.data.CheckingTransferAvailableStrings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CheckingTransferAvailableViewModelScreen: ViewModel() {
    private val _stringsState = MutableStateFlow(CheckingTransferAvailableStrings())
    val stringsState: StateFlow<CheckingTransferAvailableStrings> = _stringsState.asStateFlow()

    /**
     * A screen that reads this before any setProcessing call shows the self-employment check.
     */
    private val _processingState = MutableStateFlow(CheckingTransferAvailableProcessingState.CHECK_SELF_EMPLOYMENT)
    val processingState: StateFlow<CheckingTransferAvailableProcessingState> = _processingState.asStateFlow()

    fun setStings(strings: CheckingTransferAvailableStrings) {
        // The write runs in a viewModelScope coroutine, so it is skipped once the view model is
        // cleared.
        viewModelScope.launch {
            _stringsState.value = strings
        }
    }

    fun setProcessing(processing: CheckingTransferAvailableProcessingState) {
        viewModelScope.launch {
            _processingState.value = processing
        }
    }
}
