/*
 * WithdrawState case that requires a non-null Int limit, unlike WithdrawLimitError.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

data class WithdrawLimitErrorState(val limit: Int) : WithdrawState()
