/*
 * Plain immutable holder pairing a title with a button label text.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.data

data class BonusInfoScreenViewModelItem(
    val title: String = "",
    val button: String = ""
)
