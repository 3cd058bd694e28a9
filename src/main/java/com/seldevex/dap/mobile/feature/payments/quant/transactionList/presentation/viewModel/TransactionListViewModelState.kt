/*
 * Sealed base of the states the transaction list view model publishes.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel

sealed class TransactionListViewModelState
