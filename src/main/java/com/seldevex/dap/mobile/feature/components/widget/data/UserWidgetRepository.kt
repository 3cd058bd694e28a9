/*
 * Implements IUserWidgetRepository by calling the work, payment and profile network controllers
 * and turning their results into the widget feature's domain states. Each public method runs its
 * controller call inside withContext on the injected coroutine context, so the caller suspends
 * while the work runs there. Success payloads are converted through MapNetworkEntity, either
 * directly or through the private list and promo-code extension helpers. The payments method
 * reduces a whole history page to a single success or error verdict and does not return the items.
 */
package com.seldevex.dap.mobile.feature.components.widget.data

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.HistoryPaymentStatus
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentHistoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.user.PromoCodeItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.widget.IUserWidgetRepository
import com.seldevex.dap.mobile.feature.components.widget.domain.entity.PaymentsEntity
import com.seldevex.dap.mobile.feature.components.widget.domain.entity.PaymentsError
import com.seldevex.dap.mobile.feature.components.widget.domain.entity.PaymentsSuccess
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeEntity
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeError
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetJobError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetJobState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetJobSuccess
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsHistoryNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsHistoryNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPromoCodeNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserPromoCodeNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerJobNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerJobNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkPromoCode
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentHistoryItem
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * The class holds no mutable state, so each call depends only on its arguments and the
 * controllers' responses.
 */
internal class UserWidgetRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val controller: IOffersController,
    private val profileController: IProfileController,
    private val workController: IWorkController,
    private val paymentController : IPaymentController
) : IUserWidgetRepository {

    override suspend fun getJobById(uuid: String, activityId: Int): GetJobState =
        withContext(coroutinesContext) {
            val workerJob = workController.getJobById(uuid, activityId)

            // The check below is exhaustive, and any WorkerJobNetworkError becomes the GetJobError
            // object, which carries no payload.
            when (workerJob) {
                is WorkerJobNetworkError -> GetJobError
                is WorkerJobNetworkSuccess -> {
                    // Only the success payload is mapped, and the mapping runs in the same context
                    // as the network call.
                    val item = mapNetworkEntity.mapJob(workerJob.data)
                    GetJobSuccess(item)
                }
            }

        }

    override suspend fun getPaymentsHistory(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort : String,
    ): PaymentsEntity = withContext(coroutinesContext){
        // Page, size and sort are passed by position, so their order must match the controller's
        // parameters. The type is always fixed to PAYMENT_SYSTEM.
        val paymentsHistory = paymentController.getHistoryPayments(
            entityId = entityId,
            entityType = entityType,
            page,
            size,
            sort,
            type = PAYMENT_SYSTEM
        )

        // A null response is handled the same way as a network error and yields PaymentsError.
        when(paymentsHistory){
            is PaymentsHistoryNetworkError, null -> PaymentsError
            is PaymentsHistoryNetworkSuccess -> {
                val paymentItemHistory = paymentsHistory.items.mapPaymentsHistory()
                // Success needs at least one APPROVED item on this page only. For example, a page
                // whose second item is APPROVED gives PaymentsSuccess, while an empty page or a
                // page with no APPROVED item gives PaymentsError.
                val approvedPayment = paymentItemHistory.find { it.status == HistoryPaymentStatus.APPROVED }
                // The !== reference comparison with null is equivalent to checking that find
                // matched an item.
                if(approvedPayment !== null){
                    PaymentsSuccess
                } else {
                    PaymentsError
                }
            }
        }
    }

    override suspend fun getReferral(uuid: String): PromoCodeEntity =
        withContext(coroutinesContext) {
            // Unlike getJobById, the error branch passes the network message on in PromoCodeError.
            when (val referral = profileController.getUserPromoCode(uuid)) {
                is UserPromoCodeNetworkError -> PromoCodeError(referral.message)
                is UserPromoCodeNetworkSuccess -> {
                    val item = referral.link.mapItem()
                    PromoCodeSuccess(item)
                }
            }
        }


    /**
     * Maps every item in order through MapNetworkEntity, so the result has the same size as the
     * input.
     */
    private fun List<NetworkPaymentHistoryItem>.mapPaymentsHistory(): List<PaymentHistoryItem> {
        return this.map { item -> mapNetworkEntity.mapNetworkPaymentHistoryItem(item) }
    }

    /**
     * Thin wrapper that lets the success branch of getReferral read as a call on the link.
     */
    private fun NetworkPromoCode.mapItem(): PromoCodeItem {
        return mapNetworkEntity.mapNetworkPromoCode(this)
    }

    companion object {
        // Payment type requested from the payment history endpoint
        private const val PAYMENT_SYSTEM = "EXTERNAL"
    }

}
