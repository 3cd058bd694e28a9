/*
 * Drives the task card screen. It loads one work item by its workflow id through the interactor,
 * then pushes a sequence of TasksCardViewModelState values into a LiveData that the screen
 * observes. Most actions follow one shape: emit ShowLoader, launch a coroutine in viewModelScope,
 * call a suspend interactor method, then map its sealed result to HideLoader plus a sheet,
 * snackbar, error or navigation call. One-shot states are followed at once by ClearState, so
 * LiveData's replay of the last value to a new observer does not show them again. One of the setup
 * overloads runs first, because the id, source and routing mode it stores feed most later calls,
 * and each successful load restarts a Timer that advances a local clock once per second.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import javax.inject.Inject

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.StartType
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntityError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteSuccess
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardInteractor
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.DescriptionEmptyPhoneState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.DescriptionState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.PhoneTaskCallState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.PhoneTaskEarlyState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkPhotoNameState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkTaskDocState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkTaskSelfieState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.AcceptVacancyError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.AcceptVacancyErrorRecommender
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.AcceptVacancySuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CancelWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CancelWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ContinueWorkError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ContinueWorkSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CoordinatesEmptyState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.CoordinatesSuccessState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityLoadError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivitySuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.ProjectRatingState
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.SuggestedVacanciesError
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.SuggestedVacanciesSuccess
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.VacancyRatingState
import com.seldevex.dap.mobile.feature.taskCard.presentation.provider.TaskCardStringProvider
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTime
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeError
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

import java.time.ZonedDateTime

import java.util.Timer
import java.util.TimerTask
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.WorkEndSuccess

import kotlinx.coroutines.Dispatchers

import timber.log.Timber

/**
 * The interactor does the data, rule and navigation work, analytics receives UI events, and the
 * string provider builds texts and sheet items. interactor and stringProvider are internal, so
 * other code in the same module can reach them.
 */
class TasksCardViewModel @Inject constructor(
    internal val interactor: ITasksCardInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    internal val stringProvider: TaskCardStringProvider
) : BaseViewModel() {
    /**
     * Every state change is written here with value =, which LiveData allows only on the main
     * thread. The coroutines use viewModelScope, whose default dispatcher is the main one, so that
     * rule holds for them.
     */
    internal val viewModelState = MutableLiveData<TasksCardViewModelState>()
    val state: LiveData<TasksCardViewModelState>
        get() = viewModelState

    /**
     * Starts as an empty WorkItem and is replaced on each successful loadActivity. Methods called
     * before the first load read the defaults of WorkItem().
     */
    internal var work = WorkItem()
    /**
     * Filled by loadSuggestedVacancies. navigateToAcceptedVacancy looks entries up here by
     * vacancyId.
     */
    private var suggestedVacancies = listOf<VacancyShort>()
    /**
     * Where the card was opened from. Other suppresses sendEvent analytics, and Active is passed
     * to the host-controller back navigation.
     */
    internal var source = TaskStatusType.Other
    /**
     * Set by the setup overload that was called. HostController routes navigation through
     * hostController when it is non-null; otherwise every route falls back to the interactor's
     * default methods.
     */
    private var routMode = RoutMode.Default
    /**
     * Starts true and is cleared only by navigateRate(true). While it is true, each goBack first
     * calls navigateShowRating, which saves the work id through saveShowTaskRate.
     */
    private var isNeedOpenRating: Boolean = true
    private var hostController: NavHostController? = null
    /**
     * Zero means no task. loadActivity returns early on 0, clearState resets the value to 0, and a
     * successful load overwrites it with the loaded work's id.
     */
    internal var activityWorkFlowId = 0
    /**
     * cancelTimer nulls this field. Each TimeDifferenceTask compares the timer it captured with
     * this field to tell whether it still belongs to the current timer.
     */
    private var timer: Timer? = null
    /**
     * Server time from the last getCurrentTime, moved on one second per tick. It is null before
     * the first reading and after cancelTimer.
     */
    internal var currentDate: ZonedDateTime? = null

    fun isFeatureTaskStartStopQr(): Boolean = interactor.isFeatureTaskStartStopQr()
    fun isUserBlocked() = interactor.isUserBlocked()
    fun isFeatureOverbooking() = interactor.isFeatureOverbooking()

    /**
     * Requires both the feature flag and a non-null itemCost. Against null, !== gives the same
     * answer as !=.
     */
    fun isNeedJobPriceFeature(): Boolean {
        return interactor.isJobPriceFeature() && work.vacancy?.itemCost !== null
    }

    fun isTaskArbitrationFeature() = interactor.isTaskArbitrationFeature()

    /**
     * All three must hold: the flag is on, and both uuid and code are non-empty. A null qrCode
     * counts as empty through the safe calls.
     */
    fun isQrStartStopFlowAvailable(): Boolean {
        return isFeatureTaskStartStopQr() && !work.qrCode?.uuid.isNullOrEmpty() && !work.qrCode?.code.isNullOrEmpty()
    }

    /**
     * Stores the id and source before sendEvent reads them, so the Open event carries this task's
     * params. No host controller is kept, so routing uses the interactor defaults.
     */
    fun setup(activityWorkFlowId: Int, source: TaskStatusType) {
        this.activityWorkFlowId = activityWorkFlowId
        this.source = source
        routMode = RoutMode.Default
        sendEvent(EventType.Open)
    }

    /**
     * Same as the other setup, but keeps the host controller so that later navigation can go
     * through it.
     */
    fun setup(activityWorkFlowId: Int, hostController: NavHostController, source: TaskStatusType) {
        this.activityWorkFlowId = activityWorkFlowId
        this.source = source
        routMode = RoutMode.HostController
        this.hostController = hostController
        sendEvent(EventType.Open)
    }

    /**
     * Only the id is reset. work, the timer and the other fields keep their values, and
     * loadActivity is a no-op until setup runs again.
     */
    fun clearState() {
        activityWorkFlowId = 0
    }

    /**
     * Both modes save the rating flag first, then navigate. In HostController mode the interactor
     * is also told whether the card came from the Active list. If hostController is null, the
     * plain goBack is used.
     */
    fun goBack() {
        when (routMode) {
            RoutMode.Default -> {
                if (isNeedOpenRating) {
                    navigateShowRating()
                }

                interactor.goBack()
            }

            RoutMode.HostController -> {
                if (isNeedOpenRating) {
                    navigateShowRating()
                }

                hostControllerInitialized()?.let { hostController ->
                    interactor.goBack(hostController, source == TaskStatusType.Active)
                } ?: run {
                    interactor.goBack()
                }
            }
        }
    }

    fun startLocationUpdates() {
        // The interactor call suspends, so it runs in viewModelScope and is cancelled when the
        // view model is cleared.
        viewModelScope.launch { interactor.startLocationUpdates() }
    }

    /**
     * loadActivity launches its own job, so this outer coroutine ends almost at once. When action
     * runs is decided by loadActivity's completion handler.
     */
    fun reloadTask(setRating: Boolean = true, action: () -> Unit = {}) {
        viewModelScope.launch { loadActivity(setRating, action) }
    }

    fun checkLocationPermissionGranted() = interactor.checkLocationPermissionGranted()

    fun checkLocationProviderEnabled() = interactor.checkLocationProviderEnabled()

    /**
     * Passes false when the vacancy or its processing-category flag is null.
     */
    fun checkLocationNotNeed() = interactor.checkLocationNotNeed(
        work.vacancy?.isProcessingCategory ?: false
    )

    fun openCopyTaskID(id: Int) {
        sendEvent(EventType.IDCopy)
        interactor.goToCopyTaskId(id)
    }

    fun showJobPrices() {
        viewModelScope.launch {
            // The sheet state is replaced with ClearState right after, so the sheet is delivered
            // once and not again to a later observer.
            viewModelState.value = ShowJobPricesSheet(interactor.getJobPrices(work))
            viewModelState.value = ClearState
        }
    }

    fun getJobPrice() = stringProvider.getJobPrice(work)

    fun confirmShiftStart() {
        // The loader is set before the coroutine starts, so it shows at once.
        viewModelState.value = ShowLoader
        // checkConnectionForTask launches its own coroutine, so this outer launch only hands the
        // work off to it.
        viewModelScope.launch {
            checkConnectionForTask {
                confirmShiftStartWork()
            }
        }
    }

    /**
     * Runs action only when the interactor reports a connection. Offline, it hides the loader the
     * caller showed and shows the offline sheet, keyed by the vacancy id or, with no vacancy, by
     * the work id. Unlike taskProcessingConnection, it does not emit ClearState after the sheet.
     */
    fun checkConnectionForTask(action: suspend () -> Unit) {
        viewModelScope.launch {
            when (interactor.checkConnection()) {
                is CheckConnectionEntityError -> {
                    eventShowOfflineSheet()
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowSheet(
                        item = stringProvider.offlineTaskSheet(
                            id = work.vacancy?.id ?: work.id
                        ),
                        type = SheetState.OfflineOfferWithSupport
                    )
                }

                is CheckConnectionEntitySuccess -> action()
            }
        }
    }

    /**
     * Shared by both connection checks to log that the offline sheet was shown.
     */
    private fun eventShowOfflineSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.ACTIVITY_SERVICE_ERROR_SCREEN,
            eventType = EventType.Show,
            params = interactor.getOfflineSheetParams()
        )
    }

    /**
     * Only logs the declined start dialog. No state changes.
     */
    fun abortStartWork() {
        analytics.uiEvent(
            screenType = RemoteScreenType.CONFIRMED_TASK_TASK_CARD,
            eventType = EventType.StartDialog,
            params = interactor.getMainDialogParams(false)
        )
    }

    /**
     * Logs the accepted start dialog, then asks the interactor which precondition, if any, blocks
     * the start. WorkState means none, so the shift start goes on to its connection check. The
     * other states show a hint or a check sheet built with the start flag true, then ClearState.
     */
    fun confirmStartWork() {
        analytics.uiEvent(
            screenType = RemoteScreenType.CONFIRMED_TASK_TASK_CARD,
            eventType = EventType.StartDialog,
            params = interactor.getMainDialogParams(true)
        )
        viewModelScope.launch {
            when (val state = interactor.checkStartWork(work)) {
                is WorkState -> confirmShiftStart()
                is WorkPhotoNameState -> {
                    val photoName = state.photoName
                    // An empty photoName selects the generic hint. A non-empty one selects the
                    // named hint that carries the name.
                    if (photoName.isEmpty()) {
                        viewModelState.value = ShowJobWorkHint(work, true)
                    } else {
                        viewModelState.value = ShowJobNamedWorkHint(work, true, photoName)
                    }
                    viewModelState.value = ClearState
                }

                is WorkTaskDocState -> {
                    val sheet = stringProvider.getTaskDocCheckSheetItem(true, work)
                    viewModelState.value = ShowTaskSheet(sheet, SheetState.DefaultFullImageTop)
                    viewModelState.value = ClearState
                }

                is WorkTaskSelfieState -> {
                    val sheet = stringProvider.getTaskSelfieCheckSheetItem(true, work)
                    viewModelState.value = ShowTaskSheet(sheet, SheetState.DefaultFullImageTop)
                    viewModelState.value = ClearState
                }
            }
        }
    }

    /**
     * Passes the vacancy end time, or the current time when the vacancy or its end time is null.
     */
    fun abortEndWork() {
        analytics.uiEvent(
            screenType = RemoteScreenType.ACTIVE_TASK_TASK_CARD,
            eventType = EventType.FinishDialog,
            params = interactor.getFinishDialogParams(false, work.vacancy?.endTime ?: ZonedDateTime.now())
        )
    }

    /**
     * Mirrors confirmStartWork for finishing. It logs two analytics events, then checkEndWork
     * chooses between ending the shift and showing a hint or sheet built with the start flag
     * false.
     */
    fun confirmEndWork() {
        analytics.uiEvent(
            screenType = RemoteScreenType.ACTIVE_TASK_TASK_CARD,
            eventType = EventType.FinishDialog,
            params = interactor.getFinishDialogParams(true, work.vacancy?.endTime ?: ZonedDateTime.now())
        )
        analytics.uiEvent(
            screenType = RemoteScreenType.ACTIVE_TASK_TASK_CARD,
            eventType = EventType.FinishDialogYes,
        )
        viewModelScope.launch {
            when (val state = interactor.checkEndWork(work)) {
                is WorkState -> confirmShiftEnd()
                is WorkPhotoNameState -> {
                    val photoName = state.photoName
                    if (photoName.isEmpty()) {
                        viewModelState.value = ShowJobWorkHint(work, false)
                    } else {
                        viewModelState.value = ShowJobNamedWorkHint(work, false, photoName)
                    }
                    viewModelState.value = ClearState
                }

                is WorkTaskDocState -> {
                    val sheet = stringProvider.getTaskDocCheckSheetItem(false, work)
                    viewModelState.value = ShowTaskSheet(sheet, SheetState.DefaultFullImageTop)
                    viewModelState.value = ClearState
                }

                is WorkTaskSelfieState -> {
                    val sheet = stringProvider.getTaskSelfieCheckSheetItem(false, work)
                    viewModelState.value = ShowTaskSheet(sheet, SheetState.DefaultFullImageTop)
                    viewModelState.value = ClearState
                }
            }
        }
    }

    /**
     * Logs ChatLink, then routes to support through the host controller when one is set, or else
     * through the default route.
     */
    fun goToSupport() {
        sendEvent(EventType.ChatLink)
        when (routMode) {
            RoutMode.Default -> {
                interactor.goToSupport()
            }

            RoutMode.HostController -> {
                hostControllerInitialized()?.let { hostController ->
                    interactor.goToSupport(hostController)
                } ?: run {
                    interactor.goToSupport()
                }
            }
        }
    }

    /**
     * Same routing as goToSupport, without the ChatLink event.
     */
    fun goToSupportScan() {
        when (routMode) {
            RoutMode.Default -> {
                interactor.goToSupport()
            }

            RoutMode.HostController -> {
                hostControllerInitialized()?.let { hostController ->
                    interactor.goToSupport(hostController)
                } ?: run {
                    interactor.goToSupport()
                }
            }
        }
    }

    fun goToLocationSettings() {
        interactor.goToLocationSettings()
    }

    /**
     * confirmShiftEnd is the retry action, so a retry from the error screen repeats the whole end
     * flow, including its loader and connection check.
     */
    fun goToServerError() {
        viewModelState.value = ShowServerError(
            action = ::confirmShiftEnd,
            actionContacts = interactor::goToContacts
        )
    }

    /**
     * Connection is checked first. Offline shows the sheet; online runs checkTaskStart, whose
     * taskProcessing checks the connection once more.
     */
    fun tryShowStartDialog(checkTaskStartAction: (DialogItem) -> Unit) {
        taskProcessingConnection(action = {
            checkTaskStart(checkTaskStartAction)
        })
    }

    fun tryShowEndDialog(dialogItem: DialogItem, checkTaskFinishAction: (DialogItem) -> Unit) {
        taskProcessingConnection(action = {
            checkTaskFinish(dialogItem, checkTaskFinishAction)
        })
    }

    /**
     * Like checkConnectionForTask but takes a plain callback. It does not hide a loader, and it
     * emits ClearState after the offline sheet.
     */
    private fun taskProcessingConnection(action: () -> Unit) {
        viewModelScope.launch {
            when (interactor.checkConnection()) {
                is CheckConnectionEntityError -> {
                    eventShowOfflineSheet()

                    viewModelState.value = ShowSheet(
                        item = stringProvider.offlineTaskSheet(
                            id = work.vacancy?.id ?: work.id
                        ),
                        type = SheetState.OfflineOfferWithSupport
                    )
                    viewModelState.value = ClearState
                }

                is CheckConnectionEntitySuccess -> action.invoke()
            }
        }
    }

    fun abortCancelWorkFlow() {
        analytics.uiEvent(
            screenType = RemoteScreenType.CONFIRMED_TASK_TASK_CARD,
            eventType = EventType.AbortDialog,
            params = interactor.getAbortDialogParams(false, work.vacancy?.startTime ?: ZonedDateTime.now())
        )
    }

    /**
     * Cancels with the workflow id and the vacancy id, which is 0 when there is no vacancy. On
     * success it opens the cancel screen and then goBack, which also saves the rating flag. On
     * error it only hides the loader.
     */
    fun confirmCancelWorkFlow() {
        analytics.uiEvent(
            screenType = RemoteScreenType.CONFIRMED_TASK_TASK_CARD,
            eventType = EventType.AbortDialog,
            params = interactor.getAbortDialogParams(true, work.vacancy?.startTime ?: ZonedDateTime.now())
        )
        viewModelState.value = ShowLoader
        viewModelScope.launch {
            when (interactor.cancelWork(activityWorkFlowId, work.vacancy?.id ?: 0)) {
                is CancelWorkSuccess -> {
                    viewModelState.value = HideLoader
                    interactor.goToWorkCancel(work.id, work.vacancy?.id ?: 0)
                    goBack()
                }

                is CancelWorkError -> viewModelState.value = HideLoader
            }
        }
    }

    /**
     * Entry point for ending the shift, and also the retry in goToServerError. The end call itself
     * runs only after the connection check passes.
     */
    fun confirmShiftEnd() {
        viewModelState.value = ShowLoader
        viewModelScope.launch {
            checkConnectionForTask {
                confirmShiftEndWork()
            }
        }
    }

    /**
     * After finishing, the card is either reloaded in place or left. In Default mode the done
     * screen opens before goBack; in HostController mode goBack comes first, then the done screen.
     */
    internal fun navigateWorkDone() {
        when (routMode) {
            RoutMode.Default -> {
                reloadWorkDone {
                    interactor.goToWorkDoneByFinish(activityWorkFlowId)
                    interactor.goBack()
                }
            }

            RoutMode.HostController -> {
                reloadWorkDone {
                    hostControllerInitialized()?.let { hostController ->
                        interactor.goBack(hostController, source == TaskStatusType.Active)
                    } ?: run {
                        interactor.goBack()
                    }

                    interactor.goToWorkDone(activityWorkFlowId)
                }
            }
        }
    }

    /**
     * When isTaskRateFavorite is on, navigation is skipped. The task is reloaded without rating
     * setup, and ShowReadyButton is emitted once that load job completes. Otherwise action runs at
     * once.
     */
    private fun reloadWorkDone(action: () -> Unit) {
        if (interactor.isTaskRateFavorite()) {
            reloadTask(false) { viewModelState.value = ShowReadyButton }
        } else {
            action.invoke()
        }
    }

    /**
     * No-op while activityWorkFlowId is 0. On success, work and the id are replaced and setupJob
     * builds the screen. Rating buttons are set only when setRating is true.
     */
    fun loadActivity(setRating: Boolean = true, action: () -> Unit = {}) {
        if (activityWorkFlowId == 0) {
            return
        }
        viewModelScope.launch {
            // ShowLoader is emitted inside the coroutine. HideLoader comes from getCurrentTime on
            // success, or from the error branches.
            viewModelState.value = ShowLoader
            when (val state = interactor.loadActivity(activityWorkFlowId)) {
                is GetActivitySuccess -> {
                    work = state.workItem
                    // The stored id follows the loaded work's id from here on, which sendEvent and
                    // the navigation calls then use.
                    activityWorkFlowId = work.id
                    setupJob()
                    if (setRating) {
                        setupRate()
                    }
                }

                is GetActivityError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(message = state.message)
                }

                is GetActivityLoadError -> {
                    viewModelState.value = HideLoader
                }
            }
        }.invokeOnCompletion {
            if (interactor.isTaskRateFavorite() && !setRating) {
                action.invoke()
            }
        }
    }

    /**
     * Maps the interactor's phone state to one of two screen states: a call prompt carrying the
     * number, or an early-call sheet built from the hours value. The chosen state is emitted and
     * then cleared.
     */
    fun navigatePhoneNumber() {
        viewModelScope.launch {
            val state = when (val state = interactor.checkPhoneState(work)) {
                is PhoneTaskCallState -> {
                    val phone = state.phone
                    SetupPhoneCall(
                        message = stringProvider.phoneCall(phone),
                        phone = phone
                    )
                }

                is PhoneTaskEarlyState -> {
                    val hours = state.hours
                    SetupPhoneEarlyCall(item = stringProvider.earlyPhoneCall(hours))
                }
            }
            viewModelState.value = state
            viewModelState.value = ClearState
        }
    }

    /**
     * With updateRate true, goBack stops saving the show-rating flag. The rate sheet is shown, the
     * button area hidden, and the state cleared.
     */
    fun navigateRate(updateRate: Boolean) {
        if (updateRate) {
            isNeedOpenRating = false
        }
        viewModelScope.launch {
            val rateSheet = stringProvider.getRateSheet(work)
            viewModelState.value = ShowRateSheet(rateSheet)
            viewModelState.value = HideButton
            viewModelState.value = ClearState
        }
    }

    fun navigateFavoriteTasks() {
        interactor.goToTasks()
    }

    fun navigateAppSettings() {
        interactor.goToAppSettings()
    }

    /**
     * Saves the work id through the interactor. goBack calls this while isNeedOpenRating holds.
     */
    fun navigateShowRating() {
        interactor.saveShowTaskRate(work.id)
    }

    /**
     * A null document sends the user to the documents list instead of the time book.
     */
    fun goToTimeBook(id: Long) {
        viewModelScope.launch {
            val document = interactor.checkTimeBookDocument(timeBookId = id)
            if (document == null) {
                interactor.goToDocuments()
            } else {
                interactor.goToTimeBook(id = id)
            }
        }
    }

    /**
     * Needs a client company id and a non-zero project id. If either is missing, the coroutine
     * returns early, but the completion handler still hides the loader and the button and reloads
     * the task. The rating result picks one of two sheet layouts.
     */
    fun setRateOffer(rating: Int, comment: String, isFavorite: Boolean) {
        viewModelState.value = ShowLoader
        viewModelScope.launch {
            val id = work.vacancy?.clientCompany?.id ?: return@launch
            val taskId = work.id
            // takeIf turns a project id of 0 into null, which ends the coroutine here.
            val projectId = work.vacancy?.projectId?.takeIf { it != 0L } ?: return@launch
            when (val state = interactor.rateProject(
                id = id,
                activityId = taskId,
                projectId = projectId,
                rating = rating,
                comment = comment,
                isFavorite = isFavorite
            )) {
                is ProjectRatingState.ProjectRatingError -> {
                    viewModelState.value = ShowSnackbarError(message = state.message)
                }

                is ProjectRatingState.ProjectRatingFavoriteNo12,
                is ProjectRatingState.ProjectRatingFavoriteNo35 -> {
                    // The grouped branch does not smart-cast state to one type, so this inner when
                    // reads item per variant. Its else cannot be reached from this branch.
                    val item = when (state) {
                        is ProjectRatingState.ProjectRatingFavoriteNo12 -> state.item
                        is ProjectRatingState.ProjectRatingFavoriteNo35 -> state.item
                        else -> return@launch
                    }
                    viewModelState.value = ShowTaskSheet(item, SheetState.DefaultFull)
                    viewModelState.value = ClearState
                }

                is ProjectRatingState.ProjectRatingFavoriteYes12,
                is ProjectRatingState.ProjectRatingFavoriteYes12NoPush,
                is ProjectRatingState.ProjectRatingFavoriteYes35,
                is ProjectRatingState.ProjectRatingFavoriteYes35NoPush -> {
                    // Same extraction for the four Yes variants. They are shown with the
                    // image-on-top layout instead of the plain full sheet.
                    val item = when (state) {
                        is ProjectRatingState.ProjectRatingFavoriteYes12 -> state.item
                        is ProjectRatingState.ProjectRatingFavoriteYes12NoPush -> state.item
                        is ProjectRatingState.ProjectRatingFavoriteYes35 -> state.item
                        is ProjectRatingState.ProjectRatingFavoriteYes35NoPush -> state.item
                        else -> return@launch
                    }
                    viewModelState.value = ShowTaskSheet(item, SheetState.DefaultFullImageTop)
                    viewModelState.value = ClearState
                }
            }
        }.invokeOnCompletion {
            // Runs however the coroutine ends, so every rating attempt is followed by a reload
            // with rating setup.
            viewModelState.value = HideLoader
            viewModelState.value = HideButton
            reloadTask()
        }
    }


    /**
     * When isFavorite is true, the project is added through setFavorite and the tap is logged as
     * TaskNotFavTap. When false, it is removed and logged as TaskFavTap.
     */
    fun setFavoriteOffer(projectId: Long, isFavorite: Boolean) {
        if (isFavorite) {
            sendFavoriteEvent(EventType.TaskNotFavTap)
            setFavorite(projectId)
        } else {
            sendFavoriteEvent(EventType.TaskFavTap)
            deleteFavorite(projectId)
        }
    }

    /**
     * On success, the favorite mark is set to true before the success snackbar. On error, the mark
     * is set to false alongside the error snackbar, so the toggle shows the unchanged state.
     */
    private fun setFavorite(projectId: Long) {
        viewModelState.value = ShowLoader
        viewModelScope.launch {
            when (interactor.setOfferFavorite(projectId)) {
                is OfferSetFavoriteSuccess -> {
                    showSuccessMessage(true)
                    sendFavoriteEvent(EventType.TaskSnackbarAddedToFav)
                    viewModelState.value = ShowSnackbarSuccess(message = stringProvider.addFavorite())
                }

                is OfferSetFavoriteError -> {
                    showErrorMessage(false, stringProvider.getErrorTask())
                }
            }
        }
    }

    /**
     * Mirror of setFavorite. Success shows the info snackbar with the mark false; error sets the
     * mark back to true.
     */
    private fun deleteFavorite(projectId: Long) {
        viewModelState.value = ShowLoader
        viewModelScope.launch {
            when (interactor.deleteOfferFavorite(projectId)) {
                is OfferDeleteFavoriteSuccess -> {
                    showSuccessMessage(false)
                    sendFavoriteEvent(EventType.TaskSnackbarDeletedFromFav)
                    viewModelState.value = ShowSnackbarInfo(message = stringProvider.deleteFavorite())
                }

                is OfferDeleteFavoriteError -> {
                    showErrorMessage(true, stringProvider.getErrorTask())
                }
            }
        }
    }

    /**
     * HideLoader comes first, closing the loader that setFavorite or deleteFavorite showed.
     */
    private fun showSuccessMessage(isFavorite: Boolean) {
        viewModelState.value = HideLoader
        viewModelState.value = SetupFavorite(isFavorite = isFavorite)
    }

    /**
     * The snackbar is emitted before SetupFavorite, so SetupFavorite is the value left in the
     * LiveData.
     */
    private fun showErrorMessage(isFavorite: Boolean, message: String) {
        viewModelState.value = HideLoader
        viewModelState.value = ShowSnackbarError(message = message)
        viewModelState.value = SetupFavorite(isFavorite = isFavorite)
    }

    fun navigateToMakeCall(phone: String) {
        interactor.goToMakeCall(phone)
    }

    /**
     * The order fixes what the observer sees: the job first, then the description, timer,
     * suggestions and location. setupTimer starts its own coroutine, so the suspend calls after it
     * do not wait for the server time.
     */
    private suspend fun setupJob() {
        viewModelState.value = SetupJob(work)
        setupDescription()
        setupTimer()
        loadSuggestedVacancies()
        loadLocation()
    }

    /**
     * run on the LiveData lets value be set directly. The interactor chooses between the
     * empty-phone and the regular description, and both carry a type.
     */
    private fun setupDescription() = viewModelState.run {
        value = when (val state = interactor.checkDescription(work)) {
            is DescriptionEmptyPhoneState -> {
                SetupDescriptionEmptyPhone(work, state.type)
            }

            is DescriptionState -> {
                SetupDescription(work, state.type)
            }
        }
    }

    /**
     * Maps the three rating states to buttons: default hides the button, rating shows the rate
     * button, and tasks shows the tasks button.
     */
    private fun setupRate() {
        viewModelScope.launch {
            val state = when (interactor.checkVacancyRate(work)) {
                VacancyRatingState.VacancyDefault -> HideButton
                VacancyRatingState.VacancyRating -> ShowRateButton
                VacancyRatingState.VacancyTasks -> ShowTasksButton
            }
            viewModelState.value = state
        }
    }

    private suspend fun loadSuggestedVacancies() {
        // Skipped without a vacancy id. On error the previous suggestions stay, and only a debug
        // log is written.
        val id = work.vacancy?.id ?: return
        when (val state = interactor.getSuggestedVacancies(vacancyId = id)) {
            is SuggestedVacanciesSuccess -> {
                suggestedVacancies = state.vacancies
                viewModelState.value = SuggestedVacancies(vacancies = suggestedVacancies)
            }

            is SuggestedVacanciesError -> Timber.d(
                LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType
            )
        }
    }

    private suspend fun loadLocation() {
        // With no coordinates, the location is set up with null and useCurrentLocation false.
        viewModelState.value = when (val state = interactor.getCoordinates()) {
            is CoordinatesEmptyState -> {
                SetupJobLocation(work, null, false)
            }

            is CoordinatesSuccessState -> {
                SetupJobLocation(work, state.coordinates, state.useCurrentLocation)
            }
        }
    }

    fun abortNavigateToAcceptOffer() {
        analytics.uiEvent(
            screenType = RemoteScreenType.AVAILABLE_TASKS_TASK_CARD,
            eventType = EventType.ConfirmDialog,
            params = interactor.getMainDialogParams(false)
        )
    }

    /**
     * Logs the accepted dialog and looks the id up in the suggestion list. With no match, an empty
     * VacancyShort is used, and its vacancyId, or 0 if null, is sent. Success leaves the card with
     * goBack, then opens the accept screen for that suggestion. A recommender error shows a sheet
     * for the vacancy id.
     */
    fun navigateToAcceptedVacancy(id: Int) {
        analytics.uiEvent(
            screenType = RemoteScreenType.AVAILABLE_TASKS_TASK_CARD,
            eventType = EventType.ConfirmDialog,
            params = interactor.getMainDialogParams(true)
        )
        viewModelState.value = ShowLoader
        viewModelScope.launch {
            val suggestVacancy =
                suggestedVacancies.find { it.vacancyId == id } ?: VacancyShort()
            val vacancyId = suggestVacancy.vacancyId ?: 0
            when (val state = interactor.acceptVacancy(vacancyId)) {
                is AcceptVacancyError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowSnackbarError(message = state.message)
                }

                is AcceptVacancySuccess -> {
                    viewModelState.value = HideLoader
                    goBack()
                    goToWorkAccept(suggestVacancy)
                }

                is AcceptVacancyErrorRecommender -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowSheet(
                        stringProvider.getRecommenderSheetItem(vacancyId),
                        SheetState.DefaultFullImageMiddle
                    )
                }
            }
        }
    }

    /**
     * Uses the host controller when one is set, otherwise the default accept route.
     */
    private fun goToWorkAccept(request: VacancyShort) {
        when (routMode) {
            RoutMode.Default -> {
                interactor.goToWorkAccept(request)
            }

            RoutMode.HostController -> {
                hostControllerInitialized()?.let { hostController ->
                    interactor.goToWorkAccept(hostController, request)
                } ?: run {
                    interactor.goToWorkAccept(request)
                }
            }
        }
    }

    /**
     * Stops the running timer and clears currentDate before asking for fresh server time. Ticks
     * from an earlier timer then stop updating the clock.
     */
    private fun setupTimer() {
        cancelTimer()
        getCurrentTime()
    }

    /**
     * Also clears currentDate. If a tick is still queued, it belongs to a timer that is no longer
     * current, so it leaves currentDate alone instead of going on from a stale time.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
        currentDate = null
    }

    /**
     * On success, stores the server time, creates a new Timer and schedules a tick at once and
     * then every 1000 ms. The Timer is assigned before the task is built, so the task captures
     * this timer as its owner. Both branches hide the loader that loadActivity showed.
     */
    private fun getCurrentTime() {
        viewModelScope.launch {
            when (val time = interactor.getCurrentTime()) {
                is CurrentTime -> {
                    viewModelState.value = HideLoader
                    currentDate = time.time
                    timer = Timer()
                    timer?.schedule(TimeDifferenceTask(), 0L, 1000L)
                }

                is CurrentTimeError -> viewModelState.value = HideLoader
            }
        }
    }

    /**
     * Runs once per second on the Timer's own thread, not the main thread. Each tick hands its work
     * to a coroutine, because LiveData.setValue may only be called on the main thread, where
     * currentDate is also assigned. A tick from a timer that is no longer current does nothing.
     * The coroutine posts an UpdateTimer and then moves currentDate on by one second, so the clock keeps counting locally from a
     * single server reading. After 90 ticks currentDate is 90 seconds past the time getCurrentTime
     * returned.
     */
    inner class TimeDifferenceTask : TimerTask() {
        /**
         * Captured when the task is built, which getCurrentTime does right after assigning the new
         * timer.
         */
        private val owner = timer

        override fun run() {
            viewModelScope.launch {
                if (owner !== timer) return@launch
                viewModelState.value = UpdateTimer(work, currentDate)
                // The safe call keeps null as null. A reading of 10:00:00 becomes 10:00:01 after
                // the first tick.
                currentDate = currentDate?.plusSeconds(1)
            }
        }
    }

    fun showContinueWorkDialog(pushMessage: String) {
        viewModelState.value = ShowWorkContinueDialog(pushMessage)
    }

    fun calculateEndTime(): String {
        // Passes null when there is no vacancy. The interactor does the formatting.
        return interactor.calculateEndTime(work.vacancy?.endTime)
    }

    /**
     * Uses the ContinueWork result types. Success hides the loader and runs confirmEndWork, which
     * logs the finish dialog and runs the end checks. Error shows the message.
     */
    fun finishWork() {
        viewModelState.value = ShowLoader
        viewModelScope.launch {
            when (val state = interactor.finishWork(activityWorkFlowId)) {
                is ContinueWorkSuccess -> {
                    viewModelState.value = HideLoader
                    confirmEndWork()
                }

                is ContinueWorkError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(message = state.message)
                }
            }
        }
    }

    fun goToStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        interactor.goToStartPhoto(work, result = result)
    }

    fun goToEndPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        interactor.goToFinishPhoto(work, result = result)
    }

    /**
     * Success only hides the loader. The rest of the screen state is left as it is.
     */
    fun continueWork() {
        viewModelState.value = ShowLoader
        viewModelScope.launch {
            when (val state = interactor.continueWork(activityWorkFlowId)) {
                is ContinueWorkSuccess -> {
                    viewModelState.value = HideLoader
                }

                is ContinueWorkError -> {
                    viewModelState.value = HideLoader
                    viewModelState.value = ShowError(message = state.message)
                }
            }
        }
    }

    fun openMap() {
        // Does nothing without a vacancy, or when either coordinate is null.
        val task = work.vacancy ?: return
        if (task.latitude != null && task.longitude != null) {
            interactor.openMap(
                lat = task.latitude?.toDouble() ?: 0.0,
                lng = task.longitude?.toDouble() ?: 0.0,
                description = stringProvider.messageMap()
            )
        }
    }

    fun navigateToWorkDetails() {
        sendEvent(EventType.DetailsButton)
        interactor.goToWorkDetails(work, source)
    }

    /**
     * Logs the tap, uses vacancy id 0 without a vacancy, and routes by routMode like the other
     * navigation methods.
     */
    fun navigateOverbooking() {
        sendTaskOverbookingEvent(EventType.OverbookingLinkTap)
        viewModelScope.launch {
            val vacancyId = work.vacancy?.id ?: 0
            when (routMode) {
                RoutMode.Default -> {
                   interactor.goToOverbookingSupport(activityWorkFlowId, vacancyId)
                }

                RoutMode.HostController -> {
                    hostControllerInitialized()?.let { hostController ->
                        interactor.goToOverbookingSupport(
                            hostController,
                            activityWorkFlowId,
                            vacancyId
                        )
                    } ?: run {
                        interactor.goToOverbookingSupport(activityWorkFlowId, vacancyId)
                    }
                }
            }
        }
    }

    fun showOverbooking() {
        sendTaskOverbookingEvent(EventType.OverbookingLinkShow)
    }

    /**
     * Runs the start flow. Whichever callback fires hands the matching dialog item to action, then
     * closes the loader and clears state.
     */
    fun checkTaskStart(action: (DialogItem) -> Unit) {
        taskProcessing(
            workType = WorkType.START,
            actionTimeBook = {
                action.invoke(stringProvider.taskStartDialogItem())
                viewModelState.value = HideLoader
                viewModelState.value = ClearState
            },
            actionQrCode = {
                action.invoke(stringProvider.taskStartDialogQRItem())
                viewModelState.value = HideLoader
                viewModelState.value = ClearState
            }
        )
    }

    /**
     * For a time book, the caller's dialog is passed as it is; for scan flows it is copied with
     * type QrCodeScanEnd.
     */
    fun checkTaskFinish(dialogItem: DialogItem, action: (DialogItem) -> Unit) {
        taskProcessing(
            workType = WorkType.FINISH,
            actionTimeBook = {
                action.invoke(dialogItem)
                viewModelState.value = HideLoader
                viewModelState.value = ClearState
            },
            actionQrCode = {
                action.invoke(dialogItem.copy(type = DialogType.QrCodeScanEnd))
                viewModelState.value = HideLoader
                viewModelState.value = ClearState
            }
        )
    }

    /**
     * Shows the loader, reads the document template id (0 when absent) and the QR flow type
     * (Undefined when absent), then checks the connection. For START with a time book, the
     * document state decides: Document runs the time-book action, Error shows a document error,
     * and Success runs the QR action. Scan and Undefined go to the QR action. FINISH maps
     * QRTimeBook to the time book and the other types to QR.
     */
    private fun taskProcessing(
        workType: WorkType,
        actionTimeBook: () -> Unit,
        actionQrCode: () -> Unit
    ) {
        viewModelScope.launch {
            viewModelState.value = ShowLoader
            val documentId =
                work.vacancyConfigParameter?.qrCodeFlow?.documentTemplateId ?: 0L
            val type = work.vacancyConfigParameter?.qrCodeFlowType ?: QRType.Undefined
            checkConnectionForTask {
                when (workType) {
                    WorkType.START -> {
                        when (type) {
                            QRType.QRTimeBook -> {
                                when (interactor.taskDocument(documentId = documentId)) {
                                    DocumentSigningState.Document -> {
                                        actionTimeBook.invoke()
                                    }

                                    DocumentSigningState.Error -> {
                                        viewModelState.value = ShowErrorDocumentError
                                    }

                                    DocumentSigningState.Success -> {
                                        analytics.uiEvent(
                                            screenType = RemoteScreenType.ACTIVE_TASK_TASK_CARD,
                                            eventType = EventType.QRScanError
                                        )
                                        actionQrCode.invoke()
                                    }
                                }
                            }

                            QRType.Scan -> actionQrCode.invoke()
                            QRType.Undefined -> {
                                analytics.uiEvent(
                                    screenType = RemoteScreenType.ACTIVE_TASK_TASK_CARD,
                                    eventType = EventType.QRScanError
                                )
                                actionQrCode.invoke()
                            }
                        }
                    }

                    WorkType.FINISH -> {
                        when (type) {
                            QRType.QRTimeBook -> actionTimeBook.invoke()
                            QRType.Scan,
                            QRType.Undefined -> actionQrCode.invoke()
                        }
                    }

                    else -> {
                        // Any other work type hides the loader and takes the time-book action.
                        viewModelState.value = HideLoader
                        actionTimeBook.invoke()
                    }
                }
            }
        }
    }

    /**
     * Skipped when source is Other. The params carry the workflow id and the source.
     */
    private fun sendEvent(event: EventType) {
        if (source != TaskStatusType.Other) {
            val params = interactor.getTaskParams(activityWorkFlowId, source)
            analytics.uiEvent(
                screenType = RemoteScreenType.TASKS_TASK_CARD,
                eventType = event,
                params = params
            )
        }
    }

    private fun sendFavoriteEvent(event: EventType) {
        // Uses the one-argument getTaskParams, without the source.
        val params = interactor.getTaskParams(activityWorkFlowId)
        analytics.uiEvent(
            screenType = RemoteScreenType.ACTIVE_TASK_TASK_CARD,
            eventType = event,
            params = params
        )
    }

    private fun sendTaskOverbookingEvent(event: EventType) {
        // Takes the params from work.id, not from activityWorkFlowId. After a successful load the
        // two are equal.
        val params = interactor.getTaskParams(work.id)
        analytics.uiEvent(
            screenType = RemoteScreenType.TASKS_TASK_CARD,
            eventType = event,
            params = params
        )
    }

    fun getNoGeoSheetItem() = stringProvider.getNoGeoSheetItem()

    /**
     * The sheet events here send vacancy id 0 when there is no vacancy and tag the start as
     * TaskCard.
     */
    fun eventShowNoGeoSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_NO_GEO,
            eventType = EventType.Show,
            params = interactor.getNoGeoSheetAnalyticsParams(
                vacancyId = work.vacancy?.id ?: 0,
                startType = StartType.TaskCard
            )
        )
    }

    fun eventCloseNoGeoSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_NO_GEO,
            eventType = EventType.Close,
            params = interactor.getNoGeoSheetAnalyticsParams(
                vacancyId = work.vacancy?.id ?: 0,
                startType = StartType.TaskCard
            )
        )
    }

    fun eventLocationPermissionDialogSelected() {
        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_NO_GEO,
            eventType = EventType.GeoButton,
            params = interactor.locationPermissionDialogParams(
                vacancyId = work.vacancy?.id ?: 0,
                startType = StartType.TaskCard
            )
        )
    }

    /**
     * Logs the tap, builds a support message from the work id and executor id as strings, and
     * opens support with the NoGeo type.
     */
    fun supportClickNoGetSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_NO_GEO,
            eventType = EventType.SupportButton,
            params = interactor.getNoGeoSheetAnalyticsParams(
                vacancyId = work.vacancy?.id ?: 0,
                startType = StartType.TaskCard
            )
        )
        val message = stringProvider.noGeoSupportMessage(
            activityId = work.id.toString(),
            executorId = interactor.getExecutorId().toString()
        )
        goToSupportSheet(SupportInitMessageType.NoGeo, message)
    }

    fun eventShowFarForOutletSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_FAR_FOR_OUTLET,
            eventType = EventType.Show,
            params = interactor.getFarFourOutletSheetAnalyticsParams(
                vacancyId = work.vacancy?.id ?: 0,
                startType = StartType.TaskCard
            )
        )
    }

    fun eventCloseFarForOutletSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_FAR_FOR_OUTLET,
            eventType = EventType.Close,
            params = interactor.getFarFourOutletSheetAnalyticsParams(
                vacancyId = work.vacancy?.id ?: 0,
                startType = StartType.TaskCard
            )
        )
    }

    fun eventOkClickedFarForOutletSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_FAR_FOR_OUTLET,
            eventType = EventType.OkButton,
            params = interactor.getFarFourOutletSheetAnalyticsParams(
                vacancyId = work.vacancy?.id ?: 0,
                startType = StartType.TaskCard
            )
        )
    }

    /**
     * Same as the no-geo support path, with the far-for-outlet params, text and message type.
     */
    fun supportClickFarForOutletSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_FAR_FOR_OUTLET,
            eventType = EventType.SupportButton,
            params = interactor.getFarFourOutletSheetAnalyticsParams(
                vacancyId = work.vacancy?.id ?: 0,
                startType = StartType.TaskCard
            )
        )
        val text = stringProvider.farForOutletSupportMessage(
            activityId = work.id.toString(),
            executorId = interactor.getExecutorId().toString()
        )
        goToSupportSheet(SupportInitMessageType.FarForOutlet, text)
    }

    fun navigateToMarketplaceFiltered(id: Int) {
        // Logs the tap with the current workflow id before routing. The routing call suspends, so
        // it runs in viewModelScope.
        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_RECOMMEND_TASK_CANCEL,
            eventType = EventType.TaskTap,
            params = interactor.getRecommendedSheetTapParams(activityWorkFlowId)
        )
        viewModelScope.launch {
            interactor.routFilteredMarketplace(id)
        }
    }

    fun navigateCalculatorLink(link: String) {
        interactor.goToCalculatorLink(link = link)
    }


    fun navigateQRCodeScan(workType: WorkType, result: ActivityResultLauncher<Intent>) {
        // The launcher receives the scan result, and the workflow id identifies the task being
        // scanned.
        interactor.goToQRCodeScan(workType, activityWorkFlowId, result)
    }

    fun navigateQRCodeScanStartSheet() {
        showSheet(stringProvider.getQRScanStart(activityWorkFlowId))
    }

    fun navigateQRCodeScanFinishSheet() {
        showSheet(stringProvider.getQRScanEnd(activityWorkFlowId))
    }


    fun navigateQRCodeScanPermissionSheet(workType: WorkType) {
        showSheet(stringProvider.getQRScanPermission(workType, activityWorkFlowId))
    }

    fun navigateQRCodeScanErrorSheet(title: String, message: String, vacancyId: Int) {
        // Derives the stage from the work times. No start and no end gives START; a start without
        // an end gives FINISH; both set gives NOT_DEFINED.
        val type = when {
            work.startTimeWork == null && work.endTimeWork == null -> {
                WorkType.START
            }

            work.startTimeWork != null && work.endTimeWork == null -> {
                WorkType.FINISH
            }

            else -> {
                WorkType.NOT_DEFINED
            }
        }
        showSheet(stringProvider.qrCodeError(title, message, type, vacancyId))
    }

    private fun showSheet(item: SheetItem) {
        // Names the Main dispatcher explicitly because setValue must run on the main thread. The
        // sheet is delivered once and then cleared.
        viewModelScope.launch(Dispatchers.Main) {
            viewModelState.value = ShowSheet(item, SheetState.DefaultFull)
            viewModelState.value = ClearState
        }
    }

    fun sendQRCode(code: String, workType: WorkType) {
        viewModelScope.launch {
            // Sends activityWorkFlowId, widened to Long, as the vacancyId argument. The result is
            // either a sheet or an error snackbar followed by ClearState.
            when (val state = interactor.sendQRCode(
                code = code,
                vacancyId = activityWorkFlowId.toLong(),
                workType = workType
            )) {
                is QRCodeScanState.QRCodeScanSheet -> showSheet(state.item)
                is QRCodeScanState.QRCodeScanSnackbar -> {
                    viewModelState.value = ShowSnackbarError(state.text)
                    viewModelState.value = ClearState
                }
            }
        }
    }

    /**
     * Both routes carry the message, type and work id. The host controller is used when one is
     * set.
     */
    private fun goToSupportSheet(
        type: SupportInitMessageType,
        message: String
    ) {
        when (routMode) {
            RoutMode.Default -> {
                interactor.goToSupport(message, type, work.id)
            }

            RoutMode.HostController -> {
                hostControllerInitialized()?.let { hostController ->
                    interactor.goToSupport(hostController, message, type, work.id)
                } ?: run {
                    interactor.goToSupport(message, type, work.id)
                }
            }
        }
    }

    fun getQRCodeScanSheetItem(isStartFlow: Boolean) = stringProvider.startStopSheetItem(
        work = work, isStartFlow = isStartFlow
    )

    /**
     * Reuses the offline sheet params for the QR sheet show event.
     */
    fun eventOpenQrSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.SHOW_QR_CODE_BOTTOM_SHEET,
            eventType = EventType.Show,
            params = interactor.getOfflineSheetParams()
        )
    }


    /**
     * Returns the nullable controller. Callers fall back to the interactor defaults on null.
     */
    private fun hostControllerInitialized() = hostController

    companion object
}
