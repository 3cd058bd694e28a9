/*
 * Runs a vacancy card screen and posts each step as a VacancyCardViewModelState on a LiveData that
 * the view observes. Loading starts location updates and works out where distance is measured
 * from. It then fetches the vacancy and turns the returned status into the matching setup state.
 * The last loaded item is kept in vacancy, and both apply flows depend on it. When the interactor
 * asks for a name, applying switches to a name-input sheet. Navigation and analytics calls are
 * passed on to the interactor and the tracker, with the loader shown and hidden around coroutine
 * work.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyError
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyNeedNameInput
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyPending
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyResponded
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancySuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyTaken
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain.VacancyUnauthorized
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.provider.VacancyCardStringProvider
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectSuccess
import com.seldevex.dap.mobile.network.entity.DistanceFrom
import com.seldevex.dap.mobile.network.entity.NetworkDistanceFromData
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem
import javax.inject.Inject
import kotlinx.coroutines.launch

class VacancyCardViewModel @Inject constructor(
    private val interactor: IVacancyCardInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: VacancyCardStringProvider,
) : BaseViewModel() {

    /**
     * The getter reads mutableState on each access, so declaring the backing field further down
     * causes no init-order problem.
     */
    val state: LiveData<VacancyCardViewModelState>
        get() = mutableState

    /**
     * This is not cached; each read asks the interactor again.
     */
    val textItem: VacancyCardTextItem get() = interactor.getTextItem()

    private val mutableState = MutableLiveData<VacancyCardViewModelState>()
    /**
     * Holds the item from the last load or successful apply. It is null until reloadVacancy gets a
     * status that carries an item, and the apply flows can't proceed without it.
     */
    private var vacancy: VacancyCardItem? = null
    /**
     * Together with vacancyId, this gates the filtered-sheet analytics event, which is sent only
     * when both are above zero.
     */
    private var filterId: Int = 0
    private var vacancyId: Int = 0
    private var sourceType: OfferSourceType = OfferSourceType.Marketplace

    // --- Public Actions ---

    fun loadVacancy(id: Long) {
        // Set synchronously before the coroutine starts, so the shimmer appears at once.
        mutableState.value = ShowVacancyShimmerLoader
        viewModelScope.launch {
            interactor.startLocationUpdates()
            // Passing routBack means that dismissing a load error dialog closes the screen.
            reloadVacancy(id, ::routBack)
        }
    }

    /**
     * The vacancyId parameter shadows the Int field of the same name, so the Long argument is the
     * one sent to the interactor.
     */
    fun applyToVacancy(vacancyId: Long) {
        mutableState.value = VacancyCardShowLoader
        viewModelScope.launch {
            // If no vacancy has been loaded, result is null and the else branch just hides the
            // loader.
            val result = vacancy?.let { interactor.applyToVacancy(vacancyId, it) }
            when (result) {
                is VacancyResponded -> {
                    mutableState.value = VacancyCardHideLoader
                    // The Apply analytics event is recorded only on a successful response.
                    sendVacancyParams(EventType.Apply)
                    vacancy = result.item
                    mutableState.value = SetupRespondedVacancy(result.item, stringProvider.getRespondedState())
                    showAppliedSheet(vacancyId)
                }
                is VacancyError -> {
                    // A blank server message is replaced with the generic offer error text.
                    val message = result.message.ifEmpty { stringProvider.errorOffer() }
                    // The loader stays visible until the user dismisses the dialog and this
                    // callback runs.
                    mutableState.value = ShowVacancyInfoDialog(message) {
                        mutableState.value = VacancyCardHideLoader
                    }
                }
                is VacancyNeedNameInput -> {
                    val (savedFirst, savedLast) = interactor.getSavedResponderName()
                    mutableState.value = VacancyCardHideLoader
                    mutableState.value = ShowPassportlessSheet(
                        stringProvider.passportlessSheet(result.item.id, savedFirst ?: "", savedLast ?: ""),
                    )
                    // Resetting to an empty state after the sheet means an observer that
                    // subscribes again gets this value instead of the sheet, because LiveData
                    // replays only the latest value.
                    mutableState.value = EmptyVacancyCardState
                }
                else -> mutableState.value = VacancyCardHideLoader
            }
        }
    }

    fun applyToVacancyWithName(vacancyId: Long, firstName: String, lastName: String) {
        mutableState.value = VacancyCardShowLoader
        viewModelScope.launch {
            // The name flow also needs a loaded vacancy. Without one, it shows the generic error
            // and stops before calling the interactor.
            val loadedVacancy = vacancy ?: run {
                mutableState.value = VacancyCardHideLoader
                mutableState.value = ShowVacancyInfoDialog(stringProvider.errorOffer()) {
                    mutableState.value = VacancyCardHideLoader
                }
                return@launch
            }
            // The names the user entered go with the stored vacancy, not a refetched one.
            val result = interactor.applyToVacancyWithName(vacancyId, loadedVacancy, firstName, lastName)
            when (result) {
                is VacancyResponded -> {
                    mutableState.value = VacancyCardHideLoader
                    vacancy = result.item
                    mutableState.value = SetupRespondedVacancy(result.item, stringProvider.getRespondedState())
                    showAppliedSheet(vacancyId)
                }
                is VacancyError -> {
                    val message = result.message.ifEmpty { stringProvider.errorOffer() }
                    mutableState.value = ShowVacancyInfoDialog(message) {
                        mutableState.value = VacancyCardHideLoader
                    }
                }
                is VacancyNeedNameInput -> {
                    // Saved names pre-fill the sheet again, and a null part becomes an empty
                    // string.
                    val (savedFirst, savedLast) = interactor.getSavedResponderName()
                    mutableState.value = VacancyCardHideLoader
                    mutableState.value = ShowPassportlessSheet(
                        stringProvider.passportlessSheet(result.item.id, savedFirst ?: "", savedLast ?: ""),
                    )
                    mutableState.value = EmptyVacancyCardState
                }
                else -> Unit
            }
        }
    }

    fun shareVacancy(vacancyId: String) {
        interactor.shareVacancy(vacancyId)
    }

    fun navigateBack() {
        // The screen-level Back event is sent first, then the filtered-sheet event if there is a
        // filter context, and only then does the screen navigate away.
        val type = RemoteScreenType.AVAILABLE_TASKS_TASK_CARD
        analytics.uiEvent(type, EventType.Back)
        sendFilteredTaskParams(EventType.Back)
        routBack()
    }

    fun navigateRegistration() {
        analytics.uiEvent(RemoteScreenType.REGISTRATION_CTA_SCREEN, EventType.Button)
        interactor.goToRegistration()
    }

    fun navigateMap(latitude: Double, longitude: Double, place: String) {
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.AddressButton)
        interactor.goToMap(latitude, longitude, place)
    }

    /**
     * New users are sent to registration and the given action never runs. Everyone else gets the
     * action once the loader is hidden.
     */
    fun checkRegistration(action: () -> Unit) {
        viewModelScope.launch {
            mutableState.value = VacancyCardShowLoader
            if (interactor.isNewUser()) {
                mutableState.value = VacancyCardHideLoader
                navigateRegistration()
            } else {
                mutableState.value = VacancyCardHideLoader
                action()
            }
        }
    }

    fun navigatePassportPending() {
        // The offer and agreement URLs are fetched from the interactor and combined into one
        // tutorial payload.
        openTutorial { offerta, agreement ->
            interactor.goToTutorial(stringProvider.getPassportTutorial(offerta, agreement))
        }
    }

    fun navigateSupport() = interactor.goToSupport()

    fun navigateCopyLink(link: String) = interactor.goToCopyLink(link)

    fun tapCopyTaskId(id: Int) {
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.CopyButton)
        interactor.goToCopyTaskId(id)
    }

    fun navigateToMap(intent: Intent, name: String) {
        // The chosen map app's name goes into the analytics parameters before the intent is handed
        // over.
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.AddressDialog, interactor.getMapParams(name))
        interactor.goToMap(intent)
    }

    fun navigateToDefaultMap(intent: Intent) {
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.AddressDialog, interactor.getDefaultMapParams())
        interactor.goToMap(intent)
    }

    fun cancelMap() {
        analytics.uiEvent(RemoteScreenType.AVAILABLE_TASKS_TASK_CARD, EventType.AddressDialog, interactor.getCancelMapParams())
    }

    /**
     * The event is logged under the first-take bottom sheet screen, with parameters built from the
     * given id.
     */
    fun sendDoubleCheckEvent(eventType: EventType, id: Int) {
        analytics.uiEvent(
            RemoteScreenType.BOTTOM_SHEET_TASK_FIRST_TAKE,
            eventType,
            interactor.getDoubleCheckParams(id),
        )
    }

    // --- Analytics ---

    fun sendVacancyParams(eventType: EventType) {
        // The parameters come from the interactor, so this method adds no vacancy data itself.
        analytics.uiEvent(RemoteScreenType.VACANCY_CARD, eventType, interactor.getVacancyCardParams())
    }

    private fun sendFilteredTaskParams(eventType: EventType) {
        // For example, filterId 0 with vacancyId 12 sends nothing.
        if (filterId > 0 && vacancyId > 0) {
            analytics.uiEvent(
                RemoteScreenType.MARKETPLACE_FILTERED_SHEET_TASK,
                eventType,
                interactor.getTaskMapParams(vacancyId, filterId),
            )
        }
    }

    // --- Private Helpers ---

    private fun showAppliedSheet(vacancyId: Long) {
        // The applied sheet is posted right after the responded setup, so the card shows its new
        // state under the sheet.
        mutableState.value = ShowVacancySheet(stringProvider.vacancyAppliedSheet(vacancyId))
    }

    private fun openTutorial(action: (String, String) -> Unit) {
        // Both URLs are read before the action runs, and they are passed in offer, agreement
        // order.
        action(interactor.getOffertaUrl(), interactor.getAgreementUrl())
    }

    private fun routBack() {
        // The state is cleared before leaving, so a stale card or dialog is not replayed if the
        // view observes again.
        mutableState.value = EmptyVacancyCardState
        interactor.goBack()
    }

    /**
     * This starts its own coroutine. The caller's launch finishes right after starting location
     * updates and does not wait for the vacancy to load.
     */
    private fun reloadVacancy(id: Long, action: () -> Unit) {
        viewModelScope.launch {
            // Without a known position the distance is measured from (0, 0)
            val location = when (val state = interactor.getDistanceData()) {
                is AddressSelectSuccess -> {
                    val lat = state.item.latitude
                    val lon = state.item.longitude
                    // Both coordinates must be present. For example, latitude set with longitude
                    // null falls back to the (0, 0) origin below.
                    if (lat != null && lon != null) {
                        NetworkDistanceFromData(DistanceFrom(lat.toDouble(), lon.toDouble()))
                    } else null
                }
                else -> null
            } ?: NetworkDistanceFromData(DistanceFrom(0.0, 0.0))

            // Every non-error status stores its item and pairs it with the string set for that
            // status. Error is the only branch that leaves vacancy unchanged.
            when (val state = interactor.getVacancy(id, location)) {
                is VacancySuccess -> {
                    vacancy = state.item
                    mutableState.value = SetupVacancy(state.item, stringProvider.getActiveState())
                }
                is VacancyResponded -> {
                    vacancy = state.item
                    mutableState.value = SetupRespondedVacancy(state.item, stringProvider.getRespondedState())
                }
                is VacancyTaken -> {
                    vacancy = state.item
                    mutableState.value = SetupTakenVacancy(state.item, stringProvider.getTakenState())
                }
                is VacancyUnauthorized -> {
                    vacancy = state.item
                    mutableState.value = SetupUnauthorizedVacancy(state.item, stringProvider.getUnauthorizedState())
                }
                is VacancyPending -> {
                    vacancy = state.item
                    mutableState.value = SetupPendingVacancy(state.item, stringProvider.getPendingState())
                }
                is VacancyNeedNameInput -> {
                    vacancy = state.item
                    val (savedFirst, savedLast) = interactor.getSavedResponderName()
                    // The loader is hidden, the name sheet is shown, and the state is then reset
                    // to empty, the same sequence used in the apply flows.
                    mutableState.value = VacancyCardHideLoader
                    mutableState.value = ShowPassportlessSheet(
                        stringProvider.passportlessSheet(state.item.id, savedFirst ?: "", savedLast ?: ""),
                    )
                    mutableState.value = EmptyVacancyCardState
                }
                is VacancyError -> {
                    val message = state.message.ifEmpty { stringProvider.errorOffer() }
                    // What happens on dismissal is set by the caller. From loadVacancy it closes
                    // the screen.
                    mutableState.value = ShowVacancyInfoDialog(message) {
                        action()
                    }
                }
            }
        }
    }

}
