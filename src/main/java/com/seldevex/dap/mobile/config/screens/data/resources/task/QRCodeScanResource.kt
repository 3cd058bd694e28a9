/*
 * Supplies the three texts of the QR code scan screen. Each one is looked up under
 * SCAN_QR_CODE_SCREEN by its own key, with a bundled string given as defaultValue.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class QRCodeScanResource {

    private val screenType = RemoteScreenType.SCAN_QR_CODE_SCREEN

    fun getTitle() = RemoteResource(
        screenType = screenType,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.scan_qrCode_title)
    ).value

    fun getText() = RemoteResource(
        screenType = screenType,
        key = "Text",
        defaultValue = ResourcesManager.get(R.string.scan_qrCode_text)
    ).value

    /**
     * Builds a new RemoteResource on every call, so showing the error repeatedly repeats the
     * lookup.
     */
    fun getError() = RemoteResource(
        screenType = screenType,
        key = "Error",
        defaultValue = ResourcesManager.get(R.string.scan_qrCode_error)
    ).value
}
