/*
 * Sealed base type that WithdrawSuccessState, WithdrawAsyncSuccess and WithdrawLimitErrorState
 * extend.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

sealed class WithdrawState
