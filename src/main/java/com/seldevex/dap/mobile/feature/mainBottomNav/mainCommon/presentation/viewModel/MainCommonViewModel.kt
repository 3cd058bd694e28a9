/*
 * Runs the main tab of the executor app. It loads the screen's blocks (stories, quick filters,
 * categories, brands, offers, actions, bonuses, malls, address and one widget) through
 * IMainCommonInteractor and sends each one as a MainCommonViewModelState into one LiveData that
 * the screen observes. Each user tap arrives as a public method that usually logs an analytics
 * event and then either navigates through an interactor or emits a state for a dialog, sheet,
 * snackbar or tab switch. Widget buttons are routed first by widget kind and then by widget state.
 * Task widgets pass connection, QR and time-book checks before work starts. A withdrawal runs
 * either one async call or a chain of self-employment, partnership and transfer checks. The last
 * loaded task widget and the current story are kept between calls, so loadData must have run
 * before the task-start and no-geo handlers have anything to act on.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.StartType
import com.seldevex.dap.mobile.analytics.domain.entity.WithdrawType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.QRType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutCategory
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSheet
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutTransfer
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrated
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationNeedPartnership
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationPartnership
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationSelfEmployed
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipError
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipSuccess
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.ICheckingTransferAvailableInteractor
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.CheckPartnershipError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneyError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneyLimitError
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.TransferMoneySuccess
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserNotPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserPartnership
import com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.domain.entity.UserPendingPartnership
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider.ExecutorNotSelfEmploymentStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.MainState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.StoriesState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.StoryState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskPhotoState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.TaskStartWorkState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.WithdrawListState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.provider.MainCommonStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.ui.data.MainCommonScreenViewModelItem
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntityError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntitySuccess
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.CheckSelfEmploymentError
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserNotSelfEmployment
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.UserSelfEmployment
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncSuccess
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.taskCard.ITasksCardInteractor
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.QRCodeScanState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookEmptyState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookQRCodeState
import com.seldevex.dap.mobile.feature.taskCard.domain.entity.TimeBookSheetState
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkError
import com.seldevex.dap.mobile.feature.work.workDetails.domain.entity.AcceptWorkSuccess
import com.seldevex.dap.mobile.uikit.block.data.BrandFilterItem
import com.seldevex.dap.mobile.uikit.block.data.CategoryFilterItem
import com.seldevex.dap.mobile.uikit.block.data.MallFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetDocumentState
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetDocumentType
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetInfoState
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem.WidgetDocumentItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem.WidgetDocumentSnilsItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem.WidgetInfoItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem.WidgetTaskItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem.WidgetWithdrawItem
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetTaskState
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

import kotlinx.coroutines.Dispatchers

import timber.log.Timber
import javax.inject.Inject

/**
 * Built by injection. interactor loads data and navigates, interactorTransfer runs the
 * self-employment, partnership and money-transfer checks of the non-async withdrawal,
 * interactorTask handles time-book, location and QR-task queries, and the two string providers
 * build the sheet, dialog and tutorial items.
 */
class MainCommonViewModel @Inject constructor(
    private val interactor: IMainCommonInteractor,
    private val interactorTransfer: ICheckingTransferAvailableInteractor,
    private val interactorTask: ITasksCardInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: MainCommonStringProvider,
    private val stringProviderSelfEmployment: ExecutorNotSelfEmploymentStringProvider
) : BaseViewModel() {

    /**
     * Every screen update goes through this single LiveData, so each new state replaces the last.
     * One-shot states such as sheets and dialogs are followed by EmptyState. setValue delivers to
     * active observers at once, so both values reach the screen in order, and an observer that
     * attaches later sees EmptyState instead of reopening the sheet.
     */
    private val mutableState = MutableLiveData<MainCommonViewModelState>()
    val state: LiveData<MainCommonViewModelState> get() = mutableState

    /**
     * Story the viewer is on. It is set when a story opens or finishes and serves as the anchor
     * for getNextStory and getPreviousStory, which use an empty StoryItem when it is null.
     */
    private var currentStory: StoryItem? = null
    /**
     * Task widget from the latest loadData, or null when the loaded widget is missing or of
     * another kind. checkTask, startWork, confirmTaskStart, the Canceled branch and the no-geo and
     * far-outlet handlers read it, and they return early or fall back to 0 or an empty string when
     * it is null.
     */
    private var currentTask: WidgetTaskItem? = null

    /**
     * Ids of stories finished since the last flush. updateViewedStoryIds sends each one to the
     * interactor and then empties the list. Ids are not deduplicated, so a story finished twice is
     * sent twice.
     */
    private var viewedStoriesIds = mutableListOf<Int>()

    private var hostController: NavHostController? = null

    fun getScreenItem(): MainCommonScreenViewModelItem = interactor.getScreenItem()

    // Shows the shimmer, reloads the executor, then refreshes all blocks and runs the action.
    fun reloadData(action: () -> Unit = {}) {
        // invokeOnCompletion fires when the job ends for any reason, including cancellation or an
        // exception from loadExecutor. So the blocks are requested and the action runs even when
        // reloading the executor fails.
        viewModelScope.launch {
            // Both shimmer flags come from one check and are always opposite: with a widget
            // present the state is ShowShimmerLoader(false, true), and without one it is
            // ShowShimmerLoader(true, false).
            interactor.isWidgetExist().let { isWidgetExist ->
                mutableState.value = MainCommonViewModelState.ShowShimmerLoader(!isWidgetExist, isWidgetExist)
            }
            interactor.loadExecutor()
        }.invokeOnCompletion {
            // loadData only launches a coroutine, so action runs right after that launch and
            // before the new blocks have been emitted.
            loadData()
            action()
        }
    }

    fun openScreen(hostController: NavHostController) {
        // Keeps the controller, logs the screen Show event and reloads everything, in that order.
        this.hostController = hostController
        sendEvent(EventType.Show)
        reloadData()
    }

    fun clearFilters() {
        interactor.clearQuickFilters()
    }

    fun goToStoryPage(storyName: String, pageId: Int) {
        // Every story page event sends parameters that the interactor builds from the story name
        // and the page id.
        analytics.uiEvent(
            screenType = RemoteScreenType.STORY_GROUP_PAGE,
            eventType = EventType.Show,
            params = interactor.getStoryPageParams(storyName, pageId)
        )
    }

    fun closeStoryPage(storyName: String, pageId: Int) {
        analytics.uiEvent(
            screenType = RemoteScreenType.STORY_GROUP_PAGE,
            eventType = EventType.Close,
            params = interactor.getStoryPageParams(storyName, pageId)
        )
        // Closing the viewer is one of the points where finished stories are flushed to the
        // interactor and the story row is refreshed.
        updateViewedStoryIds()
    }

    fun linkStoryPage(storyName: String, pageId: Int, link: String) {
        analytics.uiEvent(
            screenType = RemoteScreenType.STORY_GROUP_PAGE,
            eventType = EventType.Button,
            params = interactor.getStoryPageParams(storyName, pageId)
        )
        // Only a routing error is shown to the user, as a snackbar with its message. Every other
        // routing outcome is only logged as needing no action.
        viewModelScope.launch {
            when (val state = interactor.goToStoriesLink(link)) {
                is DeeplinkRoutError -> {
                    mutableState.value = MainCommonViewModelState.ShowSnackbar(state.message)
                }

                DeeplinkRoutSuccess -> loggingNoAction()
                DeeplinkRoutTransfer -> loggingNoAction()
                is DeeplinkRoutSheet -> loggingNoAction()
                is DeeplinkRoutCategory -> loggingNoAction()
            }
        }
    }

    /**
     * Unlike the other goToTasks overloads, this one keeps the quick filters and logs no event.
     * The interactor navigates from the chosen filter.
     */
    fun goToTasks(filter: QuickFilterItem, hostController: NavHostController) {
        viewModelScope.launch {
            interactor.goFromQuickFilter(filter, hostController)
        }
    }

    fun goToTasks(hostController: NavHostController) {
        // The goToTasks overloads differ by what was tapped. This one clears the quick filters and
        // logs the show-all tap before it navigates.
        clearFilters()
        sendEvent(EventType.ShowAllTasksTap)
        interactor.goToTasks(hostController)
    }

    fun goToCategories() {
        // The quick filters are cleared before each of these list navigations, so a filter chosen
        // earlier is not carried into the list that opens.
        clearFilters()
        sendEvent(EventType.AllCategoriesTap)
        interactor.goToCategories()
    }

    fun goToBrands() {
        clearFilters()
        sendFilterEvent(RemoteScreenType.MAIN_COMMON_BRANDS, EventType.ViewAllTap)
        interactor.goToBrands()
    }

    fun goToAddress() {
        clearFilters()
        interactor.goToAddress()
    }

    fun goToMalls() {
        clearFilters()
        sendFilterEvent(RemoteScreenType.MAIN_COMMON_MALLS, EventType.ViewAllTap)
        interactor.goToMalls()
    }

    fun goToActions(hostController: NavHostController) {
        // setupProfileTab emits ShowProfileTab from a coroutine before the campaign navigation is
        // requested. goToAction does the same for a single campaign.
        setupProfileTab()
        sendFilterEvent(RemoteScreenType.MAIN_COMMON_CAMPAIGNS, EventType.ViewAllTap)
        interactor.goToActions(hostController)
    }

    fun goToAction(hostController: NavHostController, id: String) {
        setupProfileTab()
        sendFilterEvent(RemoteScreenType.MAIN_COMMON_CAMPAIGNS, EventType.Tap)
        interactor.goToAction(hostController, id)
    }

    fun goToBonuses(hostController: NavHostController) {
        sendFilterEvent(RemoteScreenType.PERSONAL_BONUS_MAIN, EventType.ViewAllTap)
        interactor.goToBonuses(hostController)
    }

    /**
     * Unlike the other bonus handlers, opening a single bonus logs no event.
     */
    fun goToBonus(hostController: NavHostController, item: BonusViewItem) =
        interactor.goToBonus(hostController, item)

    fun goToBonusInfo(hostController: NavHostController, item: BonusViewItem) {
        sendFilterEvent(RemoteScreenType.PERSONAL_BONUS_MAIN, EventType.InfoTap)
        interactor.goToBonusInfo(hostController, item)
    }

    fun goToBonusDeeplink(link: String) {
        sendFilterEvent(RemoteScreenType.PERSONAL_BONUS_MAIN, EventType.Tap)
        viewModelScope.launch {
            // Bonus deeplinks go through the same router as story links, with
            // OfferItemState.Bonuses passed in. A routing error becomes a snackbar, and every
            // other outcome is only logged.
            when (val state = interactor.goToStoriesLink(link, offerState = OfferItemState.Bonuses)) {
                is DeeplinkRoutError -> {
                    mutableState.value = MainCommonViewModelState.ShowSnackbar(state.message)
                }

                DeeplinkRoutSuccess -> loggingNoAction()
                DeeplinkRoutTransfer -> loggingNoAction()
                is DeeplinkRoutSheet -> loggingNoAction()
                is DeeplinkRoutCategory -> loggingNoAction()
            }
        }
    }

    /**
     * Nearby offers open with no analytics event, while recommended offers first log a task card
     * tap. Both pass the launcher so the offer screen can return a result.
     */
    fun goToOfferNearby(result: ActivityResultLauncher<Intent>, id: Int) =
        interactor.goToOffer(id, result)

    fun goToOfferRecommender(result: ActivityResultLauncher<Intent>, id: Int) {
        sendFilterEvent(RemoteScreenType.MAIN_COMMON_FOR_YOU, EventType.TaskCardTap)
        interactor.goToOffer(id, result)
    }

    fun goToTasks(position: Int, category: CategoryFilterItem) {
        // The tap is logged only for the first three category positions (see sendCategoryEvent).
        // Navigation happens whatever the position is.
        sendCategoryEvent(category.id, position)
        interactor.goToTasks(category)
    }

    fun goToTasks(brand: BrandFilterItem) {
        sendFilterEvent(RemoteScreenType.MAIN_COMMON_BRANDS, EventType.Tap)
        interactor.goToTasks(brand)
    }

    fun goToTasks(mall: MallFilterItem) {
        sendFilterEvent(RemoteScreenType.MAIN_COMMON_MALLS, EventType.Tap)
        interactor.goToTasks(mall)
    }

    fun goToTasksDistance() {
        clearFilters()
        interactor.goToTasksDistance()
    }

    fun goToTasksNearby(filter: QuickFilterItem) {
        clearFilters()
        sendFilterEvent(RemoteScreenType.MAIN_COMMON_FOR_YOU, EventType.ViewAllTap)
        interactor.goToTaskNearby(filter)
    }

    fun goToContacts() {
        sendEvent(EventType.SupportChatTap)
        interactor.goToContacts()
    }

    fun goToSupport(hostController: NavHostController) {
        viewModelScope.launch {
            // The tab switch and the navigation run in one coroutine, so ShowProfileTab is emitted
            // before the support screen is requested.
            mutableState.value = MainCommonViewModelState.ShowProfileTab
            interactor.goToSupport(hostController)
        }
    }

    fun goToSupportCall(phone: String) {
        sendEvent(EventType.SupportCallTap)
        interactor.goToCall(phone)
    }

    fun goToAppSettings() = interactor.goToAppSettings()

    fun goToLocationSettings() = interactor.goToLocationSettings()

    fun goToStartLocationUpdate() {
        viewModelScope.launch {
            interactorTask.startLocationUpdates()
        }
    }

    fun goToStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) =
        interactor.goToStartPhoto(work, result)

    /**
     * story.pages.first() throws NoSuchElementException for a story with no pages, so a story
     * needs at least one page. The steps run in order: log the group open, record the story as
     * current, open the viewer, log the first page.
     */
    fun goToStories(story: StoryItem) {
        analytics.uiEvent(
            screenType = RemoteScreenType.STORY_GROUP,
            eventType = EventType.Open,
            params = interactor.getStoryParams(story)
        )
        currentStory = story
        interactor.goToStories(story)
        goToStoryPage(story.name, story.pages.first().id)
    }

    fun updateStory(story: StoryItem, isClickNext: Boolean) {
        analytics.uiEvent(
            screenType = RemoteScreenType.STORY_GROUP,
            eventType = EventType.Finish,
            params = interactor.getStoryParams(story)
        )
        // Called when a story finishes: the story becomes current, its id is queued as viewed, and
        // the list is reloaded before moving on in the chosen direction.
        currentStory = story
        viewedStoriesIds.add(story.id)
        getStories(isClickNext)
    }

    fun getStories(isClickNext: Boolean) {
        viewModelScope.launch {
            // The neighbour story is looked up only after the refreshed list has been emitted. Any
            // result other than Stories empties the story row and skips navigation.
            when (val state = interactor.getStories()) {
                is StoriesState.Stories -> {
                    mutableState.value = MainCommonViewModelState.ShowStories(state.data)
                    if (isClickNext) checkNextStory() else checkPreviousStory()
                }

                else -> {
                    mutableState.value = MainCommonViewModelState.ShowStories(emptyList())
                }
            }
        }
    }

    fun goToCloseWidget(widget: WidgetItem) {
        viewModelScope.launch {
            // The widget is closed before the reload. loadData(showWidget = false) then emits a
            // null widget, even if the interactor still returns one.
            interactor.closeWidget(widget)
            loadData(showWidget = false)
        }
    }

    fun goToMainActionWidget(
        widget: WidgetItem,
        hostController: NavHostController,
        result: ActivityResultLauncher<Intent>
    ) {
        viewModelScope.launch {
            // Routes the main button of the widget by its kind.
            when (widget) {
                is WidgetInfoItem -> actionInfoWidget(widget, hostController)
                is WidgetDocumentSnilsItem -> actionSnilsWidget(widget, hostController)
                is WidgetDocumentItem -> actionDocumentWidget(widget, hostController, result)
                is WidgetWithdrawItem -> actionMoneyWidget(widget, hostController)
                is WidgetTaskItem -> actionTaskWidget(widget, hostController)
                else -> loggingNoAction()
            }
        }
    }

    fun goToSupportActionWidget(widget: WidgetItem, hostController: NavHostController) {
        viewModelScope.launch {
            // Support from a task widget opens the task tab and a support chat for that task id.
            // Every other widget kind opens general support from the profile tab.
            when (widget) {
                is WidgetTaskItem -> {
                    mutableState.value = MainCommonViewModelState.ShowTaskTab
                    interactor.goTaskSupport(widget.id, hostController)
                }

                else -> {
                    mutableState.value = MainCommonViewModelState.ShowProfileTab
                    interactor.goToSupport(hostController)
                }
            }
        }
    }

    fun goToTimeBook(hostController: NavHostController, id: Long) {
        viewModelScope.launch {
            setupProfileTab()
            val exist = interactorTask.checkTimeBookDocument(id)
            // checkTimeBookDocument returns null when no time book exists for the id. In that case
            // the documents list opens instead of the time book.
            if (exist == null) interactor.goToDocuments(hostController) else interactor.goToTimeBook(
                hostController,
                id
            )
        }
    }

    fun sendPermissionEvent(push: Boolean, screenType: RemoteScreenType, widgetType: WidgetType) {
        // Logs the permission answer for a widget's screen, asks the interactor to update that
        // widget type, and reloads the blocks so the updated widget is emitted.
        val params = interactor.getExecutorParams(push)
        analytics.uiEvent(
            screenType = screenType,
            eventType = EventType.ButtonClick,
            params = params
        )
        interactor.updateWidget(widgetType)
        loadData()
    }

    fun updateCategoryAnimation() {
        // The flag is updated first and read back inside the coroutine, so ShowCategoriesAnimation
        // carries the value after the update.
        interactor.updateCategoryAnimation()
        viewModelScope.launch {
            interactor.needCategoryAnimation().let { show ->
                mutableState.value = MainCommonViewModelState.ShowCategoriesAnimation(show)
            }
        }
    }

    fun sendTapEvent() {
        // Logs a tap on the SNILS input field with executor params that have no flag.
        val params = interactor.getExecutorParams()
        analytics.uiEvent(
            screenType = RemoteScreenType.WIDGET_SNILS_ADD,
            eventType = EventType.AddSNILSInputTap,
            params = params
        )
    }

    fun sendSnilsAddEvent(accept: Boolean) {
        // Logs the SNILS add button with the accept flag in the params. saveSnils always passes
        // true.
        val params = interactor.getExecutorParams(accept)
        analytics.uiEvent(
            screenType = RemoteScreenType.WIDGET_SNILS_ADD,
            eventType = EventType.AddSNILSNumberButton,
            params = params
        )
    }

    fun sendMoneyCloseEvent() {
        // Logs the closing of the withdraw bottom sheet.
        val params = interactor.getExecutorParams()
        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_WITHDRAW_MONEY,
            eventType = EventType.Close,
            params = params
        )
    }

    fun saveSnils(number: String, widget: WidgetItem?) {
        // The accept event is logged before the save is tried, so it is recorded even when saving
        // fails. On success the blocks reload with the widget slot emitted as null, and an error
        // shows its message.
        sendSnilsAddEvent(true)
        viewModelScope.launch {
            when (val state = interactor.saveSnils(number, widget)) {
                is SnilsAddState.SnilsAddError -> {
                    mutableState.value = MainCommonViewModelState.ShowSnackbar(state.message)
                }

                SnilsAddState.SnilsAddSuccess -> {
                    loadData(showWidget = false)
                }
            }
        }
    }

    fun setupProfileTab() {
        viewModelScope.launch {
            mutableState.value = MainCommonViewModelState.ShowProfileTab
        }
    }

    fun checkFNSIntegration() {
        viewModelScope.launch {
            // Each integration status has one outcome. Self-employed opens the not-self-employment
            // flow, integrated emits TransferState, and both partnership statuses show the
            // partnership sheet. Only NeedPartnership also asks the interactor to set up the
            // partnership, after the sheet has been emitted.
            when (interactor.getFNSIntegrationStatus()) {
                FNSIntegrationSelfEmployed -> interactor.goToNotSelfEmployment()
                FNSIntegrated -> {
                    mutableState.value = MainCommonViewModelState.TransferState
                    mutableState.value = MainCommonViewModelState.EmptyState
                }

                FNSIntegrationPartnership -> {
                    mutableState.value =
                        MainCommonViewModelState.ShowFnsSheet(stringProvider.partnershipItem())
                    mutableState.value = MainCommonViewModelState.EmptyState
                }

                FNSIntegrationNeedPartnership -> {
                    mutableState.value =
                        MainCommonViewModelState.ShowFnsSheet(stringProvider.partnershipItem())
                    mutableState.value = MainCommonViewModelState.EmptyState
                    interactor.setupPartnership()
                }
            }
        }
    }

    /**
     * Accepts the work time for a disputed task widget. The loader is shown before the coroutine
     * starts and hidden in both outcomes. Success reloads the blocks, and failure shows the
     * generic task error snackbar.
     */
    private fun agreeTime(id: Int) {
        mutableState.value = MainCommonViewModelState.ShowLoader
        viewModelScope.launch {
            when (interactor.acceptWork(id)) {
                is AcceptWorkError -> {
                    mutableState.value = MainCommonViewModelState.HideLoader
                    mutableState.value =
                        MainCommonViewModelState.ShowSnackbar(stringProvider.getErrorTask())
                }

                AcceptWorkSuccess -> {
                    mutableState.value = MainCommonViewModelState.HideLoader
                    loadData()
                }
            }
        }
    }

    private fun actionInfoWidget(widget: WidgetInfoItem, hostController: NavHostController) {
        // Each info widget kind logs its own screen type. Referral navigates from the profile tab,
        // location and push only ask the screen to show a dialog, blocking opens a tutorial, and
        // Inn only logs.
        when (widget.type) {
            WidgetInfoState.Referral -> {
                sendEvent(RemoteScreenType.WIDGET_REFERRAL, EventType.ButtonClick)
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToReferral(hostController)
            }

            WidgetInfoState.GeoLocation -> {
                sendEvent(RemoteScreenType.WIDGET_GEO, EventType.ButtonClick)
                mutableState.value = MainCommonViewModelState.ShowLocationDialog
            }

            WidgetInfoState.Notification -> {
                sendEvent(RemoteScreenType.WIDGET_PUSH, EventType.ButtonClick)
                mutableState.value = MainCommonViewModelState.ShowPushDialog
            }

            WidgetInfoState.Blocking -> {
                sendEvent(RemoteScreenType.WIDGET_BLOCKING, EventType.ButtonClick)
                interactor.goToBlockingTutorial(hostController)
            }

            WidgetInfoState.Inn -> loggingNoAction()
        }
    }

    private fun actionDocumentWidget(
        widget: WidgetDocumentItem,
        hostController: NavHostController,
        result: ActivityResultLauncher<Intent>
    ) {
        // Document widgets are split by document kind. Passport and medical book are handled per
        // state, while the parental document always opens its template from the profile tab.
        when (widget.type) {
            WidgetDocumentType.Passport -> actionPassportWidget(widget, hostController, result)
            WidgetDocumentType.MedBook -> actionMedBookWidget(widget, hostController)
            WidgetDocumentType.Parental -> {
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToParental(hostController, widget.templateId)
            }
        }
    }

    private fun actionPassportWidget(
        widget: WidgetDocumentItem,
        hostController: NavHostController,
        result: ActivityResultLauncher<Intent>
    ) {
        // NotAdded and Reject both open the add-passport screen through the result launcher and
        // differ only in the analytics screen. Pending and Approve both open the documents list
        // from the profile tab.
        when (widget.state) {
            WidgetDocumentState.NotAdded -> {
                sendEvent(RemoteScreenType.WIDGET_PASSPORT_NO, EventType.ButtonClick)
                interactor.goToAddPassport(result)
            }

            WidgetDocumentState.Pending -> {
                sendEvent(RemoteScreenType.WIDGET_PASSPORT_CHECK, EventType.ButtonClick)
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToDocuments(hostController)
            }

            WidgetDocumentState.Reject -> {
                sendEvent(RemoteScreenType.WIDGET_PASSPORT_CHANGE_REQUEST, EventType.ButtonClick)
                interactor.goToAddPassport(result)
            }

            WidgetDocumentState.Approve -> {
                sendEvent(RemoteScreenType.WIDGET_PASSPORT_OK, EventType.ButtonClick)
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToDocuments(hostController)
            }
        }
    }

    private fun actionMedBookWidget(widget: WidgetDocumentItem, hostController: NavHostController) {
        // Only NotAdded, Reject and Approve act here. Any other state, such as Pending, only logs.
        when (widget.state) {
            WidgetDocumentState.NotAdded -> {
                sendEvent(RemoteScreenType.WIDGET_MED_ADD, EventType.ButtonClick)
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToMedBook(hostController, widget.templateId)
            }

            WidgetDocumentState.Reject -> {
                sendEvent(RemoteScreenType.WIDGET_MED_CHANGE_REQUEST, EventType.ButtonClick)
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToMedBook(hostController, widget.templateId)
            }

            WidgetDocumentState.Approve -> {
                sendEvent(RemoteScreenType.WIDGET_MED_OK_ADD_DOCS, EventType.ButtonClick)
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToDocuments(hostController)
            }

            else -> loggingNoAction()
        }
    }

    private fun actionSnilsWidget(widget: WidgetDocumentSnilsItem, hostController: NavHostController) {
        // Only Reject and Approve act. Entering a new number goes through actionSnilsAddWidget,
        // and the photo path goes through goToAdditionalActionWidget, so other states only log
        // here.
        when (widget.state) {
            WidgetDocumentState.Reject -> {
                sendEvent(RemoteScreenType.WIDGET_SNILS_CHANGE_REQUEST, EventType.ButtonClick)
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToSnils(hostController, widget.templateId)
            }

            WidgetDocumentState.Approve -> {
                sendEvent(RemoteScreenType.WIDGET_SNILS_OK_ADD_DOCS, EventType.ButtonClick)
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToDocuments(hostController)
            }

            else -> loggingNoAction()
        }
    }

    fun actionMoneyWidget(widget: WidgetWithdrawItem, hostController: NavHostController) {
        // A non-null delay sheet from the interactor pauses the withdrawal. The screen shows it
        // with the widget sum as a Float, for example 1200 becomes 1200.0, and
        // proceedWithWithdrawalFromSheet carries the flow on later.
        val delaySheet = interactor.getDelaySheet()
        if (delaySheet != null) {
            val item = stringProvider.withdrawalDelaySheet(delaySheet, widget.sumValue.toFloat())
            mutableState.value = MainCommonViewModelState.ShowWithdrawalDelaySheet(item)
        } else {
            proceedWithWithdrawal(widget, hostController)
        }
    }

    private fun proceedWithWithdrawal(widget: WidgetWithdrawItem, hostController: NavHostController) {
        // The loader shows while the card and transactions load. An error is logged as NoCard and
        // opens the empty-card screen from the profile tab. Success logs the sheet Show event and
        // opens the withdraw dialog built from the card, the transactions and the widget sum.
        mutableState.value = MainCommonViewModelState.ShowLoader
        viewModelScope.launch {
            when (val state = interactor.loadUserTransactions()) {
                WithdrawListState.WithdrawListError -> {
                    sendWithdrawEvent(RemoteScreenType.WIDGET_MONEY, WithdrawType.NoCard)
                    mutableState.value = MainCommonViewModelState.HideLoader
                    mutableState.value = MainCommonViewModelState.ShowProfileTab
                    interactor.goToEmptyCard(hostController)
                }

                is WithdrawListState.WithdrawListSuccess -> {
                    sendEvent(RemoteScreenType.BOTTOM_SHEET_WITHDRAW_MONEY, EventType.Show)
                    mutableState.value = MainCommonViewModelState.HideLoader
                    mutableState.value = MainCommonViewModelState.ShowWithdrawDialog(
                        stringProvider.withdrawDialog(
                            state.card,
                            state.transactions,
                            widget.sumValue
                        )
                    )
                }
            }
        }
    }

    private fun actionTaskWidget(widget: WidgetTaskItem, hostController: NavHostController) {
        when (widget.state) {
            // Start, Started and ExpiredCanStart share one start flow and differ only in the
            // analytics screen. When the QR start/stop flow applies, the start QR sheet is shown
            // after the connection check. Otherwise the time-book check decides which start dialog
            // or sheet appears.
            WidgetTaskState.Start, WidgetTaskState.Started, WidgetTaskState.ExpiredCanStart -> {
                val screenType = when (widget.state) {
                    WidgetTaskState.Start -> RemoteScreenType.WIDGET_ACTIVE_TASK_15MIN
                    WidgetTaskState.Started -> RemoteScreenType.WIDGET_ACTIVE_TASK_0MIN
                    else -> RemoteScreenType.WIDGET_ACTIVE_TASK_BEGUN_LESS_1HOUR
                }
                sendTaskEvent(screenType, EventType.StartButton, widget.id)

                if (checkIsStartStopQrFlow(widget)) {
                    checkConnectionForQrTask(widget) {
                        mutableState.value = MainCommonViewModelState.ShowSheetStartQr(
                            stringProvider.startStopQrCodeSheetItem(widget, true)
                        )
                        mutableState.value = MainCommonViewModelState.EmptyState
                    }
                } else {
                    checkConnectionForTask(widget.vacancyId) {
                        // The widget id is passed as the vacancyId argument of checkTaskStart, and
                        // the raw qrType is converted with QRType.getValue.
                        checkTaskStart(
                            widget.templateId,
                            widget.id,
                            QRType.getValue(widget.qrType),
                        )
                    }
                }
            }

            WidgetTaskState.Default -> {
                // A task that has not started yet just opens its task screen after the connection
                // check. The QR or plain variant of the check is chosen the same way as for
                // starting.
                sendTaskEvent(RemoteScreenType.WIDGET_ACTIVE_TASK_4HOURS, EventType.TaskButton, widget.id)

                if (checkIsStartStopQrFlow(widget)) {
                    checkConnectionForQrTask(widget) {
                        interactor.goToTask(widget.id)
                    }
                } else {
                    checkConnectionForTask(widget.vacancyId) {
                        interactor.goToTask(widget.id)
                    }
                }
            }

            WidgetTaskState.Expired -> {
                // An expired task can no longer start, so the main button opens task support on
                // the task tab.
                sendTaskEvent(RemoteScreenType.WIDGET_ACTIVE_TASK_BEGUN_MORE_1HOUR, EventType.SupportButton, widget.id)
                mutableState.value = MainCommonViewModelState.ShowTaskTab
                interactor.goTaskSupport(widget.id, hostController)
            }

            WidgetTaskState.Canceled, WidgetTaskState.CanceledCompensation -> {
                // The ids come from currentTask, falling back to 0 when it is null. The
                // recommender params supply the screen type, event type and event params, and the
                // recommended marketplace opens after the event is logged.
                viewModelScope.launch {
                    val params = interactor.getRecommenderParams(
                        currentTask?.vacancyId ?: 0,
                        currentTask?.id ?: 0
                    )
                    analytics.uiEvent(
                        screenType = params.screenType,
                        eventType = params.eventType,
                        params = params.params
                    )
                    interactor.goToRecommendedMarketplace(currentTask?.vacancyId ?: 0)
                }
            }
            WidgetTaskState.Disputed -> agreeTime(widget.id)
        }
    }

    private fun checkTaskStart(templateId: Long, vacancyId: Int, qrType: QRType) {
        // Asks the time book how a start should look for this template. No time book shows the
        // plain start dialog, a sheet state shows its sheet with a full-width image on top, and a
        // QR state shows the QR start dialog for the id. Each branch hides the loader first and
        // ends with EmptyState.
        viewModelScope.launch {
            mutableState.value = MainCommonViewModelState.ShowLoader
            when (val state = interactorTask.checkTimeBook(WorkType.START, qrType, templateId)) {
                TimeBookEmptyState -> {
                    mutableState.value = MainCommonViewModelState.HideLoader
                    mutableState.value =
                        MainCommonViewModelState.ShowTaskStartDialog(stringProvider.taskStartDialogItem())
                    mutableState.value = MainCommonViewModelState.EmptyState
                }

                is TimeBookSheetState -> {
                    mutableState.value = MainCommonViewModelState.HideLoader
                    mutableState.value =
                        MainCommonViewModelState.ShowTaskStartSheet(
                            item = state.item,
                            type = SheetState.DefaultFullImageTop
                        )
                    mutableState.value = MainCommonViewModelState.EmptyState
                }

                TimeBookQRCodeState -> {
                    mutableState.value = MainCommonViewModelState.HideLoader
                    mutableState.value =
                        MainCommonViewModelState.ShowTaskStartDialog(
                            stringProvider.taskStartDialogQRItem(vacancyId)
                        )
                    mutableState.value = MainCommonViewModelState.EmptyState
                }
            }
        }

    }

    fun actionSnilsAddWidget(number: String) {
        // The event is logged before validation. The result arrives as ShowErrorSnils and, for a
        // valid number, a confirmation dialog.
        sendEvent(RemoteScreenType.WIDGET_SNILS_ADD, EventType.AddSNILSNumberButton)
        checkSnilsNumber(number)
    }

    fun goToAdditionalActionWidget(widget: WidgetItem, hostController: NavHostController) {
        // Routes the secondary widget button. Only the document branch launches a coroutine, and
        // the other branches run straight away.
        when (widget) {
            is WidgetDocumentSnilsItem -> {
                sendEvent(RemoteScreenType.WIDGET_SNILS_ADD, EventType.AddSNILSPhotoButton)
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToSnils(hostController, widget.templateId)
            }

            is WidgetWithdrawItem -> {
                sendEvent(RemoteScreenType.WIDGET_MONEY, EventType.MoneyHistoryButton)
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                // The withdraw sum goes to the payment history as a Float, for example 1200
                // becomes 1200.0.
                interactor.goToPaymentsHistory(widget.sumValue.toFloat(), hostController)
            }

            is WidgetTaskItem -> actionAdditionalTaskWidget(widget, hostController)
            is WidgetDocumentItem -> actionAdditionalDocumentWidget(widget)
            else -> loggingNoAction()
        }
    }

    private fun actionAdditionalTaskWidget(widget: WidgetTaskItem, hostController: NavHostController) {
        when (widget.state) {
            WidgetTaskState.Start,
            WidgetTaskState.Started,
            WidgetTaskState.ExpiredCanStart,
            WidgetTaskState.Expired -> {
                // Expired joins the start states here, so the secondary button opens its task too.
                // The screen mapping matches actionTaskWidget, except that Expired maps to the
                // more-than-one-hour screen.
                val screenType = when (widget.state) {
                    WidgetTaskState.Start -> RemoteScreenType.WIDGET_ACTIVE_TASK_15MIN
                    WidgetTaskState.Started -> RemoteScreenType.WIDGET_ACTIVE_TASK_0MIN
                    WidgetTaskState.ExpiredCanStart -> RemoteScreenType.WIDGET_ACTIVE_TASK_BEGUN_LESS_1HOUR
                    else -> RemoteScreenType.WIDGET_ACTIVE_TASK_BEGUN_MORE_1HOUR
                }
                sendTaskEvent(screenType, EventType.TaskButton, widget.id)

                if (checkIsStartStopQrFlow(widget)) {
                    checkConnectionForQrTask(widget) {
                        interactor.goToTask(widget.id)
                    }
                } else {
                    checkConnectionForTask(widget.vacancyId) {
                        interactor.goToTask(widget.id)
                    }
                }
            }

            WidgetTaskState.Default -> {
                // The route button opens a map at the widget's coordinates and address.
                sendTaskEvent(RemoteScreenType.WIDGET_ACTIVE_TASK_4HOURS, EventType.RouteButton, widget.id)
                interactor.goToMap(
                    id = widget.id,
                    latitude = widget.latitude,
                    longitude = widget.longitude,
                    place = widget.address
                )
            }

            // A disputed task's secondary button opens the tasks sheet for that id, and any other
            // state only logs.
            WidgetTaskState.Disputed -> interactor.goToTasksSheet(widget.id, hostController)
            else -> loggingNoAction()
        }
    }

    /**
     * The additional button of a document widget is the instruction button, which the widget
     * shows only while the passport is not added; it opens the passport instruction story. Any
     * other state only logs that nothing is required.
     */
    private fun actionAdditionalDocumentWidget(widget: WidgetDocumentItem) = viewModelScope.launch {
        when (widget.state) {
            WidgetDocumentState.NotAdded -> interactor.goToInstructions(StoryType.PassportInstruction)
            else -> loggingNoAction()
        }
    }

    fun checkConnectionForTask(vacancyId: Int, action: () -> Unit) {
        // action runs inside this coroutine only when the interactor reports a connection.
        // Otherwise the offline screen is logged, the shimmer is turned off, and an offline sheet
        // for the vacancy is shown and then reset to EmptyState.
        viewModelScope.launch {
            when (interactor.checkConnection()) {
                CheckConnectionEntitySuccess -> action.invoke()
                is CheckConnectionEntityError -> {
                    eventShowOfflineSheet()
                    val item = stringProvider.offlineTaskSheet(vacancyId)
                    mutableState.value = MainCommonViewModelState.ShowShimmerLoader(false, false)
                    mutableState.value = MainCommonViewModelState.ShowOfflineTaskSheet(item)
                    mutableState.value = MainCommonViewModelState.EmptyState
                }
            }
        }
    }

    fun checkConnectionForQrTask(widget: WidgetTaskItem, action: () -> Unit) {
        // Works like checkConnectionForTask, but when offline it shows the offline QR sheet built
        // from the widget instead.
        viewModelScope.launch {
            when (interactor.checkConnection()) {
                CheckConnectionEntitySuccess -> action.invoke()
                is CheckConnectionEntityError -> {
                    eventShowOfflineQrSheet()
                    mutableState.value = MainCommonViewModelState.ShowShimmerLoader(false, false)
                    mutableState.value = MainCommonViewModelState.ShowSheetStartQr(
                        item = stringProvider.startStopQrOfflineSheetItem(widget)
                    )
                    mutableState.value = MainCommonViewModelState.EmptyState
                }
            }
        }
    }

    private fun checkIsStartStopQrFlow(widget: WidgetTaskItem): Boolean {
        // The QR start/stop flow needs the feature flag plus a non-empty QR uuid and OTP on the
        // widget. A widget with a uuid but an empty OTP takes the ordinary flow.
        return interactorTask.isFeatureTaskStartStopQr()
                && widget.qrCodeUuid.isNotEmpty()
                && widget.qrCodeOTP.isNotEmpty()
    }

    private fun eventShowOfflineSheet() {
        // Logs the offline error screen with executor params.
        analytics.uiEvent(
            screenType = RemoteScreenType.ACTIVITY_SERVICE_ERROR_SCREEN,
            eventType = EventType.Show,
            params = interactor.getExecutorParams()
        )
    }

    private fun eventShowOfflineQrSheet() {
        // Logs the QR sheet shown while offline.
        analytics.uiEvent(
            screenType = RemoteScreenType.SHOW_QR_CODE_BOTTOM_SHEET,
            eventType = EventType.Offline,
            params = interactor.getExecutorParams()
        )
    }

    fun goToBankCardChange(card: CardViewItem, hostController: NavHostController) {
        viewModelScope.launch {
            // Logs the change-card tap, switches to the profile tab and opens the bank card
            // screen, all in one coroutine.
            sendEvent(RemoteScreenType.BOTTOM_SHEET_WITHDRAW_MONEY, EventType.ChangeCardButton)
            mutableState.value = MainCommonViewModelState.ShowProfileTab
            interactor.goToBankCard(card, hostController)
        }
    }

    fun goToWithdraw(
        card: CardViewItem,
        transactions: List<Int>,
        sum: Float,
        hostController: NavHostController
    ) {
        // With the async feature, the withdrawal is one interactor call keyed by the card token.
        // Otherwise the chain checks self-employment, then partnership, then transfers money.
        if (interactor.isAsyncFeature()) {
            transfer(card.token, transactions, sum)
        } else {
            startTransfer(transactions, card.token, sum, hostController)
        }
    }

    fun goToMap(id: Int, intent: Intent, name: String) {
        // The three map handlers log the same RouteButton event on the four-hour widget screen
        // with different params. Only this one and goToDefaultMap open the map intent, and
        // goToCancelMap only logs.
        val params = interactor.getMapParams(id, name)
        analytics.uiEvent(
            screenType = RemoteScreenType.WIDGET_ACTIVE_TASK_4HOURS,
            eventType = EventType.RouteButton,
            params = params
        )
        interactor.goToMap(intent)
    }

    fun goToDefaultMap(id: Int, intent: Intent) {
        val params = interactor.getMapDefaultParams(id)
        analytics.uiEvent(
            screenType = RemoteScreenType.WIDGET_ACTIVE_TASK_4HOURS,
            eventType = EventType.RouteButton,
            params = params
        )
        interactor.goToMap(intent)
    }

    fun goToCancelMap(id: Int) {
        val params = interactor.getMapCancelParams(id)
        analytics.uiEvent(
            screenType = RemoteScreenType.WIDGET_ACTIVE_TASK_4HOURS,
            eventType = EventType.RouteButton,
            params = params
        )
    }

    fun goToPartnership(hostController: NavHostController) {
        // Opens the self-employment tutorial in the mode that navigates through the host
        // controller.
        interactor.goToTutorial(
            stringProviderSelfEmployment.tutorialItem(RoutMode.HostController),
            hostController
        )
    }

    fun checkTask() {
        viewModelScope.launch {
            // The isProcessingCategory value of the current task is passed to checkTask, and false
            // is used when no task is loaded. A passing check goes straight to startWork, and a
            // missing location shows the location sheet.
            val isTask = currentTask?.isProcessingCategory ?: false

            when (val state = interactor.checkTask(isTask)) {
                TaskStartState.TaskStart -> startWork()
                is TaskStartState.TaskStartNoLocation -> mutableState.value =
                    MainCommonViewModelState.ShowLocationSheet(state.item)
            }
        }
    }

    fun cancelStartWork() {
        // Logs the declined start for the current task. Nothing happens when no task is loaded.
        val task = currentTask ?: return
        sendTaskEvent(task, task.id, false)
    }

    fun startWork() {
        // Logs the accepted start, then asks which pre-start photo step applies: a named or
        // unnamed hint, a document or selfie sheet, or no step, in which case the start is
        // confirmed right away.
        val task = currentTask ?: return
        sendTaskEvent(task, task.id, true)

        viewModelScope.launch {
            when (val state = interactor.checkTaskStart(widget = task)) {
                is TaskPhotoState.TaskPhotoNamed -> mutableState.value =
                    MainCommonViewModelState.ShowTaskStartNamedHint(state.work, state.photoName)

                is TaskPhotoState.TaskPhotoWithoutName -> mutableState.value =
                    MainCommonViewModelState.ShowTaskStartHint(state.work)

                is TaskPhotoState.TaskPhotoDoc -> mutableState.value =
                    MainCommonViewModelState.ShowTaskStartSheet(state.item)

                is TaskPhotoState.TaskPhotoSelfie -> mutableState.value =
                    MainCommonViewModelState.ShowTaskStartSheet(state.item)

                TaskPhotoState.TaskPhotoStart -> confirmTaskStart()
            }
        }
    }

    fun confirmTaskStart() {
        // The id of currentTask is sent as the vacancyId. The loader shown here is hidden in every
        // branch, but on success only inside reloadData's action, which runs after the executor
        // reload and just before the task opens. An answer error offers a retry that reloads the
        // screen.
        val vacancyId = currentTask?.id ?: return
        mutableState.value = MainCommonViewModelState.ShowLoader
        viewModelScope.launch {
            when (val state = interactor.startWork(vacancyId)) {
                is TaskStartWorkState.WorkStartSuccess -> reloadData {
                    mutableState.value = MainCommonViewModelState.HideLoader
                    mutableState.value = MainCommonViewModelState.ShowSnackbar(state.message)
                    interactor.goToTask(vacancyId)
                }

                is TaskStartWorkState.WorkStartError -> {
                    mutableState.value = MainCommonViewModelState.HideLoader
                    mutableState.value = MainCommonViewModelState.ShowSnackbar(state.message)
                }

                is TaskStartWorkState.WorkStartAnswerError -> {
                    mutableState.value = MainCommonViewModelState.HideLoader
                    mutableState.value =
                        MainCommonViewModelState.ShowErrorTaskStart(state.message) {
                            reloadData()
                        }
                }

                TaskStartWorkState.WorkStartLoadError -> {
                    mutableState.value = MainCommonViewModelState.HideLoader
                }

                is TaskStartWorkState.WorkStartAnswerGeoError -> {
                    mutableState.value = MainCommonViewModelState.HideLoader
                    mutableState.value = MainCommonViewModelState.ShowLocationSheet(state.item)
                }
            }
        }
    }

    fun sendNoGeoEvent(eventType: EventType) {
        // These three analytics helpers return without logging when no task is loaded. Their
        // params are tagged StartType.Widget and keyed by the task's vacancyId.
        val vacancyId = currentTask?.vacancyId ?: return
        val params = interactorTask.getNoGeoSheetAnalyticsParams(
            vacancyId = vacancyId,
            startType = StartType.Widget,
        )

        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_NO_GEO,
            eventType = eventType,
            params = params
        )
    }

    fun sendFarOutletEvent(eventType: EventType) {
        val vacancyId = currentTask?.vacancyId ?: return
        val params = interactorTask.getFarFourOutletSheetAnalyticsParams(
            vacancyId = vacancyId,
            startType = StartType.Widget,
        )

        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_FAR_FOR_OUTLET,
            eventType = eventType,
            params = params
        )
    }

    fun sendLocationPermissionEvent() {
        val vacancyId = currentTask?.vacancyId ?: return
        val params = interactorTask.locationPermissionDialogParams(
            vacancyId = vacancyId,
            startType = StartType.Widget,
        )

        analytics.uiEvent(
            screenType = RemoteScreenType.BOTTOM_SHEET_NO_GEO,
            eventType = EventType.GeoButton,
            params = params
        )
    }

    fun goToSupportNoGeo(hostController: NavHostController) {
        // The support message carries the task id, or an empty string with no task, and the
        // executor id. Without a task the event is skipped, but support still opens.
        sendNoGeoEvent(EventType.SupportButton)
        val msg = stringProvider.noGeoSupportMessage(
            activityId = currentTask?.id?.toString() ?: "",
            executorId = interactorTask.getExecutorId().toString()
        )
        goToSupportSheet(
            hostController = hostController,
            type = SupportInitMessageType.NoGeo,
            message = msg
        )
    }

    fun goToSupportFarForOutlet(hostController: NavHostController) {
        // Works like goToSupportNoGeo, with the far-from-outlet event, message and message type.
        sendFarOutletEvent(EventType.SupportButton)
        val msg = stringProvider.farForOutletSupportMessage(
            activityId = currentTask?.id?.toString() ?: "",
            executorId = interactorTask.getExecutorId().toString()
        )
        goToSupportSheet(
            hostController = hostController,
            type = SupportInitMessageType.FarForOutlet,
            message = msg
        )
    }

    private fun goToSupportSheet(
        hostController: NavHostController,
        type: SupportInitMessageType,
        message: String
    ) = viewModelScope.launch {
        // Support from a location sheet opens on the task tab and gets the task id, or 0 when no
        // task is loaded.
        mutableState.value = MainCommonViewModelState.ShowTaskTab
        interactor.goToSupport(hostController, message, type, currentTask?.id ?: 0)
    }

    private fun startTransfer(
        transactions: List<Int>,
        cardId: String,
        sum: Float,
        navHostController: NavHostController
    ) = viewModelScope.launch {
        // The loader covers the whole synchronous withdraw chain, and each final branch further
        // down hides it. A failed check opens the access-error screen, and no self-employment is
        // logged as NoStatus and opens the self-employment flow.
        mutableState.value = MainCommonViewModelState.ShowLoader
        when (interactorTransfer.checkSelfEmployment()) {
            is CheckSelfEmploymentError -> {
                mutableState.value = MainCommonViewModelState.HideLoader
                interactor.goToFNSAccessError()
            }

            UserNotSelfEmployment -> {
                sendWithdrawEvent(
                    remoteScreenType = RemoteScreenType.BOTTOM_SHEET_WITHDRAW_MONEY,
                    type = WithdrawType.NoStatus
                )
                mutableState.value = MainCommonViewModelState.HideLoader
                interactor.goToSelfEmployment()
            }

            UserSelfEmployment -> checkPartnership(
                transactions,
                cardId,
                sum,
                navHostController
            )
        }
    }

    private fun transfer(uuid: String, transactions: List<Int>, sum: Float) = viewModelScope.launch {
        // A failure shows its message. Success shows the request sheet and reloads the screen, and
        // any other result only logs.
        mutableState.value = MainCommonViewModelState.ShowLoader
        when (val state = interactor.withdraw(transactions, uuid, sum)) {
            is WithdrawAsyncError -> {
                mutableState.value = MainCommonViewModelState.HideLoader
                mutableState.value = MainCommonViewModelState.ShowSnackbar(state.message)
            }

            WithdrawAsyncSuccess -> {
                mutableState.value = MainCommonViewModelState.HideLoader
                mutableState.value =
                    MainCommonViewModelState.ShowTransferSheet(stringProvider.requestItem())
                reloadData()
            }

            else -> loggingNoAction()
        }
    }

    private fun checkPartnership(
        transactions: List<Int>,
        cardId: String,
        sum: Float,
        navHostController: NavHostController
    ) = viewModelScope.launch {
        // Runs with the loader already shown. No partnership starts setupPartnership, a pending
        // one is logged as NoPartnership and opens the not-partnership screen, and an existing one
        // moves on to the transfer.
        when (interactorTransfer.checkPartnership()) {
            is CheckPartnershipError -> {
                mutableState.value = MainCommonViewModelState.HideLoader
                interactor.goToFNSAccessError()
            }

            UserNotPartnership -> setupPartnership()

            UserPendingPartnership -> {
                sendWithdrawEvent(
                    remoteScreenType = RemoteScreenType.BOTTOM_SHEET_WITHDRAW_MONEY,
                    type = WithdrawType.NoPartnership
                )
                mutableState.value = MainCommonViewModelState.HideLoader
                interactor.goToNotPartnership()
            }

            UserPartnership -> transferMoney(transactions, cardId, sum, navHostController)
        }
    }

    private fun setupPartnership() = viewModelScope.launch {
        // Both outcomes hide the loader. An error opens the access-error screen, and success also
        // opens the not-partnership screen.
        when (interactorTransfer.setupPartnership()) {
            is SetupPartnershipError -> {
                mutableState.value = MainCommonViewModelState.HideLoader
                interactor.goToFNSAccessError()
            }

            SetupPartnershipSuccess -> {
                mutableState.value = MainCommonViewModelState.HideLoader
                interactor.goToNotPartnership()
            }
        }
    }

    fun proceedWithWithdrawalFromSheet(sum: Float, hostController: NavHostController) {
        // Builds a minimal withdraw widget from the sheet's sum. toInt truncates, so 1500.75
        // becomes 1500 before the dialog shows it.
        proceedWithWithdrawal(WidgetWithdrawItem(sumValue = sum.toInt()), hostController)
    }

    private fun transferMoney(
        transactions: List<Int>,
        cardId: String,
        sum: Float,
        navHostController: NavHostController
    ) = viewModelScope.launch {
        // Both error kinds are logged as InvalidCard and open the access-error screen. Success is
        // logged and opens the transfer-success screen from the profile tab with the Float sum.
        when (interactorTransfer.transferMoney(transactions, cardId)) {
            is TransferMoneyError, is TransferMoneyLimitError -> {
                sendWithdrawEvent(
                    RemoteScreenType.BOTTOM_SHEET_WITHDRAW_MONEY,
                    WithdrawType.InvalidCard
                )
                mutableState.value = MainCommonViewModelState.HideLoader
                interactor.goToFNSAccessError()
            }

            TransferMoneySuccess -> {
                sendWithdrawEvent(RemoteScreenType.BOTTOM_SHEET_WITHDRAW_MONEY, WithdrawType.Success)
                mutableState.value = MainCommonViewModelState.HideLoader
                mutableState.value = MainCommonViewModelState.ShowProfileTab
                interactor.goToTransferSuccess(navHostController, sum)
            }
        }
    }

    fun loadData(showWidget: Boolean = true) {
        viewModelScope.launch {
            // Each block is emitted as its own state in a fixed order, and the shimmer is turned
            // off last. Any result other than MainState.Blocks emits nothing and leaves
            // currentTask as it was.
            when (val state = interactor.loadData()) {
                is MainState.Blocks -> {
                    mutableState.value = MainCommonViewModelState.ShowStories(state.stories)
                    mutableState.value = MainCommonViewModelState.ShowQuickFilters(state.quickFilters)
                    mutableState.value = MainCommonViewModelState.ShowCategories(state.categories)
                    mutableState.value =
                        MainCommonViewModelState.ShowCategoriesAnimation(state.categoriesAnimation)
                    mutableState.value = MainCommonViewModelState.ShowBrands(state.brands)
                    mutableState.value =
                        MainCommonViewModelState.ShowRecommenderOffers(state.offersRecommender)
                    mutableState.value = MainCommonViewModelState.ShowNearbyOffers(state.offersNearby)
                    mutableState.value = MainCommonViewModelState.ShowActions(state.actions)
                    mutableState.value = MainCommonViewModelState.ShowBonuses(state.bonuses)
                    mutableState.value = MainCommonViewModelState.ShowMalls(state.malls)
                    mutableState.value = MainCommonViewModelState.ShowAddress(state.address)
                    // With showWidget false the widget slot is emitted as null, but currentTask
                    // below is still taken from the loaded widget.
                    mutableState.value = MainCommonViewModelState.ShowWidget(if (showWidget) state.widget else null)
                    mutableState.value = MainCommonViewModelState.ShowShimmerLoader(false, false)
                    // as? gives null for any widget that is not a task, which clears currentTask.
                    currentTask = state.widget as? WidgetTaskItem
                }
            }
        }
    }

    fun navigateQRCodeScan(
        workType: WorkType,
        vacancyId: Int,
        result: ActivityResultLauncher<Intent>
    ) {
        interactor.goToQRCodeScan(
            workType = workType,
            vacancyId = vacancyId,
            result = result
        )
    }

    fun navigateQRCodeScanStartSheet(vacancyId: Int) {
        // The start and finish scan sheets differ only in the item the string provider builds for
        // the vacancy.
        showSheet(stringProvider.getQRScanStart(vacancyId = vacancyId))
    }

    fun navigateQRCodeScanFinishSheet(vacancyId: Int) {
        showSheet(stringProvider.getQRScanEnd(vacancyId = vacancyId))
    }

    fun navigateQRCodeScanPermissionSheet(
        workType: WorkType,
        vacancyId: Int
    ) {
        showSheet(
            stringProvider.getQRScanPermission(workType, vacancyId)
        )
    }

    fun sendQRCode(vacancyId: Int, code: String, workType: WorkType) {
        viewModelScope.launch {
            // vacancyId is widened to Long for the interactor. The result is either a full sheet
            // or a snackbar followed by EmptyState.
            when (val state = interactor.sendQRCode(
                code = code,
                vacancyId = vacancyId.toLong(),
                workType = workType
            )) {
                is QRCodeScanState.QRCodeScanSheet -> showSheet(state.item)
                is QRCodeScanState.QRCodeScanSnackbar -> {
                    mutableState.value = MainCommonViewModelState.ShowSnackbar(state.text)
                    mutableState.value = MainCommonViewModelState.EmptyState
                }
            }
        }
    }

    private fun showSheet(item: SheetItem) {
        // LiveData.setValue must run on the main thread, so the coroutine is pinned to
        // Dispatchers.Main. EmptyState follows so that a new observer does not receive the sheet
        // again.
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = MainCommonViewModelState.ShowSheet(item, state = SheetState.DefaultFull)
            mutableState.value = MainCommonViewModelState.EmptyState
        }
    }

    private fun checkNextStory() = viewModelScope.launch {
        // With no current story, an empty StoryItem is the anchor. When no neighbour exists, the
        // viewed ids are flushed and the list is refreshed.
        when (val state = interactor.getNextStory(currentStory ?: StoryItem())) {
            is StoryState.Story -> goToStories(state.data)
            StoryState.StoryEmpty -> updateViewedStoryIds()
        }
    }

    private fun checkPreviousStory() = viewModelScope.launch {
        when (val state = interactor.getPreviousStory(currentStory ?: StoryItem())) {
            is StoryState.Story -> goToStories(state.data)
            StoryState.StoryEmpty -> updateViewedStoryIds()
        }
    }

    private fun updateViewedStoryIds() = viewModelScope.launch {
        // Sends the collected ids one at a time, clears the list, then reads the stories again.
        // Only a successful read is emitted, and any other result leaves the row unchanged.
        viewedStoriesIds.forEach { id ->
            interactor.updateStory(id)
        }
        viewedStoriesIds.clear()
        when (val state = interactor.getStories()) {
            is StoriesState.Stories -> mutableState.value =
                MainCommonViewModelState.ShowStories(state.data)
        }
    }

    private fun sendEvent(eventType: EventType) {
        // Main-screen events use user params, while the screen-typed sendEvent overload below uses
        // executor params.
        val params = interactor.getUserParams()
        analytics.uiEvent(
            screenType = RemoteScreenType.EXECUTOR_MAIN_COMMON,
            eventType = eventType,
            params = params
        )
    }

    private fun sendFilterEvent(screenType: RemoteScreenType, eventType: EventType) {
        val params = interactor.getUserParams()
        analytics.uiEvent(
            screenType = screenType,
            eventType = eventType,
            params = params
        )
    }

    private fun sendCategoryEvent(categoryId: Int, position: Int) {
        val params = interactor.getCategoryParams(categoryId)
        // Only the first three positions map to an event. Position 0 sends CategoryTap1st and
        // position 2 sends CategoryTap3d, while position 5 returns before anything is logged.
        val eventType = when (position) {
            0 -> EventType.CategoryTap1st
            1 -> EventType.CategoryTap2nd
            2 -> EventType.CategoryTap3d
            else -> return
        }
        analytics.uiEvent(
            screenType = RemoteScreenType.EXECUTOR_MAIN_COMMON,
            eventType = eventType,
            params = params
        )
    }

    private fun sendEvent(screenType: RemoteScreenType, eventType: EventType) {
        val params = interactor.getExecutorParams()
        analytics.uiEvent(
            screenType = screenType,
            eventType = eventType,
            params = params
        )
    }

    private fun sendWithdrawEvent(remoteScreenType: RemoteScreenType, type: WithdrawType) {
        // Every withdraw outcome is logged as a WithdrawMoneyButton event, with the outcome type
        // carried in the params.
        val params = interactor.getExecutorParams(type)
        analytics.uiEvent(
            screenType = remoteScreenType,
            eventType = EventType.WithdrawMoneyButton,
            params = params
        )
    }

    private fun sendTaskEvent(
        remoteScreenType: RemoteScreenType,
        eventType: EventType,
        vacancyId: Int
    ) {
        val params = interactor.getExecutorParams(vacancyId)
        analytics.uiEvent(
            screenType = remoteScreenType,
            eventType = eventType,
            params = params
        )
    }

    private fun sendTaskEvent(widget: WidgetTaskItem, vacancyId: Int, accept: Boolean) {
        // Only the three start states map to a screen, and any other state returns without
        // logging, so cancelling or confirming from another state records nothing.
        val type = when (widget.state) {
            WidgetTaskState.Start -> RemoteScreenType.WIDGET_ACTIVE_TASK_15MIN
            WidgetTaskState.Started -> RemoteScreenType.WIDGET_ACTIVE_TASK_0MIN
            WidgetTaskState.ExpiredCanStart -> RemoteScreenType.WIDGET_ACTIVE_TASK_BEGUN_LESS_1HOUR
            else -> return
        }
        val params = interactor.getExecutorTaskParams(accept, vacancyId)
        analytics.uiEvent(
            screenType = type,
            eventType = EventType.StartButton,
            params = params
        )
    }

    private fun checkSnilsNumber(number: String) {
        viewModelScope.launch {
            // An invalid number sets the error flag and logs ValidError. A valid one clears the
            // flag and shows the confirmation dialog with the number the interactor returns.
            when (val state = interactor.checkSnils(number)) {
                SnilsState.SnilsError -> {
                    mutableState.value = MainCommonViewModelState.ShowErrorSnils(true)
                    sendEvent(RemoteScreenType.WIDGET_SNILS_ADD, EventType.ValidError)
                }
                is SnilsState.SnilsSuccess -> {
                    mutableState.value = MainCommonViewModelState.ShowErrorSnils(false)
                    mutableState.value =
                        MainCommonViewModelState.ShowSnilsDialog(stringProvider.snilsDialogItem(state.number))
                }
            }
        }
    }

    private fun loggingNoAction() {
        // Shared by every branch that needs no action; it writes a debug log only.
        Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
    }

    companion object
}
