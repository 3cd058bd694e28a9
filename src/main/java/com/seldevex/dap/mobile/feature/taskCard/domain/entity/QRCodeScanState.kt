/*
 * Sealed choice of how a scan is shown: as snackbar text or as a sheet item.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.entity

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

sealed class QRCodeScanState {

    data class QRCodeScanSnackbar(val text: String): QRCodeScanState()
    data class QRCodeScanSheet(val item: SheetItem): QRCodeScanState()
}
