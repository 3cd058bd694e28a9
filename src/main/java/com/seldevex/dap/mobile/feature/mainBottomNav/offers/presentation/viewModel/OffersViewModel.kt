/*
 * Drives the offers list screen of the bottom navigation by turning interactor results into
 * OffersViewModelState values posted to one LiveData, and by sending analytics events for views,
 * taps and banners. A first-page load is a chain of jobs joined by invokeOnCompletion. It clears
 * offers and posts the date filters, loads stories, checks the passport state and posts banners,
 * loads quick filters, and then fetches offers at offset 0. Paging shares the offset and
 * needLoadMoreData fields with that chain, and a flag keeps a second first-page load from starting
 * while one runs. Story navigation keeps the current story and a list of viewed ids, which is
 * flushed to the interactor when a story group ends or a page is closed.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.BannerType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockDefault
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockDeletedPerma
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockHasActive
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockPerma
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockTemp
import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockUserData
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
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Stories
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEmpty
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Story
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider.ExecutorNotSelfEmploymentStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.IOffersInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersCompleteState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersListState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportActive
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportAttached
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportBlockedUser
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportNotAttached
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportPending
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.PassportUnauthorized
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.RejectDocuments
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.stringProvider.OffersStringProvider
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivitySuccess
import com.seldevex.dap.mobile.helpers.extensions.getFormatDate
import com.seldevex.dap.mobile.shared.domain.entity.DocumentInfo
import com.seldevex.dap.mobile.uikit.block.data.OffersListBanner
import com.seldevex.dap.mobile.uikit.block.data.StatusBannerItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceState

import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers

import timber.log.Timber
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Every screen event goes through mutableState. Several transient states are posted and then at
 * once replaced by EmptyOffersState, so an observer that attaches later receives EmptyOffersState
 * instead of replaying a dialog, sheet or ticket prompt.
 */
internal class OffersViewModel @Inject constructor(
    private val interactor: IOffersInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OffersStringProvider,
    private val selfEmploymentStringProvider: ExecutorNotSelfEmploymentStringProvider
) : BaseViewModel() {

    /**
     * Read-only view of mutableState for the UI to observe.
     */
    val state: LiveData<OffersViewModelState> get() = mutableState
    /**
     * These two are custom getters, so each read asks the interactor again instead of keeping a
     * value.
     */
    val needShowLoginButton get() = interactor.getNeedShowLoginButton()
    val screenItem get() = interactor.getOffersScreenItem()

    private val mutableState = MutableLiveData<OffersViewModelState>()

    /**
     * Set by openScreen and read by checkPassportState for the pending-passport and blocked-user
     * banners; reading it before openScreen has run throws UninitializedPropertyAccessException.
     */
    private lateinit var hostController: NavHostController

    private var loadFirstPageProcessing = false
    /**
     * True only after the last offers response was OffersListState; loadNextPage uses it to choose
     * between fetching a page and hiding the bottom loader.
     */
    private var needLoadMoreData = false
    /**
     * Next-page offset, taken from interactor.getOffersOffset() after a list response and reset to
     * 0 before each first-page fetch.
     */
    private var offset = 0

    /**
     * Ids of stories finished since the last flush, sent to interactor.updateStory and cleared by
     * updateViewedStoryIds; a story finished twice is added twice.
     */
    private var viewedStoriesIds = mutableListOf<Int>()
    /**
     * Story last opened or finished, used as the reference for the next and previous story
     * lookups; a default StoryItem() is passed when it is null.
     */
    private var currentStory: StoryItem? = null

    /**
     * ID вакансии из рекомендаций для перехода на фильтрованную страницу
     */
    private var currentVacancyId: Int? = null

    /**
     * Recomputed on every access and used as the parameters of the main-screen Show event.
     */
    private val params get() = interactor.getRegStatusParams()

    // Экран задача
    fun openScreen(hostController: NavHostController) {
        // Stored first so that banner actions built later in the load chain can navigate with it.
        this.hostController = hostController

        analytics.uiEvent(
            screenType = RemoteScreenType.EXECUTOR_MAIN,
            eventType = EventType.Show,
            params = params
        )

        // The three interactor calls run in this order inside one coroutine, and openScreen
        // returns before they finish.
        viewModelScope.launch {
            interactor.setIsConfigUpdated(false)
            interactor.clearFavoriteQuickFilter()
            interactor.showTasksFirstTime()
        }
    }

    // Экран регистрационного ctа
    fun openRegistrationScreen() {
        // Posting EmptyOffersState replaces whatever state the observer last received.
        mutableState.value = EmptyOffersState
        analytics.uiEvent(
            screenType = RemoteScreenType.REGISTRATION_CTA_SCREEN,
            eventType = EventType.Show
        )
    }

    // Открываем вью лонгтапа
    fun openContentTicketScreen(vacancyId: Int) = analytics.uiEvent(
        screenType = RemoteScreenType.TASK_PAGE_LONG_TAP_INFO_MESSAGE,
        eventType = EventType.Open,
        params = interactor.getOpenTaskParams(vacancyId)
    )

    // Закрываем вью лонгтапа
    fun closeContentTicketScreen(vacancyId: Int) = analytics.uiEvent(
        screenType = RemoteScreenType.TASK_PAGE_LONG_TAP_INFO_MESSAGE,
        eventType = EventType.Close,
        params = interactor.getOpenTaskParams(vacancyId)
    )

    /**
     * With the four named arguments used below, the inner call resolves to the private overload,
     * which needs no default argument, so this function does not call itself.
     */
    fun loadFirstPage(
        alreadyShowLoading: Boolean = false,
        showFiltersLoader: Boolean = true,
        userSelectPermissionOption: Boolean = false,
        resultIntent: ActivityResultLauncher<Intent>,
        token: String
    ) {
        // When the user has just picked a permission option, the reload is skipped and only a log
        // line is written; startLocationUpdates forwards that flag here.
        if (userSelectPermissionOption) {
            Timber.v(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            return
        }
        loadFirstPage(
            alreadyShowLoading = alreadyShowLoading,
            showFiltersLoader = showFiltersLoader,
            resultIntent = resultIntent,
            token = token
        )
    }

    /**
     * Starts the first-page chain: clear offers and post the date-filter indicator, then
     * checkStoriesState, which hands on through checkPassportState and loadQuickFilters to
     * loadOffers at offset 0.
     */
    private fun loadFirstPage(
        alreadyShowLoading: Boolean,
        showFiltersLoader: Boolean,
        resultIntent: ActivityResultLauncher<Intent>,
        token: String
    ) {
        // A skipped call is dropped, not queued, so its arguments, including its token, are not
        // used later.
        if (loadFirstPageProcessing) return

        // The flag is raised here and lowered only when a loadOffers job finishes, so calls made
        // while a first-page load is running are dropped. Only a loadOffers job for offset 0 lowers
        // it when it finishes.
        loadFirstPageProcessing = true
        viewModelScope.launch {
            interactor.clearOffers()
            // Posted first in the chain, so the date-filter indicator updates before stories,
            // banners and offers arrive.
            mutableState.value = ShowActiveDateFilters(interactor.isDateFiltersActive())
            checkStoriesState(
                alreadyShowLoading = alreadyShowLoading,
                showFiltersLoader = showFiltersLoader,
                resultIntent = resultIntent,
                token = token
            )
        }
    }

    /**
     * Example: after a first page returns OffersListState and getOffersOffset() reports 20, this
     * shows the bottom loader and requests offset 20. Once a response is OffersCompleteState,
     * needLoadMoreData is false and later calls only post HideBottomLoader.
     */
    fun loadNextPage(token: String) {
        if (needLoadMoreData) {
            mutableState.value = ShowBottomLoader
            // A nonzero offset here does not lower loadFirstPageProcessing, because loadOffers
            // does that only for offset 0.
            loadOffers(offset = offset, alreadyShowLoading = false, token = token)
        } else {
            mutableState.value = HideBottomLoader
        }
    }

    fun startLocationUpdates(
        userSelectPermissionOption: Boolean,
        resultIntent: ActivityResultLauncher<Intent>,
        token: String
    ) {
        // These steps run in order inside one coroutine, but updateCalendarFilters starts its own
        // job, so loadFirstPage does not wait for the calendar filters to be updated.
        viewModelScope.launch {
            interactor.startLocationUpdates()
            showCalendarHelpDialog()
            updateCalendarFilters()
            loadFirstPage(
                userSelectPermissionOption = userSelectPermissionOption,
                resultIntent = resultIntent,
                token = token
            )
        }
    }

    /**
     * Returns the launched Job; the current filters are read from the interactor and passed back
     * to updateCalendarFilters on the main dispatcher.
     */
    fun updateCalendarFilters() = viewModelScope.launch(Dispatchers.Main) {
        interactor.updateCalendarFilters(interactor.getFilters())
    }

    /**
     * The dialog state is posted and at once replaced with EmptyOffersState. setValue notifies
     * active observers synchronously, so they see the dialog, while observers that attach later
     * get only the empty state.
     */
    fun showCalendarHelpDialog() {
        if (interactor.checkNeedShowHelpDialog()) {
            mutableState.value = ShowCalendarHelpDialog
            mutableState.value = EmptyOffersState
            interactor.updateHelpDialogState()
        }
    }

    // Событие сколько элементов было отображено на экране
    fun eventVacanciesViewed(ids: List<Int>) {
        // An empty id list sends nothing, and the event is also skipped while the vacancies-viewed
        // feature is off.
        if (ids.isEmpty()) return
        if (interactor.isVacanciesViewedFeatureEnabled()) {
            analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                eventType = EventType.VacanciesViewed,
                params = interactor.getVacanciesViedParams(ids)
            )
        }
    }

    /**
    Событие показа виджета поддержки
     */
    fun eventQuestionsViewed() = analytics.uiEvent(
        screenType = RemoteScreenType.UNAUTH_SUPPORT_WIDGET,
        eventType = EventType.Show
    )

    /**
     * The DateFilter event is sent before the calendar is opened through the supplied launcher.
     */
    fun goToCalendar(result: ActivityResultLauncher<Intent>) {
        analytics.uiEvent(
            screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
            eventType = EventType.DateFilter,
            params = interactor.getRegStatusParams()
        )
        interactor.goToCalendar(result)
    }

    /**
     * This is the only use of the self-employment string provider; it builds the tutorial item for
     * the partnership flow.
     */
    fun goToPartnership(hostController: NavHostController) = interactor.goToTutorial(
        item = selfEmploymentStringProvider.tutorialItem(RoutMode.HostController),
        hostController = hostController
    )

    /**
     * The checks run in a fixed order. In task-sheet mode the offer opens as a sheet, with no
     * blocked-user check and no OpenTask event. Otherwise a blocked user gets a snackbar and no
     * navigation, and only after both checks is OpenTask sent and the offer screen opened.
     */
    fun goToOffer(vacancyId: Int, hostController: NavHostController) {
        // Если режим просмотра боттом шит
        if (interactor.isTaskSheet()) {
            interactor.goToOffersSheet(vacancyId)
            return
        }

        // Если пользователь заблокирован
        if (interactor.isBlockedUser()) {
            mutableState.value = ShowSnackbarError(
                message = stringProvider.blockedUserError()
            )
            return
        }

        analytics.uiEvent(
            screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
            eventType = EventType.OpenTask,
            params = interactor.getOpenTaskParams(vacancyId)
        )

        interactor.goToOffers(
            id = vacancyId,
            hostController = hostController
        )
    }

    /**
     * Sends a page Show event only; no navigation happens here.
     */
    fun goToStoryPage(storyName: String, pageId: Int) = analytics.uiEvent(
        screenType = RemoteScreenType.STORY_GROUP_PAGE,
        eventType = EventType.Show,
        params = interactor.getStoryPageParams(storyName, pageId)
    )

    /**
     * Closing a page also flushes the pending viewed-story ids and reloads the stories through
     * updateViewedStoryIds.
     */
    fun closeStoryPage(storyName: String, pageId: Int) {
        analytics.uiEvent(
            screenType = RemoteScreenType.STORY_GROUP_PAGE,
            eventType = EventType.Close,
            params = interactor.getStoryPageParams(storyName, pageId)
        )

        updateViewedStoryIds()
    }

    fun linkStoryPage(storyName: String, pageId: Int, link: String) {
        analytics.uiEvent(
            screenType = RemoteScreenType.STORY_GROUP_PAGE,
            eventType = EventType.Button,
            params = interactor.getStoryPageParams(storyName, pageId)
        )

        // Only a DeeplinkRoutError produces visible state, a snackbar with its message; every
        // other route result is only logged.
        viewModelScope.launch {
            when (val state = interactor.goToStoriesLink(link)) {
                is DeeplinkRoutError -> mutableState.value = ShowSnackbarError(message = state.message)
                is DeeplinkRoutSuccess,
                is DeeplinkRoutTransfer,
                is DeeplinkRoutSheet,
                is DeeplinkRoutCategory -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    /**
     * story.pages must not be empty, because first() throws NoSuchElementException on an empty
     * list. currentStory is set before interactor.goToStories, and the Show event for the first
     * page is sent after it.
     */
    fun goToStories(story: StoryItem) {
        analytics.uiEvent(
            screenType = RemoteScreenType.STORY_GROUP,
            eventType = EventType.Open,
            params = interactor.getStoryParams(story)
        )

        currentStory = story
        interactor.goToStories(story)
        goToStoryPage(
            storyName = story.name,
            pageId = story.pages.first().id
        )
    }

    /**
     * Called when a story finishes. It sends Finish, makes the story current and queues its id as
     * viewed, then reloads the stories and moves forward or back according to isClickNext.
     */
    fun updateStory(story: StoryItem, isClickNext: Boolean) {
        analytics.uiEvent(
            screenType = RemoteScreenType.STORY_GROUP,
            eventType = EventType.Finish,
            params = interactor.getStoryParams(story)
        )

        currentStory = story
        viewedStoriesIds.add(story.id)

        getStories(isClickNext)
    }

    /**
     * If getStories does not return Stories, nothing is posted and no neighbour lookup happens, so
     * queued viewed ids stay pending until a later flush.
     */
    fun getStories(isClickNext: Boolean) {
        viewModelScope.launch {
            val state = interactor.getStories()
            if (state is Stories) {
                mutableState.value = ShowStories(stories = state.items)

                if (isClickNext) {
                    checkNextStory()
                } else {
                    checkPreviousStory()
                }
            }
        }
    }

    /**
     * Looks up the story after currentStory. A Story result opens it through goToStories, which
     * makes it current, while StoryEmpty flushes the viewed ids.
     */
    private fun checkNextStory() = viewModelScope.launch {
        when (val entity = interactor.getNextStory(currentStory ?: StoryItem())) {
            is Story -> goToStories(entity.item)
            is StoryEmpty -> updateViewedStoryIds()
        }
    }

    /**
     * Same as checkNextStory, but looks up the story before currentStory.
     */
    private fun checkPreviousStory() = viewModelScope.launch {
        when (val entity = interactor.getPreviousStory(currentStory ?: StoryItem())) {
            is Story -> goToStories(entity.item)
            is StoryEmpty -> updateViewedStoryIds()
        }
    }

    /**
     * Each queued id is sent to interactor.updateStory in list order before the list is cleared. A
     * fresh Stories result is then posted, and any other result posts nothing.
     */
    private fun updateViewedStoryIds() = viewModelScope.launch {
        viewedStoriesIds.forEach {
            interactor.updateStory(it)
        }

        viewedStoriesIds.clear()

        when (val state = interactor.getStories()) {
            is Stories -> mutableState.value = ShowStories(stories = state.items)
            else -> {}
        }
    }

    /**
     * Registration from the CTA screen; the overload below uses the marketplace state to build the
     * AuthButton event parameters.
     */
    fun goToRegistration() {
        analytics.uiEvent(
            screenType = RemoteScreenType.REGISTRATION_CTA_SCREEN,
            eventType = EventType.Button
        )
        interactor.goToRegistration()
    }

    fun goToRegistration(state: MarketplaceState) {
        analytics.uiEvent(
            screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
            eventType = EventType.AuthButton,
            params = interactor.getAuthParams(state)
        )
        interactor.goToRegistration()
    }

    fun goToContacts() {
        analytics.uiEvent(
            screenType = RemoteScreenType.UNAUTH_SUPPORT_WIDGET,
            eventType = EventType.SupportButtonClick
        )
        interactor.goToContacts()
    }

    /**
     * Known filter ids send a matching analytics event, while any other id sends none but is still
     * saved and triggers a reload. Example: "isFavorite" from a new user sends FavFilter, posts
     * the registration prompt and returns without saving the filter or reloading.
     */
    fun saveQuickFilters(
        id: String,
        resultIntent: ActivityResultLauncher<Intent>,
        token: String
    ) {
        when (id) {
            "isForYou" -> analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                eventType = EventType.RecommendedFilter,
                params = interactor.getRegStatusWithExecutorIdParams()
            )

            "isIncreased" -> analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                eventType = EventType.RateFilter,
                params = interactor.getRegStatusParams()
            )

            "isFavorite" -> analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                eventType = EventType.FavFilter,
                params = interactor.getRegStatusParams()
            )

            "isBonus" -> analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                eventType = EventType.BonusFilter,
                params = interactor.getRegStatusParams()
            )
        }

        if (id == "isFavorite") {
            if (isNewUser()) {
                mutableState.value = ShowRegistration(stringProvider.registrationContinueItem())
                return
            }
        }

        // The reload resolves to the private loadFirstPage with showFiltersLoader false, so
        // ShowLoader is posted without the filters loader.
        interactor.saveQuickFilters(id)
        loadFirstPage(
            alreadyShowLoading = false,
            showFiltersLoader = false,
            resultIntent = resultIntent,
            token = token
        )
    }

    /**
     * New users get no long-tap ticket prompt and no LongTap event. Otherwise the prompt state is
     * posted and replaced by EmptyOffersState right away.
     */
    fun goToShowContentTicket(vacancyId: Int) {
        if (isNewUser()) return

        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_PAGE,
            eventType = EventType.LongTap,
            params = interactor.getOpenTaskParams(vacancyId)
        )

        val item = stringProvider.contentTicketItem(vacancyId)
        mutableState.value = ShowContentSupport(item, vacancyId)
        mutableState.value = EmptyOffersState
    }

    /**
     * The parameters are computed once and reused for the Button event and, on success, for the
     * SnackbarShow event. The blocking loader is shown before the request and hidden after the
     * snackbar in both outcomes.
     */
    fun createContentTicket(vacancyId: Int) {
        val params = interactor.getOpenTaskParams(vacancyId)
        analytics.uiEvent(
            screenType = RemoteScreenType.TASK_PAGE_LONG_TAP_INFO_MESSAGE,
            eventType = EventType.Button,
            params = params
        )
        viewModelScope.launch {
            mutableState.value = ShowBlockedLoader
            when (val entity = interactor.createContentTicket(vacancyId)) {
                is SendError -> {
                    mutableState.value = ShowSnackbarError(message = entity.message)
                    mutableState.value = HideBlockedLoader
                }

                is SendSuccess -> {
                    analytics.uiEvent(
                        screenType = RemoteScreenType.TASK_PAGE_LONG_TAP_INFO_MESSAGE,
                        eventType = EventType.SnackbarShow,
                        params = params
                    )
                    mutableState.value = ShowSnackbarSuccess(stringProvider.contentTicketSuccess())
                    mutableState.value = HideBlockedLoader
                }
            }
        }
    }

    private fun isNewUser() = interactor.isNewUser()

    // Start Предметы для загрузки стрини
    private fun checkStoriesState(
        alreadyShowLoading: Boolean,
        showFiltersLoader: Boolean,
        resultIntent: ActivityResultLauncher<Intent>,
        token: String
    ) {
        // Written inside the coroutine and read in its completion handler. It is true only when
        // getStories returned Stories, and ShowLoader then asks for the stories loader too.
        var showStoriesLoader = false

        viewModelScope.launch {
            when (val state = interactor.getStories()) {
                is Stories -> {
                    showStoriesLoader = true
                    showStories(data = state.items)
                }
                else -> {}
            }
        }.invokeOnCompletion {
            // A completion handler runs once the job ends, whether it completed, failed or was
            // cancelled, so the passport check follows the stories step in every case.
            checkPassportState(
                alreadyShowLoading = alreadyShowLoading,
                showFiltersLoader = showFiltersLoader,
                showStoriesLoader = showStoriesLoader,
                resultIntent = resultIntent,
                token = token
            )
        }
    }

    /**
     * Posts on the main dispatcher as a separate job, which the stories job does not wait for.
     */
    private fun showStories(data: List<StoryItem>) = viewModelScope.launch(Dispatchers.Main) {
        mutableState.value = ShowStories(stories = data)
    }
    // End Предметы для загрузки стрини

    // Start Предметы для передачи паспорта
    private fun checkPassportState(
        alreadyShowLoading: Boolean,
        showFiltersLoader: Boolean,
        showStoriesLoader: Boolean,
        resultIntent: ActivityResultLauncher<Intent>,
        token: String
    ) {
        // Without an existing loader, a full ShowLoader is posted with the filters and stories
        // flags; otherwise only the top loader is shown.
        if (!alreadyShowLoading) {
            mutableState.value = ShowLoader(
                showFiltersLoader = showFiltersLoader,
                showStoriesLoader = showStoriesLoader
            )
        } else {
            mutableState.value = ShowTopLoader
        }

        // Each passport state maps to exactly one banner setup or to HideAlert. PassportPending
        // and PassportBlockedUser pass on the lateinit hostController.
        viewModelScope.launch {
            when (val state = interactor.checkPassportState()) {
                is PassportError -> mutableState.value = HideAlert
                is PassportAttached -> mutableState.value = HideAlert
                is PassportUnauthorized -> mutableState.value = HideAlert
                is PassportNotAttached -> setupPassportNotAttached(result = resultIntent)
                is PassportPending -> setupPassportPending(hostController = hostController)
                is PassportActive -> setupPassportActive()
                is PassportBlockedUser -> setupPassportBlockedUser(
                    isTemporary = state.isTemporary,
                    blockUserData = state.blockUserData,
                    hostController = hostController
                )

                is RejectDocuments -> setupRejectDocuments(state.documents)
            }
        }.invokeOnCompletion {
            // Quick filters load after the passport step ends, whatever its outcome.
            loadQuickFilters(
                alreadyShowLoading = alreadyShowLoading,
                token = token
            )
        }
    }

    /**
     * BannerViewed is sent at once when that feature is enabled. The banner's action sends a
     * Banner tap event and then opens passport attachment with the launcher.
     */
    private fun setupPassportNotAttached(result: ActivityResultLauncher<Intent>) {
        if (interactor.isBannerViewedFeatureEnabled()) {
            analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                eventType = EventType.BannerViewed,
                params = interactor.getBannerParams(type = BannerType.PassportNeeded)
            )
        }

        val item = stringProvider.needPassport()
        item.action = {
            analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                eventType = EventType.Banner,
                params = interactor.getBannerParams(type = BannerType.PassportNeeded)
            )
            interactor.goToAddPassport(result = result)
        }
        mutableState.value = ShowAlerts(banners = listOf(item))
    }

    /**
     * Same pattern as the not-attached banner but with the PassportVerify type; tapping opens the
     * passport tutorial built by openTutorial.
     */
    private fun setupPassportPending(hostController: NavHostController) {
        if (interactor.isBannerViewedFeatureEnabled()) {
            analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                eventType = EventType.BannerViewed,
                params = interactor.getBannerParams(type = BannerType.PassportVerify)
            )
        }

        val item = stringProvider.pendingPassport()
        item.action = {
            analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                eventType = EventType.Banner,
                params = interactor.getBannerParams(type = BannerType.PassportVerify)
            )
            openTutorial(hostController = hostController)
        }
        mutableState.value = ShowAlerts(banners = listOf(item))
    }

    /**
     * The active-passport banner gets no action and sends no BannerViewed event.
     */
    private fun setupPassportActive() {
        val item = stringProvider.activePassport()
        mutableState.value = ShowAlerts(banners = listOf(item))
    }

    /**
     * The banner text depends on the block subtype, and unknown subtypes fall back to the generic
     * blocked text with the isTemporary flag. Only the BlockDefault banner gets a tap action here,
     * which opens the blocked-user tutorial.
     */
    private fun setupPassportBlockedUser(isTemporary: Boolean, blockUserData: BlockUserData, hostController: NavHostController) {
        if (interactor.isBannerViewedFeatureEnabled()) {
            analytics.uiEvent(
                screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                eventType = EventType.BannerViewed,
                params = interactor.getBannerParams(type = BannerType.AccountBlocked)
            )
        }

        val item = when (blockUserData) {
            is BlockDefault -> stringProvider.blockedUser(isTemporary = isTemporary)
            is BlockDeletedPerma -> stringProvider.blockDeletedPerma(blockUserData.phone)
            is BlockHasActive -> stringProvider.blockHasActive(blockUserData.phone)
            is BlockPerma -> stringProvider.blockPerma(blockUserData.phone)
            is BlockTemp -> stringProvider.blockTemp(blockUserData.phone, blockUserData.date)
            else -> stringProvider.blockedUser(isTemporary = isTemporary)
        }

        if (blockUserData == BlockDefault) {
            item.action = {
                interactor.goToTutorial(
                    item = stringProvider.blockedTutorial(),
                    hostController = hostController
                )
            }
        }

        mutableState.value = ShowAlerts(banners = listOf(item))
    }

    /**
     * One banner is made per rejected document, and each opens that document's rejection screen by
     * document and template id. An empty list posts ShowAlerts with no banners.
     */
    private fun setupRejectDocuments(documents: List<DocumentInfo>) {
        val items = documents.map { item ->
            val alert = StatusBannerItem(
                text = stringProvider.getRejectDocumentDescription(item.name)
            )
            alert.action = {
                interactor.goToRejectDocument(item.documentId, item.templateId)
            }
            alert
        }
        mutableState.value = ShowAlerts(banners = items)
    }
    // End Предметы для передачи паспорта

    // Start Предметы для фильтров
    private fun loadQuickFilters(alreadyShowLoading: Boolean, token: String) {
        // Quick filters are read and posted on the main dispatcher before the offers request.
        viewModelScope.launch(Dispatchers.Main) {
            val item = interactor.getQuickFilters()
            mutableState.value = ShowQuickFilters(item)
        }.invokeOnCompletion {
            // offset is reset in the completion handler, so the first-page fetch starts at 0 even
            // after earlier paging moved it, and it runs even if the quick-filter job failed.
            offset = 0
            loadOffers(offset = offset, alreadyShowLoading = alreadyShowLoading, token = token)
        }
    }
    // End Предметы для фильтров

    // Start Предметы для загрузки списка задач
    private fun loadOffers(offset: Int, alreadyShowLoading: Boolean, token: String) {
        // The nearby-distance flag is cleared and the filters are read before the request
        // coroutine starts, so the request uses the filters current at call time.
        interactor.clearOpenedFromNearbyDistanceFlag()
        val filters = interactor.getFilters()
        viewModelScope.launch {
            // Inside this coroutine the parameter offset shadows the field, so the field is
            // written through this@OffersViewModel.
            when (val data = interactor.getOffers(offset = offset, filters = filters, token = token)) {
                is OffersListState -> {
                    val items = data.items
                    val newOffset = interactor.getOffersOffset()
                    // Only a list response advances paging: the field takes the interactor's
                    // offset and further pages are allowed.
                    this@OffersViewModel.offset = newOffset
                    this@OffersViewModel.needLoadMoreData = true
                    hideLoader(offset = offset, alreadyShowLoading = alreadyShowLoading)
                    mutableState.value = SetupOffers(
                        offset = newOffset,
                        offers = items,
                        useCurrentLocation = interactor.isUseCurrentLocation(),
                        showLocation = !isNewUser()
                    )
                }

                is OffersCompleteState -> {
                    val items = data.items
                    // Complete, error and load-error responses keep the requested offset and stop
                    // paging; of these, only the error response posts a message.
                    this@OffersViewModel.offset = offset
                    this@OffersViewModel.needLoadMoreData = false
                    hideLoader(offset = offset, alreadyShowLoading = alreadyShowLoading)
                    mutableState.value = SetupOffersComplete(
                        offset = offset,
                        offers = items,
                        useCurrentLocation = interactor.isUseCurrentLocation(),
                        showLocation = !isNewUser()
                    )
                }

                is OffersErrorState -> {
                    this@OffersViewModel.offset = offset
                    this@OffersViewModel.needLoadMoreData = false
                    hideLoader(offset = offset, alreadyShowLoading = alreadyShowLoading)
                    mutableState.value = ShowError(data.message)
                }

                is OffersErrorLoadState -> {
                    // A load error only hides the loaders and posts no error state.
                    this@OffersViewModel.offset = offset
                    this@OffersViewModel.needLoadMoreData = false
                    hideLoader(offset = offset, alreadyShowLoading = alreadyShowLoading)
                }
            }
        }.invokeOnCompletion {
            // The handler runs on failure or cancellation as well as on success.
            if (offset == 0) loadFirstPageProcessing = false
        }
    }

    /**
     * Example: a first page with alreadyShowLoading true posts HideLoader and then HideTopLoader,
     * while a next page at offset 20 with alreadyShowLoading false posts only HideBottomLoader.
     */
    private fun hideLoader(
        offset: Int,
        alreadyShowLoading: Boolean
    ) {
        if (alreadyShowLoading) mutableState.value = HideLoader
        if (offset == 0) mutableState.value = HideTopLoader else mutableState.value = HideBottomLoader
    }
    // End Предметы для загрузки списка задач

    private fun openTutorial(hostController: NavHostController) {
        // The offer and agreement URLs from the interactor go into the passport tutorial item that
        // the pending-passport banner opens.
        val offertaUrl = interactor.getOffertaUrl()
        val agreementUrl = interactor.getAgreementUrl()
        val tutorialItem = stringProvider.passportTutorial(
            offerUrl = offertaUrl,
            agreementUrl = agreementUrl
        )

        interactor.goToTutorial(item = tutorialItem, hostController = hostController)
    }

    // Модальное окно вакансии "НА СТАБИЛЬНОЙ РАБОТЕ"
    fun showPermanentVacancies(navHostController: NavHostController) {
        // Sends the FullTimeButton event, then navigates with the given controller, not the stored
        // one.
        analytics.uiEvent(
            screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
            eventType = EventType.FullTimeButton
        )
        interactor.goToPermanentVacancies(navController = navHostController)
    }

    /**
     * FNSIntegrated posts OffersTransferState, and both partnership states show the partnership
     * sheet; FNSIntegrationNeedPartnership also calls setupPartnership after that. The
     * self-employed state navigates without posting state, and every posted state is followed by
     * EmptyOffersState.
     */
    fun checkFNSIntegration() {
        viewModelScope.launch {
            when (interactor.getFNSIntegrationStatus()) {
                is FNSIntegrated -> {
                    mutableState.value = OffersTransferState
                    mutableState.value = EmptyOffersState
                }

                is FNSIntegrationSelfEmployed -> {
                    interactor.goToNotSelfEmployment()
                }

                is FNSIntegrationPartnership -> {
                    mutableState.value = ShowPartnershipSheet(stringProvider.partnershipItem())
                    mutableState.value = EmptyOffersState
                }

                is FNSIntegrationNeedPartnership -> {
                    mutableState.value = ShowPartnershipSheet(stringProvider.partnershipItem())
                    mutableState.value = EmptyOffersState
                    interactor.setupPartnership()
                }
            }
        }
    }

    /**
     * The tap event is sent before the banner link is opened in a coroutine.
     */
    fun offersBannerClicked(item: OffersListBanner) {
        analytics.uiEvent(
            screenType = RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
            eventType = EventType.RemoteBannerTapped,
            params = interactor.getOffersBannerParams(item.id)
        )

        viewModelScope.launch {
            interactor.openLink(link = item.link)
        }
    }
  
    /**
     * Only a successful activity load that has a vacancy shows the sheet and stores its id for
     * navigateToMarketplaceFiltered; a missing vacancy does nothing. The date falls back to the
     * current time when the vacancy has no start time, and it is formatted with the provider's
     * pattern.
     */
    fun showRecommenderSheet(id: Int) {
        viewModelScope.launch {
            when (val data = interactor.loadActivity(id)) {
                is GetActivitySuccess -> {
                    val vacancy = data.workItem.vacancy
                    if (vacancy != null) {
                        currentVacancyId = vacancy.id

                        showRecommenderSheet(
                            vacancyId = vacancy.id,
                            date = (vacancy.startTime ?: ZonedDateTime.now()).getFormatDate(
                                stringProvider.getRecommenderDateFormat()
                            ),
                            brand = vacancy.brandNameSheet,
                        )
                    }
                }
                else -> {
                    // Ловим NoSuccess
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    /**
     * Отображаем шторку с отмененной заданной "рекомендованной"
     * @param vacancyId ID вакансии, передается как код шторки
     * @param date Дата начала заданной
     * @param brand Бренд заданной
     */
    private fun showRecommenderSheet(
        vacancyId: Int,
        date: String,
        brand: String,
    ) = viewModelScope.launch {
        // The vacancy id is converted to a string and passed as the id of the sheet item.
        mutableState.value = ShowRecommenderSheet(
            stringProvider.getRecommenderCancelSheetItem(
                date = date,
                brand = brand,
                id =  vacancyId.toString(),
            )
        )
    }

    /**
     * Обрабатываем клик по кнопке фильтрованной Маркетплейс.
     * Маршрутизируем на фильтрованной Маркетплейс по параметру vacancyId
     */
    fun navigateToMarketplaceFiltered() {
        // Both the event and the navigation use currentVacancyId, falling back to 0 when no
        // recommender sheet has stored an id.
        analytics.uiEvent(
            RemoteScreenType.BOTTOM_SHEET_RECOMMEND_TASK_CANCEL,
            EventType.TaskTap,
            params = interactor.getRecommenderEventParams(currentVacancyId ?: 0)
        )

        viewModelScope.launch {
            interactor.routFilteredMarketplace(currentVacancyId ?: 0)
        }
    }

    companion object
}
