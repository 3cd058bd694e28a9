package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.EmptyVacancyCardState
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupDeletedVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupPendingVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupRespondedVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupTakenVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupUnauthorizedVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupVacancy
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupVacancySnackbar
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.SetupVacancySnackbarTaken
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowPassportlessSheet
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowVacancyInfoDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowVacancySheet
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.ShowVacancyShimmerLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardHideLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardShowError
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardShowLoader
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.viewmodel.VacancyCardShowRegistration
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.EmptyOfferCardState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.HideSuggestedVacancies
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardHideLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardSetupScreen
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardSetupState
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardShowError
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardShowLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.OfferCardShowRegistration
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupDeletedOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupDocumentOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupFavorite
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupLoadingBottom
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupLoadingBottomShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOfferEmptyShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOfferEmptyTakenShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupOfferUpdated
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupPassportlessOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupPendingOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupShifts
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupSnackbar
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupSnackbarTaken
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupSuggestedVacancies
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupTakenOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.SetupUnauthorizedOffer
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowAcceptSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowDateLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowInfoDialog
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowOfflineSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowPriceSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowReloadLoader
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowSheet
import com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel.ShowShimmerLoader
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardState
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import timber.log.Timber

/**
 * Turns vacancy-card and offer-card view-model states into calls on the screen holders and on the
 * loaders, sheets and messages of BaseSheetActivity.
 */
class MainActivity : BaseSheetActivity() {

    /**
     * Each Setup state stores the item (except Deleted), the status text and the card state, then
     * rebuilds the card. Loader, message and sheet states only touch shared UI.
     */
    private fun observeVacancyCardState() {
        // LiveData bound to this activity's lifecycle delivers states only while it is started and
        // drops the observer when it is destroyed, so no manual unsubscribe is needed.
        vacancyCardViewModel.state.observe(this) { state ->
            when (state) {
                is VacancyCardShowLoader -> showLoader()
                is VacancyCardHideLoader -> hideLoader()
                is ShowVacancyShimmerLoader -> {
                    // Shimmer only switches the card to Loading. The blocking loader is separate
                    // and is left untouched.
                    vacancyViewModelScreen.setState(VacancyCardState.Loading)
                }

                is SetupVacancy -> {
                    vacancyViewModelScreen.setItem(state.item)
                    vacancyViewModelScreen.setState(VacancyCardState.Active)
                    vacancyViewModelScreen.setStateText(state.state)
                    // This runs last in every vacancy Setup branch, after item, text and state are
                    // set, so anything it reads from vacancyViewModelScreen sees this event's
                    // values. Offer branches have no such call.
                    setupVacancyCardData()
                }

                is SetupDeletedVacancy -> {
                    // Deleted is the only vacancy branch that leaves setItem uncalled, so the card
                    // keeps whatever item the previous Setup event stored and only its text and
                    // state change.
                    vacancyViewModelScreen.setStateText(state.state)
                    vacancyViewModelScreen.setState(VacancyCardState.Deleted)
                    setupVacancyCardData()
                }

                is SetupTakenVacancy -> {
                    vacancyViewModelScreen.setItem(state.item)
                    vacancyViewModelScreen.setStateText(state.state)
                    vacancyViewModelScreen.setState(VacancyCardState.Taken)
                    setupVacancyCardData()
                }

                is SetupUnauthorizedVacancy -> {
                    vacancyViewModelScreen.setItem(state.item)
                    vacancyViewModelScreen.setStateText(state.state)
                    vacancyViewModelScreen.setState(VacancyCardState.Unauthorized)
                    setupVacancyCardData()
                }

                is SetupPendingVacancy -> {
                    vacancyViewModelScreen.setItem(state.item)
                    vacancyViewModelScreen.setStateText(state.state)
                    vacancyViewModelScreen.setState(VacancyCardState.Pending)
                    setupVacancyCardData()
                }

                is SetupRespondedVacancy -> {
                    vacancyViewModelScreen.setItem(state.item)
                    vacancyViewModelScreen.setStateText(state.state)
                    vacancyViewModelScreen.setState(VacancyCardState.Responded)
                    setupVacancyCardData()
                }

                is VacancyCardShowError -> {
                    showError(state.message)
                }

                is SetupVacancySnackbarTaken -> {
                    setupVacancySnackbarTaken(state.message)
                }

                is SetupVacancySnackbar -> {
                    // The same message goes to the success or error style depending on isSuccess.
                    if (state.isSuccess) showSuccessMessage(state.message)
                    else showErrorMessage(state.message)
                }

                is VacancyCardShowRegistration -> {
                    // Registration and ShowVacancySheet open the same sheet with the same title
                    // state.
                    showSheet(item = state.item, state = SheetState.DefaultTitle)
                }

                is ShowVacancyInfoDialog -> {
                    // isVacancy marks the dialog as coming from the vacancy card. The offer card's
                    // dialog leaves it out and gets the default.
                    showInfoDialog(
                        info = state.message,
                        isVacancy = true,
                        action = state.action
                    )
                }

                is ShowVacancySheet -> {
                    showSheet(item = state.item, state = SheetState.DefaultTitle)
                }

                is ShowPassportlessSheet -> {
                    // Passportless users get the sheet opened at the name-input step instead of
                    // the default title.
                    showSheet(
                        item = state.item,
                        state = SheetState.PassportlessNameInput
                    )
                }

                is EmptyVacancyCardState -> {
                    // The empty state changes no UI and is only logged at debug level.
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    /**
     * Offer states either update offerViewModelScreen fields (item, text, state, shifts,
     * suggestions, favourite, bottom loaders) or open shared UI such as sheets, dialogs and
     * loaders.
     */
    private fun observeOfferCardState() {
        // LiveData bound to this activity's lifecycle delivers states only while it is started and
        // drops the observer when it is destroyed, so no manual unsubscribe is needed.
        offerViewModel.state.observe(this) { state ->
            when (state) {
                is OfferCardShowLoader -> showLoader()
                is OfferCardHideLoader -> hideLoader()
                is OfferCardShowError -> showError(state.message)
                is ShowShimmerLoader -> {
                    // Shimmer only switches the card to Loading. The blocking loader is separate
                    // and is left untouched.
                    offerViewModelScreen.setState(OfferCardState.Loading)
                }

                is OfferCardShowRegistration -> {
                    // The view model is told about registration before the sheet opens, so its
                    // side of the flow has started by the time the user sees the sheet.
                    offerViewModel.openRegistrationScreen()
                    showSheet(item = state.item, state = SheetState.DefaultTitle)
                }

                is HideSuggestedVacancies -> {
                    // Hiding suggestions is done by clearing the list. An empty list is the hidden
                    // state; there is no separate visibility flag.
                    offerViewModelScreen.setMoreTasks(emptyList())
                }

                is SetupSuggestedVacancies -> {
                    offerViewModelScreen.setMoreTasks(state.vacancies)
                }

                is SetupLoadingBottom -> {
                    offerViewModelScreen.setLoadingBottom(state.loadingBottom)
                }

                is SetupLoadingBottomShifts -> {
                    offerViewModelScreen.setLoadingBottomShifts(state.loadingBottom)
                }

                is SetupOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Active)
                }

                is SetupOfferUpdated -> {
                    // An updated offer passes the shifts state along with the item, unlike
                    // SetupOffer, which replaces only the item.
                    offerViewModelScreen.setItemUpdated(state.item, state.shiftsState)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Active)
                }

                is SetupDeletedOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Deleted)
                }

                is SetupTakenOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Taken)
                }

                is SetupOfferEmptyShifts -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.EmptyShifts)
                }

                is SetupOfferEmptyTakenShifts -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.EmptyShiftsTaken)
                }

                is SetupUnauthorizedOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Unauthorized)
                }

                is SetupPassportlessOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Passportless)
                }

                is SetupPendingOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Pending)
                }

                is SetupDocumentOffer -> {
                    offerViewModelScreen.setItem(state.item)
                    offerViewModelScreen.setStateText(state.state)
                    offerViewModelScreen.setState(OfferCardState.Document)
                }

                is SetupSnackbarTaken -> {
                    setupSnackbarTaken(state.message)
                }

                is SetupSnackbar -> {
                    // The same message goes to the success or error style depending on isSuccess.
                    if (state.isSuccess) showSuccessMessage(state.message)
                    else showErrorMessage(state.message)
                }

                is EmptyOfferCardState -> {
                    // The empty state changes no UI and is only logged at debug level.
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }

                is OfferCardSetupScreen -> {
                    offerViewModelScreen.setItemScreen(state.item)
                }

                is OfferCardSetupState -> {
                    offerViewModelScreen.setStateShifts(state.state)
                }

                is SetupShifts -> {
                    // Shifts come with an offset and a completed flag, so the holder receives each
                    // page's position and whether more remain along with the list.
                    offerViewModelScreen.setShifts(state.shifts, state.offset, state.completed)
                }

                is ShowPriceSheet -> {
                    showPriceSheet(item = state.item)
                }

                is ShowInfoDialog -> {
                    showInfoDialog(
                        info = state.message,
                        action = state.action
                    )
                }

                is ShowReloadLoader -> {
                    // This goes to offersViewModelScreen, a different holder from the
                    // offerViewModelScreen used by every other branch here.
                    offersViewModelScreen.setLoadingTop(state.show)
                }

                is SetupFavorite -> {
                    // Only the favourite flag changes; item and card state stay as they are.
                    offerViewModelScreen.setItemFavorite(state.isFavorite)
                }

                is ShowDateLoader -> {
                    // The date loader reuses the activity-wide loader, so it shares the overlay
                    // driven by OfferCardShowLoader and OfferCardHideLoader. Whichever event
                    // arrives last decides whether it shows.
                    if (state.show) showLoader() else hideLoader()
                }

                is ShowAcceptSheet -> {
                    showAcceptSheet(item = state.item)
                }

                is ShowOfflineSheet -> {
                    // Offline and generic sheets both leave out the state argument, so they open
                    // with showSheet's default state, not DefaultTitle.
                    showSheet(item = state.item)
                }

                is ShowSheet -> {
                    showSheet(item = state.item)
                }
            }
        }
    }
}
