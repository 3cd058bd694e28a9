/*
 * Builds the scan screen's display item from the title, text and error strings that
 * QRCodeScanResource returns.
 */
package com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.provider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.task.QRCodeScanResource
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.QRCodeScreenItem

class QRCodeScanStringProvider @Inject constructor() {

    /**
     * Created directly, not injected, so each provider instance has its own resource.
     */
    private val resource: QRCodeScanResource = QRCodeScanResource()

    /**
     * Builds a new item on every call.
     */
    fun getItem(): QRCodeScreenItem {
        return QRCodeScreenItem(
            title = resource.getTitle(),
            text = resource.getText(),
            error = resource.getError(),
        )
    }
}
