/*
 * Failure case of TransactionListEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity

data class TransactionListError(val message: String) : TransactionListEntity()
