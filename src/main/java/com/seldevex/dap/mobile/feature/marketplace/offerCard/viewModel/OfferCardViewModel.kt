/*
 * Holds the offer card's screen state. openScreen records where the card came from, and loadOffer
 * and reloadOffer fetch the offer, then turn the interactor's OfferState into one setup state plus
 * the favourite flag. Paging loads suggested tasks and shifts. Everything reaches the screen
 * through one LiveData, often as several values in a row, such as loader on, result, loader off.
 * Fields such as vacancyId, currentItem, selectedShifts and isUnauthorized persist between calls,
 * so registration checks, reloads after sheets and map analytics depend on an earlier load having
 * set them.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskErrorBadRequest
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskErrorRecommender
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskErrorRecommenderBadRequest
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskSuccess
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.BannerType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardInteractor
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntityError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.MoreTasksError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.MoreTasksSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleted
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDocuments
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferEmptyShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferEmptyTakenShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferPassportless
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferPending
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSuccess
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferTaken
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferUnauthorized
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ShiftsErrorState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ShiftsListState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.provider.OfferCardStringProvider
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerOpenType
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferShiftsState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem
import javax.inject.Inject

/**
 * The offer card of the marketplace: loads the offer with its shifts and suggested tasks, takes a
 * task or a set of shifts, keeps the favourite mark and sends the card's navigation to the
 * interactor. Results reach the screen as OfferCardViewModelState values on state.
 */
class OfferCardViewModel @Inject constructor(
    private val interactor: IOfferCardInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: OfferCardStringProvider,
) : BaseViewModel() {

    /**
     * Written with .value, so every write must run on the main thread, which viewModelScope's
     * dispatcher provides. setValue delivers each intermediate state to active observers, even
     * when several are set in a row.
     */
    private val mutableState = MutableLiveData<OfferCardViewModelState>()
    val state: LiveData<OfferCardViewModelState>
        get() = mutableState

    /**
     * The last vacancy shown. Sheet and snackbar reloads reuse it, so openScreen or loadOffer must
     * run first, or those reloads ask for id 0.
     */
    private var vacancyId = 0
    /**
     * Read only for the analytics parameters of the open and map events.
     */
    private var filterId = 0
    /**
     * Where the card was opened from. Acceptance passes it on, except that a task taken from more
     * offers counts as Marketplace.
     */
    private var sourceType = OfferSourceType.Marketplace
    /**
     * Decides whether the recommender texts stay on the card and which RecommenderType
     * navigateToMarketplaceFiltered sends.
     */
    private var fromRecommender = false
    /**
     * The state of the last offer request; only the unauthorized setup reads it, to pick the guest
     * texts.
     */
    private var offerState = OfferItemState.Start
    /**
     * The offer currently shown. Each successful load and each shift update replaces it, while an
     * OfferError leaves the previous value in place, and it stays null until an offer arrives.
     */
    private var currentItem: OfferCardItem? = null
    /**
     * Recomputed in every setupOffer, so a later signed-in load clears it; checkRegistration
     * branches on it.
     */
    private var isUnauthorized = false
    /**
     * The count of suggested tasks received so far, used as the next page's offset; each loadOffer
     * resets it to 0.
     */
    private var suggestedOffset = 0
    /**
     * The shifts the user has marked; setupOffer and updateShiftsSelected build the active-state
     * texts from it.
     */
    private var selectedShifts: List<OffersCardShiftItem> = listOf()

    /**
     * Stores the context that later actions and analytics read, so it belongs before any load. It
     * then logs the Show event and sends the screen setup.
     */
    fun openScreen(vacancyId: Int, filterId: Int, sourceType: OfferSourceType, fromRecommender: Boolean) {
        this.vacancyId = vacancyId
        this.filterId = filterId
        this.sourceType = sourceType
        this.fromRecommender = fromRecommender
        analytics.uiEvent(
            RemoteScreenType.AVAILABLE_TASKS_TASK_CARD,
            EventType.Show,
            interactor.getOpenMapParams(vacancyId, filterId, sourceType)
        )
        // The recommender banner and button belong to a card opened from the recommender only.
        mutableState.value = OfferCardSetupScreen(stringProvider.screenItem().let {
            if (fromRecommender) it else it.copy(buttonRecommender = "", textRecommender = "")
        })
    }

    /**
     * A full load: the shimmer shows, setupOffer emits the offer states, and only then do
     * suggestions restart from offset 0, because both run in order in one coroutine.
     */
    fun loadOffer(vacancyId: Int, state: OfferItemState, navController: NavHostController? = null) {
        this.vacancyId = vacancyId
        offerState = state
        mutableState.value = ShowShimmerLoader
        viewModelScope.launch {
            setupOffer(interactor.getOffer(vacancyId, state))
            loadMoreSuggestVacancies(vacancyId, reset = true)
        }
    }

    /**
     * A reload uses the reload loader instead of the shimmer, does not refetch suggestions and
     * does not store vacancyId, so later actions keep the earlier id.
     */
    fun reloadOffer(vacancyId: Int, state: OfferItemState = OfferItemState.Reload) {
        offerState = state
        mutableState.value = ShowReloadLoader(true)
        viewModelScope.launch {
            val result = interactor.getOffer(vacancyId, state)
            // The loader is hidden before setupOffer, so the offer state and favourite flag are
            // the last values the screen sees.
            mutableState.value = ShowReloadLoader(false)
            setupOffer(result)
        }
    }

    /**
     * Maps each OfferState to its setup state with the matching button texts, storing the item as
     * currentItem in every case except OfferError.
     */
    private fun setupOffer(result: OfferState) {
        isUnauthorized = result is OfferUnauthorized
        mutableState.value = when (result) {
            is OfferSuccess -> {
                currentItem = result.item
                // Shifts that arrive already selected become the initial selection.
                selectedShifts = result.item.shifts.filter { it.selected }
                // Without multiple jobs the card is one shift, taken as a whole.
                SetupOffer(result.item, if (interactor.isFeatureMultipleJobs) stringProvider.getActiveState(selectedShifts)
                    else stringProvider.getButtonState())
            }
            is OfferTaken -> SetupTakenOffer(result.item.also { currentItem = it }, stringProvider.getEmptyState())
            is OfferDeleted -> SetupDeletedOffer(result.item.also { currentItem = it }, stringProvider.getEmptyState())
            is OfferDocuments -> SetupDocumentOffer(result.item.also { currentItem = it }, stringProvider.getDocumentState(result.item))
            is OfferEmptyShifts -> SetupOfferEmptyShifts(result.item.also { currentItem = it }, stringProvider.getEmptyState())
            is OfferEmptyTakenShifts -> SetupOfferEmptyTakenShifts(result.item.also { currentItem = it }, stringProvider.getEmptyState())
            is OfferPassportless -> SetupPassportlessOffer(result.item.also { currentItem = it }, stringProvider.getDocumentState(result.item))
            is OfferPending -> SetupPendingOffer(result.item.also { currentItem = it }, stringProvider.getEmptyState())
            is OfferUnauthorized -> SetupUnauthorizedOffer(result.item.also { currentItem = it }, stringProvider.getUnauthorizedState(offerState))
            is OfferError -> OfferCardShowError(result.message.ifEmpty { stringProvider.errorOffer() })
        }
        // Follows the setup state as a second emission, so the favourite toggle matches the item;
        // nothing is sent while currentItem is still null.
        currentItem?.let { mutableState.value = SetupFavorite(it.isFavorite) }
    }

    /**
     * The next-page call for the screen: the offset is kept, so suggestions continue where the
     * last page ended.
     */
    fun loadMoreSuggestVacancies(cityId: Int) = viewModelScope.launch {
        loadMoreSuggestVacancies(cityId, reset = false)
    }

    /**
     * Example with SUGGESTED_PAGE 10: the first page of 10 moves the offset from 0 to 10, and a
     * following page of 4 moves it to 14.
     */
    private suspend fun loadMoreSuggestVacancies(vacancyId: Int, reset: Boolean) {
        if (reset) suggestedOffset = 0
        mutableState.value = SetupLoadingBottom(true)
        when (val result = interactor.getSuggestedVacancies(vacancyId, suggestedOffset, SUGGESTED_PAGE)) {
            is MoreTasksSuccess -> {
                suggestedOffset += result.vacancies.size
                mutableState.value = SetupSuggestedVacancies(result.vacancies)
            }
            // A failed first page hides the block, while a failed later page keeps the suggestions
            // already shown.
            MoreTasksError -> if (reset) mutableState.value = HideSuggestedVacancies
        }
        // Reached after either result, so the bottom loader turns off.
        mutableState.value = SetupLoadingBottom(false)
    }

    fun loadShifts(vacancyId: Int, shiftForReload: Int, forEvent: Boolean = false) {
        viewModelScope.launch {
            // With shiftForReload 0 the date loader also shows; any other value only toggles the
            // bottom shifts loader.
            if (shiftForReload == 0) mutableState.value = ShowDateLoader(true)
            mutableState.value = SetupLoadingBottomShifts(true)
            // Falls back to OfferTypeState.Default before any offer has been set up.
            val typeState = currentItem?.typeState ?: com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferTypeState.Default
            when (val result = interactor.getShifts(vacancyId, shiftForReload, typeState)) {
                is ShiftsListState -> {
                    // The interactor's offset and completed flag are passed to the screen
                    // unchanged.
                    mutableState.value = SetupShifts(result.items, result.offset, result.completed)
                    if (forEvent) mutableState.value = OfferCardSetupState(OfferShiftsState.List)
                }
                is ShiftsErrorState -> mutableState.value = OfferCardShowError(result.message)
            }
            mutableState.value = SetupLoadingBottomShifts(false)
            // Turned off under the same condition that turned it on.
            if (shiftForReload == 0) mutableState.value = ShowDateLoader(false)
        }
    }

    /**
     * Recomputes the selection from the full list and lets the interactor rebuild the item for it.
     * The rebuilt item becomes currentItem, so later reads see the new selection.
     */
    fun updateShiftsSelected(item: OfferCardItem, shifts: List<OffersCardShiftItem>, state: OfferShiftsState) {
        viewModelScope.launch {
            selectedShifts = shifts.filter { it.selected }
            val updated = interactor.updateDefaultShifts(item, selectedShifts)
            currentItem = updated
            mutableState.value = SetupOfferUpdated(updated, stringProvider.getActiveState(selectedShifts), state)
        }
    }

    /**
     * Success shows a snackbar; onResult runs only when the server call does not return the
     * success value, so the caller can react to the failure.
     */
    fun setFavoriteOffer(id: Long, checked: Boolean, onResult: () -> Unit) {
        viewModelScope.launch {
            if (checked) {
                val done = interactor.setOfferFavorite(id) == OfferSetFavoriteSuccess
                if (done) mutableState.value = SetupSnackbar(stringProvider.addFavorite(), true) else onResult()
            } else {
                val done = interactor.deleteOfferFavorite(id) == OfferDeleteFavoriteSuccess
                if (done) mutableState.value = SetupSnackbar(stringProvider.deleteFavorite(), true) else onResult()
            }
        }
    }

    /**
     * A guest is sent to registration (through the deep-link flow where it is on); a signed-in user
     * gets the multiple-task sheet for several shifts, or the caller's confirm step for one.
     */
    fun checkRegistration(
        item: OfferCardItem,
        ids: List<Int>,
        result: ActivityResultLauncher<Intent>,
        onConfirm: () -> Unit,
    ) {
        // Order matters: the guest checks come first, so a guest never reaches the multiple-shift
        // sheet or onConfirm.
        when {
            isUnauthorized && interactor.isFeatureUnAuthDeeplink -> interactor.goToDeeplinkRegistration(result, item)
            isUnauthorized -> mutableState.value = OfferCardShowRegistration(stringProvider.registrationItem())
            // Example: ids [5, 6] opens the multiple-task sheet, while [5] or an empty list calls
            // onConfirm.
            ids.size > 1 -> mutableState.value = ShowSheet(stringProvider.taskTakeMultipleItem(item.offerId, ids))
            else -> onConfirm()
        }
    }

    /**
     * Analytics only: logs the registration prompt with the interactor's guest params.
     */
    fun openRegistrationScreen() =
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.Show, interactor.unAuthParams)

    fun navigateRegistration() = interactor.goToRegistration()

    fun navigateAfterDeeplink(extras: Bundle) = interactor.goBackByDeeplink(extras)

    fun sendDoubleCheckEvent(eventType: EventType, vacancyId: Int) =
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, eventType, interactor.getDoubleCheckParams(vacancyId))

    /**
     * Logs the confirm dialog as closed without taking (false); navigateToAcceptOffer logs the
     * same event with true.
     */
    fun abortNavigateToAcceptOffer() =
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.ConfirmDialog, interactor.getConfirmDialogParams(false))

    /** One task: the executor reviews it before taking it. */
    /**
     * The confirmed shift is taken; once the server holds it the review of what comes next opens. A
     * refusal the recommender handles opens the filtered marketplace, any other shows its message.
     */
    fun navigateToAcceptOffer(vacancyId: Int, fromMoreOffers: Boolean, navController: NavHostController? = null) {
        // Logged before the request starts, whatever its outcome.
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.ConfirmDialog, interactor.getConfirmDialogParams(true))
        val source = if (fromMoreOffers) OfferSourceType.Marketplace else sourceType
        viewModelScope.launch {
            mutableState.value = OfferCardShowLoader
            val result = interactor.acceptTask(vacancyId)
            // The loader is hidden before branching, so every outcome leaves it off.
            mutableState.value = OfferCardHideLoader
            when (result) {
                // With a navController the host's navigation is used; otherwise the interactor
                // routes on its own.
                AcceptTaskSuccess ->
                    if (navController != null) interactor.goToAcceptOffer(vacancyId, source, navController)
                    else interactor.goToAcceptOffer(vacancyId, source)
                AcceptTaskErrorRecommender, AcceptTaskErrorRecommenderBadRequest ->
                    interactor.routFilteredMarketplace(vacancyId, RecommenderType.TaskError)
                is AcceptTaskErrorBadRequest -> mutableState.value = OfferCardShowError(result.errorMessage)
                is AcceptTaskError -> mutableState.value = OfferCardShowError(result.errorMessage)
            }
        }
    }

    /** Several shifts of one offer are taken at once; the sheet lists what was and was not taken. */
    fun navigateToAcceptOffer(offerId: Int, vacancyIds: IntArray) {
        viewModelScope.launch {
            mutableState.value = OfferCardShowLoader
            // The connection check runs first; when offline, the loader is hidden and the offline
            // sheet is shown without sending the request.
            if (interactor.checkConnection() is CheckConnectionEntityError) {
                mutableState.value = OfferCardHideLoader
                mutableState.value = ShowOfflineSheet(stringProvider.offlineOfferSheet(offerId))
                return@launch
            }
            val result = interactor.acceptShifts(offerId, vacancyIds.toList(), true)
            mutableState.value = OfferCardHideLoader
            when (result) {
                is AcceptShiftsSuccess -> mutableState.value = ShowAcceptSheet(result.item)
                is AcceptShiftsError -> mutableState.value = ShowSheet(result.item)
            }
        }
    }

    /**
     * Closing the result sheet reloads the offer kept in vacancyId with the Reload state.
     */
    fun navigateCloseAction(item: ShiftsSheetItem) = reloadOffer(vacancyId)

    fun navigateMainAction(item: ShiftsSheetItem) = interactor.goToTasks()

    /** The additional action gives back the shifts that were taken but are not wanted. */
    fun navigateAdditionalAction(item: ShiftsSheetItem) {
        viewModelScope.launch {
            // Only the shifts listed as taken in the sheet's listSuccess are given back.
            val ids = item.listSuccess.map { it.vacancyId }
            when (interactor.cancelShifts(ids)) {
                // On success the card reloads to show the server's new state; on failure a generic
                // task error is shown.
                CancelShiftsSuccess -> reloadOffer(vacancyId)
                CancelShiftsError -> mutableState.value = OfferCardShowError(stringProvider.getErrorTask())
            }
        }
    }

    /**
     * Closing the taken snackbar reloads with the Taken state instead of Reload.
     */
    fun eventSnackbarTakenClosed() = reloadOffer(vacancyId, OfferItemState.Taken)

    fun navigateBack() = interactor.goBack()

    fun navigateBack(navController: NavHostController) = interactor.goBack(navController)

    fun navigateMap(latitude: Double, longitude: Double, address: String) {
        // Logged before navigating, using the stored vacancyId and filterId rather than arguments.
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.ButtonClick, interactor.getTaskMapParams(vacancyId, filterId))
        interactor.goToMap(latitude, longitude, address)
    }

    fun cancelMap() =
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.Close, interactor.cancelMapParams)

    fun navigateToDefaultMap(intent: Intent) {
        // The default-map choice is logged with its own params before the intent is handed on.
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.ButtonClick, interactor.defaultMapParams)
        interactor.goToMap(intent)
    }

    fun navigateToMap(intent: Intent, packageName: String) {
        // The package name of the chosen map app goes into the analytics params.
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.ButtonClick, interactor.getMapParams(packageName))
        interactor.goToMap(intent)
    }

    fun tapCopyTaskId(id: Int) = interactor.goToCopyTaskId(id)

    fun navigateToOffer(vacancyId: Int) = interactor.goToOffer(vacancyId)

    fun navigateShare(vacancyId: Int) = interactor.goToShare(vacancyId)

    fun navigateToMarketplaceFiltered() = viewModelScope.launch {
        // A card opened from the recommender sends TaskError; any other card sends Default.
        val type = if (fromRecommender) RecommenderType.TaskError else RecommenderType.Default
        interactor.routFilteredMarketplace(vacancyId, type)
    }

    internal fun navigateBanner(
        cityId: Int,
        banner: OfferCardBannerItem,
        openType: OfferBannerOpenType,
        navController: NavHostController? = null,
    ) {
        // Logged for every banner before the branch, including those that only show a sheet.
        analytics.uiEvent(
            RemoteScreenType.AVAILABLE_TASKS_TASK_CARD,
            EventType.ButtonClick,
            interactor.getBannerParams(banner.name, cityId, banner.deeplink)
        )
        // Each banner opens its own target; a tutorial goes through the host's navigation when
        // there is one. Document and other banners follow the link the server gave them.
        when (banner.state) {
            OfferBannerState.NoPassport -> interactor.goToAddPassport()
            OfferBannerState.PendingPassport ->
                stringProvider.getPassportTutorial(interactor.offertaUrl, interactor.agreementUrl).let {
                    if (navController != null) interactor.goToTutorial(it, navController) else interactor.goToTutorial(it)
                }
            OfferBannerState.PendingCategory, OfferBannerState.PendingCategorySign ->
                stringProvider.getCategoryTutorial().let {
                    if (navController != null) interactor.goToTutorial(it, navController) else interactor.goToTutorial(it)
                }
            OfferBannerState.NoCategory -> interactor.goToCategoryLink(banner.deeplink)
            // Shown as a sheet on this screen instead of navigating away.
            OfferBannerState.NoCategorySign -> mutableState.value = ShowSheet(stringProvider.signingItem(banner.deeplink))
            // The test link also carries the banner's categoryId and the given cityId.
            OfferBannerState.TestLink -> interactor.routTestLink(banner.deeplink, banner.categoryId, cityId)
            else -> goToInstructionsLink(banner.deeplink)
        }
    }

    /**
     * Delegates to the two-argument goToPassportInstructions with the interactor, inside
     * viewModelScope.
     */
    internal fun goToPassportInstructions(item: OfferCardBannerItem) =
        viewModelScope.launch { goToPassportInstructions(item, interactor) }

    /**
     * Runs in viewModelScope, so the call is cancelled together with the view model.
     */
    fun goToTaskInstructions(storyType: StoryType) = viewModelScope.launch { interactor.goToInstructions(storyType) }

    fun goToInstructionsLink(link: String) = viewModelScope.launch { interactor.goToInstructionsLink(link) }

    fun openJobPrices(link: String, prices: List<OffersCardPriceItem>) {
        // Builds the price sheet from the given prices and link; no request is made.
        mutableState.value = ShowPriceSheet(stringProvider.priceItem(prices, link))
    }

    fun navigateCalculatorLink(link: String) = interactor.goToCalculatorLink(link)

    fun navigateCategoryLink(link: String) = interactor.goToCategoryLink(link)

    fun navigateCopyLink(link: String) = interactor.goToCopyLink(link)

    fun navigatePhone() = interactor.goToPhone()

    fun navigateSupport() = interactor.goToSupport()

    fun navigateTelegram() = interactor.goToTelegram()

    private companion object {
        // The page size asked for in each suggested-tasks request, and the step the offset grows
        // by on a full page.
        const val SUGGESTED_PAGE = 10
    }
}
