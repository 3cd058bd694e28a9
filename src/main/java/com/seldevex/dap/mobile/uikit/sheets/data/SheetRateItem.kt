package com.seldevex.dap.mobile.uikit.sheets.data

import java.io.Serializable

/**
 * Fields are private and read only through the getters; Serializable lets the item be stored in a
 * Bundle.
 */
data class SheetRateItem(
    private val title: String = "",
    private val text: String = "",
    private val button: String = "",
    private val infoText: String = "",
    private val errorText: String = ""
) : Serializable {

    fun getTitle(): String = title

    fun getText(): String = text

    fun getButton(): String = button

    fun getInfoText(): String = infoText

    fun getErrorText(): String = errorText

}
