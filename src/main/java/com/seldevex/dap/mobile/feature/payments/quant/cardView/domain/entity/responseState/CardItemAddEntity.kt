/*
 * Sealed result of the CardItem-based addCard, addCardV3 and addCardV4 calls.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.responseState

sealed class CardItemAddEntity
