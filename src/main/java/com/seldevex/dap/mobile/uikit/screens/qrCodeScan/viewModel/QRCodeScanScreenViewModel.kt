package com.seldevex.dap.mobile.uikit.screens.qrCodeScan.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.QRCodeScreenItem
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.ScanState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QRCodeScanScreenViewModel : ViewModel() {

    /**
     * The state stays Empty until the screen sets one.
     */
    private val stateFlow = MutableStateFlow<ScanState>(ScanState.Empty)
    val stateFlowData: StateFlow<ScanState> = stateFlow

    private val itemFlow = MutableStateFlow(QRCodeScreenItem())
    val itemFlowData: StateFlow<QRCodeScreenItem> = itemFlow.asStateFlow()

    private val errorSnackbarFlow = MutableStateFlow(false)
    val errorSnackbarFlowData: MutableStateFlow<Boolean> = errorSnackbarFlow

    private var resultTimerJob: Job? = null

    /**
     * #setError - установка ошибки при сканировании
     * @param error ошибка
     */
    fun setError(error: Boolean) {
        viewModelScope.launch {
            // StateFlow skips values equal to the current one, so repeating the same flag emits
            // nothing new.
            errorSnackbarFlow.value = error
        }
    }

    /**
     * #setScreenItem - установка данных экрана сканирования
     * @param item данные экрана сканирования
     */
    fun setScreenItem(item: QRCodeScreenItem) {
        viewModelScope.launch {
            itemFlow.value = item
        }
    }

    /**
     * #setState - установка состояния экрана
     * @param state состояние экрана
     */
    fun setState(state: ScanState) {
        resultTimerJob?.cancel()
        stateFlow.value = state
        // ReadyResult is shown for one second, then scanning resumes by itself.
        if (state is ScanState.ReadyResult) {
            resultTimerJob = viewModelScope.launch {
                // A later setState call cancels this timer. After the delay it replaces
                // the ReadyResult state with Scanning.
                delay(1000)
                stateFlow.value = ScanState.Scanning
            }
        }
    }

}
