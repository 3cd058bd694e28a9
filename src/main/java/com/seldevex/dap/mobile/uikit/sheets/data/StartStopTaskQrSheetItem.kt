/*
 * Carries a task id and five text fields for a start/stop QR sheet, with Java serialization.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import java.io.Serializable

data class StartStopTaskQrSheetItem(
    val taskId: Int = 0,
    val title: String = "",
    val code: String = "",
    val info: String = "",
    val uuidQr: String = "",
    val buttonString: String = ""
) : Serializable
