/*
 * Holds title, subtitle and empty-list text, each defaulting to empty.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.ui.data

data class PaymentsScreenViewModelItem(
    val title: String = "",
    val subtitle: String = "",
    val emptyText: String = ""
)
