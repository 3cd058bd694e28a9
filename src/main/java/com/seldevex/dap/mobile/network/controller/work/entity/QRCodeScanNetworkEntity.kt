/*
 * Sealed result of sending QR data: a titled error, a server error with no text, or a titled
 * success.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

sealed class QRCodeScanNetworkEntity {

    data class QRCodeScanNetworkMainError(
        val title: String,
        val message: String
    ) : QRCodeScanNetworkEntity()

    data object QRCodeScanNetworkServerError : QRCodeScanNetworkEntity()

    data class QRCodeScanNetworkSuccess(
        val title: String,
        val message: String
    ) : QRCodeScanNetworkEntity()
}
