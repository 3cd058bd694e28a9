/*
 * Holds one address suggestion: its id, text, and completion and selection flags.
 */
package com.seldevex.dap.mobile.uikit.screens.addressSuggest.data

data class AddressSuggestItem(
    val id: String = "",
    val address: String = "",
    val isComplete: Boolean = false,
    val isSelected: Boolean = false,
)
