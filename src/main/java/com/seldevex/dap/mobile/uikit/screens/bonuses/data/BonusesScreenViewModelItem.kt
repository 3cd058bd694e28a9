/*
 * Immutable holder of a title, show/hide button labels and completed text.
 */
package com.seldevex.dap.mobile.uikit.screens.bonuses.data

data class BonusesScreenViewModelItem(
    val title: String = "",
    val buttonShow: String = "",
    val buttonHide: String = "",
    val textCompleted: String = ""
)
