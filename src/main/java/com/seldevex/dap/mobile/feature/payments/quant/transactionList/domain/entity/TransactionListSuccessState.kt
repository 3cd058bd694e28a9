/*
 * Success case of TransactionListState, holding WithdrawalItem entries ready for display.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.WithdrawalItem

data class TransactionListSuccessState(val items: List<WithdrawalItem>) : TransactionListState()
