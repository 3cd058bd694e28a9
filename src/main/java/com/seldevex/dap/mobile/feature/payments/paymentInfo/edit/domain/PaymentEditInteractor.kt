/*
 * Implements the payment-edit interactor. Performer reads and writes go to StorageManager,
 * navigation goes to the injected router, and the card field's length limit is a fixed constant.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.domain

import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.IPaymentEditInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.IPaymentEditRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class PaymentEditInteractor @Inject constructor(private val router: IPaymentEditRouter, private val storageManager: StorageManager) : IPaymentEditInteractor {

    override fun getPerformer(): PerformerRegistrationData = storageManager.getPerformer()

    /**
     * Writes straight to StorageManager, and no check on the data is made here.
     */
    override fun savePerformer(data: PerformerRegistrationData) {
        storageManager.savePerformer(data)
    }

    /**
     * Only forwards the flag. The router puts it into the destination's arguments.
     */
    override fun goToDocumentSelection(isIndividual: Boolean) {
        router.routDocumentSelection(isIndividual)
    }

    override fun goBack() {
        router.routBack()
    }

    // Maximum length of the card number field, spaces included
    override fun getFilterLength(): Int = 25

    companion object
}
