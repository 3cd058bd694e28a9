/*
 * Field-less WithdrawState singleton, a separate case from WithdrawSuccessState.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

data object WithdrawAsyncSuccess : WithdrawState()
