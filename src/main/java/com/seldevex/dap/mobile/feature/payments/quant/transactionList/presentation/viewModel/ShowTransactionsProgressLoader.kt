/*
 * Singleton state telling the transaction list screen to show a loader.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel

data object ShowTransactionsProgressLoader : TransactionListViewModelState()
