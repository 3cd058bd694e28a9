/*
 * Closed set of four singleton screen states, so a when over them needs no else branch.
 */
package com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data

/**
 * [ScanState] - состояние экрана с UI
 */

sealed interface ScanState {
    data object Permission : ScanState
    data object Scanning : ScanState
    data object ReadyResult : ScanState
    data object Empty : ScanState
}
