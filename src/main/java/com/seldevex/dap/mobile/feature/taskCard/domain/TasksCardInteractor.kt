/*
 * Acts as the domain layer of a task card screen, sitting between the screen and a repository, a
 * router, location, time-sync, storage, analytics and feature toggles. Server calls go through the
 * repository with the stored token, and their results are mapped into screen states such as
 * start/end work, phone, rating and TimeBook states. Start, end, cancel, continue and accept
 * success also refresh the executor profile through the session interactor. Navigation is
 * forwarded to the router, and the analytics parameter maps are built from stored user data. Many
 * branches depend on feature toggles that are read on every call, so one card can take different
 * paths as toggles change.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain

import javax.inject.Inject

import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.analytics.domain.entity.PermissionResult
import com.seldevex.dap.mobile.analytics.domain.entity.StartType
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.DescriptionType
import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterOverbookingItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentSuccess
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardInteractor
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardRepository
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardRouter
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.DescriptionEmptyPhoneState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.DescriptionState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.DescriptionTaskState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.EndWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.PhoneTaskCallState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.PhoneTaskEarlyState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.PhoneTaskState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.StartWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookEmptyState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookQRCodeState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookSheetState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkEndError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkEndLoadError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkEndSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkPhotoNameState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkPhotoState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkStartAnswerError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkStartError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkStartLoadError
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkStartSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkTaskDocState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkTaskSelfieState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.AcceptVacancyError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.AcceptVacancyErrorRecommender
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.AcceptVacancyState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.AcceptVacancySuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CancelWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CancelWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ContinueWorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ContinueWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CoordinatesEmptyState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CoordinatesState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CoordinatesSuccessState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.EndWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ProjectRatingState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.StartWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.SuggestedVacanciesEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.VacancyRatingState
import com.seldevex.dap.mobile.feature.taskCard.domain.time.TimeWithState
import com.seldevex.dap.mobile.feature.taskCard.domain.time.calculator.TimeDiffCalculator
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.Canceled
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.Completed
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.EmptyDataState
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.Finished
import com.seldevex.dap.mobile.feature.taskCard.presentation.provider.TaskCardStringProvider
import com.seldevex.dap.mobile.feature.timeSync.ITimeSyncRepository
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTime
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeEntity
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeError
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.AcceptVacancyEntity
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.DocumentSigningState
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateError
import com.seldevex.dap.mobile.feature.work.rate.domain.entity.CompanyRateSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOfflineMode
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOverbooking
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOverbookingRequest
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePaymentItems
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecommender
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureScanQRCode
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureStartFinishNoGeo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureStartStopByQR
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskArbitration
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskPhotoFlow
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskRateFavorite
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTimeBook
import com.seldevex.dap.mobile.imageloader.images.IImageLoaderRepository
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Implements ITasksCardInteractor with injected collaborators only; it keeps no mutable state of
 * its own, so all persistent flags (shown or saved ratings, cancelled tasks, filters, token, user
 * data) live in storageManager and are read fresh on each call.
 */
class TasksCardInteractor @Inject internal constructor(
    private val repository: ITasksCardRepository,
    private val locationRepository: ILocationRepository,
    private val timeSyncRepository: ITimeSyncRepository,
    private val router: ITasksCardRouter,
    private val timeDiffCalculator: TimeDiffCalculator,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val stringProvider: TaskCardStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
    private val userSessionInteractor: IUserSessionInteractor,
    private val pushManager: PushManager,
    private val imagesRepository: IImageLoaderRepository,
    private val mapToView: MapToView,
    private val deeplinkInteractor: IDeeplinkInteractor
) : ITasksCardInteractor {

    /**
     * Each toggle query in this block asks featureToggleInteractor directly on every call, with no
     * caching here, so a toggle that changes at runtime is seen on the next call.
     */
    override fun isFeatureTaskStartStopQr(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureStartStopByQR)
    }

    /**
     * Reads the stored user data on each call; only the BLOCKED status returns true.
     */
    override fun isUserBlocked(): Boolean {
        return storageManager.getUserData().status == UserStatus.BLOCKED
    }

    override fun isFeatureOverbooking(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureOverbooking)
    }

    override fun isTaskRateFavorite(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureTaskRateFavorite)
    }

    override fun isTaskArbitrationFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureTaskArbitration)
    }

    fun isTimeBookFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureTimeBook)
    }

    fun isQRCodeScanFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureScanQRCode)
    }

    override fun isJobPriceFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeaturePaymentItems)
    }

    /**
     * Returns the id from stored user data, the same value used as ExecutorId in the analytics
     * maps below.
     */
    override fun getExecutorId(): Int {
        return storageManager.getUserData().id
    }

    private fun isFeatureOverbookingRequest(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureOverbookingRequest)
    }

    private fun isFeatureRecommender(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureRecommender)
    }

    private fun isFeaturePhotoFlow(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureTaskPhotoFlow)
    }

    private fun isStartFinishNoGeo(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureStartFinishNoGeo)
    }

    private fun isFeatureOfflineMode(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureOfflineMode)
    }

    /**
     * Fetches the activity through the V2 repository endpoint, authorised with the stored token
     * from getUuid.
     */
    override suspend fun loadActivity(activityId: Int): GetActivityState {
        return repository.getActivityByIdV2(getUuid(), activityId)
    }

    /**
     * Decides which rating UI to show, in two stages. First, a work with a non-empty QR code and
     * QR uuid in TIME_APPROVED status gets VacancyRating until a rating is saved, then
     * VacancyDefault; this stage ignores the rate-favorite toggle. Otherwise the toggle must be on
     * and the status WORK_COMPLETE (a null work fails this). A saved rating then gives
     * VacancyTasks, a shown flag gives VacancyRating, and anything else gives VacancyDefault.
     */
    override suspend fun checkVacancyRate(work: WorkItem?): VacancyRatingState {
        work?.qrCode?.code?.let { code ->
            work.qrCode?.uuid?.let { uuid ->
                if (code.isNotEmpty() && uuid.isNotEmpty() && work.workStatus == WorkStatus.TIME_APPROVED) {
                    val isSaved = storageManager.isSaveTaskRating(work.id)
                    return if (isSaved) {
                        VacancyRatingState.VacancyDefault
                    } else {
                        VacancyRatingState.VacancyRating
                    }
                }
            }
        }
        if (!isTaskRateFavorite()) {
            return VacancyRatingState.VacancyDefault
        } else {
            // The != check also covers a null work, so the else branch can use work.id through a
            // smart cast.
            if (work?.workStatus != WorkStatus.WORK_COMPLETE) {
                return VacancyRatingState.VacancyDefault
            } else {
                val isSaved = storageManager.isSaveTaskRating(work.id)
                // A saved rating wins over the shown flag, so a rated task never returns to the
                // rating prompt.
                if (isSaved) return VacancyRatingState.VacancyTasks
                val isShow = storageManager.isShowTaskRating(work.id)
                return if (isShow) VacancyRatingState.VacancyRating
                else VacancyRatingState.VacancyDefault
            }
        }
    }

    /**
     * Marks the rating prompt as shown for this id; checkVacancyRate reads the flag back through
     * isShowTaskRating.
     */
    override fun saveShowTaskRate(id: Int) {
        storageManager.showTaskRating(id)
    }

    override fun goToTasks() {
        router.routTasks()
    }

    override fun goToAppSettings() {
        router.routAppSettings()
    }

    override fun goToTimeBook(id: Long) {
        router.routTimeBook(id)
    }

    override fun goToDocuments() {
        router.routDocuments()
    }

    /**
     * Re-wraps the time-sync result into a new CurrentTime or the CurrentTimeError object; the
     * when has no else branch, so a new result subtype would have to be handled here.
     */
    override suspend fun getCurrentTime(): CurrentTimeEntity {
        return when (val entity = timeSyncRepository.getCurrentTime()) {
            is CurrentTime -> CurrentTime(entity.time)
            CurrentTimeError -> CurrentTimeError
        }
    }

    /**
     * On success the executor profile is reloaded before WorkStartSuccess is returned; errors are
     * mapped by checkStartWorkErrorState with no reload.
     */
    override suspend fun startWork(activityWorkFlowId: Int): StartWorkState {
        return when (val startWork = repository.startWork(getUuid(), activityWorkFlowId)) {
            is StartWorkError -> {
                checkStartWorkErrorState(startWork)
            }

            StartWorkSuccess -> {
                userSessionInteractor.loadExecutorProfile()
                WorkStartSuccess
            }
        }
    }

    /**
     * Network, missing connection, timeout and any unlisted type all become WorkStartError
     * carrying the server message. NotFound becomes WorkStartLoadError, which has no message.
     * BadAnswer keeps its message but uses the separate WorkStartAnswerError state.
     */
    private fun checkStartWorkErrorState(error: StartWorkError): StartWorkState {
        return when (error.type) {
            HttpError.Network,
            HttpError.NoInternetConnection,
            HttpError.SocketTimeoutError -> {
                WorkStartError(error.message)
            }

            HttpError.NotFound -> {
                WorkStartLoadError
            }

            HttpError.BadAnswer -> {
                WorkStartAnswerError(error.message)
            }

            else -> {
                WorkStartError(error.message)
            }
        }
    }

    /**
     * Returns the repository result unchanged. Only on CancelWorkSuccess is the vacancy recorded
     * as cancelled by the executor, then the profile reloaded; the two steps run in that order.
     */
    override suspend fun cancelWork(activityWorkFlowId: Int, vacancyId: Int): CancelWorkState {
        return repository.cancelWork(getUuid(), activityWorkFlowId).also {
            if (it is CancelWorkSuccess) {
                storageManager.saveTaskCancelledByExecutor(vacancyId)
                userSessionInteractor.loadExecutorProfile()
            }
        }
    }

    /**
     * Same pattern as startWork: profile reload only on success, with error mapping delegated to
     * checkEndWorkErrorState.
     */
    override suspend fun endWork(activityWorkFlowId: Int): EndWorkState {
        return when (val endWork = repository.endWork(getUuid(), activityWorkFlowId)) {
            is EndWorkError -> {
                checkEndWorkErrorState(endWork)
            }

            EndWorkSuccess -> {
                userSessionInteractor.loadExecutorProfile()
                WorkEndSuccess
            }
        }
    }

    /**
     * Unlike the start mapping there is no BadAnswer case, so BadAnswer lands in else and becomes
     * WorkEndError with the server message; only NotFound yields the message-less
     * WorkEndLoadError.
     */
    private fun checkEndWorkErrorState(error: EndWorkError): EndWorkState {
        return when (error.type) {
            HttpError.Network,
            HttpError.NoInternetConnection,
            HttpError.SocketTimeoutError -> {
                WorkEndError(error.message)
            }

            HttpError.NotFound -> {
                WorkEndLoadError
            }

            else -> {
                WorkEndError(error.message)
            }
        }
    }

    /**
     * Takes the first FINISH report step. Only PHOTO_WITH_NAME gives a name (its title, or empty
     * if null); WITHOUT_PHOTO, PHOTO_EXECUTOR, a missing config or a missing step all give an
     * empty string.
     */
    private fun getEndPhotoName(work: WorkItem): String {
        val step = work.vacancyConfigParameter?.reportSteps?.firstOrNull {
            it.typeWork == WorkType.FINISH
        }
        step?.let {
            return when (it.projectShiftConfig ?: ShiftConfigPhotoType.WITHOUT_PHOTO) {
                ShiftConfigPhotoType.WITHOUT_PHOTO -> {
                    ""
                }

                ShiftConfigPhotoType.PHOTO_EXECUTOR -> {
                    ""
                }

                ShiftConfigPhotoType.PHOTO_WITH_NAME -> {
                    step.title ?: ""
                }
            }
        }
        return ""
    }

    /**
     * Mirrors getEndPhotoName but looks at the first START report step instead of FINISH.
     */
    private fun getStartPhotoName(work: WorkItem): String {
        val step = work.vacancyConfigParameter?.reportSteps?.firstOrNull {
            it.typeWork == WorkType.START
        }
        step?.let {
            return when (it.projectShiftConfig ?: ShiftConfigPhotoType.WITHOUT_PHOTO) {
                ShiftConfigPhotoType.WITHOUT_PHOTO -> {
                    ""
                }

                ShiftConfigPhotoType.PHOTO_EXECUTOR -> {
                    ""
                }

                ShiftConfigPhotoType.PHOTO_WITH_NAME -> {
                    step.title ?: ""
                }
            }
        }
        return ""
    }

    /**
     * With the photo-flow toggle on, the state comes only from the first FINISH step's config:
     * none or WITHOUT_PHOTO gives WorkState, PHOTO_EXECUTOR gives the selfie state and
     * PHOTO_WITH_NAME the document state. With the toggle off, endPhotoWork must be true and at
     * least one FINISH step must exist to get WorkPhotoNameState. For example, endPhotoWork true
     * with a FINISH step of PHOTO_EXECUTOR gives WorkPhotoNameState with an empty name.
     */
    override suspend fun checkEndWork(work: WorkItem): WorkPhotoState {
        val endPhotoWork = work.vacancyConfigParameter?.endPhotoWork ?: false
        val reportsFinish = work.vacancyConfigParameter?.reportSteps?.filter {
            it.typeWork == WorkType.FINISH
        }
        if (isFeaturePhotoFlow()) {
            val step = work.vacancyConfigParameter?.reportSteps?.firstOrNull {
                it.typeWork == WorkType.FINISH
            }
            return when (step?.projectShiftConfig ?: ShiftConfigPhotoType.WITHOUT_PHOTO) {
                ShiftConfigPhotoType.WITHOUT_PHOTO -> WorkState
                ShiftConfigPhotoType.PHOTO_EXECUTOR -> WorkTaskSelfieState
                ShiftConfigPhotoType.PHOTO_WITH_NAME -> WorkTaskDocState
            }
        }
        return if (endPhotoWork && !reportsFinish.isNullOrEmpty()) {
            val photoName = getEndPhotoName(work)
            return WorkPhotoNameState(photoName)
        } else WorkState
    }

    /**
     * Same decision as checkEndWork for START steps and the photoWork flag, but it accepts a null
     * work. A null work has no steps, so it ends in WorkState on both paths.
     */
    override suspend fun checkStartWork(work: WorkItem?): WorkPhotoState {
        val photoWork = work?.vacancyConfigParameter?.photoWork ?: false
        val reportsFinish = work?.vacancyConfigParameter?.reportSteps?.filter {
            it.typeWork == WorkType.START
        }
        if (isFeaturePhotoFlow()) {
            val step = work?.vacancyConfigParameter?.reportSteps?.firstOrNull {
                it.typeWork == WorkType.START
            }
            return when (step?.projectShiftConfig ?: ShiftConfigPhotoType.WITHOUT_PHOTO) {
                ShiftConfigPhotoType.WITHOUT_PHOTO -> WorkState
                ShiftConfigPhotoType.PHOTO_EXECUTOR -> WorkTaskSelfieState
                ShiftConfigPhotoType.PHOTO_WITH_NAME -> WorkTaskDocState
            }
        }
        return if (photoWork && !reportsFinish.isNullOrEmpty()) {
            work?.let {
                val photoName = getStartPhotoName(work)
                WorkPhotoNameState(photoName)
            } ?: WorkState
        } else WorkState
    }

    /**
     * Sends continueWork with false, and unlike continueWork it does not reload the profile on
     * success.
     */
    override suspend fun finishWork(activityWorkFlowId: Int): ContinueWorkState {
        return repository.continueWork(getUuid(), activityWorkFlowId, false)
    }

    /**
     * The same repository call with true; on ContinueWorkSuccess the executor profile is reloaded
     * before the result is returned.
     */
    override suspend fun continueWork(activityWorkFlowId: Int): ContinueWorkState {
        return repository.continueWork(getUuid(), activityWorkFlowId, true).also {
            if (it is ContinueWorkSuccess) {
                userSessionInteractor.loadExecutorProfile()
            }
        }
    }

    /**
     * Delegates the remaining-time text to timeDiffCalculator, passing a null end time through as
     * is.
     */
    override fun calculateEndTime(endTime: ZonedDateTime?): String {
        return timeDiffCalculator.getTimeBeforeEnd(endTime)
    }

    override suspend fun getSuggestedVacancies(vacancyId: Int): SuggestedVacanciesEntity {
        return repository.getSuggestedVacancies(getUuid(), vacancyId)
    }

    /**
     * Success reloads the profile and then logs the TaskAccepted domain event, in that order;
     * errors go through processErrorAcceptTask.
     */
    override suspend fun acceptVacancy(vacancyId: Int): AcceptVacancyState {
        return when (val result = repository.acceptVacancy(getUuid(), vacancyId)) {
            is AcceptVacancyEntity.AcceptVacancyError -> {
                processErrorAcceptTask(result)
            }

            is AcceptVacancyEntity.AcceptVacancySuccess -> {
                userSessionInteractor.loadExecutorProfile()
                analytics.domainEvent(EventLogicType.TaskAccepted)
                AcceptVacancySuccess
            }
        }
    }

    /**
     * The recommender path is taken only when the recommender toggle is on and the error type is
     * BadAnswer. Every other combination returns AcceptVacancyError with the server message.
     */
    private fun processErrorAcceptTask(result: AcceptVacancyEntity.AcceptVacancyError): AcceptVacancyState {
        val isBadAnswer = result.type == HttpError.BadAnswer
        return if (isFeatureRecommender()) {
            if (isBadAnswer) {
                processBadErrorAcceptTask(result.message)
            } else {
                AcceptVacancyError(result.message)
            }
        } else {
            AcceptVacancyError(result.message)
        }
    }

    /**
     * If stringProvider recognises the message as one of its error texts, the message is shown as
     * a plain error; otherwise the message-less AcceptVacancyErrorRecommender state is returned.
     */
    private fun processBadErrorAcceptTask(message: String): AcceptVacancyState {
        val isLocalText = stringProvider.isError(message)
        return if (isLocalText) {
            AcceptVacancyError(message)
        } else {
            AcceptVacancyErrorRecommender
        }
    }

    /**
     * Updates the analytics profile first and only then starts location updates.
     */
    override suspend fun startLocationUpdates() {
        analytics.updateProfile()
        locationRepository.startLocationUpdates()
    }

    override fun checkLocationPermissionGranted(): Boolean {
        return locationRepository.checkLocationPermissionGranted()
    }

    override fun checkLocationProviderEnabled(): Boolean {
        return locationRepository.checkLocationProviderEnabled()
    }

    /**
     * True only when the no-geo toggle is on and the caller says this task needs no geo; either
     * one false gives false.
     */
    override fun checkLocationNotNeed(notNeedGeo: Boolean): Boolean {
        return isStartFinishNoGeo() && notNeedGeo
    }

    /**
     * The server check runs only with the offline-mode toggle on; otherwise success is reported at
     * once with no network call.
     */
    override suspend fun checkConnection(): CheckConnectionEntity {
        return if (isFeatureOfflineMode()) {
            repository.checkConnection(getUuid())
        } else {
            CheckConnectionEntitySuccess
        }
    }

    override fun openMap(lat: Double, lng: Double, description: String) {
        router.routMap(lat, lng, description)
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goToStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        router.routStartPhoto(work, result)
    }

    override fun goToFinishPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        router.routFinishPhoto(work, result)
    }

    override fun goToWorkDone(activityWorkFlowId: Int) {
        router.routWorkDone(activityWorkFlowId)
    }

    override fun goToWorkDoneByFinish(activityWorkFlowId: Int) {
        router.routWorkDoneByFinish(activityWorkFlowId)
    }

    override fun goToWorkAccept(vacancy: VacancyShort) {
        // A null vacancyId is routed as 0.
        router.routTaskReview(vacancy.vacancyId ?: 0)
    }

    override fun goToWorkDetails(work: WorkItem, source: TaskStatusType) {
        router.routWorkDetails(work, source)
    }

    override fun goToSupport() {
        router.routSupport()
    }

    /**
     * The flag tells whether the saved offer filter measures distance from the current location,
     * and it is returned next to the coordinates. When the last location is not Coordinates the
     * empty state is returned and the flag is dropped.
     */
    override suspend fun getCoordinates(): CoordinatesState {
        val offerFilters = storageManager.getOfferFilters()
        val isFilterCurrentLocation =
            offerFilters.distanceFrom?.type == FilterDistanceType.CURRENT_LOCATION

        val result = locationRepository.getLastLocation()
        return if (result is Coordinates) {
            // Builds a new Coordinates from the latitude and longitude, so the state holds only
            // those two values.
            val coordinates = result.let { Coordinates(it.latitude, it.longitude) }
            CoordinatesSuccessState(coordinates, isFilterCurrentLocation)
        } else CoordinatesEmptyState
    }

    /**
     * Hours until start are counted from now and rounded up, and a start in the past gives 0. For
     * example, 90 minutes is 5 400 000 ms: 5 400 000 / 3 600 000 = 1 with a remainder of 1 800 000
     * > 0, so "2" is sent; exactly 3 600 000 ms gives "1".
     */
    override fun getAbortDialogParams(accept: Boolean, time: ZonedDateTime): Map<String, String> {
        val dialogResult = if (accept) DialogResult.Yes else DialogResult.No
        // Часы до начала, округлённые вверх (3 600 000 мс в часе)
        val hours = ChronoUnit.MILLIS.between(ZonedDateTime.now(), time)
            .let { if (it < 0) 0L else (it / 3_600_000L).let { h -> if ((it % 3_600_000L) > 0) h + 1 else h } }
        return mapOf(
            ParameterType.DialogResult.tag to dialogResult.tag,
            ParameterType.TimeUntilStart.tag to hours.toString()
        )
    }

    override fun getMainDialogParams(accept: Boolean): Map<String, String> {
        val dialogResult = if (accept) DialogResult.Yes else DialogResult.No
        return mapOf(ParameterType.DialogResult.tag to dialogResult.tag)
    }

    override fun getFinishDialogParams(accept: Boolean, time: ZonedDateTime): Map<String, String> {
        val dialogResult = if (accept) DialogResult.Yes else DialogResult.No
        // "true" means finishing before the given end time; an end time equal to or before now
        // gives "false".
        val isBefore = ZonedDateTime.now().isBefore(time)
        return mapOf(
            ParameterType.DialogResult.tag to dialogResult.tag,
            ParameterType.FinishBeforeTaskEnd.tag to isBefore.toString()
        )
    }

    /**
     * Executor id comes from stored user data; the overload below omits only the task status
     * entry.
     */
    override fun getTaskParams(id: Int, source: TaskStatusType): Map<String, String> {
        return mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.VacancyId.tag to id.toString(),
            ParameterType.TaskStatus.tag to source.tag
        )
    }

    override fun getTaskParams(id: Int): Map<String, String> {
        return mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.VacancyId.tag to id.toString()
        )
    }

    /**
     * The description type is always LIST. Only the phone state varies: it needs a non-empty
     * contact phone and a stored contact-phone window above 0 hours, and a missing phone is
     * treated as empty.
     */
    override fun checkDescription(work: WorkItem): DescriptionTaskState {
        val phone = work.vacancy?.descriptionWizard?.contacts?.phone ?: ""
        val descriptionType = DescriptionType.LIST
        if (phone.isNotEmpty() && storageManager.getContactPhoneHours() > 0) {
            return DescriptionState(descriptionType)
        }
        return DescriptionEmptyPhoneState(descriptionType)
    }

    /**
     * A call state needs two things: the calculator must say the contact window
     * (contactPhoneHours) is open, and the task's time state must not be Finished, Canceled,
     * EmptyDataState or Completed. Any other case yields the early state, which carries the hour
     * count for the UI.
     */
    override suspend fun checkPhoneState(work: WorkItem): PhoneTaskState {
        val contactPhoneHours = storageManager.getContactPhoneHours()
        val phone = work.vacancy?.descriptionWizard?.contacts?.phone ?: ""
        val state = timeDiffCalculator.calculateTime(work).state
        val cancelStates = (state is Finished) || (state is Canceled) || (state is EmptyDataState) || (state is Completed)
        return if (timeDiffCalculator.checkTimePhoneValid(work, contactPhoneHours) && !cancelStates) {
            // The phone is only reformatted when it fits the getFormattedPhone pattern; otherwise
            // it is passed on as stored.
            val formattedPhone = getFormattedPhone(phone)
            PhoneTaskCallState(formattedPhone)
        } else PhoneTaskEarlyState(contactPhoneHours)
    }

    override fun goToMakeCall(phone: String) {
        router.routMakeCall(phone)
    }

    /**
     * Chooses the settings screen by provider state: a disabled location provider opens the system
     * location settings route, and an enabled one opens the app-level location settings route.
     */
    override fun goToLocationSettings() {
        val providerStatus = locationRepository.checkLocationProviderEnabled()
        if (!providerStatus){
            router.routLocationSettings()
        } else {
            router.routAppLocationSettings()
        }
    }

    override fun goToContacts() {
        router.routContacts()
    }

    override fun goToWorkCancel(activityId: Int, vacancyId: Int) {
        router.routWorkCancel(activityId, vacancyId)
    }

    /**
     * The router gets the id as decimal text.
     */
    override fun goToCopyTaskId(id: Int) {
        router.routCopyTaskId(id.toString())
    }

    override suspend fun setOfferFavorite(projectId: Long): OfferSetFavoriteEntity {
        return repository.setOfferFavorite(getUuid(), projectId)
    }

    override suspend fun deleteOfferFavorite(projectId: Long): OfferDeleteFavoriteEntity {
        return repository.deleteOfferFavorite(getUuid(), projectId)
    }

    /**
     * The stored token is the first argument of every repository call in this class except
     * sendOverbooking.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }

    /**
     * The pattern needs exactly 12 characters: any 2, then 3, 3, 2 and 2 digits. For example
     * "+71234567890" becomes "+7 (123) 456-78-90". Empty input or any other length or shape is
     * returned unchanged.
     */
    private fun getFormattedPhone(phone: String): String {
        val phoneRegex = Regex("(.{2})(\\d{3})(\\d{3})(\\d{2})(\\d{2})")
        return if (phone.isNullOrEmpty() || !phoneRegex.matches(phone)) phone
        else phoneRegex.replace(phone, "\$1 (\$2) \$3-\$4-\$5")
    }

    /**
     * Builds the same three entries as getNoGeoSheetAnalyticsParams; the two sheets differ only by
     * which event the caller logs them with.
     */
    override fun getFarFourOutletSheetAnalyticsParams(
        vacancyId: Int,
        startType: StartType
    ): Map<String, String> {
        val id = storageManager.getUserData().id
        return mapOf(
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.ExecutorId.tag to id.toString(),
            ParameterType.Start.tag to startType.tag
        )
    }

    override fun getNoGeoSheetAnalyticsParams(
        vacancyId: Int,
        startType: StartType
    ): Map<String, String> {
        val id = storageManager.getUserData().id
        return mapOf(
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.ExecutorId.tag to id.toString(),
            ParameterType.Start.tag to startType.tag
        )
    }

    /**
     * The permission result is read at the moment the map is built, so it shows the state after
     * the dialog if called then.
     */
    override fun locationPermissionDialogParams(
        vacancyId: Int,
        startType: StartType
    ): Map<String, String> {
        val id = storageManager.getUserData().id
        val permissionResult = if (locationRepository.checkLocationPermissionGranted()) {
            PermissionResult.Granted
        } else PermissionResult.Denied
        return mapOf(
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.ExecutorId.tag to id.toString(),
            ParameterType.GeoPermissionResult.tag to permissionResult.tag,
            ParameterType.Start.tag to startType.tag
        )
    }

    override fun goBack(hostController: NavHostController, reload: Boolean) {
        router.routBack(hostController, reload)
    }

    override fun goToWorkAccept(hostController: NavHostController, vacancy: VacancyShort) {
        router.routWorkAccept(hostController, vacancy)
    }

    override suspend fun calculateWorkTime(work: WorkItem): TimeWithState {
        return timeDiffCalculator.calculateTime(work)
    }

    override fun goToSupport(hostController: NavHostController) {
        router.routSupport(hostController)
    }

    override fun goToSupport(message: String, type: SupportInitMessageType, activityId: Int) {
        router.routSupport(message, type, activityId)
    }

    override fun goToSupport(
        hostController: NavHostController,
        message: String,
        type: SupportInitMessageType,
        activityId: Int
    ) {
        router.routSupport(hostController, message, type, activityId)
    }

    /**
     * The preset support message is built from the activity and stored user id. The overbooking
     * request, sent only with its toggle on, is awaited before navigation, so a slow request
     * delays opening support.
     */
    override suspend fun goToOverbookingSupport(activityId: Int, vacancyId: Int) {
        val userId = storageManager.getUserData().id
        val message = stringProvider.contentTaskMessage(activityId, userId)

        sendOverbooking(userId, vacancyId)

        router.routSupportWithPresetMessage(message, activityId)
    }

    /**
     * Same sequence as the overload above, routed through the given NavHostController.
     */
    override suspend fun goToOverbookingSupport(
        hostController: NavHostController,
        activityId: Int,
        vacancyId: Int
    ) {
        val userId = storageManager.getUserData().id
        val message = stringProvider.contentTaskMessage(activityId, userId)

        sendOverbooking(userId, vacancyId)

        router.routSupportWithPresetMessage(hostController, message, activityId)
    }

    override fun getRecommendedSheetTapParams(activityId: Int): Map<String, String> {
        return mapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString(),
            ParameterType.ActivityId.tag to activityId.toString()
        )
    }

    override fun getOfflineSheetParams(): Map<String, String> {
        return mapOf(ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString())
    }

    /**
     * Without a last known location, distanceFrom stays null while the overbooking filter still
     * carries the cancelled vacancy id; the result is routed with the TaskCancel recommender type.
     */
    override suspend fun routFilteredMarketplace(vacancyId: Int) {
        val result = locationRepository.getLastLocation()
        val filterDistance: FilterDistanceItem? = if (result is Coordinates) {
            FilterDistanceItem(result.latitude, result.longitude)
        } else null
        val filterOverbooking = FilterOverbookingItem(vacancyId)
        // The list is limited to a 1000 distance and filtered by the cancelled vacancy for
        // overbooking.
        val filters = OffersFilteredFilterData(
            distanceFrom = filterDistance,
            overbooking = filterOverbooking,
            maxDistance = 1000
        )
        router.routFilteredMarketplace(
            filters,
            "",
            RecommenderType.TaskCancel,
            vacancyId
        )
    }

    /**
     * The rating is scaled by 20 before sending, so 4 is sent as 80 and 5 as 100. On error nothing
     * is stored. On success the rating is saved under activityId before the favorite step runs.
     */
    override suspend fun rateProject(
        id: Int,
        activityId: Int,
        projectId: Long,
        rating: Int,
        comment: String,
        isFavorite: Boolean
    ): ProjectRatingState {
        val params = RatingRequest(activityId = activityId, rating = rating * 20, description = comment)
        when (val result = repository.rateCompany(getUuid(), id, params)) {
            is CompanyRateError -> {
                return ProjectRatingState.ProjectRatingError(result.message)
            }

            is CompanyRateSuccess -> {
                storageManager.saveTaskRating(activityId)
                return setProjectFavorite(isFavorite, rating, projectId)
            }
        }
    }

    /**
     * Ratings 3 to 5 select the "35" texts and any other value, including 0 or 6, selects the "12"
     * texts. When isFavorite is true the project is first added to favorites on the server. If
     * that fails, ProjectRatingError is returned even though the rating was already saved by
     * rateProject.
     */
    private suspend fun setProjectFavorite(
        isFavorite: Boolean,
        rating: Int,
        projectId: Long
    ): ProjectRatingState {
        val range = 3..5
        if (!isFavorite) {
            return if (range.contains(rating)) {
                ProjectRatingState.ProjectRatingFavoriteNo35(stringProvider.getFavoriteNo35())
            } else {
                ProjectRatingState.ProjectRatingFavoriteNo12(stringProvider.getFavoriteNo12())
            }
        } else {
            when (val result = repository.setOfferFavorite(getUuid(), projectId)) {
                is OfferSetFavoriteError -> {
                    return ProjectRatingState.ProjectRatingError(result.message)
                }

                OfferSetFavoriteSuccess -> {
                    return setProjectFavorite(rating)
                }
            }
        }
    }

    /**
     * Picks one of four texts from two inputs, whether notifications are enabled and whether the
     * rating is 3 to 5. For example, rating 2 with notifications off gives
     * ProjectRatingFavoriteYes12NoPush.
     */
    private fun setProjectFavorite(
        rating: Int
    ): ProjectRatingState {
        val range = 3..5
        val isPush = pushManager.isNotificationsEnabled()
        return if (isPush) {
            if (range.contains(rating)) {
                ProjectRatingState.ProjectRatingFavoriteYes35(stringProvider.getFavoriteYes35())
            } else {
                ProjectRatingState.ProjectRatingFavoriteYes12(stringProvider.getFavoriteYes12())
            }
        } else {
            if (range.contains(rating)) {
                ProjectRatingState.ProjectRatingFavoriteYes35NoPush(stringProvider.getFavoriteYes35NoPush())
            } else {
                ProjectRatingState.ProjectRatingFavoriteYes12NoPush(stringProvider.getFavoriteYes12NoPush())
            }
        }
    }

    /**
     * Sends no token, unlike other repository calls, and does nothing when the overbooking-request
     * toggle is off.
     */
    private suspend fun sendOverbooking(userId: Int, vacancyId: Int) {
        if (isFeatureOverbookingRequest()) {
            repository.sendOverbooking(userId, vacancyId)
        }
    }

    /**
     * The order of checks decides the result: a Scan QR type with the QR toggle on returns the QR
     * state even when the TimeBook toggle is off or timeBookId is 0. Only after both TimeBook
     * checks pass is the document image loaded, and getTimeBook may still return empty for
     * NOT_DEFINED.
     */
    override suspend fun checkTimeBook(
        workType: WorkType,
        qrType: QRType,
        timeBookId: Long
    ): TimeBookState {
        // Если включено сканирование QR-кода и тип QR — сканирование, то показываем его
        if (isQRCodeScanFeature() && qrType == QRType.Scan) {
            return TimeBookQRCodeState
        }

        // Если фича TimeBook выключена, то ничего не показываем
        if (!isTimeBookFeature()) {
            return TimeBookEmptyState
        }

        // Если у пользователя нет TimeBook на эту заявку, то ничего не показываем
        if (timeBookId == 0L) {
            return TimeBookEmptyState
        }

        // Загружаем изображение TimeBook и формируем шторку
        val bitmap = checkTimeBookImage(timeBookId)
        return getTimeBook(workType, bitmap, timeBookId)
    }

    /**
     * The profile is reloaded first so the lookup sees fresh documents. If there is no executor or
     * no available document whose templateId as Long equals timeBookId, null is returned without
     * loading anything; the matched document only serves as a presence check.
     */
    override suspend fun checkTimeBookDocument(timeBookId: Long): Bitmap? {
        userSessionInteractor.loadExecutorProfile()
        val currentExecutor = userSessionInteractor.getExecutor()
        val currentDocument =
            currentExecutor?.documentsAvailable?.firstOrNull { it.templateId?.toLong() == timeBookId }
                ?: return null
        return checkTimeBookImage(timeBookId)
    }

    override fun getJobPrices(work: WorkItem): PriceSheetItem {
        return mapToView.mapJobPrices(work)
    }

    /**
     * An empty link is ignored. Any other link is turned into an app link by deeplinkInteractor
     * before routing.
     */
    override fun goToCalculatorLink(link: String) {
        if (link.isNotEmpty()) {
            val updatedLink = deeplinkInteractor.getAppLink(link)
            router.routLink(updatedLink)
        }
    }

    override fun goToQRCodeScan(
        workType: WorkType,
        vacancyId: Int,
        result: ActivityResultLauncher<Intent>
    ) {
        router.routQRCodeScan(workType, vacancyId, result)
    }

    /**
     * Main errors and success both end in a sheet built from the server's title and message; the
     * error sheet also gets workType and the vacancy id as Int. A server error ignores the server
     * text and shows the provider's generic QR scan error in a snackbar.
     */
    override suspend fun sendQRCode(
        code: String,
        vacancyId: Long,
        workType: WorkType
    ): QRCodeScanState {
        return when (val result = repository.sendQrCode(getUuid(), vacancyId, code, workType)) {
            is QRCodeScanEntity.QRCodeScanMainError -> {
                val entity =
                    stringProvider.qrCodeError(
                        result.title,
                        result.message,
                        workType,
                        vacancyId.toInt()
                    )
                QRCodeScanState.QRCodeScanSheet(entity)
            }

            is QRCodeScanEntity.QRCodeScanServerError -> {
                QRCodeScanState.QRCodeScanSnackbar(stringProvider.getQRScanError())
            }

            is QRCodeScanEntity.QRCodeScanSuccess -> {
                val entity = stringProvider.qrCodeSuccess(result.title, result.message)
                QRCodeScanState.QRCodeScanSheet(entity)
            }
        }
    }

    /**
     * A document without images still has to be filled in; one with images is in place.
     */
    override suspend fun taskDocument(documentId: Long): DocumentSigningState {
        // Uses the same loadDocument call as checkTimeBookImage, but only looks at whether the
        // image list is empty, and maps a load error to Error.
        return when (val result = repository.loadDocument(getUuid(), documentId)) {
            is LoadDocumentError -> DocumentSigningState.Error
            is LoadDocumentSuccess -> if (result.document.images.isEmpty()) {
                DocumentSigningState.Document
            } else {
                DocumentSigningState.Success
            }
        }
    }

    /**
     * A load error gives null. On success only the first image's url is used, falling back to an
     * empty string when the list is empty, and the image repository's result is returned as is.
     */
    private suspend fun checkTimeBookImage(timeBookId: Long): Bitmap? {
        val result = when (val result = repository.loadDocument(getUuid(), timeBookId)) {
            is LoadDocumentError -> null
            is LoadDocumentSuccess -> {
                val url = result.document.images.firstOrNull()?.url ?: ""
                imagesRepository.getImage(url)
            }
        }
        return result
    }

    /**
     * NOT_DEFINED gives the empty state even when an image was loaded. START and FINISH pass the
     * same bitmap (possibly null) and id to different provider builders.
     */
    private fun getTimeBook(workType: WorkType, file: Bitmap?, id: Long): TimeBookState {
        return when (workType) {
            WorkType.NOT_DEFINED -> TimeBookEmptyState
            WorkType.START -> TimeBookSheetState(stringProvider.timeBookStart(file, id))
            WorkType.FINISH -> TimeBookSheetState(stringProvider.timeBookFinish(file, id))
        }
    }

    companion object
}
