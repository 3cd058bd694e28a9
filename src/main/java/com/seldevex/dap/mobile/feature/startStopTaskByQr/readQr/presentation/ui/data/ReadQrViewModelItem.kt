/*
 * Bundles the read-QR screen's display texts into one immutable value; each field defaults to
 * empty, so a new item shows blank text.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.ui.data

data class ReadQrViewModelItem(
    val title: String = "",
    val info: String = "",
    val orLabel: String = "",
    val inputHint: String = "",
    val cameraPermissionButton: String = "",
    val cameraPermissionInfo: String = "",
    val errorScanQr: String = "",
    val errorQrCodeExpired: String = "",
    val errorTaskStopped: String = "",
)
