/*
 * Success case of TransactionListEntity, carrying the list of TransactionData records.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.payment.TransactionData

data class TransactionListSuccess(val items: List<TransactionData>) : TransactionListEntity()
