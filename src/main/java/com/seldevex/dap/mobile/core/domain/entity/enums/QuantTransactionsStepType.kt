/*
 * Names five step values as plain constants, with no data or lookup.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class QuantTransactionsStepType {
    TransactionList,
    Withdraw,
    WithdrawSuccess,
    CardView,
    CheckingTransferAvailable
}
