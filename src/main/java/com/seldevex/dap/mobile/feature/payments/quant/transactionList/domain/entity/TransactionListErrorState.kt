/*
 * Failure case of TransactionListState, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity

data class TransactionListErrorState(val message: String) : TransactionListState()
