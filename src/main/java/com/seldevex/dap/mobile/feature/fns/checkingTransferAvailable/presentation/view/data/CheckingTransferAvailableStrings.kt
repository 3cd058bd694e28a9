/*
 * Carries the screen's texts, each defaulting to empty until setStings supplies real values.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.data

data class CheckingTransferAvailableStrings(
    val title: String = "",
    val text: String = "",
    val selfEmploymentCheckText: String = "",
    val partnershipCheckText: String = "",
    val processingTransactionText: String = ""
)
