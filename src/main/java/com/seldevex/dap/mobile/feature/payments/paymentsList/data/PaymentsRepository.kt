/*
 * Converts payment, card and app-rating controller results into the domain state objects the
 * payments list works with. Each public method switches to the injected coroutine context, makes
 * one controller call and matches on the returned network result. In most methods a null reply
 * becomes a "load" error, an HttpError.BadAnswer error also becomes a load error with no message,
 * and any other error type keeps its message. Successful items are converted one by one through
 * MapNetworkEntity. The paged methods compare the number of returned items with the requested page
 * size to choose between a "more may follow" result and a "list finished" result.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.data

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentAgreementItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentHistoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentRequestItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsRepository
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.GetPendingHistoryError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.GetPendingHistoryErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.GetPendingHistoryState
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.GetPendingHistorySuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsAgreementCompleted
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsAgreementError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsAgreementErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsAgreementSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryCompleted
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistoryErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsHistorySuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsRequestsCompleted
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsRequestsError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsRequestsErrorLoad
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.PaymentsRequestsSuccess
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.RatingNeedEntity
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.RatingNeedError
import com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity.RatingNeedSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsAgreementNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsAgreementNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsHistoryNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsHistoryNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferRequestsNetworkEntity
import com.seldevex.dap.mobile.network.controller.rating.IAppRatingController
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingNeedNetworkError
import com.seldevex.dap.mobile.network.controller.rating.entity.AppRatingNeedNetworkSuccess
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentAgreementItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentHistoryItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkPaymentRequestItem

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds no mutable state of its own, so calls do not depend on each other's order; every network
 * call and mapping runs inside coroutinesContext rather than the caller's context.
 */
class PaymentsRepository @Inject constructor(
    private val paymentController: IPaymentController,
    private val cardController: ICardController,
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val ratingController: IAppRatingController,
) : IPaymentsRepository {


    /**
     * Unlike the paged loaders, there is no null branch and no BadAnswer split here: every card
     * error becomes CardsError carrying the controller's message, and a success maps each card
     * through mapNetworkSdrCardItem in the same order.
     */
    override suspend fun getCards(executorId: Int) = withContext(coroutinesContext) {
        when (val result = cardController.getCards(executorId)) {
            is CardsNetworkError ->
                CardsError(result.message)
            is CardsNetworkSuccess ->
                CardsSuccess(result.items.map { mapNetworkEntity.mapNetworkSdrCardItem(it) })
        }
    }


    /**
     * Returns a single unpaged result: any success becomes GetPendingHistorySuccess with the full
     * mapped list, even when it is empty. Errors go through checkPaymentError, so the BadAnswer
     * rule matches the paged loaders.
     */
    override suspend fun getPendingHistory(
        entityId: Int,
        entityType: String,
        sort: String,
        type: String,
    ) = withContext(coroutinesContext) {
        when (val result =
            paymentController.getHistoryPayments(entityId, entityType, sort, type)) {
            // No reply at all counts as a failed load.
            null -> GetPendingHistoryErrorLoad
            is PaymentsHistoryNetworkError ->
                checkPaymentError(result)
            is PaymentsHistoryNetworkSuccess ->
                GetPendingHistorySuccess(result.items.map { mapNetworkEntity.mapNetworkPaymentHistoryItem(it) })
        }
    }

    override suspend fun getPaymentsAgreement(uuid: String, offset: Int, take: Int) =
        withContext(coroutinesContext) {
            when (val result =
                paymentController.getAgreementPayments(
                    uuid,
                    offset,
                    take,
                )) {
                // No reply at all counts as a failed load.
                null -> PaymentsAgreementErrorLoad
                is PaymentsAgreementNetworkError ->
                    when {
                        // BadAnswer is reported as PaymentsAgreementErrorLoad with no text, while
                        // every other error type carries result.message for display.
                        result.type != HttpError.BadAnswer -> PaymentsAgreementError(result.message)
                        else -> PaymentsAgreementErrorLoad
                    }
                is PaymentsAgreementNetworkSuccess -> {
                    val list = result.items.mapPaymentsAgreement()
                    // The size check decides whether another page is worth requesting. With take =
                    // 20, a reply of 20 items yields PaymentsAgreementSuccess (more may exist),
                    // while 7 items yields PaymentsAgreementCompleted. A full last page still
                    // reads as Success, so the following request returns fewer items and only then
                    // Completed. With take = 0, an empty reply matches and yields Success.
                    when (result.items.size) {
                        take -> PaymentsAgreementSuccess(list)
                        else -> PaymentsAgreementCompleted(list)
                    }
                }
            }
        }

    /**
     * This overload is keyed by uuid and page, and maps through mapPaymentsReferral. That helper
     * uses the same item mapper as mapPaymentsHistory, so both overloads produce identical
     * PaymentHistoryItem lists.
     */
    override suspend fun getPaymentsHistory(uuid: String, page: Int, size: Int, sort: String) =
        withContext(coroutinesContext) {
            when (val result =
                paymentController.getHistoryPayments(
                    uuid,
                    page,
                    size,
                    sort,
                )) {
                // No reply at all counts as a failed load.
                null -> PaymentsHistoryErrorLoad
                is PaymentsHistoryNetworkError ->
                    when {
                        result.type != HttpError.BadAnswer -> PaymentsHistoryError(result.message)
                        else -> PaymentsHistoryErrorLoad
                    }
                is PaymentsHistoryNetworkSuccess -> {
                    val list = result.items.mapPaymentsReferral()
                    when (result.items.size) {
                        // The same page-size rule applies: with size = 10, 10 items give
                        // PaymentsHistorySuccess and 3 give PaymentsHistoryCompleted.
                        size -> PaymentsHistorySuccess(list)
                        else -> PaymentsHistoryCompleted(list)
                    }
                }
            }
        }

    /**
     * The entity-keyed overload always sends the fixed value "EXTERNAL" as the controller's last
     * argument. Callers therefore cannot choose that filter through this method.
     */
    override suspend fun getPaymentsHistory(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort: String,
    ) =
        withContext(coroutinesContext) {
            when (val result =
                paymentController.getHistoryPayments(
                    entityId,
                    entityType,
                    page,
                    size,
                    sort,
                    "EXTERNAL",
                )) {
                // No reply at all counts as a failed load.
                null -> PaymentsHistoryErrorLoad
                is PaymentsHistoryNetworkError ->
                    when {
                        // This is the same BadAnswer split as the uuid overload, so both history
                        // overloads return identical error shapes to their callers.
                        result.type != HttpError.BadAnswer -> PaymentsHistoryError(result.message)
                        else -> PaymentsHistoryErrorLoad
                    }
                is PaymentsHistoryNetworkSuccess -> {
                    // Paging is judged on the raw item count, before mapping. Because map keeps
                    // the list size, result.items.size and list.size are always equal.
                    val list = result.items.mapPaymentsHistory()
                    when (result.items.size) {
                        size -> PaymentsHistorySuccess(list)
                        else -> PaymentsHistoryCompleted(list)
                    }
                }
            }
        }

    /**
     * This has the same shape and results as the entity-keyed getPaymentsHistory, including the
     * fixed "EXTERNAL" argument, but calls loadTransferHistory. A caller therefore receives
     * PaymentsHistory* states for transfer data too.
     */
    override suspend fun getTransferHistory(
        entityId: Int,
        entityType: String,
        page: Int,
        size: Int,
        sort: String,
    ) =
        withContext(coroutinesContext) {
            when (val result =
                paymentController.loadTransferHistory(
                    entityId,
                    entityType,
                    page,
                    size,
                    sort,
                    "EXTERNAL",
                )) {
                // No reply at all counts as a failed load.
                null -> PaymentsHistoryErrorLoad
                is PaymentsHistoryNetworkError ->
                    when {
                        result.type != HttpError.BadAnswer -> PaymentsHistoryError(result.message)
                        else -> PaymentsHistoryErrorLoad
                    }
                is PaymentsHistoryNetworkSuccess -> {
                    val list = result.items.mapPaymentsHistory()
                    when (result.items.size) {
                        size -> PaymentsHistorySuccess(list)
                        else -> PaymentsHistoryCompleted(list)
                    }
                }
            }
        }

    /**
     * Transfer requests come back as TransferRequestsNetworkEntity variants. Their items are read
     * from result.list rather than items, and they map to the PaymentsRequests* family.
     */
    override suspend fun getTransferRequests(
        uuid: String,
        page: Int,
        size: Int,
    ) =
        withContext(coroutinesContext) {
            when (val result =
                paymentController.loadTransferRequests(
                    uuid,
                    page,
                    size,
                )) {
                // No reply at all counts as a failed load.
                null -> PaymentsRequestsErrorLoad
                is TransferRequestsNetworkEntity.TransferRequestsError ->
                    when {
                        result.type != HttpError.BadAnswer -> PaymentsRequestsError(result.message)
                        else -> PaymentsRequestsErrorLoad
                    }
                is TransferRequestsNetworkEntity.TransferRequestsSuccess -> {
                    val list = result.list.mapPaymentsRequests()
                    // With size = 15, 15 requests give PaymentsRequestsSuccess, and any other
                    // count, including 0, gives PaymentsRequestsCompleted.
                    when (result.list.size) {
                        size -> PaymentsRequestsSuccess(list)
                        else -> PaymentsRequestsCompleted(list)
                    }
                }
            }
        }

    /**
     * Has no null branch. Any rating error collapses to RatingNeedError with no message, and a
     * success passes the server's askRating value through unchanged in RatingNeedSuccess.
     */
    override suspend fun checkNeedRating(uuid: String): RatingNeedEntity {
        return withContext(coroutinesContext) {
            when (val result = ratingController.checkNeedRating(uuid)) {
                is AppRatingNeedNetworkError -> RatingNeedError
                is AppRatingNeedNetworkSuccess -> RatingNeedSuccess(result.item.askRating)
            }
        }
    }

    /**
     * The private list extensions are thin wrappers over map, so they keep element order and size.
     * This lets the paging checks above compare counts before or after conversion.
     */
    private fun List<NetworkPaymentAgreementItem>.mapPaymentsAgreement(): List<PaymentAgreementItem> {
        return map {
            mapNetworkEntity.mapNetworkPaymentAgreementItem(it)
        }
    }

    private fun List<NetworkPaymentHistoryItem>.mapPaymentsHistory(): List<PaymentHistoryItem> {
        return map {
            mapNetworkEntity.mapNetworkPaymentHistoryItem(it)
        }
    }

    /**
     * Converts each NetworkPaymentRequestItem with mapNetworkPaymentRequestItem for
     * getTransferRequests.
     */
    private fun List<NetworkPaymentRequestItem>.mapPaymentsRequests(): List<PaymentRequestItem> {
        return map {
            mapNetworkEntity.mapNetworkPaymentRequestItem(it)
        }
    }

    /**
     * Uses the same per-item mapper as mapPaymentsHistory and is used only by the uuid-keyed
     * getPaymentsHistory.
     */
    private fun List<NetworkPaymentHistoryItem>.mapPaymentsReferral(): List<PaymentHistoryItem> {
        return map {
            mapNetworkEntity.mapNetworkPaymentHistoryItem(it)
        }
    }

    /**
     * Applies the BadAnswer rule used inline elsewhere but returns GetPendingHistoryState.
     * BadAnswer gives GetPendingHistoryErrorLoad, and any other type gives GetPendingHistoryError
     * with the controller's message.
     */
    private fun checkPaymentError(result: PaymentsHistoryNetworkError): GetPendingHistoryState {
        return when (result.type) {
            HttpError.BadAnswer -> GetPendingHistoryErrorLoad
            else -> GetPendingHistoryError(result.message)
        }
    }

    companion object
}
