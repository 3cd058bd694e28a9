/*
 * Contract for fetching a user's card result by uuid; callers must be in a coroutine.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info

import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentCreditCardEntity

interface IPaymentInfoRepository {

    suspend fun getUserCardType(uuid: String): PaymentCreditCardEntity

}
