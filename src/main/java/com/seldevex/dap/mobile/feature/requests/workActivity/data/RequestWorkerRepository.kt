/*
 * Turns work-activity, photo, hours, rating and vacancy calls into feature-level result entities.
 * Each public suspend method switches to the injected coroutine context, makes exactly one
 * controller call, and maps the network result into the matching feature entity. Error results are
 * split by HttpError or by message into load, balance or message-carrying errors; success results
 * are either mapped through MapNetworkEntity or returned as a data-less success object. Outgoing
 * domain data is converted through MapToNetworkEntity before the call. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.data

import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.AdjustJobData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyError
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyErrorLoad
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancySuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerRepository
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursBalanceError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerCheckRatingEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerCheckRatingError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerCheckRatingErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerCheckRatingSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursBalanceError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerJobPhotosSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateErrorLoad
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

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Work and rating calls go through controller; only the vacancy lookup uses requestsController.
 * The injected coroutineContext, not the caller's, decides where the controller calls and the
 * mapping run.
 */
class RequestWorkerRepository @Inject constructor(
    private val controller: IWorkController,
    private val requestsController: IRequestsController,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity
) : IRequestWorkerRepository {

    /**
     * Fetches one work activity for the given uuid and activityId and wraps it as a
     * WorkerActivityEntity.
     */
    override suspend fun getActivityById(uuid: String, activityId: Int): WorkerActivityEntity =
        withContext(coroutineContext){
            // The when below is an expression with no else branch, so it must cover every network
            // result type the controller returns.
            val workActivity = controller.getActivityById(uuid, activityId)
            return@withContext when (workActivity) {
                is WorkerActivityNetworkError -> {
                    // BadAnswer becomes the message-less WorkerActivityErrorLoad. Every other
                    // HttpError keeps the server message, so the UI can tell a failed load from an
                    // explained failure.
                    when (workActivity.type) {
                        HttpError.BadAnswer -> {
                            WorkerActivityErrorLoad
                        }
                        else -> {
                            WorkerActivityError(workActivity.message)
                        }
                    }
                }
                is WorkerActivityNetworkSuccess -> {
                    // Mapping runs inside withContext, so converting the NetworkWorkItem also
                    // happens on the injected context rather than the caller's.
                    val activity = mapWorkItem(workActivity.data)
                    WorkerActivitySuccess(activity)
                }
            }
        }

    /**
     * Loads the job photos of one work activity. Errors are split the same way as in
     * getActivityById: BadAnswer gives WorkerJobPhotosErrorLoad, and anything else keeps the
     * message.
     */
    override suspend fun getImages(uuid: String, workActivityId: Int): WorkerJobPhotosEntity =
        withContext(coroutineContext) {
            val photos = controller.getImages(uuid, workActivityId)
            when(photos) {
                is PhotosNetworkError -> {
                    when {
                        photos.type == HttpError.BadAnswer -> {
                            WorkerJobPhotosErrorLoad
                        }
                        else -> {
                            WorkerJobPhotosError(photos.message)
                        }
                    }
                }

                is PhotosNetworkSuccess -> {
                    // An empty photo list still yields WorkerJobPhotosSuccess with an empty list,
                    // not an error.
                    val data = mapPhotos(photos.data)
                    WorkerJobPhotosSuccess(data)
                }
            }
    }

    /**
     * Confirms the hours of work item id. Unlike the load methods, this one has no BadAnswer case,
     * so a BadAnswer failure ends up as WorkerConfirmHoursError with its message.
     */
    override suspend fun confirmHours(uuid: String, id: Int): WorkerConfirmHoursEntity =
        withContext(coroutineContext) {
            val confirm = controller.confirmHours(uuid, id)
            when(confirm){
                is SimpleWorkerNetworkError -> {
                    when {
                        // A low balance is detected in two ways. The PaymentRequired type is
                        // checked first, and then the exact, case-sensitive message "Balance is
                        // too low" is compared. Any other wording, for example a different letter
                        // case, falls through to WorkerConfirmHoursError.
                        confirm.type == HttpError.PaymentRequired -> WorkerConfirmHoursBalanceError
                        confirm.message == "Balance is too low" -> WorkerConfirmHoursBalanceError
                        else -> WorkerConfirmHoursError(confirm.message)
                    }
                }

                is SimpleWorkerNetworkSuccess -> {
                    // Success carries no data, so callers that need updated hours have to fetch
                    // the activity again.
                    WorkerConfirmHoursSuccess
                }
            }
    }

    /**
     * Sends adjusted hours for work item id. The domain AdjustJobData is converted to
     * NetworkAdjustJobData before the call, so a failure in that conversion means the controller
     * is never called.
     */
    override suspend fun adjustHours(uuid: String, id: Int,data: AdjustJobData): WorkerAdjustHoursEntity =
        withContext(coroutineContext) {
            val adjust = controller.adjustHours(uuid, id, mapAdjustJobData(data))
            when(adjust) {
                is SimpleWorkerNetworkError -> {
                    when {
                        // This uses the same two-step balance check as confirmHours, so any change
                        // to the balance rule should be made in both places.
                        adjust.type == HttpError.PaymentRequired -> WorkerAdjustHoursBalanceError
                        adjust.message == "Balance is too low" -> WorkerAdjustHoursBalanceError
                        else -> WorkerAdjustHoursError(adjust.message)
                    }
                }

                is SimpleWorkerNetworkSuccess -> {
                    WorkerAdjustHoursSuccess
                }
            }
        }

    /**
     * Submits a rating. The RatingRequest is converted to its network form first, and the target
     * is identified only by what that request carries besides uuid.
     */
    override suspend fun rateWorker(uuid: String, request: RatingRequest)
            : WorkerRateEntity =
        withContext(coroutineContext) {
            val rate = controller.rateWorker(uuid, mapRatingRequest(request))
            when(rate) {
                is SimpleWorkerNetworkError -> {
                    // Rating has no balance case. BadAnswer maps to WorkerRateErrorLoad, and every
                    // other type keeps the message in WorkerRateError.
                    when(rate.type) {
                        HttpError.BadAnswer -> WorkerRateErrorLoad
                        else -> WorkerRateError(rate.message)
                    }
                }

                is SimpleWorkerNetworkSuccess -> {
                    WorkerRateSuccess
                }
            }
        }

    /**
     * Asks the controller about the rating state of work item id. The answer is reduced to success
     * or one of the two error kinds, and no payload is passed on.
     */
    override suspend fun checkRating(uuid: String, id: Int)
            : WorkerCheckRatingEntity =
        withContext(coroutineContext) {
            val check = controller.checkRating(uuid, id)
            when(check) {
                is SimpleWorkerNetworkError -> {
                    when {
                        check.type == HttpError.BadAnswer -> {
                            WorkerCheckRatingErrorLoad
                        }
                        else -> {
                            WorkerCheckRatingError(check.message)
                        }
                    }
                }

                is SimpleWorkerNetworkSuccess -> {
                    // Reaching this branch only means the call succeeded; what that success means
                    // is decided by the controller's result type, not here.
                    WorkerCheckRatingSuccess
                }
            }
        }

    /**
     * Fetches a client's vacancy request through the V2 endpoint of requestsController, the only
     * method here that does not use the work controller.
     */
    override suspend fun getClientRequestVacancy(uuid: String, id: Int)
            : GetRequestsVacancyEntity =
        withContext(coroutineContext) {
            val request = requestsController.getClientRequestVacancyV2(uuid, id)
            return@withContext when (request){
                is RequestVacancyNetworkError -> {
                    when (request.type) {
                        HttpError.BadAnswer -> {
                            GetRequestsVacancyErrorLoad
                        }
                        else -> {
                            // Unlike the other error mappings, this one forwards the HttpError
                            // type along with the message, so callers can react to specific types
                            // beyond BadAnswer.
                            GetRequestsVacancyError(request.message, request.type)
                        }
                    }
                }
                is RequestVacancyNetwork -> {
                    // The network item is mapped through MapNetworkEntity before being wrapped in
                    // GetRequestsVacancySuccess.
                    val item = mapItem(request.item)
                    GetRequestsVacancySuccess(item)
                }
            }
        }

    /**
     * The private helpers below are thin one-call wrappers around the two mappers. They keep the
     * public methods free of mapper details.
     */
    private fun mapItem(item: NetworkVacancyRequestItem): VacancyRequestItem =
        mapNetworkEntity.mapNetworkVacancyRequestItem(item)

    private fun mapWorkItem(networkWorkItem: NetworkWorkItem): WorkItem {
        return mapNetworkEntity.mapWorkItems(networkWorkItem)
    }

    /**
     * map keeps the order and count of the server list, so photo N in the result matches photo N
     * in the response.
     */
    private fun mapPhotos(items: List<NetworkPhotoJobData>): List<PhotoJobData> =
        items.map {
            mapNetworkEntity.mapNetworkPhotoJobData(it)
        }

    /**
     * This is the only conversion, besides mapRatingRequest, that goes from the domain to the
     * network form. Both run before their controller call.
     */
    private fun mapAdjustJobData(adjustJobData: AdjustJobData): NetworkAdjustJobData =
        mapToNetworkEntity.mapToNetworkAdjustJobData(adjustJobData)

    private fun mapRatingRequest(ratingRequest: RatingRequest): NetworkRatingRequest =
        mapToNetworkEntity.mapToNetworkRatingRequest(ratingRequest)
}
