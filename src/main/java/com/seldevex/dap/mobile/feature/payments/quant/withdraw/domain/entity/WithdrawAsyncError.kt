/*
 * WithdrawState failure case named Async, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

data class WithdrawAsyncError(val message: String) : WithdrawState()
