/*
 * WithdrawState failure case named ErrorState, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

data class WithdrawErrorState(val message: String) : WithdrawState()
