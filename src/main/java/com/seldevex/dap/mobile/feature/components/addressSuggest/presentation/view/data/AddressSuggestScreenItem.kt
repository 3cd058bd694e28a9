/*
 * Holds display texts and a delay for the address suggestion screen; every field defaults to empty
 * or zero.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.data

data class AddressSuggestScreenItem(
    val title: String = "",
    val hint: String = "",
    val emptyText: String = "",
    val delay: Int = 0,
    val defaultText: String = "",
)
