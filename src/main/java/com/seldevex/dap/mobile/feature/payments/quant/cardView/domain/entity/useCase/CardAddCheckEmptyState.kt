/*
 * Payload-free addCardCheck outcome, unlike the success variant carrying a card.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

data object CardAddCheckEmptyState : CardAddCheckState()
