/*
 * Pairs a prompt text with a button label; both are required.
 */
package com.seldevex.dap.mobile.uikit.screens.project.data

data class OutletSuggestCreateItem(
    val text: String,
    val button: String
)
