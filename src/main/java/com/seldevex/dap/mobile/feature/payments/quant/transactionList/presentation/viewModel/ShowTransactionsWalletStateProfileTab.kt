/*
 * Singleton state published right before navigating away after a card reload.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel

data object ShowTransactionsWalletStateProfileTab : TransactionListViewModelState()
