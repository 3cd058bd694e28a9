/*
 * Groups display texts and a delay; every field defaults to empty or zero, allowing a no-argument
 * instance.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.data

data class OutletSuggestScreenItem(
    val title: String = "",
    val hint: String = "",
    val shopText: String = "",
    val emptyText: String = "",
    val emptyStartText: String = "",
    val emptySupportText: String = "",
    val delay: Int = 0,
    val createButton: String = ""
)
