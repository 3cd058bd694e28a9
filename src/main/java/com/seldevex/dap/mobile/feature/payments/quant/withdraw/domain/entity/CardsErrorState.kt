/*
 * Failure case of CardsState, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

data class CardsErrorState(val message: String) : CardsState()
