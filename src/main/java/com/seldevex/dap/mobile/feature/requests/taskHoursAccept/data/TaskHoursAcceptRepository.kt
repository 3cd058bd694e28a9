/*
 * Connects the task-hours-accept feature to the work and requests network controllers. Each
 * suspend method switches to the injected coroutine context and calls one controller method. It
 * then turns that call's two-way network result into the feature's success or error entity.
 * Outgoing domain objects are converted with MapToNetworkEntity and incoming payloads with
 * MapNetworkEntity, both through small private extension helpers. The class keeps no mutable
 * state, so its methods can be called in any order; only confirm and adjust failures pass through
 * a check that separates low-balance errors from the rest.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.data

import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.AdjustJobData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptRepository
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancySuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursBalanceError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursBalanceError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateSuccess
import com.seldevex.dap.mobile.network.controller.requests.IRequestsController
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetwork
import com.seldevex.dap.mobile.network.controller.requests.entity.RequestVacancyNetworkError
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.PhotosNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.PhotosNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkAdjustJobData
import com.seldevex.dap.mobile.network.entity.NetworkPhotoJobData
import com.seldevex.dap.mobile.network.entity.NetworkRatingRequest
import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequestItem
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem
import com.seldevex.dap.mobile.network.entity.enums.HttpError

import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * controller serves activity, photo, confirm, adjust and rating calls, while requestsController
 * serves only the vacancy lookup; both mappers are used only through the private extensions at the
 * bottom of the class.
 */
class TaskHoursAcceptRepository @Inject constructor(
    private val controller: IWorkController, private val requestsController: IRequestsController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
) :
    ITaskHoursAcceptRepository {

    override suspend fun getClientRequestVacancy(
        uuid: String,
        id: Int
    ): GetRequestsVacancyEntity {
        // The controller call and the mapping both run inside coroutineContext, and the value of
        // the when expression becomes the return value once the block finishes.
        return withContext(coroutineContext) {
            // Because the when is used as an expression, the compiler requires these two branches
            // to cover every result; the error branch keeps both the message and the error type.
            when (val result = requestsController.getClientRequestVacancyV2(uuid, id)) {
                is RequestVacancyNetworkError -> GetRequestsVacancyError(result.message, result.type)
                is RequestVacancyNetwork -> GetRequestsVacancySuccess(
                    result.item.mapItem(),
                )
            }
        }
    }

    override suspend fun getActivityById(
        uuid: String,
        activityId: Int
    ): WorkerActivityEntity {
        return withContext(coroutineContext) {
            // Unlike the vacancy lookup, the activity error keeps only the message and drops any
            // error type.
            when (val result = controller.getActivityById(uuid, activityId)) {
                is WorkerActivityNetworkError -> WorkerActivityError(result.message)
                is WorkerActivityNetworkSuccess -> WorkerActivitySuccess(result.data.mapWorkItem())
            }
        }
    }

    override suspend fun getImages(
        uuid: String,
        workActivityId: Int
    ): WorkerJobPhotosEntity {
        return withContext(coroutineContext) {
            // Photos are mapped one element at a time, so an empty network list yields a success
            // holding an empty list rather than an error.
            when (val result = controller.getImages(uuid, workActivityId)) {
                is PhotosNetworkError -> WorkerJobPhotosError(result.message)
                is PhotosNetworkSuccess -> WorkerJobPhotosSuccess(result.data.mapPhotos())
            }
        }
    }

    override suspend fun confirmHours(
        uuid: String,
        id: Int
    ): WorkerConfirmHoursEntity {
        return withContext(coroutineContext) {
            // Success carries no payload, and a failure is classified by checkConfirmError from
            // its HTTP error type and message.
            when (val result = controller.confirmHours(uuid, id)) {
                is SimpleWorkerNetworkError -> result.type.checkConfirmError(result.message)
                is SimpleWorkerNetworkSuccess -> WorkerConfirmHoursSuccess
            }
        }
    }

    override suspend fun adjustHours(
        uuid: String,
        id: Int,
        data: AdjustJobData
    ): WorkerAdjustHoursEntity {
        return withContext(coroutineContext) {
            // The domain adjustment data is converted before the request is sent, inside the same
            // context, so a mapping exception surfaces before any network call.
            val mappedData = data.mapAdjustJobData()
            // Failures go through checkAdjustError, which applies the same balance rules as
            // confirmHours but returns the adjust-specific entities.
            when (val result = controller.adjustHours(uuid, id, mappedData)) {
                is SimpleWorkerNetworkError -> result.type.checkAdjustError(result.message)
                is SimpleWorkerNetworkSuccess -> WorkerAdjustHoursSuccess
            }
        }
    }

    override suspend fun rateWorker(
        uuid: String,
        request: RatingRequest
    ): WorkerRateEntity {
        return withContext(coroutineContext) {
            val mappedData = request.mapRatingRequest()
            // Rating failures skip the balance check and are always wrapped as WorkerRateError
            // with the server message.
            when (val result = controller.rateWorker(uuid, mappedData)) {
                is SimpleWorkerNetworkError -> WorkerRateError(result.message)
                is SimpleWorkerNetworkSuccess -> WorkerRateSuccess
            }
        }
    }

    /**
     * The private extensions only forward to the injected mappers, which keeps the when branches
     * above short; each helper handles a single entity type.
     */
    private fun NetworkVacancyRequestItem.mapItem(): VacancyRequestItem {
        return mapNetworkEntity.mapNetworkVacancyRequestItem(this)
    }

    private fun NetworkWorkItem.mapWorkItem(): WorkItem {
        return mapNetworkEntity.mapWorkItems(this)
    }

    /**
     * Order is preserved, since each element maps to exactly one PhotoJobData.
     */
    private fun List<NetworkPhotoJobData>.mapPhotos(): List<PhotoJobData> {
        return map { mapNetworkEntity.mapNetworkPhotoJobData(it) }
    }

    private fun AdjustJobData.mapAdjustJobData(): NetworkAdjustJobData {
        return mapToNetworkEntity.mapToNetworkAdjustJobData(this)
    }

    private fun RatingRequest.mapRatingRequest(): NetworkRatingRequest {
        return mapToNetworkEntity.mapToNetworkRatingRequest(this)
    }

    private fun HttpError.checkConfirmError(message: String): WorkerConfirmHoursEntity {
        // A PaymentRequired type counts as a balance error whatever the message is, so
        // PaymentRequired with message "x" still returns WorkerConfirmHoursBalanceError.
        if (this == HttpError.PaymentRequired)
            return WorkerConfirmHoursBalanceError
        // This is a fallback for other error types, and the comparison is exact and
        // case-sensitive: "Balance is too low" matches, but "balance is too low" falls through to
        // WorkerConfirmHoursError.
        if (message == "Balance is too low") return WorkerConfirmHoursBalanceError
        return WorkerConfirmHoursError(message)
    }

    /**
     * Mirrors checkConfirmError with the same two balance rules, returning
     * WorkerAdjustHoursBalanceError or WorkerAdjustHoursError(message); any change to one rule set
     * should be repeated in the other.
     */
    private fun HttpError.checkAdjustError(message: String): WorkerAdjustHoursEntity {
        if (this == HttpError.PaymentRequired)
            return WorkerAdjustHoursBalanceError
        if (message == "Balance is too low") return WorkerAdjustHoursBalanceError
        return WorkerAdjustHoursError(message)
    }
}
