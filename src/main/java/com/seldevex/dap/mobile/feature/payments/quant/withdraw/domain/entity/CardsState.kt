/*
 * Sealed base type that CardsEmptyState and CardsSuccessState extend.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

sealed class CardsState
