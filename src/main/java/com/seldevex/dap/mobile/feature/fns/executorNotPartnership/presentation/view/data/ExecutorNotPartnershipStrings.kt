/*
 * Groups a screen's title, description and button texts into one value.
 */
package com.seldevex.dap.mobile.feature.fns.executorNotPartnership.presentation.view.data

data class ExecutorNotPartnershipStrings(
    val title: String = "",
    val description: String = "",
    val button: String = ""
)
