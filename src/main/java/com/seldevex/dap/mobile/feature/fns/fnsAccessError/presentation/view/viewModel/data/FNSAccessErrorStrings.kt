/*
 * Four text values for the access error screen, each defaulting to empty.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.data

data class FNSAccessErrorStrings(
    val title: String = "",
    val text: String = "",
    val buttonText: String = "",
    val image: String = ""
)
