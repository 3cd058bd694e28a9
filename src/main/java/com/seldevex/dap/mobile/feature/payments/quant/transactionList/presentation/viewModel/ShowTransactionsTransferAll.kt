/*
 * State carrying the transfer-all item, or null when the transfer-all feature is off.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem

data class ShowTransactionsTransferAll(
    val item: TransferAllItem?,
) : TransactionListViewModelState()
