/*
 * Passes the select-individual screen's navigation requests straight to the injected router and
 * adds no logic of its own. goToDocument forwards the performer type unchanged, and goBack
 * forwards the back request.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.domain

import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.IPaymentSelectIndividualInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.IPaymentSelectIndividualRouter
import javax.inject.Inject

/**
 * The router comes from Dagger, which the router module binds to the edit activity.
 */
class PaymentSelectIndividualInteractor @Inject constructor(private val router: IPaymentSelectIndividualRouter) :
    IPaymentSelectIndividualInteractor {

    override fun goToDocument(type: PerformerType) {
        router.routDocument(type)
    }

    override fun goBack() {
        router.routBack()
    }
}
