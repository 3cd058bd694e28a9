/*
 * Drives a task list screen with three tabs (Active, Completed, Cancelled), loading tasks in pages
 * of TASKS_DATA_COUNT through ITasksInteractor and publishing every change as a
 * TasksViewModelState value on one LiveData. A list load goes from the public loadTasks to one of
 * the show* methods, which send analytics, and then to the private loadTasks, which records the
 * paging state that loadNextPage and reloadTasks read later. Starting or finishing work runs as a
 * chain: a connection check, then a location check, then a photo requirement check, then the
 * confirm call or navigation. The fields currentStatus, currentItem, offset, needLoadMoreData,
 * loading and job are shared by these paths. One of the goTo*ActionTask methods must set
 * currentItem before that chain runs, or the start and end steps return without doing anything.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskActionType
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutCategory
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSheet
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutTransfer
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TaskFinished
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TaskFinishedPaymentInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksCompleteState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksErrorLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksListState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.stringProvider.TasksStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.data.TasksScreenViewModelItem
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntityError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteSuccess
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardInteractor
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookEmptyState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookQRCodeState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookSheetState
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkError
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkSuccess
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartState
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

import kotlinx.coroutines.Job

import timber.log.Timber
import javax.inject.Inject

/**
 * The screen reads all its output from state, so several consecutive assignments to mutableState
 * act as an ordered series of UI events, such as hiding the loader and then showing a dialog.
 */
class TasksViewModel @Inject constructor(
    private val interactor: ITasksInteractor,
    private val interactorTask: ITasksCardInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: TasksStringProvider,
    private val interactorNavigation: ITasksNavigationInteractor
) : BaseViewModel() {

    /**
     * One-shot dialogs and sheets are followed by EmptyTasksState, because LiveData replays its
     * latest value to a new observer, and this keeps a dialog from being replayed to it.
     */
    private val mutableState = MutableLiveData<TasksViewModelState>()
    val state: LiveData<TasksViewModelState> get() = mutableState
    /**
     * Rebuilt from stringProvider on every read; it is not cached.
     */
    val screenItem: TasksScreenViewModelItem get() = stringProvider.screenItem()
    /**
     * Mirrors currentStatus, which most load, reload and setup methods overwrite, so it shows the
     * last requested tab.
     */
    val screenType: TaskStatus get() = currentStatus

    private var hostController: NavHostController? = null

    /**
     * Holds the running page request started by the private loadTasks. It starts as a new Job so
     * that the first cancel() in the public loadTasks has something to act on.
     */
    private var job: Job = Job()

    /**
     * True while a page request runs, set inside its coroutine and cleared in hideLoader.
     * reloadTasks does nothing while it is set.
     */
    private var loading = false

    /**
     * Start of the next page. It is 0 for a first load, and hideLoader, eventErrorLoad and
     * showError use that 0 to tell a first page from a later one.
     */
    private var offset = 0

    /**
     * True after a page that reported more data (TasksListState) and false after the final one
     * (TasksCompleteState). It gates loadNextPage and picks the state type in reloadTasks.
     */
    private var needLoadMoreData = false

    private var currentStatus: TaskStatus = TaskStatus.Active

    /**
     * The task the user last acted on, set by the goTo*ActionTask methods and read by the start
     * and finish chain.
     */
    private var currentItem: TasksItem? = null

    fun openScreen(hostController: NavHostController) {
        this.hostController = hostController
    }

    /**
     * Sends the screen Show event first. A new user gets only the UnAuth state; any other user
     * gets Default, then the tabs, then a fresh first page. Start and favorite actions call it
     * again to refresh the whole screen, so each refresh also repeats the open analytics event.
     */
    fun loadData(status: TaskStatus) {
        currentStatus = status
        openScreen()
        viewModelScope.launch {
            if (interactor.isNewUser()) {
                mutableState.value = TasksState(ScreenState.UnAuth)
            } else {
                mutableState.value = TasksState(ScreenState.Default)
                setupTabs(status)
                loadTasks(status)
            }
        }
    }

    /**
     * Repeats the tab and first page load for the remembered tab without the new user check. It
     * uses the normal load path, so the tab's Show event is sent again.
     */
    fun reloadData() {
        setupTabs(currentStatus)
        loadTasks(currentStatus)
    }

    /**
     * The tabs come from the interactor asynchronously; the status passed here marks which tab is
     * selected.
     */
    fun setupTabs(status: TaskStatus) {
        currentStatus = status
        viewModelScope.launch {
            mutableState.value = SetupTabs(interactor.getTabs(), status)
        }
    }

    /**
     * isTap only adds a Tap analytics event. alreadyShowLoading stops the main loader from being
     * hidden and is passed on to the emitted list state. isReload skips paging and analytics and
     * refreshes through reloadTasks.
     */
    fun loadTasks(status: TaskStatus, isTap: Boolean = false, alreadyShowLoading: Boolean = false, isReload: Boolean = false) {
        // Cancelling first stops an older page request from emitting results after the switch.
        // loading is reset because a cancelled request may never reach hideLoader, which would
        // otherwise leave reloadTasks blocked.
        job.cancel()
        loading = false
        // The clear calls run for all three tabs, whichever tab was requested.
        interactor.clearActiveTasks()
        interactor.clearArchivedTasks()
        interactor.clearCancelledTasks()
        currentStatus = status
        viewModelScope.launch {
            when (status) {
                TaskStatus.Active -> {
                    if (isReload) {
                        reloadTasks(status)
                        return@launch
                    }
                    showActiveTasks(isTap, alreadyShowLoading, status)
                }
                TaskStatus.Completed -> {
                    if (isReload) {
                        reloadTasks(status)
                        return@launch
                    }
                    showArchivedTasks(isTap, alreadyShowLoading, status)
                }
                TaskStatus.Cancelled -> {
                    if (isReload) {
                        reloadTasks(status)
                        return@launch
                    }
                    showCancelledTasks(isTap, alreadyShowLoading, status)
                }
            }
        }
    }

    /**
     * Refreshes without paging: the list comes from interactor.updateTasks() and is emitted with
     * its flag set to true. The previous needLoadMoreData decides whether the list still offers
     * more pages.
     */
    fun reloadTasks(status: TaskStatus) {
        currentStatus = status
        viewModelScope.launch {
            // The check runs inside the coroutine, so it sees the flag as it is when the coroutine
            // starts, not when this method is called.
            if (loading) {
                return@launch
            }
            val items = interactor.updateTasks()
            if (needLoadMoreData) {
                mutableState.value = TasksList(items, true)
            } else {
                mutableState.value = TasksListComplete(items, true)
            }
        }
    }

    fun goToTaskInstructions(storyType: StoryType) {
        viewModelScope.launch {
            interactorNavigation.goToInstructions(storyType)
        }
    }

    /**
     * Only a routing error reaches the user, as a snackbar. Every successful route kind is handled
     * by the navigation interactor and only logged here.
     */
    fun goToInstructionsLink(link: String) {
        viewModelScope.launch {
            when (val deeplink = interactorNavigation.goToInstructionsLink(link)) {
                is DeeplinkRoutError -> {
                    mutableState.value = TasksShowSnackbar(deeplink.message)
                }
                is DeeplinkRoutCategory,
                is DeeplinkRoutSheet,
                is DeeplinkRoutSuccess,
                is DeeplinkRoutTransfer -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )
            }
        }
    }

    /**
     * Always resets offset to 0 and requests the first TASKS_DATA_COUNT items. A Tap event
     * precedes the Show event only when the user tapped the tab. showArchivedTasks and
     * showCancelledTasks below follow the same steps with their own screen types.
     */
    private fun showActiveTasks(isTap: Boolean, alreadyShowLoading: Boolean, status: TaskStatus) {
        val params = interactor.getTasksParams()
        if (isTap) {
            analytics.uiEvent(
                screenType = RemoteScreenType.TASKS_ACTIVE_TASKS,
                eventType = EventType.Tap,
                params = params
            )
        }
        offset = 0
        analytics.uiEvent(
            screenType = RemoteScreenType.TASKS_ACTIVE_TASKS,
            eventType = EventType.Show,
            params = params
        )
        loadTasks(offset, TASKS_DATA_COUNT, status, alreadyShowLoading)
    }

    private fun showArchivedTasks(
        isTap: Boolean,
        alreadyShowLoading: Boolean,
        status: TaskStatus
    ) {
        val params = interactor.getTasksParams()
        if (isTap) {
            analytics.uiEvent(
                screenType = RemoteScreenType.TASKS_FINISHED_TASKS,
                eventType = EventType.Tap,
                params = params
            )
        }
        offset = 0
        analytics.uiEvent(
            screenType = RemoteScreenType.TASKS_FINISHED_TASKS,
            eventType = EventType.Show,
            params = params
        )
        loadTasks(offset, TASKS_DATA_COUNT, status, alreadyShowLoading)
    }

    private fun showCancelledTasks(
        isTap: Boolean,
        alreadyShowLoading: Boolean,
        status: TaskStatus
    ) {
        val params = interactor.getTasksParams()
        if (isTap) {
            analytics.uiEvent(
                screenType = RemoteScreenType.TASKS_CANCELLED_TASKS,
                eventType = EventType.Tap,
                params = params
            )
        }
        offset = 0
        analytics.uiEvent(
            screenType = RemoteScreenType.TASKS_CANCELLED_TASKS,
            eventType = EventType.Show,
            params = params
        )
        loadTasks(offset, TASKS_DATA_COUNT, status, alreadyShowLoading)
    }

    /**
     * Sends the Click event synchronously, then branches on status. A Completed task with the
     * arbitration feature on opens the completed work sheet; every other case goes through the
     * payment info check before navigation.
     */
    fun openTask(task: TasksItem, result: ActivityResultLauncher<Intent>) {
        val status = task.status
        val taskId = task.taskId
        analytics.uiEvent(
            screenType = RemoteScreenType.TASKS_TASK_CARD,
            eventType = EventType.Click,
            params = interactor.getTaskParams(taskId, status)
        )
        viewModelScope.launch {
            when (status) {
                TaskStatus.Active -> checkTaskPaymentInfo(task, status, result)
                TaskStatus.Completed -> if (interactor.isArbitrationFeature()) openTask(taskId) else checkTaskPaymentInfo(task, status, result)
                TaskStatus.Cancelled -> checkTaskPaymentInfo(task, status, result)
            }
        }
    }

    /**
     * Does nothing when the arbitration feature is off or the interactor returns no completed work
     * for the id.
     */
    fun openTask(taskId: Int) {
        viewModelScope.launch {
            if (interactor.isArbitrationFeature()) {
                val item = interactor.getLoadingCompletedWork(taskId)
                if (item != null) {
                    mutableState.value = TasksCompletedSheet(item)
                }
            }
        }
    }

    /**
     * TaskFinished opens the task card directly. TaskFinishedPaymentInfo shows the no-money info
     * dialog for the task id instead, with its Show event.
     */
    private fun checkTaskPaymentInfo(task: TasksItem, status: TaskStatus, result: ActivityResultLauncher<Intent>) {
        viewModelScope.launch {
            when (interactor.checkTaskPaymentInfo(task)) {
                TaskFinished -> goToTask(task, status, result)
                TaskFinishedPaymentInfo -> {
                    analytics.uiEvent(
                        screenType = RemoteScreenType.INFO_SCREEN_TASK_FINISHED_NO_MONEY,
                        eventType = EventType.Show
                    )
                    mutableState.value = ShowPaymentInfoDialog(stringProvider.paymentInfoSheet(task.taskId))
                }
            }
        }
    }

    private fun goToTask(task: TasksItem, status: TaskStatus, result: ActivityResultLauncher<Intent>) {
        viewModelScope.launch {
            interactorNavigation.goToTask(task.taskId, status, result)
        }
    }

    fun goBack(hostController: NavHostController) {
        interactorNavigation.goBack(hostController)
    }

    fun goToRegistration() {
        analytics.uiEvent(
            screenType = RemoteScreenType.EXECUTOR_MY_TASKS,
            eventType = EventType.NonAuthButtonClick
        )
        interactorNavigation.goToRegistration()
    }

    /**
     * Reports Close on the no-money info screen and always opens the card with Completed status,
     * whatever the task's own status is.
     */
    fun goToTask(taskId: Int, result: ActivityResultLauncher<Intent>) {
        analytics.uiEvent(
            screenType = RemoteScreenType.INFO_SCREEN_TASK_FINISHED_NO_MONEY,
            eventType = EventType.Close
        )
        interactorNavigation.goToTask(taskId, TaskStatus.Completed, result)
    }

    fun goToTasks(hostController: NavHostController) {
        interactorNavigation.goToTasks(hostController)
    }

    /**
     * Reports the Button event on the same no-money info screen before opening payments.
     */
    fun goToPayments(hostController: NavHostController) {
        analytics.uiEvent(
            screenType = RemoteScreenType.INFO_SCREEN_TASK_FINISHED_NO_MONEY,
            eventType = EventType.Button
        )
        interactorNavigation.goToPayments(hostController)
    }

    /**
     * The main button's handler. Start and EndPayment take the start/stop QR sheet when
     * checkIsStartStopQrFlow allows it, and otherwise the time book check with the item's QR type.
     * Payment-like types open payments, Error opens support, and Offer and Revision do nothing.
     */
    fun goToMainActionTask(item: TasksItem, hostController: NavHostController) {
        currentItem = item
        viewModelScope.launch {
            when (item.actionType) {
                // vacancyId is narrowed from Long to Int for the dialogs and the offline sheet.
                // A task with the start/stop QR shows the executor's QR for the client to scan.
                TaskActionType.Start -> if (checkIsStartStopQrFlow(item)) showStartStopQrSheet(item, true)
                    else checkTaskStart(item.templateId, item.vacancyId.toInt(), QRType.getValue(item.qrType))
                TaskActionType.EndPayment -> if (checkIsStartStopQrFlow(item)) showStartStopQrSheet(item, false)
                    else checkTaskFinish(item, item.vacancyId.toInt(), QRType.getValue(item.qrType))
                TaskActionType.TimeBookExpired, TaskActionType.Payment -> interactorNavigation.goToPayments(hostController)
                TaskActionType.Error -> goToSupportActionTask(item, hostController)
                TaskActionType.Offer,
                TaskActionType.Revision -> Unit
            }
        }
    }

    /**
     * Both callbacks show the start dialog. The QR variant builds its dialog with the vacancy id,
     * and taskProcessing chooses which callback runs.
     */
    private fun checkTaskStart(templateId: Long, vacancyId: Int, qrType: QRType) {
        taskProcessing(
            workType = WorkType.START,
            qrType = qrType,
            templateId = templateId,
            actionTimeBook = {
                mutableState.value = TasksHideLoader
                mutableState.value = TasksShowStartDialog(stringProvider.taskStartDialogItem())
                mutableState.value = EmptyTasksState
            },
            actionQrCode = {
                mutableState.value = TasksHideLoader
                mutableState.value = TasksShowStartDialog(stringProvider.taskStartDialogQRItem(vacancyId))
                mutableState.value = EmptyTasksState
            }
        )
    }

    /**
     * The end time is computed inside each callback from the task's end date, so it is only worked
     * out when a dialog is actually shown.
     */
    private fun checkTaskFinish(taskItem: TasksItem, vacancyId: Int, qrType: QRType) {
        taskProcessing(
            workType = WorkType.FINISH,
            qrType = qrType,
            templateId = taskItem.templateId,
            actionTimeBook = {
                val endTime = interactor.calculateEndTime(taskItem.taskEndDate)
                mutableState.value = TasksHideLoader
                mutableState.value = TasksShowEndDialog(stringProvider.taskEndDialogItem(endTime))
                mutableState.value = EmptyTasksState
            },
            actionQrCode = {
                val endTime = interactor.calculateEndTime(taskItem.taskEndDate)
                mutableState.value = TasksHideLoader
                mutableState.value = TasksShowEndDialog(stringProvider.taskEndDialogQRItem(endTime, vacancyId))
                mutableState.value = EmptyTasksState
            }
        )
    }

    /**
     * Shows the loader and lets checkTimeBook choose the outcome. TimeBookEmptyState runs
     * actionTimeBook, TimeBookQRCodeState runs actionQrCode, and a sheet state shows its item with
     * a full top image. Each branch hides the loader itself.
     */
    private fun taskProcessing(
        workType: WorkType,
        qrType: QRType,
        templateId: Long,
        actionTimeBook: () -> Unit,
        actionQrCode: () -> Unit
    ) {
        viewModelScope.launch {
            mutableState.value = TasksShowLoader
            when (val checkBook = interactorTask.checkTimeBook(workType, qrType, templateId)) {
                TimeBookEmptyState -> actionTimeBook()
                TimeBookQRCodeState -> actionQrCode()
                is TimeBookSheetState -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksSheet(checkBook.item, SheetState.DefaultFullImageTop)
                    mutableState.value = EmptyTasksState
                }
            }
        }
    }

    /**
     * The secondary button's handler. Start and EndPayment enter the connection, location and
     * photo chain, Revision and TimeBookExpired open the task card, and the rest do nothing.
     * currentItem must be set before the chain reads it.
     */
    fun goToAdditionalActionTask(item: TasksItem, status: TaskStatus, result: ActivityResultLauncher<Intent>) {
        currentItem = item
        viewModelScope.launch {
            when (item.actionType) {
                TaskActionType.Start -> checkTaskToStart()
                TaskActionType.EndPayment -> checkTaskToEnd(result)
                TaskActionType.Revision, TaskActionType.TimeBookExpired -> goToTask(item, status, result)
                TaskActionType.Payment, TaskActionType.Error, TaskActionType.Offer -> Unit
            }
        }
    }

    /**
     * Also records the item as currentItem, although only the task id is passed on.
     */
    fun goToSupportActionTask(item: TasksItem, hostController: NavHostController) {
        currentItem = item
        viewModelScope.launch {
            interactorNavigation.goToOverbookingSupport(hostController, item.taskId)
        }
    }

    /**
     * The loader shows synchronously, before the coroutine starts. Without a current item, the
     * vacancy id defaults to 0, which only affects the offline sheet's text.
     */
    fun checkTaskToStart() {
        mutableState.value = TasksShowLoader
        viewModelScope.launch {
            checkConnectionForTask(vacancyId = currentItem?.vacancyId?.toInt() ?: 0) { checkLocation { startWork() } }
        }
    }

    /**
     * Same chain as checkTaskToStart, ending in endWork with the launcher the task card returns
     * through.
     */
    fun checkTaskToEnd(resultIntent: ActivityResultLauncher<Intent>) {
        mutableState.value = TasksShowLoader
        viewModelScope.launch {
            checkConnectionForTask(
                vacancyId = currentItem?.vacancyId?.toInt() ?: 0
            ) { checkLocation { endWork(resultIntent) } }
        }
    }

    /**
     * The location check before a start or finish: only TaskStart goes on to [action]; without the
     * location on and allowed, the no-geo sheet shows. A null current item counts as a
     * non-processing category.
     */
    private suspend fun checkLocation(action: () -> Unit) {
        when (val state = interactor.checkTask(currentItem?.isProcessingCategory ?: false)) {
            TaskStartState.TaskStart -> action()
            is TaskStartState.TaskStartNoLocation -> {
                mutableState.value = TasksHideLoader
                mutableState.value = TasksSheet(state.item)
            }
        }
    }

    /**
     * Returns silently without a current item. checkTaskStart decides what the start needs: a
     * named photo hint, an unnamed hint, a document sheet, a selfie sheet, or no photo, in which
     * case confirmTaskStart runs at once. true in the hints marks the start flow.
     */
    fun startWork() {
        val work = currentItem ?: return
        mutableState.value = TasksShowLoader
        viewModelScope.launch {
            when (val state = interactor.checkTaskStart(work)) {
                is TaskPhotoState.TaskPhotoNamed -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksShowTaskNamedHint(state.work, state.photoName, true)
                }
                is TaskPhotoState.TaskPhotoWithoutName -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksShowTaskHint(state.work, true)
                }
                is TaskPhotoState.TaskPhotoDoc -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksSheet(state.item)
                }
                is TaskPhotoState.TaskPhotoSelfie -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksSheet(state.item)
                }
                TaskPhotoState.TaskPhotoStart -> confirmTaskStart()
            }
        }
    }

    /**
     * On success and on an answer error the whole screen reloads through loadData before the
     * message shows. A load error only hides the loader, and a geo error shows the returned sheet.
     */
    fun confirmTaskStart() {
        val taskId = currentItem?.taskId ?: return
        mutableState.value = TasksShowLoader
        viewModelScope.launch {
            when (val state = interactor.startWork(taskId)) {
                is TaskStartWorkState.WorkStartSuccess -> {
                    loadData(currentStatus)
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksShowSnackbarSuccess(state.message)
                }
                is TaskStartWorkState.WorkStartError -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksShowSnackbar(state.message)
                }
                is TaskStartWorkState.WorkStartAnswerError -> {
                    loadData(currentStatus)
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksShowErrorTaskStart(state.message)
                }
                TaskStartWorkState.WorkStartLoadError -> {
                    mutableState.value = TasksHideLoader
                }
                is TaskStartWorkState.WorkStartAnswerGeoError -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksSheet(state.item)
                }
            }
        }
    }

    /**
     * Mirrors startWork for finishing: the hints get false, and the no-photo case continues to
     * confirmTaskEnd with the result launcher.
     */
    fun endWork(resultIntent: ActivityResultLauncher<Intent>) {
        val work = currentItem ?: return
        mutableState.value = TasksShowLoader
        viewModelScope.launch {
            when (val state = interactor.checkTaskEnd(work)) {
                is TaskPhotoState.TaskPhotoNamed -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksShowTaskNamedHint(state.work, state.photoName, false)
                }
                is TaskPhotoState.TaskPhotoWithoutName -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksShowTaskHint(state.work, false)
                }
                is TaskPhotoState.TaskPhotoDoc -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksSheet(state.item)
                }
                is TaskPhotoState.TaskPhotoSelfie -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksSheet(state.item)
                }
                TaskPhotoState.TaskPhotoStart -> confirmTaskEnd(resultIntent)
            }
        }
    }

    /**
     * No finish call is made here. After the connection check, the task card opens with the
     * current tab's status and the launcher, so the result comes back through it.
     */
    fun confirmTaskEnd(resultIntent: ActivityResultLauncher<Intent>) {
        val taskId = currentItem?.taskId ?: return
        // Without a vacancy the task id is used instead
        val vacancyId = currentItem?.vacancyId?.takeIf { it != 0L }?.toInt() ?: currentItem?.taskId ?: return
        mutableState.value = TasksShowLoader
        viewModelScope.launch {
            checkConnectionForTask(
                vacancyId = vacancyId
            ) { interactorNavigation.goToTask(taskId, currentStatus, resultIntent) }
        }
    }

    /**
     * Requests the next TASKS_DATA_COUNT items from the stored offset only when the last page
     * reported more. Otherwise it just hides the bottom loader and logs the state.
     */
    fun loadNextPage(status: TaskStatus) {
        if (needLoadMoreData) {
            mutableState.value = TasksBottomLoad(true)
            loadTasks(offset, TASKS_DATA_COUNT, status)
        } else {
            mutableState.value = TasksBottomLoad(false)
            Timber.d(LogsMessages.IncorrectViewModelState.message, LogsTypes.ViewModelStateError)
        }
    }

    /**
     * Sends the item's current favorite flag, and the success text is chosen by that same flag.
     * After a success the whole screen reloads.
     */
    fun setFavoriteOffer(item: TasksItem) {
        mutableState.value = TasksShowLoader
        viewModelScope.launch {
            when (interactor.setOfferFavorite(item.projectId, item.taskFavorite)) {
                is OfferSetFavoriteSuccess -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksShowSnackbarSuccess(stringProvider.favorite(item.taskFavorite))
                    loadData(currentStatus)
                }
                is OfferSetFavoriteError -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksShowSnackbar(stringProvider.getErrorTask())
                }
            }
        }
    }

    fun goToStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        interactorNavigation.goToStartPhoto(work, result)
    }

    fun goToEndPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        interactorNavigation.goToEndPhoto(work, result)
    }

    /**
     * The parameter offset shadows the field, so the field is written through this@TasksViewModel.
     * A page with more data takes its next offset from the interactor. The final page keeps the
     * requested offset, so loadNextPage stays disabled.
     */
    private fun loadTasks(offset: Int, take: Int, status: TaskStatus, alreadyShowLoading: Boolean = false) {
        job = viewModelScope.launch {
            loading = true
            when (val result = interactor.loadTasks(offset = offset, take = take, status = status)) {
                is TasksListState -> {
                    this@TasksViewModel.offset = interactor.getTasksOffset(status)
                    needLoadMoreData = true
                    hideLoader(offset, alreadyShowLoading)
                    mutableState.value = TasksList(result.items, alreadyShowLoading)
                }
                is TasksCompleteState -> {
                    this@TasksViewModel.offset = offset
                    needLoadMoreData = false
                    hideLoader(offset, alreadyShowLoading)
                    mutableState.value = TasksListComplete(result.items, alreadyShowLoading)
                }
                is TasksErrorState, TasksErrorLoadState -> {
                    hideLoader(offset, alreadyShowLoading)
                    eventErrorLoad(offset, status)
                    showError(offset, status)
                }
            }
        }
    }

    /**
     * The main loader is left alone when the caller already handles it. With the arbitration
     * feature on it is hidden through TasksLoad(false) instead of TasksHideLoader. Example: offset
     * 0 hides the top loader, while offset 20 hides the bottom one. This method is also where
     * loading is released.
     */
    private fun hideLoader(offset: Int, alreadyShowLoading: Boolean) {
        if (!alreadyShowLoading) {
            if (interactor.isArbitrationFeature()) {
                mutableState.value = TasksLoad(false)
            } else {
                mutableState.value = TasksHideLoader
            }
        }
        when (offset) {
            0 -> mutableState.value = TasksTopLoad(false)
            else -> mutableState.value = TasksBottomLoad(false)
        }
        loading = false
    }

    /**
     * Only a failed first page of the Cancelled tab is reported to analytics; the other tabs send
     * nothing.
     */
    private fun eventErrorLoad(offset: Int, status: TaskStatus) {
        if (offset == 0) {
            when (status) {
                TaskStatus.Active -> Unit
                TaskStatus.Completed -> Unit
                TaskStatus.Cancelled -> {
                    val params = interactor.getTasksParams()
                    analytics.uiEvent(
                        screenType = RemoteScreenType.TASKS_CANCELLED_TASKS,
                        eventType = EventType.ErrorShow,
                        params = params
                    )
                }
            }
        }
    }

    /**
     * Later pages never show an error state. With the arbitration feature off, only the Cancelled
     * tab takes its error text from stringProvider.
     */
    private fun showError(offset: Int, status: TaskStatus) {
        if (offset == 0) {
            if (interactor.isArbitrationFeature()) {
                mutableState.value = TasksError(stringProvider.getErrorTasks())
            } else {
                val errorText = when(status) {
                    TaskStatus.Active -> ""
                    TaskStatus.Completed -> ""
                    TaskStatus.Cancelled -> stringProvider.getErrorText()
                }
                mutableState.value = TasksError(errorText)
            }
        }
    }

    /**
     * Separate from openScreen(hostController), which only stores the controller. This one sends
     * the screen Show event with the open params on every loadData.
     */
    private fun openScreen() {
        analytics.uiEvent(
            screenType = RemoteScreenType.EXECUTOR_MY_TASKS,
            eventType = EventType.Show,
            params = interactor.getOpenParams()
        )
    }

    private fun agreeTime(id: Int) {
        mutableState.value = TasksShowLoader
        viewModelScope.launch {
            when (interactor.acceptWork(id)) {
                is AcceptWorkError -> {
                    mutableState.value = TasksHideLoader
                    mutableState.value = TasksShowSnackbar(stringProvider.getErrorTask())
                }
                AcceptWorkSuccess -> {
                    mutableState.value = TasksHideLoader
                    loadData(TaskStatus.Completed)
                }
            }
        }
    }

    /**
     * Runs action only when the connection check succeeds. Offline, it reports the error screen,
     * hides the loader and shows the offline sheet built with vacancyId, then clears the state.
     */
    private suspend fun checkConnectionForTask(
        vacancyId: Int,
        action: suspend () -> Unit
    ) {
        when (interactor.checkConnection()) {
            is CheckConnectionEntitySuccess -> action()
            is CheckConnectionEntityError -> {
                eventShowOfflineSheet()
                mutableState.value = TasksHideLoader
                mutableState.value = TasksShowOfflineSheet(stringProvider.offlineTaskSheet(vacancyId))
                mutableState.value = EmptyTasksState
            }
        }
    }

    /**
     * Same online gate as checkConnectionForTask, but the offline sheet is the QR variant built
     * from the whole task item, with its own analytics event.
     */
    private suspend fun checkConnectionForQrTask(
        taskItem: TasksItem,
        action: suspend () -> Unit
    ) {
        when (interactor.checkConnection()) {
            is CheckConnectionEntitySuccess -> action()
            is CheckConnectionEntityError -> {
                eventShowOfflineQrSheet()
                mutableState.value = TasksHideLoader
                mutableState.value = TasksShowStartStopQrSheet(stringProvider.startStopQrOfflineSheetItem(taskItem))
                mutableState.value = EmptyTasksState
            }
        }
    }

    private fun eventShowOfflineSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.ACTIVITY_SERVICE_ERROR_SCREEN,
            eventType = EventType.Show,
            params = interactor.getTasksParams()
        )
    }

    private fun eventShowOfflineQrSheet() {
        analytics.uiEvent(
            screenType = RemoteScreenType.SHOW_QR_CODE_BOTTOM_SHEET,
            eventType = EventType.Offline,
            params = interactor.getTasksParams()
        )
    }

    /**
     * No loader is shown on this path. Online, the QR sheet opens, and isStartFlow picks the start
     * or the stop version of the item.
     */
    private suspend fun showStartStopQrSheet(item: TasksItem, isStartFlow: Boolean) {
        checkConnectionForQrTask(item) {
            mutableState.value = TasksShowStartStopQrSheet(stringProvider.startStopQrCodeSheetItem(item, isStartFlow))
            mutableState.value = EmptyTasksState
        }
    }

    /**
     * All three must hold: the feature is enabled, and both the QR code uuid and the OTP of the
     * item are non-empty.
     */
    private fun checkIsStartStopQrFlow(item: TasksItem): Boolean =
            interactorTask.isFeatureTaskStartStopQr() && item.qrCodeUuid.isNotEmpty() && item.qrCodeOTP.isNotEmpty()

    companion object {
        // Page size for every paged request; for example, the first page asks for offset 0 and
        // take 20.
        private const val TASKS_DATA_COUNT = 20
    }
}
