/*
 * Sealed root type that declares no members of its own.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity

sealed class TransactionListEntity {
}
