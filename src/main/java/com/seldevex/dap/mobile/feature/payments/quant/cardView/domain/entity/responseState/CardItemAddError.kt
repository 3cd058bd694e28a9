/*
 * Failure case of CardItemAddEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState

data class CardItemAddError(val message: String) : CardItemAddEntity()
