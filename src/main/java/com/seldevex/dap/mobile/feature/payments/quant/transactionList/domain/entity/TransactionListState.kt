/*
 * Sealed screen state that getTransactions returns, as an error or a success subtype.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity

sealed class TransactionListState {
}
