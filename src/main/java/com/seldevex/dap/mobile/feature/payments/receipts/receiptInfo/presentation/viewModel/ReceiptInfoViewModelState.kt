/*
 * Closed set of states the receipt details view model publishes.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.viewModel

sealed class ReceiptInfoViewModelState
