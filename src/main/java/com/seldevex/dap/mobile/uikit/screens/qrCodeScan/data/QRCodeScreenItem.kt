package com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data

/**
 * [QRCodeScreenItem] - данные экрана сканирования QR-кода
 */

data class QRCodeScreenItem(
    val title: String = "", val text: String = "", val error: String = ""
)
