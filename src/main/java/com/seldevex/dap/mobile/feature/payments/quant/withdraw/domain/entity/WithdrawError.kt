/*
 * Failure case of WithdrawEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

data class WithdrawError(val message: String) : WithdrawEntity()
