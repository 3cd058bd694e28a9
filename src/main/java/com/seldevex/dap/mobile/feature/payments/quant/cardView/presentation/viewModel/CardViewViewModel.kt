/*
 * Runs the linked-card screen by publishing one CardViewViewModelState at a time through a single
 * LiveData, and most actions first log an analytics event for the card details screen. Setup
 * chooses between showing a given card and an empty form. Saving first asks the interactor to
 * validate the raw text fields. It then either publishes field errors or starts an asynchronous
 * add that shows a loader and navigates back on success. Deletion takes two steps: navigateDelete
 * publishes a confirmation dialog, and acceptDeleteCard deletes the card and resets the screen to
 * the empty form.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDeleteErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDeleteSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardEmptyState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.stringProvider.CardViewStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewScreenData
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType

import java.time.YearMonth
import javax.inject.Inject

/** Class, representing ViewModel of showing linked card info */
internal class CardViewViewModel @Inject constructor(
    private val interactor: ICardViewInteractor,
    private val interactorNavigation: ICardViewNavigationInteractor,
    private val stringProvider: CardViewStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /** Used for caching view model state */
    private val mutableState = MutableLiveData<CardViewViewModelState>()

    /** ViewModel State [CardViewViewModelState] */
    val state: LiveData<CardViewViewModelState> = mutableState

    /** Data, representing screen strings and values */
    val screenItem: CardViewScreenData
        get() = stringProvider.screenItem()

    /** Used for tracing analytics event about showing the screen */
    fun openScreen() {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS, EventType.Show)
    }

    /** Used for setup [cardView]  */
    fun setup(cardState: CardViewItemState, cardView: CardViewItem? = null) {
        // A card is shown only when both conditions hold. For example, Card with a null cardView,
        // or CardEmpty with an item, both fall through to ShowEmptyCardView.
        mutableState.value = when {
            cardState == CardViewItemState.Card && cardView != null -> ShowCardView(cardView)
            else -> ShowEmptyCardView
        }
    }

    /** Used for validating card info [name], [number], [date]
     * and showing validation errors
     * or
     * saving the card and navigating back with [hostController] */
    fun saveCard(
        hostController: NavHostController,
        name: String,
        number: String,
        date: String,
    ) {
        // The button event is logged before validation, so it is recorded even when the input is
        // rejected.
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS, EventType.Button)
        // The interactor takes number, date and name in a different order than this method's
        // parameters. On success, the parsed YearMonth expiration is passed to the private
        // overload instead of the raw date text.
        when (val state = interactor.checkCardState(number, date, name)) {
            is CardErrorState -> {
                // Both failure branches log a snackbar event and then publish a separate error
                // state, so the view can tell the two kinds of failure apart.
                navigateError()
                mutableState.value = ShowCardValidationError(state.errors)
            }
            is CardEmptyState -> {
                navigateError()
                mutableState.value = ShowEmptyError(state.errors)
            }
            is CardSuccessState -> saveCard(hostController, state.name, state.expiration, state.number)
        }
    }

    fun navigateBack(hostController: NavHostController) {
        // The back event is logged before navigation leaves the screen.
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS, EventType.Back)
        interactorNavigation.goBack(hostController)
    }

    fun navigateDelete(cardView: CardViewItem) {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS, EventType.DeleteButton)
        // Only the dialog state is published here; nothing is deleted until acceptDeleteCard is
        // called.
        val dialogItem = stringProvider.deleteDialog(cardView, DialogType.DeleteCard)
        mutableState.value = ShowCardDeleteDialog(dialogItem)
    }

    /** Used to delete linked card after confirmation */
    fun acceptDeleteCard(cardView: CardViewItem) {
        // The dialog parameters are built from true, where cancelDeleteCard passes false. The
        // event is logged before the coroutine starts, so it is recorded even if deletion fails.
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS_DELETE_DIALOG, EventType.Show, interactor.getDialogParams(true))
        viewModelScope.launch {
            // The loader is published before the suspending call. On failure it is replaced by
            // ShowCardViewError, and HideCardViewLoader is never published.
            mutableState.value = ShowCardViewLoader
            when (val state = interactor.deleteCard(cardView)) {
                is CardDeleteErrorState -> mutableState.value = ShowCardViewError(state.message)
                CardDeleteSuccessState -> {
                    // After a successful delete the loader is hidden. Setup is then called without
                    // a card, so it always takes the empty branch and publishes ShowEmptyCardView.
                    mutableState.value = HideCardViewLoader
                    setup(CardViewItemState.CardEmpty)
                }
            }
        }
    }

    fun cancelDeleteCard() {
        // This only logs the event; the published state is left unchanged.
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS_DELETE_DIALOG, EventType.Show, interactor.getDialogParams(false))
    }

    private fun navigateError() {
        // Shared by both validation-failure branches of saveCard.
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS, EventType.Snackbar)
    }

    /**
     * Reached only from the public saveCard after validation succeeds, with the date already
     * parsed as YearMonth.
     */
    private fun saveCard(
        hostController: NavHostController,
        name: String,
        date: YearMonth,
        number: String,
    ) {
        viewModelScope.launch {
            // On success the loader is hidden and navigation goes back. On failure an error state
            // replaces the loader and the screen stays open.
            mutableState.value = ShowCardViewLoader
            when (val state = interactor.addCard(number, date, name)) {
                is CardAddErrorState -> mutableState.value = ShowCardViewError(state.message)
                CardAddSuccessState -> {
                    mutableState.value = HideCardViewLoader
                    interactorNavigation.goBack(hostController)
                }
            }
        }
    }
}
