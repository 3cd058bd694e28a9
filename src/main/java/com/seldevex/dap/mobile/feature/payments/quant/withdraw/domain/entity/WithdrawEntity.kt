/*
 * Sealed base type that WithdrawSuccess and WithdrawLimitError extend, separate from
 * WithdrawState.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

sealed class WithdrawEntity
