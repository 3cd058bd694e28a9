/*
 * Singleton CardsState case that carries no card data, unlike CardsSuccessState.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

data object CardsEmptyState : CardsState()
