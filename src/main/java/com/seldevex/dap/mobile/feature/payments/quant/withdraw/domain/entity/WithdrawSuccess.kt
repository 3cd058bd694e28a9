/*
 * Field-less WithdrawEntity singleton, a different type from WithdrawSuccessState, so the two
 * never compare equal.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

data object WithdrawSuccess : WithdrawEntity()
