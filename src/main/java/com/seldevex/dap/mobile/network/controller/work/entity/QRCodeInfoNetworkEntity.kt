/*
 * Sealed result of a QR code info lookup: an error with only a message, or a success carrying
 * executor info.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

import com.seldevex.dap.mobile.network.entity.clientStartStopQrTask.NetworkQrCodeExecutorInfo

sealed class QRCodeInfoNetworkEntity {

    data class QRCodeInfoNetworkEntityError(
        val message: String
    ) : QRCodeInfoNetworkEntity()

    /**
     * This shares its simple name with QRCodeScanNetworkEntity.QRCodeScanNetworkSuccess, so
     * references need the enclosing class.
     */
    data class QRCodeScanNetworkSuccess(
        val info: NetworkQrCodeExecutorInfo
    ) : QRCodeInfoNetworkEntity()
}
