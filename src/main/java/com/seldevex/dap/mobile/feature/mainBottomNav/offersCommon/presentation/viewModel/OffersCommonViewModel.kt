/*
 * Drives the offers screen, which has a catalog tab of offers and a tab of permanent vacancies,
 * and publishes everything the UI should render as OffersCommonViewModelState values through one
 * LiveData. A first catalog page runs as a chain: loader and cleared list, then quick filters,
 * then stories, then page zero of offers, with each step started from the previous step's
 * completion. Further pages reuse the offset and "load more" flags stored from the last result,
 * and the job field lets a tab switch cancel the last page request. The filtersType chosen in
 * openScreen selects which filter set most interactor filter calls read and write. Story viewing
 * collects finished story ids and hands them to the interactor in one batch when a story is closed
 * or no neighbour remains.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutCategory
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSheet
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutTransfer
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Stories
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Story
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEmpty
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersCompleteState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersListState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.stringProvider.OffersStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.EmptyType
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesStateComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesStateError
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesStateErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesStateList
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import com.seldevex.dap.mobile.uikit.block.data.OffersListBanner
import com.seldevex.dap.mobile.uikit.block.data.OffersStatus
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import timber.log.Timber
import javax.inject.Inject

/**
 * Open so a subclass can replace openFilters and the back and main navigation methods. State
 * writes use LiveData.value, which must run on the main thread; viewModelScope dispatches on the
 * main thread by default, so the writes inside its coroutines meet that rule.
 */
open class OffersCommonViewModel @Inject constructor(
    private val interactor: IOffersCommonInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OffersStringProvider,
) : BaseViewModel() {

    /**
     * Many methods write several states back to back. Observers that are active receive each one
     * in turn, but an observer that attaches later receives only the latest value.
     */
    private val mutableState = MutableLiveData<OffersCommonViewModelState>()
    val state: LiveData<OffersCommonViewModelState> get() = mutableState

    /**
     * Set only through openScreen. Every load, filter and navigation call below passes it to the
     * interactor, so it should be set before the first load. The vacancy loader is the exception
     * and asks for location data with FiltersViewType.Main.
     */
    var filtersType: FiltersViewType = FiltersViewType.Main
        private set
    private var currentStatus: OffersStatus = OffersStatus.Catalog
    /**
     * Set to true after a partial offers page and to false after the final one; error results
     * leave it unchanged, so a failed next page can be requested again.
     */
    private var needLoadMoreData: Boolean = false
    /**
     * Same rule as needLoadMoreData, but for the vacancies tab.
     */
    private var needLoadMoreVacancies: Boolean = false
    /**
     * The next offers offset to request. It is taken from interactor.getOffersOffset() after a
     * partial page and reset to 0 by checkStoriesState before every first page.
     */
    private var offset: Int = 0
    /**
     * The next vacancies offset to request. setVacancies resets it to 0, and a partial vacancies
     * page replaces it with interactor.getVacanciesOffset().
     */
    private var vacanciesOffset: Int = 0
    /**
     * Holds the coroutine most recently started by either private loader. Its initial value is an
     * idle Job, so cancel() in loadOffers(status, ...) has something to act on before any page was
     * requested.
     */
    private var job: Job = Job()
    /**
     * Filled by updateStory and flushed by updateViewedStoryIds. It is a list, so an id that is
     * finished twice before a flush is sent to the interactor twice.
     */
    private val viewedStoriesIds = mutableListOf<Int>()
    /**
     * The story that was last opened or finished. Next and previous lookups start from it, and
     * they use an empty StoryItem() when it is still null.
     */
    private var currentStory: StoryItem? = null

    /**
     * Replaced, not appended, after each offers result, so it holds only the offer ids of the
     * latest page. Both eventTaskCardSeen and eventVacanciesViewed read it.
     */
    private var viewedOffersIds: MutableList<Int> = mutableListOf()
    /**
     * The parameters of the last TaskCardsSeen event that was actually sent. eventTaskCardSeen
     * compares against it so that identical events are not repeated.
     */
    private var lastTaskCardsSeenParams: Map<String, String>? = null

    fun isVacancyMarketFeature(): Boolean {
        return interactor.isFeatureVacancyMarket
    }

    private fun isNewUser(): Boolean {
        return interactor.isNewUser
    }

    fun getScreenItem(): OffersScreenViewModelItem = interactor.getOffersScreenItem()

    suspend fun isGPH(): Boolean {
        return interactor.isGPH()
    }

    /**
     * Stores the filter type first so that the Show event and the later loads use it. The
     * favourite quick filter is cleared in a coroutine, so a load started right after this call
     * may run before that clear finishes.
     */
    fun openScreen(filtersType: FiltersViewType) {
        this.filtersType = filtersType
        analytics.uiEvent(RemoteScreenType.MARKETPLACE_SCREEN_NEW, EventType.Show, getParams())
        viewModelScope.launch {
            interactor.clearFavoriteQuickFilter(filtersType)
        }
    }

    /**
     * ShowTabs is emitted only when getTabs returns, and it carries the status that was passed in
     * so the UI can select that tab.
     */
    fun setupTabs(status: OffersStatus) {
        currentStatus = status
        viewModelScope.launch {
            val list = interactor.getTabs()
            mutableState.value = OffersCommonViewModelState.ShowTabs(list, status)
        }
    }

    /**
     * The outer coroutine waits for neither call. Both setupTabs and loadOffers start their own
     * coroutines, so the tabs and the tab content load independently of each other.
     */
    fun loadData(status: OffersStatus, catalogAction: () -> Unit) {
        currentStatus = status
        viewModelScope.launch {
            setupTabs(status)
            loadOffers(status, catalogAction)
        }
    }

    /**
     * Cancelling job stops a page request still running for the previous tab, so its result cannot
     * land after the switch. A catalog tab delegates to the caller's callback. Any other status
     * restarts the vacancies list from offset 0.
     */
    fun loadOffers(status: OffersStatus, catalogAction: () -> Unit) {
        job.cancel()
        currentStatus = status
        viewModelScope.launch {
            if (status == OffersStatus.Catalog) {
                catalogAction()
            } else {
                setVacancies()
            }
        }
    }

    /**
     * Sends the Open event for the long-tap info message, using the same task parameters that
     * closeContentTicketScreen sends with its Close event.
     */
    fun openContentTicketScreen(vacancyId: Int) {
        analytics.uiEvent(
            RemoteScreenType.TASK_PAGE_LONG_TAP_INFO_MESSAGE,
            EventType.Open,
            interactor.getOpenTaskParams(vacancyId)
        )
    }

    fun closeContentTicketScreen(vacancyId: Int) {
        analytics.uiEvent(
            RemoteScreenType.TASK_PAGE_LONG_TAP_INFO_MESSAGE,
            EventType.Close,
            interactor.getOpenTaskParams(vacancyId)
        )
    }

    /**
     * When userSelectPermissionOption is true, nothing is loaded and only a verbose log line is
     * written. This is how startLocationUpdates(true) refreshes location and calendar filters
     * without reloading the list.
     */
    fun loadFirstPageCheckPermission(
        alreadyShowLoading: Boolean = false,
        userSelectPermissionOption: Boolean = false,
        emptyType: EmptyType = EmptyType.Filters,
    ) {
        if (userSelectPermissionOption) {
            Timber.v(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            return
        }
        loadFirstPage(alreadyShowLoading, emptyType)
    }

    /**
     * Starts the first-page chain. emptyType is passed down unchanged to loadOffers, which decides
     * how an empty result is labelled.
     */
    private fun loadFirstPage(
        alreadyShowLoading: Boolean,
        emptyType: EmptyType = EmptyType.Filters,
    ) {
        viewModelScope.launch {
            // A full-screen loader is shown when none is visible yet. A top loader is shown when
            // the caller already shows one, for example during pull-to-refresh.
            mutableState.value = if (!alreadyShowLoading) OffersCommonViewModelState.ShowLoader
            else OffersCommonViewModelState.ShowTopLoader
            // Cached offers are dropped before the UI is told to clear, so a first page shows only
            // what the current filters return.
            interactor.clearOffers()
            mutableState.value = OffersCommonViewModelState.ClearOffers
            // Tells the UI whether the current filter set has an active date filter, so the date
            // control can be highlighted before any offers arrive.
            mutableState.value = OffersCommonViewModelState.ShowActiveDateFilters(
                interactor.isDateFiltersActive(filtersType),
            )
            // Continues the chain. Quick filters are loaded first, then stories, then offers at
            // offset 0.
            loadQuickFilters(alreadyShowLoading, emptyType)
        }
    }

    /**
     * Requests the page at the offset stored from the last partial page. When no more data is
     * expected, it only hides the bottom loader and logs that the call was unexpected.
     */
    fun loadNextPage() {
        if (needLoadMoreData) {
            mutableState.value = OffersCommonViewModelState.ShowBottomLoader
            loadOffers(offset)
        } else {
            mutableState.value = OffersCommonViewModelState.HideBottomLoader
            Timber.d(
                LogsMessages.IncorrectViewModelState.message,
                LogsTypes.ViewModelStateError
            )
        }
    }

    /**
     * Vacancies counterpart of loadNextPage, using vacanciesOffset and needLoadMoreVacancies.
     */
    fun loadNextVacanciesPage() {
        if (needLoadMoreVacancies) {
            mutableState.value = OffersCommonViewModelState.ShowBottomLoader
            loadVacancies(vacanciesOffset)
        } else {
            mutableState.value = OffersCommonViewModelState.HideBottomLoader
            Timber.d(
                LogsMessages.IncorrectViewModelState.message,
                LogsTypes.ViewModelStateError
            )
        }
    }

    /**
     * ShowTopLoader is emitted at once, and loadVacancies then emits a loader again. With the
     * default false the UI receives ShowTopLoader followed by ShowLoader.
     */
    fun setVacancies(alreadyShowLoading: Boolean = false) {
        mutableState.value = OffersCommonViewModelState.ShowTopLoader
        viewModelScope.launch {
            interactor.clearVacancies()
            vacanciesOffset = 0
            loadVacancies(vacanciesOffset, alreadyShowLoading)
        }
    }

    /**
     * The steps run in this order: location updates, then calendar filter refresh, then the first
     * page. updateCalendarFilters starts its own coroutine and is not joined here.
     */
    fun startLocationUpdates(userSelectPermissionOption: Boolean = false) {
        viewModelScope.launch {
            interactor.startLocationUpdates()
            updateCalendarFilters()
            loadFirstPageCheckPermission(userSelectPermissionOption = userSelectPermissionOption)
        }
    }

    /**
     * Reads the current filter set and hands it back with the same filtersType so the interactor
     * can adjust its calendar part. The returned Job lets a caller wait for that update to finish.
     */
    fun updateCalendarFilters() = viewModelScope.launch(Dispatchers.Main) {
        val filters = interactor.getFilters(filtersType)
        interactor.updateCalendarFilters(filters, filtersType)
    }

    /**
     * Records the MainFilter tap before navigating. Navigation goes through the overridable
     * openFilters.
     */
    fun goToFilters(
        result: ActivityResultLauncher<Intent>,
        navController: NavHostController,
    ) {
        analytics.uiEvent(
            RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
            EventType.MainFilter,
            interactor.getRegStatusParams()
        )
        openFilters(result, navController)
    }

    /**
     * Override point for filter navigation. The base version navigates with navController and the
     * current filtersType.
     */
    open fun openFilters(
        result: ActivityResultLauncher<Intent>,
        navController: NavHostController,
    ) {
        interactor.goToFilters(filtersType, navController)
    }

    /**
     * Resets the current filter set and then reloads from scratch, passing EmptyType.Region for
     * the case where the reloaded list is not empty.
     */
    fun clearFilters() {
        analytics.uiEvent(
            RemoteScreenType.EMPTY_MARKETPLACE_SCREEN_REG,
            EventType.FilterButtonClick,
            interactor.getRegStatusWithExecutorIdParams()
        )
        viewModelScope.launch {
            interactor.clearFilters(filtersType)
            loadFirstPage(false, EmptyType.Region)
        }
    }

    /**
     * Clears the whole current filter set before opening the region filter screen. Its result is
     * delivered through the given launcher, not through this view model.
     */
    fun clearRegions(
        result: ActivityResultLauncher<Intent>,
    ) {
        viewModelScope.launch {
            interactor.clearFilters(filtersType)
            interactor.openRegionFiltersScreen(result, filtersType)
        }
    }

    /**
     * Sends nothing for an empty id list or when the viewed-vacancies feature is off.
     */
    fun eventVacanciesViewed(ids: List<Int>) {
        if (ids.isNotEmpty() && interactor.isVacanciesViewedFeatureEnabled) {
            analytics.uiEvent(
                RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                EventType.VacanciesViewed,
                interactor.getVacanciesViewedParams(ids)
            )
        }
    }

    /**
     * The parameters are built on every call, but the event is sent only when the latest page has
     * offers and the parameters differ from the last event sent. Example: two calls for the same
     * page with unchanged filters produce one event.
     */
    fun eventTaskCardSeen() {
        val screen = RemoteScreenType.MARKETPLACE_SCREEN_NEW
        val event = EventType.TaskCardsSeen
        val isForYouFilter = isForYouFilterActive()
        val params = interactor.getTaskCardSeenParams(isForYouFilter, viewedOffersIds)

        if (viewedOffersIds.isNotEmpty() && params != lastTaskCardsSeenParams) {
            analytics.uiEvent(
                screenType = screen,
                eventType = event,
                params = params
            )
            lastTaskCardsSeenParams = params
        }
    }

    fun eventQuestionsViewed() {
        analytics.uiEvent(
            RemoteScreenType.UNAUTH_SUPPORT_WIDGET,
            EventType.Show
        )
    }

    /**
     * A missing quickFilters list counts as the "isForYou" filter not being active.
     */
    private fun isForYouFilterActive(): Boolean {
        val filter = interactor.getFilters(filtersType)
        return filter.quickFilters?.contains("isForYou") ?: false
    }

    /**
     * Records the DateFilter tap and opens the calendar. Its result comes back through the
     * launcher.
     */
    fun goToCalendar(result: ActivityResultLauncher<Intent>) {
        analytics.uiEvent(
            RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
            EventType.DateFilter,
            interactor.getRegStatusParams()
        )
        interactor.goToCalendar(result, filtersType)
    }

    /**
     * Sends the Close event and then navigates back. goToBackFromOffer navigates the same way but
     * sends no event.
     */
    open fun goToBack() {
        analytics.uiEvent(
            RemoteScreenType.MARKETPLACE_SCREEN_NEW,
            EventType.Close,
            interactor.getRegStatusWithExecutorIdParams()
        )
        interactor.goToBack()
    }

    open fun goToBackFromOffer() {
        interactor.goToBack()
    }

    /**
     * Sends ToMainTap and then uses the same back navigation as goToBack.
     */
    open fun goToMain() {
        analytics.uiEvent(
            RemoteScreenType.MARKETPLACE_SCREEN_NEW,
            EventType.ToMainTap,
            interactor.getRegStatusWithExecutorIdParams()
        )
        interactor.goToBack()
    }

    /**
     * A blocked user gets a snackbar error only. No OpenTask event is sent and no navigation
     * happens.
     */
    fun goToOffer(vacancyId: Int, result: ActivityResultLauncher<Intent>) {
        val isBlocked = interactor.isBlockedUser()
        if (isBlocked) {
            mutableState.value = OffersCommonViewModelState.ShowSnackbarError(
                stringProvider.blockedUserError()
            )
            return
        }
        analytics.uiEvent(
            RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
            EventType.OpenTask,
            interactor.getOpenTaskParams(vacancyId)
        )
        interactor.goToOffers(vacancyId, result)
    }

    fun goToContacts() {
        analytics.uiEvent(
            RemoteScreenType.UNAUTH_SUPPORT_WIDGET,
            EventType.SupportButtonClick,
        )
        interactor.goToContacts()
    }

    fun goToFavorite(hostController: NavHostController) {
        interactor.goToFavorite(hostController)
    }

    /**
     * Ids in this list are chips that clear one filter dimension or open a screen, and they are
     * handled by newQuickFilterClicked. Any other id is toggled through saveQuickFilters. Only the
     * four ids named in the when block send an analytics event, but unknown ids are still saved
     * and still trigger a reload.
     */
    fun saveQuickFilters(
        result: ActivityResultLauncher<Intent>,
        navController: NavHostController,
        id: String,
    ) {
        if (id in listOf(
                "allFilterId",
                "categoriesFilterId",
                "brandsFilterId",
                "taskDateFilterId",
                "exclusionFilterId",
                "mallFilterId",
                "isNearby",
                "tomorrow", "tomorrow_next", "week"
            )
        ) {
            newQuickFilterClicked(result, navController, id)
            return
        }
        when (id) {
            "isForYou" -> analytics.uiEvent(
                RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                EventType.RecommendedFilter,
                interactor.getRegStatusWithExecutorIdParams()
            )

            "isIncreased" -> analytics.uiEvent(
                RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                EventType.RateFilter,
                interactor.getRegStatusParams()
            )

            "isFavorite" -> analytics.uiEvent(
                RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                EventType.FavFilter,
                interactor.getRegStatusParams()
            )

            "isBonus" -> analytics.uiEvent(
                RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                EventType.BonusFilter,
                interactor.getRegStatusParams()
            )
        }
        // The save call is not suspending, so the first-page load started next already reads the
        // updated filter set.
        interactor.saveQuickFilters(id, filtersType)
        loadFirstPage(false)
    }

    /**
     * Reads one snapshot of the current filter set and changes a single part of it according to
     * the chip id. The three date ids go to updateDateFilters together with the id. "allFilterId"
     * only opens the filter screen. Every other listed id ends with a viewed-ids event and a full
     * reload.
     */
    private fun newQuickFilterClicked(
        result: ActivityResultLauncher<Intent>,
        navController: NavHostController,
        id: String
    ) {
        viewModelScope.launch {
            val filters = interactor.getFilters(filtersType)
            when (id) {
                // Blacklist
                "exclusionFilterId" -> {
                    interactor.saveFilters(
                        filters.copy(exclusionFilters = emptyList()),
                        filtersType
                    )
                }

                "tomorrow" -> {
                    interactor.updateDateFilters(filters, filtersType, id)
                }

                "tomorrow_next" -> {
                    interactor.updateDateFilters(filters, filtersType, id)
                }

                // Categories
                "categoriesFilterId" -> {
                    interactor.saveFilters(
                        filters.copy(metaCategories = emptyList()),
                        filtersType
                    )
                }

                "allFilterId" -> {
                    analytics.uiEvent(
                        RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
                        EventType.MainFilter,
                        interactor.getRegStatusParams()
                    )
                    openFilters(result, navController)
                    // Leaving the coroutine here skips the viewed-ids event and the reload,
                    // because the filter screen returns its own result.
                    return@launch
                }

                // Date
                "taskDateFilterId" -> {
                    interactor.saveFilters(
                        filters.copy(
                            timeStart = null,
                            timeEnd = null
                        ),
                        filtersType
                    )
                }

                // Distance
                "isNearby" -> {
                    interactor.removeNearByQuickFilter(filtersType)
                }

                "week" -> {
                    interactor.updateDateFilters(filters, filtersType, id)
                }

                // Malls
                "mallFilterId" -> {
                    interactor.saveFilters(
                        filters.copy(mallFilters = emptyList()),
                        filtersType
                    )
                }

                // Brand
                "brandsFilterId" -> {
                    interactor.saveFilters(
                        filters.copy(metaBrands = emptyList()),
                        filtersType
                    )
                }
            }
            // Reports the offer ids of the page still shown, before the reload replaces
            // viewedOffersIds.
            eventVacanciesViewed(viewedOffersIds)
            loadFirstPage(false)
        }
    }

    /**
     * EmptyOffersState follows immediately, so an observer that attaches later receives that
     * neutral state instead of the content-support dialog again.
     */
    fun goToShowContentTicket(vacancyId: Int) {
        analytics.uiEvent(
            RemoteScreenType.TASK_PAGE,
            EventType.LongTap,
            interactor.getOpenTaskParams(vacancyId)
        )
        val item = stringProvider.contentTicketItem(vacancyId)
        mutableState.value = OffersCommonViewModelState.ShowContentSupport(item, vacancyId)
        mutableState.value = OffersCommonViewModelState.EmptyOffersState
    }

    /**
     * The parameters are read once before the coroutine starts and reused for the success event.
     * The blocking loader is hidden in both result branches, after the snackbar state.
     */
    fun createContentTicket(vacancyId: Int) {
        val params = interactor.getOpenTaskParams(vacancyId)
        analytics.uiEvent(
            RemoteScreenType.TASK_PAGE_LONG_TAP_INFO_MESSAGE,
            EventType.Button,
            params
        )
        viewModelScope.launch {
            mutableState.value = OffersCommonViewModelState.ShowBlockedLoader
            val result = interactor.createContentTicket(vacancyId)
            when (result) {
                is SendError -> {
                    mutableState.value = OffersCommonViewModelState.ShowSnackbarError(result.message)
                    mutableState.value = OffersCommonViewModelState.HideBlockedLoader
                }

                is SendSuccess -> {
                    analytics.uiEvent(
                        RemoteScreenType.TASK_PAGE_LONG_TAP_INFO_MESSAGE,
                        EventType.SnackbarShow,
                        params
                    )
                    mutableState.value = OffersCommonViewModelState.ShowSnackbarSuccess(
                        stringProvider.contentTicketSuccess()
                    )
                    mutableState.value = OffersCommonViewModelState.HideBlockedLoader
                }
            }
        }
    }

    /**
     * Runs on every vacancies request, next pages included, so each page sends one
     * MarketplaceScreenVacancyTap event.
     */
    private fun sendVacanciesEvent() {
        val params = interactor.getRegStatusParams()
        analytics.uiEvent(
            RemoteScreenType.MARKETPLACE_SCREEN_VACANCY_TAP,
            EventType.MarketplaceScreenVacancyTap,
            params
        )
    }

    /**
     * The completion handler runs whether the block finished, failed or was cancelled. Stories and
     * offers therefore still load when fetching quick filters fails.
     */
    private fun loadQuickFilters(
        alreadyShowLoading: Boolean,
        emptyType: EmptyType,
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val item = interactor.getQuickFilters(filtersType)
            mutableState.value = OffersCommonViewModelState.ShowQuickFilters(item)
        }.invokeOnCompletion {
            checkStoriesState(alreadyShowLoading, emptyType)
        }
    }

    /**
     * Stories are shown only when the interactor returns Stories. Either way, the completion
     * handler resets the offset and loads offers from page zero.
     */
    private fun checkStoriesState(
        alreadyShowLoading: Boolean,
        emptyType: EmptyType,
    ) {
        viewModelScope.launch {
            val state = interactor.getStories()
            if (state is Stories) {
                showStories(state.items)
            }
        }.invokeOnCompletion {
            offset = 0
            loadOffers(offset, alreadyShowLoading, emptyType)
        }
    }

    /**
     * Posts ShowStories from a separate coroutine, so the stories state may reach the UI after the
     * caller has moved on.
     */
    private fun showStories(items: List<StoryItem>) {
        viewModelScope.launch(Dispatchers.Main) {
            mutableState.value = OffersCommonViewModelState.ShowStories(items)
        }
    }

    /**
     * Sends the Show event for one page of a story group. It does not change any state.
     */
    fun goToStoryPage(
        storyName: String, pageId: Int,
    ) {
        analytics.uiEvent(
            RemoteScreenType.STORY_GROUP_PAGE,
            EventType.Show,
            interactor.getStoryPageParams(storyName, pageId)
        )
    }

    /**
     * Closing a story page also flushes the collected viewed story ids and refreshes the stories
     * row.
     */
    fun closeStoryPage(
        storyName: String, pageId: Int,
    ) {
        analytics.uiEvent(
            RemoteScreenType.STORY_GROUP_PAGE,
            EventType.Close,
            interactor.getStoryPageParams(storyName, pageId)
        )
        updateViewedStoryIds()
    }

    /**
     * Only a DeeplinkRoutError changes the UI here, by showing its message in a snackbar. Every
     * other result is only logged.
     */
    fun linkStoryPage(
        storyName: String, pageId: Int, link: String,
    ) {
        analytics.uiEvent(
            RemoteScreenType.STORY_GROUP_PAGE,
            EventType.Button,
            interactor.getStoryPageParams(storyName, pageId)
        )
        viewModelScope.launch {
            when (val state = interactor.goToStoriesLink(link)) {
                is DeeplinkRoutError -> {
                    mutableState.value = OffersCommonViewModelState.ShowSnackbarError(
                        state.message
                    )
                }

                is DeeplinkRoutSuccess, is DeeplinkRoutTransfer,
                is DeeplinkRoutSheet, is DeeplinkRoutCategory -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    /**
     * Expects the story to have at least one page, because first() throws on an empty list.
     * Opening a story sends both the group Open event and the Show event for its first page.
     */
    fun goToStories(story: StoryItem) {
        analytics.uiEvent(RemoteScreenType.STORY_GROUP, EventType.Open, interactor.getStoryParams(story))
        currentStory = story
        interactor.goToStories(story)
        goToStoryPage(story.name, story.pages.first().id)
    }

    /**
     * Marks the story as finished and remembers it, then refreshes the row and moves in the
     * direction the user tapped.
     */
    fun updateStory(story: StoryItem, isClickNext: Boolean) {
        analytics.uiEvent(RemoteScreenType.STORY_GROUP, EventType.Finish, interactor.getStoryParams(story))
        currentStory = story
        viewedStoriesIds.add(story.id)
        getStories(isClickNext)
    }

    /**
     * When the interactor does not return Stories, no refresh is shown and no next or previous
     * story is opened.
     */
    fun getStories(isClickNext: Boolean) {
        viewModelScope.launch {
            val state = interactor.getStories()
            if (state is Stories) {
                mutableState.value = OffersCommonViewModelState.ShowStories(state.items)
                if (isClickNext) {
                    checkNextStory()
                } else {
                    checkPreviousStory()
                }
            }
        }
    }

    /**
     * A neighbouring story is opened through goToStories, which sends its events again. When there
     * is none, the viewed ids are flushed instead.
     */
    private fun checkNextStory() {
        viewModelScope.launch {
            val story = currentStory ?: StoryItem()
            when (val nextState = interactor.getNextStory(story)) {
                is Story -> {
                    goToStories(nextState.item)
                }

                is StoryEmpty -> {
                    updateViewedStoryIds()
                }
            }
        }
    }

    /**
     * Mirror of checkNextStory, asking the interactor for the previous story.
     */
    private fun checkPreviousStory() {
        viewModelScope.launch {
            val story = currentStory ?: StoryItem()
            when (val previousState = interactor.getPreviousStory(story)) {
                is Story -> {
                    goToStories(previousState.item)
                }

                is StoryEmpty -> {
                    updateViewedStoryIds()
                }
            }
        }
    }

    /**
     * Sends each collected id to the interactor one after another, clears the list, and then
     * reloads the stories so that viewed states show.
     */
    private fun updateViewedStoryIds() {
        viewModelScope.launch {
            viewedStoriesIds.forEach {
                interactor.updateStory(it)
            }
            viewedStoriesIds.clear()
            val state = interactor.getStories()
            if (state is Stories) {
                mutableState.value = OffersCommonViewModelState.ShowStories(state.items)
            }
        }
    }

    /**
     * Emits the vacancies event and a loader before the request starts. The coroutine is stored in
     * job so that a tab switch can cancel it.
     */
    private fun loadVacancies(
        offset: Int,
        alreadyShowLoading: Boolean = false,
    ) {
        sendVacanciesEvent()
        if (!alreadyShowLoading) {
            mutableState.value = OffersCommonViewModelState.ShowLoader
        } else {
            mutableState.value = OffersCommonViewModelState.ShowTopLoader
        }
        job = viewModelScope.launch {
            isGPH()
            val filters =
                interactor.getFilters(filtersType)
            // The location used for distance is derived from the current filter set and
            // filtersType.
            val city = interactor.getVacanciesLocation(filters, filtersType)
            val state = interactor.getVacancies(
                offset = offset,
                distanceFromData = city
            )
            when (state) {
                is PermanentVacanciesStateList -> {
                    val items = state.item
                    val vacanciesOffset = interactor.getVacanciesOffset()
                    // Current-location use is read for FiltersViewType.Main here, whichever filter
                    // type the screen uses.
                    val useCurrentLocation = interactor.isUseCurrentLocation(FiltersViewType.Main)
                    // The local value shadows the field, so the qualified name is needed to store
                    // the next vacancies offset.
                    this@OffersCommonViewModel.vacanciesOffset = vacanciesOffset
                    needLoadMoreVacancies = true
                    hideLoader(offset, alreadyShowLoading)
                    mutableState.value =
                        OffersCommonViewModelState.SetupVacancies(
                            offset = vacanciesOffset,
                            vacancies = items,
                            useCurrentLocation = useCurrentLocation,
                            showLocation = !isNewUser()
                        )
                }

                is PermanentVacanciesStateError -> {
                    hideLoader(offset, alreadyShowLoading)
                    mutableState.value = OffersCommonViewModelState.ShowError(state.message)
                }

                is PermanentVacanciesStateErrorLoad -> {
                    // A load error hides the loaders without showing a message, and the paging
                    // flag stays as it was.
                    hideLoader(offset, alreadyShowLoading)
                }

                is PermanentVacanciesStateComplete -> {
                    // The final vacancies page keeps the requested offset and stops further
                    // paging.
                    val items = state.item
                    val useCurrentLocation = interactor.isUseCurrentLocation(FiltersViewType.Main)
                    needLoadMoreVacancies = false
                    hideLoader(offset, alreadyShowLoading)
                    mutableState.value =
                        OffersCommonViewModelState.SetupVacancies(
                            offset = offset,
                            vacancies = items,
                            useCurrentLocation = useCurrentLocation,
                            showLocation = !isNewUser()
                        )
                }
            }
        }
    }

    /**
     * Filters are read before the coroutine starts, so a filter change made after this call does
     * not affect this request.
     */
    private fun loadOffers(
        offset: Int,
        alreadyShowLoading: Boolean = false,
        emptyType: EmptyType = EmptyType.Filters,
    ) {
        val filters = interactor.getFilters(filtersType)
        job = viewModelScope.launch {
            val state = interactor.getOffers(offset, filters, filtersType)
            when (state) {
                is OffersListState -> {
                    val items = state.items
                    val offersOffset = interactor.getOffersOffset()
                    val useCurrentLocation = interactor.isUseCurrentLocation(filtersType)
                    // Flattens the grouped page into the ids of the offers it contains and skips
                    // other marketplace items. Example: groups [[offer 5, banner], [offer 7]] give
                    // [5, 7].
                    viewedOffersIds = items.flatMap { list -> list.items
                        .filterIsInstance<MarketplaceItem.MarketplaceOffer>()
                        .map { offer -> offer.id }
                    }.toMutableList()
                    // The next request continues from the offset the interactor reports, not from
                    // the offset just used.
                    this@OffersCommonViewModel.offset = offersOffset
                    needLoadMoreData = true
                    hideLoader(offset, alreadyShowLoading)
                    mutableState.value =
                        OffersCommonViewModelState.SetupOffers(
                            offset = offersOffset,
                            offers = items,
                            useCurrentLocation = useCurrentLocation,
                            emptyType = emptyType
                        )
                }

                is OffersCompleteState -> {
                    val items = state.items
                    val useCurrentLocation = interactor.isUseCurrentLocation(filtersType)
                    // The final page keeps the requested offset, and needLoadMoreData turning
                    // false stops loadNextPage from using it.
                    this@OffersCommonViewModel.offset = offset
                    needLoadMoreData = false
                    // Example: an empty list with any filter selected gives Filters, and an empty
                    // list with no filters gives Region. A non-empty list keeps the caller's
                    // emptyType.
                    val type = if (items.isEmpty()) {
                        if (interactor.getFilters(filtersType).anyFiltersSelected()) {
                            EmptyType.Filters
                        } else {
                            EmptyType.Region
                        }
                    } else {
                        emptyType
                    }
                    if (items.isEmpty()) {
                        // Only an empty result sends the empty-screen analytics event, with the
                        // empty type chosen above.
                        sendEmptyEvent(type)
                    }
                    viewedOffersIds = items.flatMap { list -> list.items
                        .filterIsInstance<MarketplaceItem.MarketplaceOffer>()
                        .map { offer -> offer.id }
                    }.toMutableList()
                    hideLoader(offset, alreadyShowLoading)
                    mutableState.value =
                        OffersCommonViewModelState.SetupOffersComplete(
                            offset = offset,
                            offers = items,
                            useCurrentLocation = useCurrentLocation,
                            emptyType = type
                        )
                }

                is OffersErrorState -> {
                    hideLoader(offset, alreadyShowLoading)
                    mutableState.value = OffersCommonViewModelState.ShowError(state.message)
                }

                is OffersErrorLoadState -> {
                    hideLoader(offset, alreadyShowLoading)
                }
            }
        }
    }

    /**
     * Each empty type has its own empty-screen event, and both events carry the registration
     * status and executor id parameters.
     */
    private fun sendEmptyEvent(emptyType: EmptyType) {
        when (emptyType) {
            EmptyType.Filters -> analytics.uiEvent(
                RemoteScreenType.EMPTY_MARKETPLACE_SCREEN_REG,
                EventType.Show,
                interactor.getRegStatusWithExecutorIdParams()
            )

            EmptyType.Region -> analytics.uiEvent(
                RemoteScreenType.EMPTY_MARKETPLACE_SCREEN_REG_REGION,
                EventType.Show,
                interactor.getRegStatusWithExecutorIdParams()
            )
        }
    }

    /**
     * The offset here is the requested one. Example: a first page with alreadyShowLoading true
     * emits HideLoader and then HideTopLoader, while a next page with it false emits only
     * HideBottomLoader.
     */
    private fun hideLoader(offset: Int, alreadyShowLoading: Boolean) {
        if (alreadyShowLoading)
            mutableState.value = OffersCommonViewModelState.HideLoader
        if (offset == 0) {
            mutableState.value = OffersCommonViewModelState.HideTopLoader
        } else {
            mutableState.value = OffersCommonViewModelState.HideBottomLoader
        }
    }

    fun goToVacancy(vacancyId: Int) {
        interactor.goToVacancy(vacancyId)
    }

    /**
     * Records the tap on the empty-screen link before opening the permanent vacancies screen.
     */
    fun showPermanentVacancies() {
        analytics.uiEvent(
            RemoteScreenType.EMPTY_MARKETPLACE_SCREEN_REG,
            EventType.ActiveTextClick,
            interactor.getRegStatusWithExecutorIdParams()
        )
        interactor.goToPermanentVacancies()
    }

    /**
     * The tap event is sent at once. The banner link is opened from a coroutine afterwards.
     */
    fun offersBannerClicked(item: OffersListBanner) {
        analytics.uiEvent(
            RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST,
            EventType.RemoteBannerTapped,
            interactor.getOffersBannerParams(item.id)
        )
        viewModelScope.launch {
            interactor.openLink(item.link)
        }
    }

    fun clearOpenedFromNearbyDistanceState() {
        interactor.clearOpenedFromNearbyDistanceState()
    }

    /**
     * Supplies the registration status parameters sent with the screen Show event in openScreen.
     */
    private fun getParams(): Map<String, String> {
        return interactor.getRegStatusParams()
    }

    companion object
}
