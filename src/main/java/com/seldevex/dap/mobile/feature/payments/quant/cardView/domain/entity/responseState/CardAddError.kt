/*
 * Failure case of CardAddEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState

data class CardAddError(val message: String) : CardAddEntity()
