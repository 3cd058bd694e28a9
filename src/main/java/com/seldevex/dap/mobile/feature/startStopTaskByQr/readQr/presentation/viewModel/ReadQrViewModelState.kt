/*
 * Lists the states the read-QR view model emits: SetupData and SetupState during setup,
 * QrClearInfo after a successful lookup, and QrInfoError followed by EmptyState after a failed
 * one.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.viewModel

import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.ui.data.ReadQrViewModelItem
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.ScanState

sealed class ReadQrViewModelState {
    data class SetupData(val screenItem: ReadQrViewModelItem) : ReadQrViewModelState()
    data class SetupState(val state: ScanState) : ReadQrViewModelState()
    data class QrInfoError(val message: String) : ReadQrViewModelState()
    data object EmptyState : ReadQrViewModelState()
    data object QrClearInfo : ReadQrViewModelState()
}
