/*
 * Failure case of CardsEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity

data class CardsError(val message: String) : CardsEntity()
