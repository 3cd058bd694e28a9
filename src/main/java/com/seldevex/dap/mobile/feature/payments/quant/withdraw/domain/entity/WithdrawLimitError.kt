/*
 * WithdrawEntity case whose limit may be null, unlike the non-null WithdrawLimitErrorState.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

data class WithdrawLimitError(val limit: Int?) : WithdrawEntity()
