/*
 * Serves the payment info screen by putting the user session, local storage, the payment
 * repository and the router behind IPaymentInfoInteractor. Profile and status reads go to the
 * session, the card lookup goes to the repository keyed by the stored token, and navigation calls
 * go straight to the router. Its only decision logic turns the executor's passport and payment
 * statuses into one PaymentUserState.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain

import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.main.domain.entity.UserEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.IPaymentInfoInteractor
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.IPaymentInfoRepository
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.IPaymentInfoRouter
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentCreditCardEntity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentInfoAddState
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentInfoInvalidState
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentInfoUndefinedState
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentInfoValidState
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.domain.entity.PaymentUserState
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus
import com.seldevex.dap.mobile.shared.domain.entity.PaymentStatus
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class PaymentInfoInteractor @Inject constructor(
    private val repository: IPaymentInfoRepository,
    private val userSessionInteractor: IUserSessionInteractor,
    private val router: IPaymentInfoRouter,
    private val storageManager: StorageManager
) : IPaymentInfoInteractor {

    override suspend fun getExecutor(): UserEntity = userSessionInteractor.loadExecutorProfile()

    /**
     * Returns PaymentInfoAddState when there is no executor, when the passport status is missing,
     * Undefined or NotAdded, or when the payment status is null; only after that is the payment
     * status mapped. Example: a passport status other than those two with payment status Entered
     * gives PaymentInfoValidState.
     */
    override suspend fun getPaymentStatus(): PaymentUserState {
        val user = userSessionInteractor.getExecutor() ?: return PaymentInfoAddState
        val paymentStatus = user.paymentStatus ?: PaymentStatus.Invalid
        val passportStatus = user.passportStatus ?: PassportStatus.Undefined
        if (passportStatus == PassportStatus.NotAdded || passportStatus == PassportStatus.Undefined) {
            return PaymentInfoAddState
        }
        // Checked on the raw field, so a null payment status yields the add state and never
        // reaches the Invalid default set above.
        if (user.paymentStatus == null) return PaymentInfoAddState
        // The when has no else, so it must cover every PaymentStatus value; Entered is treated the
        // same as Valid.
        return when (paymentStatus) {
            PaymentStatus.Invalid -> PaymentInfoInvalidState
            PaymentStatus.Undefined -> PaymentInfoUndefinedState
            PaymentStatus.Entered -> PaymentInfoValidState
            PaymentStatus.Valid -> PaymentInfoValidState
        }
    }

    /**
     * The stored token is passed as the user id for the card lookup.
     */
    override suspend fun getUserCardType(): PaymentCreditCardEntity {
        return repository.getUserCardType(getUuid())
    }

    override fun getPerformer(): PerformerRegistrationData = storageManager.getPerformer()

    override fun goBack() = router.routBack()

    override fun goMain() = router.routMainBottomNav()

    override fun goToEdit(number: String) {
        router.routEdit(number)
    }

    override fun goToCheck(url: String) {
        router.routCheck(url)
    }

    private fun getUuid() = storageManager.getToken()
}
