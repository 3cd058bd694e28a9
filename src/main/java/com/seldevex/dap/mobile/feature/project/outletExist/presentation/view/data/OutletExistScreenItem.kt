/*
 * Immutable text and suggested outlets for the outlet-exists screen; every field defaults to
 * empty, so a bare instance renders blank.
 */
package com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.data

import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem

data class OutletExistScreenItem(
    val title: String = "",
    val address: String = "",
    val text: String = "",
    val outletsTitle: String = "",
    val outletsShop: String = "",
    val outlets: List<OutletSuggestItem> = listOf(),
    val button: String = "",
)
