/*
 * Failure case of CardDeleteEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState

data class CardDeleteError(val message: String) : CardDeleteEntity()
