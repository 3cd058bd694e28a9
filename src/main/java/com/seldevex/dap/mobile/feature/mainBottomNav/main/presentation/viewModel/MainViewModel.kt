/*
 * Main bottom-navigation screen logic: it asks the interactor what the session should show, turns
 * each answer into a MainViewModelState pushed through LiveData, and forwards taps to interactor
 * navigation calls while reporting analytics events. Most results that open a sheet, dialog or
 * error are emitted and then immediately followed by EmptyMainViewModelState, so the LiveData does
 * not keep holding that result. The TaskSheetItem kept from an ActiveTaskState is shared state:
 * the map methods that take no task argument read it later. init must run first for that item to
 * be set.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.viewModel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadDataState
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutCategory
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSheet
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutTransfer
import com.seldevex.dap.mobile.feature.emailPushes.stringProvider.EmailPushesStringProvider
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider.ExecutorNotSelfEmploymentStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.main.IMainInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.ActiveTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.ArbitrationTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.ArbitrationTasksState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.BackState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.DeeplinkState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.EmptyState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.EmptyTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.ErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.FiscalSelfState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.FiscalState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.InfoMessageSheetState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.InfoMessagesState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.NewState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.NewsState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.PushState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.ReferralState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.SheetState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.StartedTaskSheetState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.StartedTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.TransferState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.TransferStatusEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity.WalletState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.provider.MainStringProvider
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntityError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.TaskSheetState
import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Collaborators are injected. interactor provides all data, navigation and analytics parameter
 * maps; analytics only receives uiEvent calls; the three string providers build menu items,
 * tutorial items, offline sheets and the first-task push sheet.
 */
internal class MainViewModel @Inject constructor(
    private val interactor: IMainInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val selfEmploymentStringProvider: ExecutorNotSelfEmploymentStringProvider,
    private val emailPushesStringProvider: EmailPushesStringProvider,
    private val stringProvider: MainStringProvider,
) : BaseViewModel() {

    /**
     * Read-only view of mutableState for the UI. It holds no value until the first emission, which
     * usually comes from init.
     */
    val state: LiveData<MainViewModelState> get() = mutableState

    /**
     * Rebuilt on every read, and each read calls needOffersScreen, which blocks the calling thread
     * until the interactor answers.
     */
    val menuItems: List<NavigationItem> get() = stringProvider.menuItems(needOffersScreen())

    private val mutableState = MutableLiveData<MainViewModelState>()

    /**
     * Starts as a default TaskSheetItem and is replaced only in the ActiveTaskState branch of
     * init. Until then, the intent-based map methods report the default item's id and ticks.
     */
    private var taskItem: TaskSheetItem = TaskSheetItem()

    /**
     * Maps the tapped route to a RemoteScreenType and sends a TabClick event with the interactor's
     * tab parameters. A route that matches none of the five tabs reaches else -> return, which
     * leaves the method before .also runs, so no event is sent.
     */
    fun tapTab(item: NavigationItem) {
        when (item.route) {
            NavigationItemState.Main.item.route -> RemoteScreenType.EXECUTOR_MAIN
            NavigationItemState.Favorite.item.route -> RemoteScreenType.EXECUTOR_FAVORITE
            NavigationItemState.Tasks.item.route -> RemoteScreenType.EXECUTOR_MY_TASKS
            NavigationItemState.Wallet.item.route -> RemoteScreenType.EXECUTOR_WALLET
            NavigationItemState.Profile.item.route -> RemoteScreenType.EXECUTOR_PROFILE
            else -> return
        }.also { analytics.uiEvent(it, EventType.TabClick, getParams()) }
    }

    /**
     * runBlocking makes the suspend check synchronous, so the caller's thread waits for the
     * interactor's result.
     */
    fun needShowMainCommon(): Boolean {
        return runBlocking { interactor.checkNeedShowCommonScreen() }
    }

    /**
     * Also used by menuItems. The caller's thread is blocked for as long as checkNeedOffersScreen
     * takes.
     */
    fun needOffersScreen(): Boolean {
        return runBlocking { interactor.checkNeedOffersScreen() }
    }

    fun needShowTasksMainScreen(): Boolean {
        return interactor.getNeedShowTasksMainScreen()
    }

    /**
     * Decides the main screen's first state from the session entity. canGoNext controls whether
     * automatic navigation may happen (to an active task or to not-self-employment), and
     * fromTaskTaken controls whether the first-task push sheet may be offered.
     */
    fun init(
        navController: NavHostController,
        isBack: Boolean,
        fromTaskTaken: Boolean,
        canGoNext: Boolean,
        leadState: LeadDataState,
        leadMessage: String,
    ) {
        viewModelScope.launch {
            // Every branch sets mutableState from the main-thread viewModelScope, so setValue is
            // used and not postValue. Because setValue delivers to active observers one call at a
            // time, a pair such as X then EmptyMainViewModelState reaches them in order, and an
            // observer that attaches later receives only the empty state.
            when (val entity = interactor.loadSessionState(navController, isBack, leadState, leadMessage)) {
                BackState,
                NewState -> {
                    mutableState.value = MainInitState
                }

                EmptyState -> {
                    mutableState.value = MainInitState
                    // Only the empty session goes on to check for a started task. That check runs
                    // in its own coroutine, so MainInitState is already set before it completes.
                    loadTask(navController, canGoNext)
                }

                DeeplinkState -> {
                    mutableState.value = MainDeeplinkState
                }

                PushState -> {
                    mutableState.value = MainPushState
                }

                FiscalSelfState -> {
                    // Two states are set back to back. Active observers see MainInitState followed
                    // by the empty state, and only then does navigation to the not-self-employment
                    // flow happen, and only when canGoNext is true.
                    mutableState.value = MainInitState
                    mutableState.value = EmptyMainViewModelState
                    if (canGoNext) {
                        interactor.goToNotSelfEmployment()
                    }
                }

                is ActiveTaskState -> {
                    // The Show event is sent before taskItem is replaced, with the item from this
                    // entity. Storing it afterwards lets the argument-free map methods report this
                    // same task.
                    sendTaskEvent(entity.task, EventType.Show)
                    taskItem = entity.task
                    mutableState.value = MainActiveTaskState(entity.task)
                    mutableState.value = EmptyMainViewModelState
                }

                is FiscalState -> {
                    mutableState.value = MainFiscalState(entity.fiscal)
                    mutableState.value = EmptyMainViewModelState
                }

                is InfoMessagesState -> {
                    mutableState.value = MainInfoMessagesState(entity.infoMessages)
                    mutableState.value = EmptyMainViewModelState
                }

                is InfoMessageSheetState -> {
                    mutableState.value = MainInfoMessagesSheetState(entity.infoMessage)
                    mutableState.value = EmptyMainViewModelState
                }

                is NewsState -> {
                    mutableState.value = MainNewsState(entity.news)
                    mutableState.value = EmptyMainViewModelState
                }

                is ReferralState -> {
                    mutableState.value = MainReferralState(entity.referral)
                    mutableState.value = EmptyMainViewModelState
                }

                is ArbitrationTaskState -> {
                    // Sends a single-card Show event for one id. The multi-task branch below sends
                    // a list-based event instead, although both emit MainArbitrationState.
                    sendTaskCardParams(entity.id, EventType.Show)
                    mutableState.value = MainArbitrationState(entity.arbitration)
                    mutableState.value = EmptyMainViewModelState
                }

                is ErrorState -> {
                    mutableState.value = MainErrorState(entity.message)
                    mutableState.value = EmptyMainViewModelState
                }

                is WalletState -> {
                    // Three emissions in order: switch to the wallet, open the push sheet with the
                    // entity's item, then clear.
                    mutableState.value = MainWalletPushState
                    mutableState.value = ShowPushSheet(entity.item)
                    mutableState.value = EmptyMainViewModelState
                }

                is TransferState -> {
                    // Same wallet switch as WalletState but without a sheet; the entity's payload
                    // is not used here.
                    mutableState.value = MainWalletPushState
                    mutableState.value = EmptyMainViewModelState
                }

                is SheetState -> {
                    // Like WalletState, except it switches to the push destination before showing
                    // the sheet.
                    mutableState.value = MainPushState
                    mutableState.value = ShowPushSheet(entity.item)
                    mutableState.value = EmptyMainViewModelState
                }

                is ArbitrationTasksState -> {
                    sendTasksParams(entity.ids, EventType.Show)
                    mutableState.value = MainArbitrationState(entity.arbitration)
                    mutableState.value = EmptyMainViewModelState
                }
            }
        }
        // Runs right after launch is called, without waiting for the session coroutine above to
        // finish. The push-sheet emission can therefore interleave with the session states.
        if (fromTaskTaken) {
            checkNeedShowPushSheet()
        }
    }

    /**
     * Emits MainTransferCheck with the entity's type when a transfer exists; otherwise it only
     * logs. This state is not followed by EmptyMainViewModelState.
     */
    fun checkTransfer() {
        viewModelScope.launch {
            when (val entity = interactor.checkTransfer()) {
                TransferStatusEntity.TransferEmpty -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType,
                )

                is TransferStatusEntity.TransferState -> {
                    mutableState.value = MainTransferCheck(entity.type)
                }
            }
        }
    }

    /**
     * Lets the interactor resolve an info-message deeplink (the false flag is passed through
     * unchanged). Only a DeeplinkRoutError changes the UI state; every success variant just logs.
     */
    fun navigateInfoMessagesDeeplink(deeplink: String, closeAction: () -> Unit = {}) {
        viewModelScope.launch {
            when (val state = interactor.loadInfoMessagesLink(deeplink, false, closeAction)) {
                is DeeplinkRoutError -> {
                    mutableState.value = MainErrorState(state.message)
                }

                DeeplinkRoutSuccess,
                DeeplinkRoutTransfer,
                is DeeplinkRoutSheet,
                is DeeplinkRoutCategory,
                -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType,
                    )
                }
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs when the coroutine finishes for any reason, including an
            // exception or cancellation, so closeAction is called on every path. closeAction is
            // also handed to the interactor.
            closeAction.invoke()
        }
    }

    fun navigatePartnership(hostController: NavHostController) {
        // Builds the tutorial item in HostController routing mode so the interactor navigates with
        // the given host controller.
        interactor.goToTutorial(selfEmploymentStringProvider.tutorialItem(RoutMode.HostController), hostController)
    }

    fun navigateSupport() {
        interactor.goToSupport()
    }

    fun navigateSupport(hostController: NavHostController) {
        // Switches the UI to the profile tab before navigation starts. Unlike most emissions in
        // this class, this state is not cleared afterwards.
        mutableState.value = MainShowProfileTab

        interactor.goToSupport(hostController)
    }

    fun navigateCopyLink(link: String) {
        interactor.goToCopyLink(link)
    }

    fun navigateWallet(hostController: NavHostController) {
        interactor.goToWallet(hostController)
    }

    fun navigateTransfer(hostController: NavHostController) {
        // Launched in viewModelScope because the transfer navigation call runs inside a coroutine.
        // If the view model is cleared first, the navigation is cancelled.
        viewModelScope.launch {
            interactor.goToTransfer(hostController)
        }
    }

    fun navigateArbitrationCompletedTasks(ids: List<Int>, hostController: NavHostController) {
        // The analytics event uses the same ids the interactor would navigate to. It is sent
        // first, so it is recorded even if navigation then fails.
        sendTasksParams(ids, EventType.Button)

        interactor.goToCompletedTasks(hostController)
    }

    fun navigateArbitrationTaskCard(id: Int) {
        sendTaskCardParams(id, EventType.Button)

        interactor.goToArbitrationTask(id)
    }

    /**
     * This overload reports analytics for the item passed in, not for the stored taskItem. It
     * opens the map by coordinates and place name.
     */
    fun navigateToMap(
        item: TaskSheetItem, latitude: Double, longitude: Double, place: String,
    ) {
        sendTaskEvent(item, EventType.RouteButton)

        interactor.goToMap(latitude, longitude, place)
    }

    fun navigateToMap(intent: Intent, name: String) {
        // Reads the stored taskItem, so it reports the task last seen in init. Its screen type is
        // always START_TASK_4_HOURS_LEFT, whatever state that task is in.
        interactor.getTaskMapParams(taskItem.id, taskItem.ticks, name).also {
            analytics.uiEvent(RemoteScreenType.START_TASK_4_HOURS_LEFT, EventType.RouteButton, it)
        }

        interactor.goToMap(intent)
    }

    fun navigateToDefaultMap(intent: Intent) {
        interactor.getTaskMapDefaultParams(taskItem.id, taskItem.ticks).also {
            analytics.uiEvent(RemoteScreenType.START_TASK_4_HOURS_LEFT, EventType.RouteButton, it)
        }

        interactor.goToMap(intent)
    }

    /**
     * Only records that the map chooser was dismissed; no navigation follows.
     */
    fun navigateToCancelMap() {
        interactor.getTaskMapCancelParams(taskItem.id, taskItem.ticks).also {
            analytics.uiEvent(RemoteScreenType.START_TASK_4_HOURS_LEFT, EventType.RouteButton, it)
        }
    }

    fun navigateTask(item: TaskSheetItem) {
        // The TaskButton event is sent before the connectivity check, so it is counted even when
        // the user is offline.
        sendTaskEvent(item, EventType.TaskButton)

        viewModelScope.launch {
            when (interactor.checkConnection()) {
                is CheckConnectionEntitySuccess -> interactor.goTask(item.id)
                is CheckConnectionEntityError -> with(item.vacancyId) {
                    sendOfflineSheetEvent()
                    mutableState.value = ShowOfflineTaskSheet(stringProvider.offlineTaskSheet(this))
                    mutableState.value = EmptyMainViewModelState
                }
            }
        }
    }

    /**
     * Same flow as navigateTask, but on success it opens the task start screen, and the event type
     * is StartButton.
     */
    fun navigateTaskStart(item: TaskSheetItem) {
        sendTaskEvent(item, EventType.StartButton)

        viewModelScope.launch {
            when (interactor.checkConnection()) {
                is CheckConnectionEntitySuccess -> interactor.goTaskStart(item.id)
                is CheckConnectionEntityError -> with(item.vacancyId) {
                    sendOfflineSheetEvent()
                    mutableState.value = ShowOfflineTaskSheet(stringProvider.offlineTaskSheet(this))
                    mutableState.value = EmptyMainViewModelState
                }
            }
        }
    }

    fun navigateTaskSupport(item: TaskSheetItem) {
        sendTaskEvent(item, EventType.SupportButton)

        interactor.goTaskSupport(item.id)
    }

    fun navigatePhone() {
        interactor.goToPhone()
    }

    fun navigateTelegram() {
        interactor.goToTelegram()
    }

    fun tapCopyTaskId(taskId: Int) {
        interactor.goToCopyTaskId(taskId)
    }

    fun closeTask(item: TaskSheetItem) {
        sendTaskEvent(item, EventType.Close)
    }

    fun closeArbitrationCompletedTasks(ids: List<Int>) {
        sendTasksParams(ids, EventType.Close)
    }

    fun closeArbitrationTaskCard(id: Int) {
        sendTaskCardParams(id, EventType.Close)
    }

    fun saveFilters() {
        interactor.saveFilters()
    }

    /**
     * Tab analytics parameters come entirely from the interactor, so every tab click sends the
     * same parameter source.
     */
    private fun getParams(): Map<String, String> {
        return interactor.getTabParams()
    }

    /**
     * Reported when the offline task sheet is shown, using the shared analytics parameters and not
     * task-specific ones.
     */
    private fun sendOfflineSheetEvent() {
        analytics.uiEvent(RemoteScreenType.ACTIVITY_SERVICE_ERROR_SCREEN, EventType.Show, interactor.getAnalyticsParams())
    }

    /**
     * Parameters come from the task's id, state and ticks. The screen type is chosen from the
     * state: for example, a task in TaskSheetState.Start reports START_TASK_15_MINUTES_LEFT and
     * one in Expired reports START_TASK_MORE_1_HOUR_PASSED. The when has no else, so adding a
     * TaskSheetState value requires a new branch here.
     */
    private fun sendTaskEvent(item: TaskSheetItem, eventType: EventType) {
        interactor.getTaskStartParams(item.id, item.state, item.ticks).also {
            analytics.uiEvent(
                screenType = when (item.state) {
                    TaskSheetState.Default -> RemoteScreenType.START_TASK_4_HOURS_LEFT
                    TaskSheetState.Start -> RemoteScreenType.START_TASK_15_MINUTES_LEFT
                    TaskSheetState.Started -> RemoteScreenType.START_TASK_TIME_TO_START
                    TaskSheetState.ExpiredCanStart -> RemoteScreenType.START_TASK_LESS_1_HOUR_PASSED
                    TaskSheetState.Expired -> RemoteScreenType.START_TASK_MORE_1_HOUR_PASSED
                },
                eventType = eventType,
                params = it,
            )
        }
    }

    /**
     * Single-task and multi-task arbitration events share the INFO_SCREEN_HOURS_NOT_CONFIRMED
     * screen type and differ only in how the parameters are built.
     */
    private fun sendTaskCardParams(id: Int, eventType: EventType) {
        analytics.uiEvent(
            screenType = RemoteScreenType.INFO_SCREEN_HOURS_NOT_CONFIRMED,
            eventType = eventType,
            params = interactor.getArbitrationTaskCardParams(id),
        )
    }

    private fun sendTasksParams(ids: List<Int>, eventType: EventType) {
        analytics.uiEvent(
            screenType = RemoteScreenType.INFO_SCREEN_HOURS_NOT_CONFIRMED,
            eventType = eventType,
            params = interactor.getArbitrationTasksParams(ids),
        )
    }

    /**
     * Called only from the EmptyState branch of init. Without canGoNext, both started-task cases
     * do nothing, and the UI stays on the MainInitState already set.
     */
    private fun loadTask(navController: NavHostController, canGoNext: Boolean) {
        viewModelScope.launch {
            when (val entity = interactor.loadTaskState()) {
                is StartedTaskState -> if (canGoNext) {
                    // The task tab is selected before navigating so the bottom bar matches the
                    // destination. MainShowTaskTab stays the current value afterwards.
                    mutableState.value = MainShowTaskTab
                    interactor.goTask(entity.taskId, navController)
                }

                is StartedTaskSheetState -> if (canGoNext) {
                    mutableState.value = MainShowTaskTab
                    interactor.goTasks(navController)
                }

                EmptyTaskState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType,
                )
            }
        }
    }

    /**
     * Shows the first-task push sheet at most once while the interactor's flag is true, because
     * the flag is set to false in the same call.
     */
    private fun checkNeedShowPushSheet() {
        if (interactor.getNeedShowPushSheet()) {
            viewModelScope.launch {
                // The sheet emission is queued in a coroutine, but the flag update and the Open
                // event below run immediately in this call, before the sheet is emitted.
                mutableState.value = ShowPushSheet(emailPushesStringProvider.getFirstTaskTakeItem())
            }
            interactor.saveNeedShowPushSheet(false)
            analytics.uiEvent(
                RemoteScreenType.PUSH_ALLOW_1ST_TASK_TAKE_BOTTOM_SHEET,
                EventType.Open,
                interactor.getAnalyticsParams(),
            )
        }
    }

    fun eventOpenQrSheet() {
        analytics.uiEvent(
            RemoteScreenType.SHOW_QR_CODE_BOTTOM_SHEET,
            EventType.Show,
            interactor.getAnalyticsParams(),
        )
    }

    fun eventClosePushSheet() {
        analytics.uiEvent(
            RemoteScreenType.PUSH_ALLOW_1ST_TASK_TAKE_BOTTOM_SHEET,
            EventType.Close,
            interactor.getAnalyticsParams(),
        )
    }

    /**
     * The ButtonClick event is sent before routing to settings, so it is recorded even if the
     * settings screen does not open.
     */
    fun navigatePushSettings() {
        analytics.uiEvent(
            RemoteScreenType.PUSH_ALLOW_1ST_TASK_TAKE_BOTTOM_SHEET,
            EventType.ButtonClick,
            interactor.getAnalyticsParams(),
        )
        interactor.routSettings()
    }
}
