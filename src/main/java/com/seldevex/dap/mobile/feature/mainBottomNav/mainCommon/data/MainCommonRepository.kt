/*
 * Adapts several network controllers to the domain result types declared by IMainCommonRepository,
 * with one suspend method per remote operation. Each method switches into the injected coroutine
 * context, builds a network request from its arguments where one is needed, calls a single
 * controller and turns that controller's success or error result into a domain success or error
 * value. List items and payloads are converted by the two injected mappers, while bare
 * acknowledgements become singleton success objects. The class holds only read-only references and
 * keeps no mutable state of its own, so its methods have no required call order.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.data

import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.MainFiltersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntityError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListEntity
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListError
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawEntity
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.OverbookingError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.OverbookingState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.OverbookingSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkSuccess
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkError
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkSuccess
import com.seldevex.dap.mobile.network.controller.filters.IFiltersController
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.MainNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.MainNetworkSuccess
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.card.ICardController
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkError
import com.seldevex.dap.mobile.network.controller.payments.card.entity.CardsNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.IPaymentController
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsQuantizedNetworkError
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.PaymentsQuantizedNetworkSuccess
import com.seldevex.dap.mobile.network.controller.payments.payment.entity.TransferNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.QRCodeScanNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainDistanceData
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainDistanceFromData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserDocumentNumber
import com.seldevex.dap.mobile.network.entity.work.NetworkQRCodeData
import com.seldevex.dap.mobile.network.entity.work.NetworkQRCodeType
import com.seldevex.dap.mobile.storage.domain.StorageManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Every method runs its request and mapping inside coroutinesContext rather than the caller's
 * context, and the caller suspends until that work finishes. Exceptions thrown by a controller or
 * mapper are never caught here and reach the caller through withContext. mapToNetworkEntity
 * converts only outgoing withdraw data, while mapNetworkEntity converts only incoming card,
 * transaction and filter payloads.
 */
class MainCommonRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val profileController: IProfileController,
    private val cardController: ICardController,
    private val paymentController: IPaymentController,
    private val workController: IWorkController,
    private val filtersController: IFiltersController,
    private val offersController: IOffersController,
    private val workRegionController: IWorkRegionController,
    private val storageManager: StorageManager,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val mapNetworkEntity: MapNetworkEntity
) : IMainCommonRepository {

    /**
     * Wraps the number in NetworkUserDocumentNumber and sends it with uuid and id. A failure
     * becomes SnilsError carrying the server message, and success becomes the SnilsSuccess object
     * with no data.
     */
    override suspend fun saveDocumentNumber(
        uuid: String,
        id: Int,
        number: String
    ): SnilsAddEntity = withContext(coroutinesContext) {
        val request = NetworkUserDocumentNumber(number)
        val response = profileController.saveDocumentNumber(uuid, id, request)
        // This when is the block's result and has no else branch, so it compiles only while its
        // branches cover every response type. A new subtype of the controller's result must get
        // its own branch here, and the same holds for each when below.
        when (response) {
            is UserSimpleNetworkError -> SnilsAddEntity.SnilsError(response.message)
            is UserSimpleNetworkSuccess -> SnilsAddEntity.SnilsSuccess
        }
    }

    /**
     * Follows the saveDocumentNumber pattern for activityId: an error keeps only the message, and
     * success carries nothing.
     */
    override suspend fun acceptWork(uuid: String, activityId: Int): AcceptWorkEntity =
        withContext(coroutinesContext) {
            val response = workController.acceptWork(uuid, activityId)
            when (response) {
                is SimpleWorkerNetworkError -> AcceptWorkError(response.message)
                is SimpleWorkerNetworkSuccess -> AcceptWorkSuccess
            }
        }

    override suspend fun transferAsync(
        uuid: String,
        request: WithdrawData
    ): WithdrawEntity =
        withContext(coroutinesContext) {
            // Domain WithdrawData is converted to the network shape before sending, so a failure
            // in the mapper happens before any request is made.
            val transferRequest = mapToNetworkEntity.mapToNetworkWithdrawData(request)
            val response = paymentController.sendTransfer(uuid, transferRequest)
            when (response) {
                is TransferNetworkEntity.TransferError -> WithdrawError(response.message)
                is TransferNetworkEntity.TransferSuccess -> WithdrawSuccess
                // The controller's result is nullable here. A null response is reported as a
                // WithdrawError with an empty message, never as success.
                null -> WithdrawError("")
            }
        }

    override suspend fun getCards(executorId: Int): CardsEntity =
        withContext(coroutinesContext) {
            // Each network card is mapped through mapNetworkSdrCardItem in list order. An empty
            // list gives a CardsSuccess holding an empty list, not an error.
            val response = cardController.getCards(executorId)
            when (response) {
                is CardsNetworkError -> CardsError(response.message)
                is CardsNetworkSuccess ->
                    CardsSuccess(response.items.map { networkCard -> mapNetworkEntity.mapNetworkSdrCardItem(networkCard) })
            }
        }

    override suspend fun getTransactions(uuid: String): TransactionListEntity =
        withContext(coroutinesContext) {
            // Transactions are mapped one by one with mapTransactionData and keep the server's
            // order.
            val response = paymentController.getQuantizedPayments(uuid)
            when (response) {
                is PaymentsQuantizedNetworkError -> TransactionListError(response.message)
                // As in transferAsync, a null response counts as a failure with an empty message,
                // so callers cannot tell it apart from an error that has no message.
                null -> TransactionListError("")
                is PaymentsQuantizedNetworkSuccess ->
                    TransactionListSuccess(response.items.map { networkTransaction ->
                        mapNetworkEntity.mapTransactionData(networkTransaction)
                    })
            }
        }

    override suspend fun startWork(uuid: String, id: Int): StartWorkEntity =
        withContext(coroutinesContext) {
            // Unlike acceptWork, the error keeps response.type as well as the message, so callers
            // can branch on the kind of failure.
            val response = workController.startWork(uuid, id)
            when (response) {
                is SimpleWorkerNetworkError -> StartWorkError(response.type, response.message)
                is SimpleWorkerNetworkSuccess -> StartWorkSuccess
            }
        }

    override suspend fun sendOverbooking(executorId: Int, vacancyId: Int): OverbookingState =
        withContext(coroutinesContext) {
            // Both outcomes collapse to singleton objects, and the error's message is not passed
            // on to the caller.
            val response = profileController.sendOverbooking(executorId, vacancyId)
            when (response) {
                is UserSimpleNetworkError -> OverbookingError
                is UserSimpleNetworkSuccess -> OverbookingSuccess
            }
        }

    override suspend fun getMainFilters(
        uuid: String,
        cityGroupId: Long,
        latitude: Double,
        longitude: Double
    ): MainFiltersEntity =
        withContext(coroutinesContext) {
            // The city group and the starting point travel in one body. latitude and longitude are
            // passed positionally as two Doubles, so swapping them would still compile; keep their
            // order in step with the constructor.
            val body = NetworkMainDistanceData(
                cityGroupId,
                NetworkMainDistanceFromData(latitude, longitude)
            )
            val response = offersController.getMainOffers(uuid, body)
            // The whole response.data payload goes through mapNetworkMainFilters, while the error
            // branch carries no detail at all.
            when (response) {
                is MainNetworkError -> MainFiltersEntity.MainFiltersError
                is MainNetworkSuccess -> MainFiltersEntity.MainFiltersSuccess(
                    mapNetworkEntity.mapNetworkMainFilters(response.data)
                )
            }
        }

    override suspend fun checkConnection(uuid: String) : CheckConnectionEntity =
        withContext(coroutinesContext) {
            // Only the outcome of the call is used: success and error each become a plain object
            // with no payload.
            val response = offersController.checkConnection()
            when (response) {
                is OfferSimpleNetworkError -> CheckConnectionEntityError
                is OfferSimpleNetworkSuccess -> CheckConnectionEntitySuccess
            }
        }

    override suspend fun sendQrCode(
        uuid: String,
        vacancyId: Long,
        code: String,
        workType: WorkType
    ): QRCodeScanEntity =
        withContext(coroutinesContext) {
            // Only FINISH maps to the end code; every other work type is sent as a start code
            val qrType = when (workType) {
                WorkType.FINISH -> NetworkQRCodeType.End.type
                else -> NetworkQRCodeType.Start.type
            }
            // The scanned code is sent unchanged together with the chosen type, so a FINISH scan
            // and any other scan of the same code differ only in qrType. For example,
            // WorkType.FINISH sends NetworkQRCodeType.End.type.
            val response =
                workController.sendQRData(uuid, vacancyId, NetworkQRCodeData(code, qrType))
            // There are three outcomes. Main errors and successes carry the server's title and
            // message on to the domain value, while a server error becomes a bare object with
            // neither.
            when (response) {
                is QRCodeScanNetworkEntity.QRCodeScanNetworkMainError ->
                    QRCodeScanEntity.QRCodeScanMainError(response.title, response.message)
                is QRCodeScanNetworkEntity.QRCodeScanNetworkServerError ->
                    QRCodeScanEntity.QRCodeScanServerError
                is QRCodeScanNetworkEntity.QRCodeScanNetworkSuccess ->
                    QRCodeScanEntity.QRCodeScanSuccess(response.title, response.message)
            }
        }
}
