/*
 * Turns responses from the offers and work network controllers into the domain result types of the
 * tasks feature. Every public method runs in the injected coroutine context, calls one controller
 * method and maps its sealed response to a domain success or error. Paged offer and job lists go
 * through tasksRequest and jobsRequest, which map items with MapNetworkEntity and use the page
 * size to decide whether more pages may follow. Adding and removing a favorite share
 * favoriteRequest. Apart from the injected dependencies, no state is kept between calls.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.Jobs
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.JobsCompleted
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.JobsEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.JobsError
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.JobsErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.Tasks
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksCompleted
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksError
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksErrorLoad
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntityError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetJobError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetJobState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetJobSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkSuccess
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkEntity
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkError
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkSuccess
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OfferSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.controller.offers.entity.TaskNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.TaskNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.TaskNetworkList
import com.seldevex.dap.mobile.network.controller.offers.entity.TasksOffersNetworkEntity
import com.seldevex.dap.mobile.network.controller.offers.entity.TasksOffersNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.TasksOffersNetworkList
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerJobNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerJobNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.profile.NetworkJobExtended
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds no mutable state, so separate calls do not affect each other. controller serves the offer
 * and task lists, favorites and the connection check. workController serves starting, ending and
 * accepting work and fetching a single job.
 */
class TasksRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val workController: IWorkController,
    private val controller: IOffersController

) : ITasksRepository {

    /**
     * Passes offset and take to the controller unchanged. take is also given to tasksRequest,
     * which compares it with the number of items returned.
     */
    override suspend fun getActiveOffers(uuid: String, offset: Int, take: Int): TasksEntity =
        withContext(coroutinesContext) {
            tasksRequest(take) {
                controller.getActiveOffers(uuid, offset, take)
            }
        }

    /**
     * Same as getActiveOffers, but reads the archive list through the controller's
     * getArchiveOffers.
     */
    override suspend fun getArchivedOffers(uuid: String, offset: Int, take: Int): TasksEntity =
        withContext(coroutinesContext) {
            tasksRequest(take) {
                controller.getArchiveOffers(uuid, offset, take)
            }
        }

    /**
     * Same as getActiveOffers for cancelled offers, so the same full-page rule decides between
     * Tasks and TasksCompleted.
     */
    override suspend fun getCancelledOffers(uuid: String, offset: Int, take: Int): TasksEntity =
        withContext(coroutinesContext) {
            tasksRequest(take) {
                controller.getCancelledOffers(uuid, offset, take)
            }
        }

    /**
     * Job counterpart of getActiveOffers. The result is a JobsEntity, built by jobsRequest from
     * the same offset/take paging.
     */
    override suspend fun getActiveTasks(uuid: String, offset: Int, take: Int): JobsEntity =
        withContext(coroutinesContext) {
            jobsRequest(take) {
                controller.getActiveTasks(uuid, offset, take)
            }
        }

    /**
     * Reads the archive through the controller's getArchiveTasks, and the page is judged against
     * take like the other job lists.
     */
    override suspend fun getArchivedTasks(uuid: String, offset: Int, take: Int): JobsEntity =
        withContext(coroutinesContext) {
            jobsRequest(take) {
                controller.getArchiveTasks(uuid, offset, take)
            }
        }

    /**
     * Cancelled jobs use the same paging and error mapping as the active and archived job lists.
     */
    override suspend fun getCancelledTasks(uuid: String, offset: Int, take: Int): JobsEntity =
        withContext(coroutinesContext) {
            jobsRequest(take) {
                controller.getCancelledTasks(uuid, offset, take)
            }
        }

    override suspend fun startWork(uuid: String, id: Int): StartWorkEntity =
        withContext(coroutinesContext) {
            // The when has no else branch, so it must cover every subtype of the controller's
            // result. The error case keeps both the error type and the message.
            when (val response = workController.startWork(uuid, id)) {
                is SimpleWorkerNetworkError -> StartWorkError(response.type, response.message)
                SimpleWorkerNetworkSuccess -> StartWorkSuccess
            }
        }

    override suspend fun endWork(uuid: String, id: Int): EndWorkEntity =
        withContext(coroutinesContext) {
            // Same mapping as startWork, giving EndWork results, so callers can handle both start
            // and end failures by type and message.
            when (val response = workController.endWork(uuid, id)) {
                is SimpleWorkerNetworkError -> EndWorkError(response.type, response.message)
                SimpleWorkerNetworkSuccess -> EndWorkSuccess
            }
        }

    override suspend fun getJobById(uuid: String, activityId: Int): GetJobState =
        withContext(coroutinesContext) {
            // Any job error becomes the detail-free GetJobError, and neither type nor message is
            // passed on.
            when (val response = workController.getJobById(uuid, activityId)) {
                is WorkerJobNetworkError -> GetJobError
                is WorkerJobNetworkSuccess -> {
                    // Uses the same mapJob mapper as mapJobs, so a single fetched job and the jobs
                    // in a list have the same domain shape.
                    val item = mapNetworkEntity.mapJob(response.data)
                    GetJobSuccess(item)
                }
            }
        }

    override suspend fun acceptWork(uuid: String, activityId: Int): AcceptWorkEntity =
        withContext(coroutinesContext) {
            // Unlike startWork and endWork, only the message of the error is kept and the error
            // type is dropped.
            when (val response = workController.acceptWork(uuid, activityId)) {
                is SimpleWorkerNetworkError -> AcceptWorkError(response.message)
                is SimpleWorkerNetworkSuccess -> AcceptWorkSuccess
            }
        }

    override suspend fun setOfferFavorite(uuid: String, projectId: Long): OfferSetFavoriteEntity =
        withContext(coroutinesContext) {
            // The projectId is a Long here, while the work calls take Int ids.
            favoriteRequest {
                controller.setOfferFavorite(uuid, projectId)
            }
        }

    override suspend fun deleteOfferFavorite(
        uuid: String,
        projectId: Long
    ): OfferSetFavoriteEntity =
        withContext(coroutinesContext) {
            // Returns the same OfferSetFavorite results as setOfferFavorite, so the result alone
            // does not show whether a favorite was added or removed.
            favoriteRequest {
                controller.deleteOfferFavorite(uuid, projectId)
            }
        }

    override suspend fun checkConnection(uuid: String): CheckConnectionEntity =
        withContext(coroutinesContext) {
            // The outcome is reduced to a success or error singleton, and no message or error type
            // is carried.
            when(val response = controller.checkConnection()) {
                is OfferSimpleNetworkSuccess -> CheckConnectionEntitySuccess
                is OfferSimpleNetworkError -> CheckConnectionEntityError
            }
        }

    /**
     * The return type is inferred from the when branches. Callers receive it as TasksEntity. The
     * nested withContext uses the same context the public methods have already switched to.
     */
    private suspend fun tasksRequest(
        take: Int,
        networkCall: suspend () -> TasksOffersNetworkEntity
    ) = withContext(coroutinesContext) {
        when (val response = networkCall.invoke()) {
            is TasksOffersNetworkError -> {
                // A BadAnswer error becomes TasksErrorLoad, which has no message. Every other
                // error type becomes TasksError, which keeps the message.
                if (response.type == HttpError.BadAnswer) {
                    TasksErrorLoad
                } else {
                    TasksError(response.message)
                }
            }

            is TasksOffersNetworkList -> {
                // The items are mapped one to one, so the mapped list has as many entries as
                // response.items. For example, with take 20, 20 items give Tasks and 7 give
                // TasksCompleted. With take 0, an empty page counts as full and gives Tasks.
                val list = mapWorks(response.items)
                // A full page means more items may follow
                if (response.items.size == take) {
                    Tasks(list)
                } else {
                    TasksCompleted(list)
                }
            }
        }
    }

    private suspend fun jobsRequest(
        take: Int,
        networkCall: suspend () -> TaskNetworkEntity
    ) = withContext(coroutinesContext) {
        when (val response = networkCall.invoke()) {
            is TaskNetworkError -> {
                // Same BadAnswer split as tasksRequest, but the other errors become JobsError
                // without the response message.
                if (response.type == HttpError.BadAnswer) {
                    JobsErrorLoad
                } else {
                    JobsError
                }
            }

            is TaskNetworkList -> {
                val list = mapJobs(response.items)
                // A full page gives Jobs, and a short page means the list has ended. For example,
                // with take 10, 10 items give Jobs and 3 give JobsCompleted.
                if (response.items.size == take) {
                    Jobs(list)
                } else {
                    JobsCompleted(list)
                }
            }
        }
    }

    private suspend fun favoriteRequest(networkCall: suspend () -> OfferSimpleNetworkEntity) =
        withContext(coroutinesContext) {
            // The error keeps only the message. Success is a singleton with no data.
            when (val response = networkCall.invoke()) {
                is OfferSimpleNetworkError -> OfferSetFavoriteError(response.message)
                is OfferSimpleNetworkSuccess -> OfferSetFavoriteSuccess
            }
        }

    /**
     * Maps each NetworkWorkItem with mapWorkItems and keeps the order of the response.
     */
    private fun mapWorks(items: List<NetworkWorkItem>) = items.map(mapNetworkEntity::mapWorkItems)

    /**
     * Maps each NetworkJobExtended with mapJob and keeps the order of the response. This is the
     * same mapper getJobById uses.
     */
    private fun mapJobs(items: List<NetworkJobExtended>) = items.map(mapNetworkEntity::mapJob)
}
