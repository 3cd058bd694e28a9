/*
 * TransactionListViewModelState case carrying an error message string to show.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel

data class ShowTransactionsError(val message: String) : TransactionListViewModelState()
