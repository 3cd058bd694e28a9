/*
 * Declares what the payment info screen calls on its domain layer. Plain navigation calls sit
 * beside suspend loads that must run in a coroutine. getPerformer is the only data read here that
 * does not suspend.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info

import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.feature.main.domain.entity.UserEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentCreditCardEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentUserState

interface IPaymentInfoInteractor {

    fun goBack()

    fun goToCheck(url: String)

    fun goToEdit(number: String)

    suspend fun getUserCardType(): PaymentCreditCardEntity

    suspend fun getPaymentStatus(): PaymentUserState

    fun getPerformer(): PerformerRegistrationData

    suspend fun getExecutor(): UserEntity

    fun goMain()

}
