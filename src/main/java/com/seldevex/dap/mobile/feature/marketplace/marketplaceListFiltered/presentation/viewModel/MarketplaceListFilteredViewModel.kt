/*
 * Drives the filtered marketplace list screen. After setup stores the filters, link and entry
 * mode, loadFirstPage and loadNextPage request pages through the interactor and publish loader,
 * list and error states through one LiveData. Paging lives in shared fields: each successful
 * result overwrites offset, filterId and needLoadMoreData, and the next request and the analytics
 * parameters read them. If the first result is empty, the screen reloads once with near-user
 * filters before giving up. The screen's offerState and recommender type choose which analytics
 * events are sent, and closeScreen reports the viewed offer ids once per distinct parameter set.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.IMarketplaceListFilteredInteractor
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersCompleteState
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersEmptyList
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersErrorLoadState
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersErrorState
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersListState
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.stringProvider.MarketplaceListFilteredStringProvider
import com.seldevex.dap.mobile.uikit.block.data.MarketplaceItem
import timber.log.Timber
import javax.inject.Inject

/**
 * Expects setup to be called before any load, because filters, isDeeplinkRequest, isRecommender
 * and offerState keep their defaults until then.
 */
class MarketplaceListFilteredViewModel @Inject constructor(
    private val interactor: IMarketplaceListFilteredInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: MarketplaceListFilteredStringProvider
) : BaseViewModel() {

    /**
     * Only this view model writes the state, and viewModelScope runs on the main dispatcher, so
     * assigning value inside the launched coroutines is allowed.
     */
    private val mutableState = MutableLiveData<MarketplaceListFilteredViewModelState>()
    private var filters: OffersFilteredFilterData = OffersFilteredFilterData()
    private var link: String = ""
    /**
     * Stays 0 until a list or complete result supplies a value. It feeds the analytics parameters
     * and goToOffer, so events sent before the first load carry 0.
     */
    private var filterId: Int = 0
    /**
     * Offset for the next page. After a list result it is the interactor's getOffersOffset; after
     * a complete result it stays at the offset just requested.
     */
    private var offset: Int = 0
    private var isRecommender: Boolean = false
    /**
     * False until a list result arrives, and false again after a complete result; while it is
     * false, loadNextPage only hides the bottom loader.
     */
    private var needLoadMoreData: Boolean = false
    private var isDeeplinkRequest: Boolean = true
    private var offerState: OfferItemState = OfferItemState.Start
    /**
     * Last parameters sent with TaskCardsSeen, null until the first send; compared so that
     * repeated closes with the same parameters do not resend the event.
     */
    private var lastTaskCardsSeenParams: Map<String, String>? = null
    /**
     * Each successful result replaces these ids with the offer ids from its items instead of
     * appending to them.
     */
    private var viewedOffersIds = listOf<Int>()
    /**
     * Set only while the near-user reload is pending, so an empty result is retried at most once.
     */
    private var isNearUserRetry: Boolean = false

    fun getState(): LiveData<MarketplaceListFilteredViewModelState> = mutableState

    /**
     * Stores the entry data and sends the recommender Show event right away. It does not load
     * anything, so loadFirstPage must follow.
     */
    fun setup(
        link: String,
        filters: OffersFilteredFilterData,
        isDeeplinkRequest: Boolean,
        isRecommender: Boolean,
        recommenderType: RecommenderType,
        activityId: Int,
        offerState: OfferItemState
    ) {
        this.filters = filters
        this.link = link
        this.isDeeplinkRequest = isDeeplinkRequest
        this.isRecommender = isRecommender
        this.offerState = offerState
        sendEvent(recommenderType, activityId)
    }

    fun share() {
        analytics.uiEvent(
            screenType = RemoteScreenType.MARKETPLACE_FILTERED_SHEET,
            eventType = EventType.ShareTap,
            params = getButtonParams()
        )
        interactor.goToShare(link)
    }

    /**
     * Sends the close event, then the TaskCardsSeen event, and only then navigates to the main
     * screen if asked.
     */
    fun closeScreen(needReturnToMain: Boolean) {
        when (offerState) {
            OfferItemState.UnAuthDeeplink -> sendUnAuthEvent(eventType = EventType.CloseButton)
            else -> analytics.uiEvent(
                screenType = RemoteScreenType.MARKETPLACE_FILTERED_SHEET,
                eventType = EventType.Close,
                params = getButtonParams()
            )
        }
        eventTaskCardSeen()
        if (needReturnToMain) {
            interactor.goToMain()
        }
    }

    /**
     * Always restarts from offset 0. Reload picks the top loader instead of the full loader, and
     * hideLoader later maps the same flags back to the matching hide state.
     */
    fun loadFirstPage(reload: Boolean, isFirstOpen: Boolean) {
        mutableState.value = if (reload) ShowTopLoader else ShowLoader
        loadOffers(offset = 0, reload, isFirstOpen)
    }

    fun loadNextPage() {
        if (needLoadMoreData) {
            mutableState.value = ShowBottomLoader
            loadOffers(offset, reload = false, isFirstOpen = false)
        } else {
            // When there is no more data, the bottom loader is hidden rather than left spinning.
            // This also happens before any list result, because needLoadMoreData starts false.
            mutableState.value = HideBottomLoader
            Timber.tag(MarketplaceListFilteredViewModel::class.java.name)
                .d("Incorrect state for loading ${mutableState.value}")
        }
    }

    fun goToOffer(vacancyId: Int, offerState: OfferItemState, result: ActivityResultLauncher<Intent>) {
        // Blocked users get an error state, and neither analytics nor navigation happens.
        if (interactor.isBlockedUser()) {
            mutableState.value = ShowError(stringProvider.getBlockedUserError())
        } else {
            when (offerState) {
                // sendUnAuthEvent rechecks the stored offerState, so TaskCardOpen is sent only
                // when both the argument and the screen's offerState are UnAuthDeeplink.
                OfferItemState.UnAuthDeeplink -> sendUnAuthEvent(eventType = EventType.TaskCardOpen)
                else -> analytics.uiEvent(
                    screenType = RemoteScreenType.MARKETPLACE_FILTERED_SHEET,
                    eventType = EventType.TaskOpen,
                    params = getTaskParams(vacancyId)
                )
            }
            // Passes the filterId of the last loaded result, or 0 if none has arrived.
            interactor.goToOffer(vacancyId, filterId, isRecommender, offerState, result)
        }
    }

    private fun loadOffers(offset: Int, reload: Boolean, isFirstOpen: Boolean) {
        // Both flags are read once before the request, so the SetupOffers that is emitted reflects
        // them as they were when loading started.
        val useCurrentLocation = interactor.isUseCurrentLocation(filters)
        val newUser = interactor.isNewUser()
        // Reading and clearing the flag here means only the load right after a near-user switch
        // counts as a retry. For example, an empty result sets the flag, the nested call reads
        // true and clears it, and a second empty result just hides the loader.
        val isRetry = isNearUserRetry
        isNearUserRetry = false
        var retried = false
        viewModelScope.launch {
            when (val state = interactor.getOffers(offset, filterId, filters, isDeeplinkRequest, isRecommender)) {
                is OffersErrorLoadState -> {
                    hideLoader(offset, reload)
                }
                is OffersEmptyList -> {
                    if (isRetry) {
                        hideLoader(offset, reload)
                    } else {
                        // Nothing found: switch to filters near the user and load again
                        filters = interactor.getNearUserFilters(filters)
                        sendEmptyEvent()
                        // Keeps this call's completion handler from sending the first-open Show
                        // event; the nested call sends it instead, with whatever filterId its own
                        // load leaves.
                        retried = true
                        isNearUserRetry = true
                        // The nested call launches its own coroutine with the same offset and
                        // flags, so the loader shown for the first request stays visible until the
                        // nested request hides it.
                        loadOffers(offset, reload, isFirstOpen)
                    }
                }
                is OffersListState -> {
                    filterId = state.filterId
                    val items = state.items
                    // The next page's offset comes from the interactor, not from the size of this
                    // result.
                    val newOffset = interactor.getOffersOffset()
                    viewedOffersIds = items
                        .flatMap { marketItemList -> marketItemList.items.mapNotNull { (it as? MarketplaceItem.MarketplaceOffer)?.id } }
                        .toMutableList()
                    this@MarketplaceListFilteredViewModel.offset = newOffset
                    needLoadMoreData = true
                    // Receives the requested offset, because the parameter shadows the field, so
                    // the bonus Show event fires only for a first page.
                    sendListEvent(offset)
                    hideLoader(offset, reload)
                    mutableState.value = SetupOffers(
                        newOffset,
                        items,
                        useCurrentLocation,
                        showLocation = !newUser
                    )
                }
                is OffersCompleteState -> {
                    filterId = state.filterId
                    val items = state.items
                    viewedOffersIds = items
                        .flatMap { marketItemList -> marketItemList.items.mapNotNull { (it as? MarketplaceItem.MarketplaceOffer)?.id } }
                        .toMutableList()
                    // No more pages are expected, so the field keeps the offset just requested,
                    // and SetupOffersComplete carries that same value.
                    this@MarketplaceListFilteredViewModel.offset = offset
                    needLoadMoreData = false
                    sendListEvent(offset)
                    hideLoader(offset, reload)
                    mutableState.value = SetupOffersComplete(
                        offset,
                        items,
                        useCurrentLocation,
                        showLocation = !newUser
                    )
                }
                is OffersErrorState -> {
                    hideLoader(offset, reload)
                    mutableState.value = ShowError(state.message)
                }
            }
        }.invokeOnCompletion {
            // Runs when this coroutine finishes, whatever the result (including errors). Unless a
            // retry took over, the first-open Show event is sent with whatever filterId the load left behind.
            if (isFirstOpen && !retried) {
                analytics.uiEvent(
                    screenType = RemoteScreenType.MARKETPLACE_FILTERED_SHEET,
                    eventType = EventType.Show,
                    params = getButtonParams()
                )
            }
        }
    }

    /**
     * Mirrors the show choices in loadFirstPage and loadNextPage. Offset 0 with reload gives
     * HideTopLoader, any offset above 0 gives HideBottomLoader, and offset 0 without reload gives
     * HideLoader. For example, loading the page at offset 20 ends with HideBottomLoader.
     */
    private fun hideLoader(offset: Int, reload: Boolean) {
        mutableState.value = if (offset == 0 && reload) {
            HideTopLoader
        } else if (offset > 0) {
            HideBottomLoader
        } else {
            HideLoader
        }
    }

    private fun getButtonParams(): Map<String, String> = interactor.getButtonMapParams(filterId)
    private fun getTaskParams(vacancyId: Int): Map<String, String> = interactor.getTaskMapParams(vacancyId, filterId)

    private fun eventTaskCardSeen() {
        val isForYou = isForYouFilterActive()
        val remoteScreenType = RemoteScreenType.MARKETPLACE_FILTERED_SHEET
        val params = interactor.getTaskCardSeenParams(isForYou, viewedOffersIds)
        // Sends only when at least one offer id was seen and the parameters differ from the last
        // ones sent, so closing twice after the same load reports once.
        if (viewedOffersIds.isNotEmpty() && params != lastTaskCardsSeenParams) {
            analytics.uiEvent(remoteScreenType, EventType.TaskCardsSeen, params)
            lastTaskCardsSeenParams = params
        }
    }

    /**
     * Null quick filters count as not active.
     */
    private fun isForYouFilterActive(): Boolean = filters.quickFilters?.contains("isForYou") ?: false

    private fun sendUnAuthEvent(eventType: EventType) {
        when (offerState) {
            OfferItemState.UnAuthDeeplink -> {
                analytics.uiEvent(
                    screenType = RemoteScreenType.FILTERED_MARKET_UN_AUTH,
                    eventType = eventType,
                    params = interactor.getUnAuthParams()
                )
            }
            else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
    }

    /**
     * Called only on the first empty result, just before the near-user reload. States other than
     * unauth deeplink and bonuses only log.
     */
    private fun sendEmptyEvent() {
        when (offerState) {
            OfferItemState.UnAuthDeeplink -> {
                analytics.uiEvent(
                    screenType = RemoteScreenType.FILTERED_MARKET_UN_AUTH,
                    eventType = EventType.OpenEmpty,
                    params = interactor.getUnAuthParams()
                )
            }
            OfferItemState.Bonuses -> {
                analytics.uiEvent(
                    screenType = RemoteScreenType.FILTERED_MARKET_BONUS_EMPTY,
                    eventType = EventType.Show,
                    params = interactor.getUnAuthParams()
                )
            }
            else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
    }

    private fun sendListEvent(offset: Int) {
        // Only first pages of the bonuses screen report a Show event, so later pages do not repeat
        // it.
        if (offerState == OfferItemState.Bonuses && offset == 0) {
            analytics.uiEvent(
                screenType = RemoteScreenType.FILTERED_MARKET_BONUS,
                eventType = EventType.Show,
                params = interactor.getUnAuthParams()
            )
        }
    }

    private fun sendEvent(recommenderType: RecommenderType, activityId: Int) {
        // An activityId of 0 sends nothing. For Default, the return inside the when leaves the
        // method without an event, after the recommender params have already been fetched.
        if (activityId != 0) {
            val params = interactor.getRecommenderParams(activityId)
            val typeInfo = when (recommenderType) {
                RecommenderType.Default -> return
                RecommenderType.TaskCancel -> RemoteScreenType.BOTTOM_SHEET_RECOMMEND_TASK_CANCEL
                RecommenderType.TaskCancelExe -> RemoteScreenType.BOTTOM_SHEET_RECOMMEND_TASK_CANCEL_EXECUTOR
                RecommenderType.TaskError -> RemoteScreenType.BOTTOM_SHEET_RECOMMEND_TASK_ERROR
                RecommenderType.Overbooking -> RemoteScreenType.BOTTOM_SHEET_RECOMMEND_OVERBOOKING
            }
            analytics.uiEvent(screenType = typeInfo, eventType = EventType.Show, params = params)
        }
    }

    companion object
}
