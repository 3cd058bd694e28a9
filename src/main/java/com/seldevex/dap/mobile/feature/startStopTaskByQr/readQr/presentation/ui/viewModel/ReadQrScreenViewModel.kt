/*
 * Keeps the read-QR screen's state as flows the UI collects: the typed code, the scan state, the
 * screen texts, and an error message with its visibility flags. Setting the scan state to
 * ReadyResult starts a timer job that turns it back into Scanning after two seconds. Showing or
 * hiding an error sets or clears the message, the snackbar flag and the Compose error state
 * together.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.ui.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.ui.data.ReadQrViewModelItem
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.ScanState

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReadQrScreenViewModel : BaseViewModel() {

    private val code: MutableStateFlow<String> = MutableStateFlow("")
    val codeData = code.asStateFlow()

    private val stateFlow: MutableStateFlow<ScanState> = MutableStateFlow(ScanState.Empty)
    /**
     * Upcast instead of asStateFlow, so the exposed object is the mutable flow itself.
     */
    val stateFlowData: StateFlow<ScanState> = stateFlow

    private val screenItem: MutableStateFlow<ReadQrViewModelItem> = MutableStateFlow(
        ReadQrViewModelItem()
    )
    val screenItemData = screenItem.asStateFlow()

    private val errorSnackbarFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val errorSnackbarFlowData: MutableStateFlow<Boolean> = errorSnackbarFlow

    private val errorMessage: MutableStateFlow<String> = MutableStateFlow("")
    val errorMessageData: MutableStateFlow<String> = errorMessage

    /**
     * Compose snapshot state kept equal to errorSnackbarFlow by setAndShowError and hideError.
     */
    val error: MutableState<Boolean> = mutableStateOf(false)

    fun setCode(inputCode: String) {
        this.code.value = inputCode
    }

    private var resultTimerJob: Job? = null

    fun setState(state: ScanState) {
        // Example: ReadyResult, then Empty within 2000 ms; cancelling here keeps Empty instead of
        // letting the old timer switch it to Scanning.
        resultTimerJob?.cancel()
        stateFlow.value = state
        if (state == ScanState.ReadyResult) {
            // show the result briefly, then go back to scanning
            resultTimerJob = viewModelScope.launch {
                // A later setState call cancels this timer. After the delay it replaces the
                // ReadyResult state with Scanning.
                delay(2000L)
                stateFlow.value = ScanState.Scanning
            }
        }
    }

    fun setScreenItem(item: ReadQrViewModelItem) {
        viewModelScope.launch {
            screenItem.value = item
        }
    }

    fun setAndShowError(message: String) {
        viewModelScope.launch {
            // The message is written before the flag, so a collector that sees true already finds
            // the new text.
            errorMessage.value = message
            errorSnackbarFlow.value = true
            error.value = true
        }
    }

    fun hideError() {
        viewModelScope.launch {
            errorMessage.value = ""
            errorSnackbarFlow.value = false
            error.value = false
        }
    }

    /**
     * Resets only the code; the scan state, texts and errors keep their values.
     */
    fun clearData() {
        code.value = ""
    }
}
