/*
 * Payload-free success outcome of the interactor's suspend deleteCard method.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

data object CardDeleteSuccessState : CardDeleteState()
