/*
 * Sealed root for the states the receipts list view model publishes.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.viewModel

sealed class ReceiptsListViewModelState
