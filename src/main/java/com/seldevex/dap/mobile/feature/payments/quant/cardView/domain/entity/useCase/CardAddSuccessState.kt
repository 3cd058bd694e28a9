/*
 * Payload-free success outcome of the interactor's addCard, unlike CardAddSuccess.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

data object CardAddSuccessState : CardAddState()
