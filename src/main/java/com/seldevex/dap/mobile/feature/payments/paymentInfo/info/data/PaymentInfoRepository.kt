/*
 * Fetches a user's card data through the profile controller on the injected coroutine context and
 * turns the network result into a payment card entity. A network error of type BadAnswer becomes
 * PaymentCreditCardErrorLoad, which carries no message. Any other error type becomes
 * PaymentCreditCardError with the network message. On success, the network item is mapped with
 * MapNetworkEntity and wrapped in PaymentCreditCardSuccess.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.data

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserCreditData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.IPaymentInfoRepository
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentCreditCardEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentCreditCardError
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentCreditCardErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentCreditCardSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserCreditCardNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserCreditCardNetworkSuccess
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.payment.NetworkUserCreditData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

class PaymentInfoRepository @Inject constructor(
    private val profileController: IProfileController,
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
) : IPaymentInfoRepository {

    /**
     * The controller call and the mapping both run on coroutinesContext, and the result is handed
     * back to the caller's context. The when is used as a value without an else branch, so the
     * compiler requires these two subtypes to cover every network result; a new result type would
     * force a new branch here.
     */
    override suspend fun getUserCardType(uuid: String): PaymentCreditCardEntity = withContext(coroutinesContext) {
        val userCreditCardNetwork = profileController.getUserCreditCard(uuid)
        return@withContext when (userCreditCardNetwork) {
            is UserCreditCardNetworkError -> {
                when (userCreditCardNetwork.type) {
                    HttpError.BadAnswer -> PaymentCreditCardErrorLoad
                    else -> PaymentCreditCardError(userCreditCardNetwork.message)
                }
            }

            is UserCreditCardNetworkSuccess -> {
                PaymentCreditCardSuccess(mapUserCreditCard(userCreditCardNetwork.item))
            }
        }
    }

    private fun mapUserCreditCard(data: NetworkUserCreditData): UserCreditData {
        return mapNetworkEntity.mapNetworkUserCreditData(data)
    }

}
