/*
 * Drives a screen where the user reviews the hours recorded for a work item, either confirms or
 * adjusts them, and then rates the worker. Every user action is reported to the analytics tracker.
 * Screen changes are pushed as TaskHoursAcceptViewModelState values through a single LiveData. The
 * item must first be loaded through setupVacancy or setupActivity. Edits to the start, end and
 * break times then recompute the hours through the interactor. confirm picks the next dialog, and
 * confirmHours or adjustHours submits the result before the rate dialog and rateWorker finish the
 * flow.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.photo.PhotoJobData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.ITaskHoursAcceptInteractor
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkChangedHours
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkError
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkHoursClient
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkHoursError
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkHoursExecutor
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkNoChangedHours
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.domain.entity.WorkSuccess
import com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.provider.TaskHoursAcceptStringProvider
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursBalanceError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerAdjustHoursSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursBalanceError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerConfirmHoursSuccess
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateError
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateErrorLoad
import com.seldevex.dap.mobile.feature.requests.workActivity.domain.entity.WorkerRateSuccess
import javax.inject.Inject

/**
 * Holds the loaded item and the hours being edited between calls, so the submit methods only work
 * after a load has run setupWork.
 */
class TaskHoursAcceptViewModel @Inject constructor(
    private val interactor: ITaskHoursAcceptInteractor,
    private val stringProvider: TaskHoursAcceptStringProvider,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {
    /**
     * Some dialog states are followed at once by ClearState or HideLoader, so observers must
     * handle each value as it arrives rather than only the latest one.
     */
    private val mutableState = MutableLiveData<TaskHoursAcceptViewModelState>()
    val state: LiveData<TaskHoursAcceptViewModelState> = mutableState

    /**
     * Starts as an empty WorkItem, so any submit made before a load finishes sends the id of that
     * default item.
     */
    private var currentItem = WorkItem()

    /**
     * Raw time strings from the pickers, kept so that each change can recompute the hours from all
     * three values together.
     */
    private var startTime = ""
    private var endTime = ""
    private var breakTime = ""

    /**
     * clientHours and breakHours are what adjustHours sends; checkTime also compares clientHours
     * against the item to decide which dialog to show.
     */
    private var clientHours = 0
    private var userHours = 0
    private var breakHours = 0

    /**
     * These analytics-only handlers just log a show, tap, close or cancel event for the matching
     * screen or dialog type and leave the state unchanged.
     */
    fun openScreen() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN,
            eventType = EventType.Show
        )
    }

    fun closeExInfo() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_INFO_DIALOG,
            eventType = EventType.Close
        )
    }

    fun cancelNoEx() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_ARE_YOU_SURE_DIALOG,
            eventType = EventType.CancelButton
        )
    }

    fun cancelConfirm() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_CONFIRM_DIALOG,
            eventType = EventType.CancelButton
        )
    }

    fun tapStartTime() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN,
            eventType = EventType.TapStart
        )
    }

    fun tapEndTime() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN,
            eventType = EventType.TapFinish
        )
    }

    fun tapBreakTime() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN,
            eventType = EventType.TapBreak
        )
    }

    fun closeReasonConfirm() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_REASON_DIALOG,
            eventType = EventType.Close
        )
    }

    fun commentReasonConfirm() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_REASON_DIALOG,
            eventType = EventType.CommentTap
        )
    }

    fun errorReasonConfirm() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_REASON_DIALOG,
            eventType = EventType.Snackbar
        )
    }

    fun closeRate() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_RATE_DIALOG,
            eventType = EventType.Close
        )
        // Closing the rate dialog leaves the screen without a rating, after the close event has
        // been logged.
        interactor.goBack()
    }

    fun commentRate() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_RATE_DIALOG,
            eventType = EventType.CommentTap
        )
    }

    fun starsRate() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_RATE_DIALOG,
            eventType = EventType.StarsType
        )
    }

    fun setupVacancy(vacancyId: Int) {
        // The shimmer stays visible until setupWork hides it; on a WorkError the ShowError
        // replaces it and HideShimmerLoader is never sent.
        mutableState.value = ShowShimmerLoader
        viewModelScope.launch {
            when (val state = interactor.getVacancyById(id = vacancyId)) {
                is WorkError -> mutableState.value = ShowError(message = state.message)
                is WorkSuccess -> setupWork(result = state)
            }
        }
    }

    fun setupActivity(workId: Int) {
        // Same flow as setupVacancy, except that the item is fetched as an activity by its id.
        mutableState.value = ShowShimmerLoader
        viewModelScope.launch {
            when (val state = interactor.getActivityById(activityId = workId)) {
                is WorkError -> mutableState.value = ShowError(message = state.message)
                is WorkSuccess -> setupWork(result = state)
            }
        }
    }

    fun rateWorker(rating: Int, comment: String) {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_RATE_DIALOG,
            eventType = EventType.OkButton
        )
        // A WorkerRateErrorLoad result only hides the loader and shows no message; on success the
        // screen is left through goBackWithSuccess without hiding the loader first.
        mutableState.value = ShowLoader
        viewModelScope.launch {
            when (val entity = interactor.rateWorker(
                id = currentItem.id,
                rating = rating,
                description = comment
            )) {
                is WorkerRateErrorLoad -> mutableState.value = HideLoader
                is WorkerRateError -> {
                    // The loader is hidden before the error is shown, so the two values reach the
                    // observer in that order.
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(message = entity.message)
                }

                is WorkerRateSuccess -> interactor.goBackWithSuccess()
            }
        }
    }

    /**
     * Logs the button tap and the dialog show as two events before asking the user to confirm that
     * there was no executor.
     */
    fun navigateNoExecutorDialog() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN,
            eventType = EventType.NoExButton
        )
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_ARE_YOU_SURE_DIALOG,
            eventType = EventType.Show
        )
        mutableState.value = ShowNoExecutorDialog
    }

    fun navigateNoExecutorCommentDialog() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_ARE_YOU_SURE_DIALOG,
            eventType = EventType.OkButton
        )
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_REASON_DIALOG,
            eventType = EventType.Show
        )
        // Choosing no executor zeroes the hours and break, so a following adjustHours submits 0
        // hours and 0 break with the user's comment.
        clientHours = 0
        breakHours = 0
        mutableState.value = ShowCommentDialog
    }

    /**
     * Passes the stored times explicitly; the decision itself is made by checkTime using the
     * current clientHours.
     */
    fun confirm() {
        checkTime(startTime = startTime, endTime = endTime)
    }

    /**
     * Each time setter recomputes the hours at once. Before the other times are set, they are
     * still empty strings when passed to the interactor.
     */
    fun changeStartTime(startTime: String) {
        this.startTime = startTime
        getHours()
    }

    fun changeEndTime(endTime: String) {
        this.endTime = endTime
        getHours()
    }

    fun changeBreakTime(breakTime: String) {
        this.breakTime = breakTime
        getHours()
    }

    /**
     * Submits the edited hours from clientHours and breakHours. For example, after a load of 8
     * hours and an edit that yields 9 hours with a 1 hour break, this sends hours 9 and breakTime
     * 1.
     */
    fun adjustHours(comment: String) {
        mutableState.value = ShowLoader
        viewModelScope.launch {
            when (val entity = interactor.adjustHours(
                id = currentItem.id,
                hours = clientHours,
                breakTime = breakHours,
                comment = comment
            )) {
                is WorkerAdjustHoursSuccess -> {
                    mutableState.value = HideLoader
                    // A successful adjustment leads to the same rate dialog as a plain
                    // confirmation.
                    navigateRate()
                }

                is WorkerAdjustHoursBalanceError -> {
                    mutableState.value = HideLoader
                    // A low balance is shown as a non-cancelable dialog with only an OK button
                    // whose action does nothing, so the user stays on this screen.
                    mutableState.value = ShowCancelDialog(
                        message = stringProvider.lowBalanceDescription(),
                        cancelable = false,
                        hasNegative = false,
                        positiveText = stringProvider.okButton(),
                        action = {}
                    )
                }

                is WorkerAdjustHoursError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(message = entity.message)
                }
            }
        }
    }

    /**
     * Confirms the recorded hours as they are, so only the item id is sent and any local edits are
     * ignored.
     */
    fun confirmHours() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_CONFIRM_DIALOG,
            eventType = EventType.OkButton
        )
        mutableState.value = ShowLoader
        viewModelScope.launch {
            when (val entity = interactor.confirmHours(id = currentItem.id)) {
                is WorkerConfirmHoursSuccess -> {
                    mutableState.value = HideLoader
                    navigateRate()
                }

                is WorkerConfirmHoursBalanceError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowCancelDialog(
                        message = stringProvider.lowBalanceDescription(),
                        cancelable = false,
                        hasNegative = false,
                        positiveText = stringProvider.okButton(),
                        action = {}
                    )
                }

                is WorkerConfirmHoursError -> {
                    mutableState.value = HideLoader
                    mutableState.value = ShowError(message = entity.message)
                }
            }
        }
    }

    /**
     * Opening a photo is handed to the interactor's navigation after the click has been logged.
     */
    fun navigateImage(image: PhotoJobData) {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN,
            eventType = EventType.PhotoClick
        )
        interactor.goToImage(image = image)
    }

    fun navigateBack() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN,
            eventType = EventType.Back
        )
        interactor.goBack()
    }

    fun navigateUser(userData: UserData) {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN,
            eventType = EventType.ExecutorClick
        )
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_INFO_DIALOG,
            eventType = EventType.Show
        )
        // The user data is passed through the interactor before it is shown. ClearState follows
        // right away, so the executor dialog is not shown again when the last value is redelivered
        // to a new observer.
        mutableState.value = ShowExecutorDialog(interactor.getUser(userData))
        mutableState.value = ClearState
    }

    /**
     * Lets the interactor compute the hours from the item and all three time strings. Both results
     * store the new hours and break, but only a change shows the formatted hours text.
     */
    private fun getHours() {
        when (val state = interactor.getClientHours(
            work = currentItem,
            startTime = startTime,
            endTime = endTime,
            breakTime = breakTime
        )) {
            is WorkChangedHours -> {
                clientHours = state.hours
                breakHours = state.breakTime
                // For example, a result of 9 hours shows stringProvider.hours(9) as the time
                // label.
                mutableState.value = SetupTime(stringProvider.hours(hours = clientHours))
            }

            is WorkNoChangedHours -> {
                clientHours = state.hours
                breakHours = state.breakTime
                // An unchanged result still overwrites the stored values, because the break the
                // interactor returns may differ from the one kept here.
                mutableState.value = SetupNoChangedTime
            }
        }
    }

    /**
     * The interactor classifies the current times and clientHours into one of three outcomes, and
     * each outcome sets one state.
     */
    private fun checkTime(startTime: String, endTime: String) {
        when (interactor.checkHours(
            clientHours = clientHours,
            work = currentItem,
            startTime = startTime,
            endTime = endTime
        )) {
            // An invalid time combination only shows a message, and no dialog or analytics event
            // follows.
            WorkHoursError -> mutableState.value = ShowMessage

            // This outcome leads to the plain confirmation dialog, which then goes through
            // confirmHours.
            WorkHoursExecutor -> {
                analytics.uiEvent(
                    screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN,
                    eventType = EventType.ConfirmButton
                )
                analytics.uiEvent(
                    screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_CONFIRM_DIALOG,
                    eventType = EventType.Show
                )
                mutableState.value = ShowConfirmExecutorDialog
            }

            // This outcome asks for a reason comment, which then goes through adjustHours with the
            // stored hours.
            WorkHoursClient -> {
                analytics.uiEvent(
                    screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN,
                    eventType = EventType.ChangedButton
                )
                analytics.uiEvent(
                    screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_REASON_DIALOG,
                    eventType = EventType.Show
                )
                mutableState.value = ShowCommentDialog
            }
        }
    }

    /**
     * Shared by both successful submits; ClearState stops the rate dialog from being shown again
     * when LiveData redelivers its last value.
     */
    private fun navigateRate() {
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_RATE_DIALOG,
            eventType = EventType.Show
        )
        mutableState.value = ShowRateDialog
        mutableState.value = ClearState
    }

    /**
     * Resets the editable values from the loaded item: the client hours start at the recorded
     * hours and the break starts at 0. For example, a result with 8 hours gives clientHours 8 and
     * breakHours 0 until a time edit changes them.
     */
    private fun setupWork(result: WorkSuccess) {
        currentItem = result.item
        userHours = result.hours
        clientHours = result.hours
        breakHours = 0
        mutableState.value = SetupItem(item = result.item, images = result.images)
        // The shimmer is hidden only after the item has been set, so the content is in place
        // before the loader goes away.
        mutableState.value = HideShimmerLoader
    }
}
