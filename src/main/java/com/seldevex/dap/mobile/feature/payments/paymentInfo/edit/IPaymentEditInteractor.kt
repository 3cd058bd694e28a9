/*
 * Contract for the payment-edit screen: read and save performer data, navigate onward or back, and
 * supply the card-number length limit.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit

import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData

interface IPaymentEditInteractor {
    fun getPerformer(): PerformerRegistrationData

    fun savePerformer(data: PerformerRegistrationData)

    fun goToDocumentSelection(isIndividual: Boolean)

    fun goBack()

    fun getFilterLength(): Int
}
