/*
 * TransactionListViewModelState case that hands the screen its WithdrawalItem list.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel

import com.seldevex.dap.mobile.uikit.block.data.WithdrawalItem

data class ShowTransactions(val items: List<WithdrawalItem>) : TransactionListViewModelState()
