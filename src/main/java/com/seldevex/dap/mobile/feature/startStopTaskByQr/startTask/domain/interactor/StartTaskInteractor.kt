/*
 * Sends the start and stop requests for a QR-linked work item and forwards navigation to the
 * router. Every request passes the stored token to IWorkController. Start and stop first log a tap
 * event with the user id, then format their times to ISO through StartStopStringProvider. A
 * successful stop is followed by a rating request for the same activity, but the caller always
 * receives the stop result.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.domain.interactor

import javax.inject.Inject

import androidx.navigation.NavController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivityError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerActivitySuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateEntity
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateSuccess
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskInteractor
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.IStartTaskRouter
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.provider.StartStopStringProvider
import com.seldevex.dap.mobile.network.controller.work.IWorkController
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.SimpleWorkerNetworkSuccess
import com.seldevex.dap.mobile.network.controller.work.entity.StartStopTaskByQrEntity
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkError
import com.seldevex.dap.mobile.network.controller.work.entity.WorkerActivityNetworkSuccess
import com.seldevex.dap.mobile.storage.domain.StorageManager
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class StartTaskInteractor @Inject constructor(
    val workController: IWorkController,
    private val storage: StorageManager,
    private val coroutineContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val router: IStartTaskRouter,
    private val stringProvider: StartStopStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : IStartTaskInteractor {

    /**
     * Read from storage on every access rather than cached, so each request and event uses the
     * currently stored user.
     */
    private val userData: UserData
        get() = storage.getUserData()

    /**
     * The stored token, passed as the first argument of every controller call in this class.
     */
    private val uuid: String
        get() = storage.getToken()

    /**
     * Runs on the injected coroutine context and maps a network error to WorkerActivityError with
     * its message, or a success to WorkerActivitySuccess with the mapped work items.
     */
    override suspend fun getTaskInfo(activityId: Int): WorkerActivityEntity = withContext(coroutineContext) {
        return@withContext when (val apiResult = workController.getActivityById(uuid, activityId)) {
            is WorkerActivityNetworkError -> WorkerActivityError(apiResult.message)
            is WorkerActivityNetworkSuccess -> WorkerActivitySuccess(
                mapNetworkEntity.mapWorkItems(apiResult.data),
            )
        }
    }

    /**
     * StartTap is logged before the request, so it is recorded even if the request fails; the
     * controller's result is returned unchanged, and a null ISO conversion is sent as an empty
     * string.
     */
    override suspend fun sendStartTask(workItem: WorkItem, dateTime: String): StartStopTaskByQrEntity {
        analytics.uiEvent(
            screenType = RemoteScreenType.CLIENT_QR_START_ACTIVITY_SCREEN,
            eventType = EventType.StartTap,
            params = getUserIdEventParams()
        )

        val dateTimeISO = stringProvider.convertTimeToISO(workItem, dateTime)

        // A null qrCode sends both its uuid and code as empty strings.
        return workController.startTaskByQr(uuid, workItem.qrCode?.uuid.orEmpty(), workItem.qrCode?.code.orEmpty(),
            dateTimeISO.orEmpty(), userData.id)
    }

    /**
     * Both times are converted to ISO, but only the end time gets the next-day flag; the stop
     * result is returned whatever the follow-up rating does.
     */
    override suspend fun sendStopTask(workItem: WorkItem, startDateTime: String, dateTime: String,
                                      lunchTime: String, rateExecutor: Int, rateComment: String,
                                      reasonTimeChange: String): StartStopTaskByQrEntity {
        analytics.uiEvent(
            screenType = RemoteScreenType.CLIENT_QR_END_ACTIVITY_SCREEN,
            eventType = EventType.EndTap,
            params = getUserIdEventParams()
        )

        val startDateTimeISO = stringProvider.convertTimeToISO(workItem, startDateTime)
        // Computed from the end time alone and applied only to the end time's conversion on the
        // next line.
        val addNextDay = stringProvider.isNeedAddNextDay(workItem, dateTime)
        val dateTimeISO = stringProvider.convertTimeToISO(workItem, dateTime, addNextDay)

        // A lunchTime that is not an integer string, such as an empty field, is sent as null; "45"
        // is sent as 45.
        val result = workController.stopTaskByQr(
            uuid,
            workItem.qrCode?.uuid.orEmpty(),
            workItem.qrCode?.code.orEmpty(),
            startDateTimeISO.orEmpty(),
            dateTimeISO.orEmpty(),
            lunchTime.toIntOrNull(),
            userData.id,
            reasonTimeChange
        )

        // Rating is attempted only after a successful stop, and its result is not checked, so a
        // rating error does not change what the caller gets.
        if (result is StartStopTaskByQrEntity.StartStopTaskByQrEntitySuccess) {
            rateWorker(workItem, rateExecutor, rateComment)
        }

        return result
    }

    /**
     * Maps a RatingRequest for the work item's id to its network form and sends it with the token;
     * an error returns WorkerRateError with its message, success returns WorkerRateSuccess.
     */
    suspend fun rateWorker(workItem: WorkItem, rateExecutor: Int, rateComment: String): WorkerRateEntity {
        // The rating is scaled by 20: a rateExecutor of 4 is sent as 80, and 5 as 100.
        val request = RatingRequest(
            activityId = workItem.id,
            rating = rateExecutor * 20,
            description = rateComment
        )
        val mappedRequest = mapToNetworkEntity.mapToNetworkRatingRequest(request)
        return when (val apiResult = workController.rateWorker(uuid, mappedRequest)) {
            is SimpleWorkerNetworkError -> WorkerRateError(apiResult.message)
            is SimpleWorkerNetworkSuccess -> WorkerRateSuccess
        }
    }

    /**
     * The interface requires a non-null NavController, although the router also accepts null.
     */
    override fun navigateBack(navController: NavController) {
        router.navigateBack(navController)
    }

    override fun finishStartStopFlow() {
        router.finishStartStopFlow()
    }

    /**
     * One entry mapping the ClientId tag to the stored user's id as text, used by both tap events.
     */
    fun getUserIdEventParams(): Map<String, String> = mapOf(
        ParameterType.ClientId.tag to userData.id.toString()
    )

    companion object
}
