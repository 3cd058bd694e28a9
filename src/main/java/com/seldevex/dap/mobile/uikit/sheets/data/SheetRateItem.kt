package com.seldevex.dap.mobile.uikit.sheets.data

import java.io.Serializable

/**
 * Serializable lets the item be stored in a Bundle.
 */
data class SheetRateItem(
    val title: String = "",
    val text: String = "",
    val button: String = "",
    val infoText: String = "",
    val errorText: String = ""
) : Serializable {
}
