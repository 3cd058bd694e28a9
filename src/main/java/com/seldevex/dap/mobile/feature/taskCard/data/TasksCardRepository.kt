/*
 * Turns network controller results for the task card screen into domain result types. Each public
 * suspend method switches to the injected coroutine context and calls one controller method. It
 * then maps that controller's network result onto the matching domain success or error value, with
 * mappers converting requests on the way out and payloads on the way back. Activity loading goes
 * through a private helper that takes the network call as a lambda, and a small error check gives
 * a 404 its own state. The class keeps no mutable state of its own, so its methods need no
 * particular call order.
 */
package com.seldevex.dap.mobile.feature.taskCard.data

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.core.domain.entity.models.work.ContinueWorkItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntityError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentSuccess
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardRepository
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CancelWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CancelWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CancelWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ContinueWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ContinueWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ContinueWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityLoadError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivitySuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.OverbookingError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.OverbookingState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.OverbookingSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.SuggestedVacanciesEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.SuggestedVacanciesError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.SuggestedVacanciesSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.AcceptVacancyEntity
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateEntity
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateError
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateSuccess
import com.seldevex.dap.mobile.network.controller.documents.IDocumentsController
import com.seldevex.dap.mobile.network.controller.documents.entity.UserNetworkDocumentInfoError
import com.seldevex.dap.mobile.network.controller.documents.entity.UserNetworkDocumentInfoSuccess
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.tasks.ITasksController
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkError
import com.seldevex.dap.mobile.network.controller.tasks.entity.AcceptTaskNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SuggestedVacanciesNetworkError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.SuggestedVacanciesNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.QRCodeScanNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.RateClientNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.RateClientNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkEntity
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkSuccess
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.work.NetworkQRCodeData
import com.seldevex.dap.mobile.network.entity.work.NetworkQRCodeType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

/**
 * Every dependency is injected. Each public method runs its controller call inside
 * coroutinesContext. The two mappers are used only where a request or response payload needs
 * converting between domain and network shapes.
 */
class TasksCardRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val workController: IWorkController,
    private val vacancyController: IVacancyController,
    private val taskController: ITasksController,
    private val offersController: IOffersController,
    private val profileController: IProfileController,
    private val documentsController: IDocumentsController,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val mapNetworkEntity: MapNetworkEntity
) : ITasksCardRepository {

    /**
     * A failure keeps both the HTTP error type and the message, so callers can tell error kinds
     * apart. A success carries no data.
     */
    override suspend fun startWork(uuid: String, activityWorkFlowId: Int): StartWorkEntity {
        return withContext(coroutinesContext) {
            // The when has no else branch, so it must cover every subtype of the controller's
            // result. If a new network result type is added, this stops compiling until it is
            // handled.
            when (val entity = workController.startWork(uuid, activityWorkFlowId)) {
                is SimpleWorkerNetworkError -> StartWorkError(entity.type, entity.message)
                SimpleWorkerNetworkSuccess -> StartWorkSuccess
            }
        }
    }

    /**
     * Unlike startWork and endWork, any cancel failure collapses to the data-less CancelWorkError.
     * The network type and message are dropped.
     */
    override suspend fun cancelWork(uuid: String, activityWorkFlowId: Int): CancelWorkState {
        return withContext(coroutinesContext) {
            when (val entity = workController.cancelWork(uuid, activityWorkFlowId)) {
                is SimpleWorkerNetworkError -> CancelWorkError
                SimpleWorkerNetworkSuccess -> CancelWorkSuccess
            }
        }
    }

    /**
     * Maps errors and success the same way as startWork, keeping the error type and message for
     * the caller.
     */
    override suspend fun endWork(uuid: String, activityWorkFlowId: Int): EndWorkEntity {
        return withContext(coroutinesContext) {
            when (val entity = workController.endWork(uuid, activityWorkFlowId)) {
                is SimpleWorkerNetworkError -> EndWorkError(entity.type, entity.message)
                SimpleWorkerNetworkSuccess -> EndWorkSuccess
            }
        }
    }

    /**
     * The caller's Boolean is wrapped in a ContinueWorkItem and converted by
     * mapToNetworkContinueWork before the request is sent.
     */
    override suspend fun continueWork(
        uuid: String,
        activityWorkFlowId: Int,
        continueWork: Boolean
    ): ContinueWorkState {
        return withContext(coroutinesContext) {
            val item = ContinueWorkItem(continueWork)
            val work = mapToNetworkEntity.mapToNetworkContinueWork(item)
            when (val entity = workController.continueWork(uuid, activityWorkFlowId, work)) {
                is SimpleWorkerNetworkError -> ContinueWorkError(entity.message)
                SimpleWorkerNetworkSuccess -> ContinueWorkSuccess
            }
        }
    }

    /**
     * The controller call is passed to activityRequest as a lambda and runs there. activityRequest
     * does its own mapping and wraps it in withContext again on the same context.
     */
    override suspend fun getActivityByIdV2(uuid: String, activityId: Int): GetActivityState =
        withContext(coroutinesContext) {
            activityRequest {
                workController.getActivityByIdV2(uuid, activityId)
            }
        }

    override suspend fun getSuggestedVacancies(
        uuid: String,
        vacancyId: Int
    ): SuggestedVacanciesEntity {
        return withContext(coroutinesContext) {
            // The network error carries details, but SuggestedVacanciesError is data-less, so
            // callers only learn that the request failed.
            when (val entity = vacancyController.getSuggestedVacancies(uuid, vacancyId)) {
                is SuggestedVacanciesNetworkError -> {
                    SuggestedVacanciesError
                }
                is SuggestedVacanciesNetworkSuccess -> {
                    // Each network item is mapped one by one with mapNetworkVacancyShort. An empty
                    // network list gives a success holding an empty list, not an error.
                    val list = entity.data.map {
                        mapNetworkEntity.mapNetworkVacancyShort(it)
                    }
                    SuggestedVacanciesSuccess(list)
                }
            }
        }
    }

    /**
     * A vacancy is accepted through the tasks controller's acceptTask with the same uuid and id.
     * On failure the message and error type are passed in that order.
     */
    override suspend fun acceptVacancy(uuid: String, vacancyId: Int): AcceptVacancyEntity {
        return withContext(coroutinesContext) {
            when (val entity = taskController.acceptTask(uuid, vacancyId)) {
                is AcceptTaskNetworkError -> AcceptVacancyEntity.AcceptVacancyError(
                    entity.message,
                    entity.type
                )
                is AcceptTaskNetworkSuccess -> AcceptVacancyEntity.AcceptVacancySuccess
            }
        }
    }

    /**
     * Marks a project as a favourite. On failure only the message is kept; success is a data-less
     * object.
     */
    override suspend fun setOfferFavorite(
        uuid: String,
        projectId: Long
    ): OfferSetFavoriteEntity {
        return withContext(coroutinesContext) {
            when (val entity = offersController.setOfferFavorite(uuid, projectId)) {
                is OfferSimpleNetworkError -> OfferSetFavoriteError(entity.message)
                is OfferSimpleNetworkSuccess -> OfferSetFavoriteSuccess
            }
        }
    }

    /**
     * Mirrors setOfferFavorite through the delete call, keeping only the message on failure.
     */
    override suspend fun deleteOfferFavorite(
        uuid: String,
        projectId: Long
    ): OfferDeleteFavoriteEntity {
        return withContext(coroutinesContext) {
            when (val entity = offersController.deleteOfferFavorite(uuid, projectId)) {
                is OfferSimpleNetworkError -> OfferDeleteFavoriteError(entity.message)
                is OfferSimpleNetworkSuccess -> OfferDeleteFavoriteSuccess
            }
        }
    }

    /**
     * Keyed by executorId and vacancyId instead of a uuid. Neither outcome carries data, so the
     * caller only learns success or failure.
     */
    override suspend fun sendOverbooking(executorId: Int, vacancyId: Int): OverbookingState {
        return withContext(coroutinesContext) {
            when (val entity = profileController.sendOverbooking(executorId, vacancyId)) {
                is UserSimpleNetworkSuccess -> OverbookingSuccess
                is UserSimpleNetworkError -> OverbookingError
            }
        }
    }

    /**
     * The domain RatingRequest is converted to its network form first, then sent through the
     * controller's V2 rating call.
     */
    override suspend fun rateCompany(
        uuid: String,
        id: Int,
        request: RatingRequest
    ): CompanyRateEntity {
        return withContext(coroutinesContext) {
            val networkRequest = mapToNetworkEntity.mapToNetworkRatingRequest(request)
            when (val entity = workController.rateCompanyV2(uuid, id, networkRequest)) {
                is RateClientNetworkError -> CompanyRateError(entity.message)
                is RateClientNetworkSuccess -> CompanyRateSuccess(
                    mapNetworkEntity.mapClientRateData(
                        entity.data
                    )
                )
            }
        }
    }

    /**
     * Fetches a single document by id. The network item is mapped to its domain form on success,
     * and only the message is kept on failure.
     */
    override suspend fun loadDocument(
        uuid: String,
        documentId: Long
    ): LoadDocumentEntity {
        return withContext(coroutinesContext) {
            when (val entity = documentsController.getDocument(uuid, documentId)) {
                is UserNetworkDocumentInfoError -> LoadDocumentError(entity.message)
                is UserNetworkDocumentInfoSuccess -> LoadDocumentSuccess(
                    mapNetworkEntity.mapDocumentInfo(
                        entity.item
                    )
                )
            }
        }
    }

    /**
     * uuid is accepted but not passed on. The connection check goes through
     * offersController.checkConnection with no arguments, and the result is matched only by type.
     */
    override suspend fun checkConnection(uuid: String): CheckConnectionEntity {
        return withContext(coroutinesContext) {
            when (offersController.checkConnection()) {
                is OfferSimpleNetworkSuccess -> {
                    CheckConnectionEntitySuccess
                }
                is OfferSimpleNetworkError -> {
                    CheckConnectionEntityError
                }
            }
        }
    }

    override suspend fun sendQrCode(
        uuid: String,
        vacancyId: Long,
        code: String,
        workType: WorkType
    ): QRCodeScanEntity {
        return withContext(coroutinesContext) {
            // Only FINISH selects the End type. Every other WorkType falls into the else branch
            // and is sent as Start, so a scan of any non-finish type is reported as a start scan.
            val type = when (workType) {
                WorkType.FINISH -> NetworkQRCodeType.End.type
                else -> NetworkQRCodeType.Start.type
            }
            // The scanned code and the chosen type string go out together in one payload,
            // addressed by uuid and vacancyId.
            val data = NetworkQRCodeData(code, type)
            val response = workController.sendQRData(uuid, vacancyId, data)
            // There are three outcomes. A main error and a success both carry a title and a
            // message for display, while a server error carries no text.
            return@withContext when (response) {
                is QRCodeScanNetworkEntity.QRCodeScanNetworkMainError -> {
                    QRCodeScanEntity.QRCodeScanMainError(
                        response.title,
                        response.message,
                    )
                }
                is QRCodeScanNetworkEntity.QRCodeScanNetworkSuccess -> {
                    QRCodeScanEntity.QRCodeScanSuccess(response.title, response.message)
                }
                is QRCodeScanNetworkEntity.QRCodeScanNetworkServerError -> {
                    QRCodeScanEntity.QRCodeScanServerError
                }
            }
        }
    }

    /**
     * Runs the given network call inside coroutinesContext, then maps the result. A success is
     * converted through mapWorkItems, and any error is delegated to checkActivityError.
     */
    private suspend fun activityRequest(
        networkCall: suspend () -> WorkerActivityNetworkEntity
    ): GetActivityState {
        return withContext(coroutinesContext) {
            when (val entity = networkCall()) {
                is WorkerActivityNetworkError -> {
                    checkActivityError(entity)
                }
                is WorkerActivityNetworkSuccess -> {
                    val item = mapNetworkEntity.mapWorkItems(entity.data)
                    // The labelled return exits the withContext block with the mapped success. The
                    // error branch yields its value as the when result instead.
                    return@withContext GetActivitySuccess(item)
                }
            }
        }
    }

    /**
     * Splits activity errors by HTTP type. NotFound becomes the data-less GetActivityLoadError,
     * and every other type becomes GetActivityError carrying the server message, so a 404 can be
     * handled apart from other failures. Being internal and not suspending, it can be called
     * directly from anywhere in the module.
     */
    internal fun checkActivityError(result: WorkerActivityNetworkError): GetActivityState {
        return when (result.type) {
            HttpError.NotFound -> GetActivityLoadError
            else -> GetActivityError(result.message)
        }
    }
}
