/*
 * Lists what QRCodeScanViewModel publishes: SetupData carries the screen content, SetupState the
 * scanner mode, and EmptyState carries nothing.
 */
package com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.QRCodeScreenItem
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.ScanState

sealed class QRCodeScanViewModelState {
    data object EmptyState : QRCodeScanViewModelState()

    data class SetupData(val screenItem: QRCodeScreenItem) : QRCodeScanViewModelState()

    data class SetupState(val state: ScanState) : QRCodeScanViewModelState()
}
