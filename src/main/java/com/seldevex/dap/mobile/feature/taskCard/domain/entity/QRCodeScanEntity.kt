/*
 * Sealed QR scan result: the error and success variants each carry a title and message, while the
 * server error carries nothing.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

sealed class QRCodeScanEntity {

    data class QRCodeScanMainError(val title: String, val message: String): QRCodeScanEntity()
    data object QRCodeScanServerError: QRCodeScanEntity()
    data class QRCodeScanSuccess(val title: String, val message: String): QRCodeScanEntity()

}
