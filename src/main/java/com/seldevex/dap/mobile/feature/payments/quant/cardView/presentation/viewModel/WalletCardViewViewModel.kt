/*
 * Drives the wallet card-details screen. It checks and saves a card, deletes it, withdraws listed
 * transactions to it, and reports each step as a WalletCardViewViewModelState on a LiveData. setup
 * stores cardState and sheetState, which later calls reuse, and maps them to a view state, so the
 * screen should call it before navigateBack or transfer rely on them. The save, delete and
 * withdraw calls run in viewModelScope coroutines and post ShowCardViewLoader first. Button, back,
 * dialog and snackbar actions also send analytics events for the card-details screens.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.ICardViewNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddCheckEmptyState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddCheckErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddCheckSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDeleteErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardDeleteSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardEmptyState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.stringProvider.CardViewStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

import java.time.YearMonth

import timber.log.Timber
import javax.inject.Inject

class WalletCardViewViewModel @Inject constructor(
    private val interactor: ICardViewInteractor,
    private val interactorNavigation: ICardViewNavigationInteractor,
    private val stringProvider: CardViewStringProvider,
    private val analytics: IAnalyticsTrackerInteractor
): BaseViewModel() {
    /**
     * Only this class writes the state, and the screen reads it through state. Values are assigned
     * with setValue, so writes must happen on the main thread, which holds for viewModelScope's
     * default main dispatcher.
     */
    private val stateData = MutableLiveData<WalletCardViewViewModelState>()
    val state: LiveData<WalletCardViewViewModelState>
        get() = stateData

    /**
     * Stays CardEmpty until setup runs. The three-argument navigateBack reads it to choose between
     * going back and returning to the card view.
     */
    private var cardState: CardViewItemState = CardViewItemState.CardEmpty
    /**
     * Defaults to WalletRequestAll. Internal setup calls pass it on unchanged, and a successful
     * withdrawal uses it to build the request sheet.
     */
    private var sheetState: SheetType = SheetType.WalletRequestAll

    /**
     * Asks the interactor on every read rather than caching the flag.
     */
    val isAutofill: Boolean
        get() = interactor.isAutofillFeature()

    val isCardNameNumber: Boolean
        get() = interactor.isCardNameNumberFeature()

    /**
     * With no argument the screen item is built for a sum of 0.0.
     */
    fun getScreenItem(sum: Double = 0.0) = stringProvider.screenItem(sum)
    fun openScreen() {
        analytics.uiEvent(
            screenType = RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS,
            eventType = EventType.Show
        )
    }

    /**
     * Chooses the view state from cardState and whether cardView is present. For example, Card
     * with a null cardView gives ShowEmptyCardView, and CardEmpty gives ShowEmptyCardView even
     * when a cardView is passed.
     */
    fun setup(
        cardState: CardViewItemState,
        sheetState: SheetType,
        cardView: CardViewItem? = null
    ) {
        this.cardState = cardState
        this.sheetState = sheetState
        stateData.value = when(cardState) {
            CardViewItemState.Card -> when(cardView != null) {
                true -> WalletCardViewViewModelState.ShowCardView(cardView)
                false -> WalletCardViewViewModelState.ShowEmptyCardView
            }
            CardViewItemState.CardDelete -> when(cardView != null) {
                true -> WalletCardViewViewModelState.ShowCardViewDelete(cardView)
                false -> WalletCardViewViewModelState.ShowEmptyCardView
            }
            else -> WalletCardViewViewModelState.ShowEmptyCardView
        }
    }

    /**
     * Validates synchronously and starts the save only when the input is valid. On a validation
     * error the snackbar event is logged first and no loader is posted.
     */
    fun saveCard(
        name: String,
        number: String,
        date: String,
        fromMain: Boolean
    ) {
        analytics.uiEvent(
            screenType = RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS,
            eventType = EventType.Button
        )
        // Arguments go in as number, date, name. On success the call resolves to the private
        // overload, whose parameters are name, YearMonth expiration, number and fromMain, so the
        // order changes between the two.
        when(val state = interactor.checkCardState(number, date, name)) {
            is CardErrorState -> {
                navigateError()
                stateData.value = WalletCardViewViewModelState.ShowCardValidationError(state.errors)
            }
            is CardEmptyState -> {
                navigateError()
                stateData.value = WalletCardViewViewModelState.ShowEmptyError(state.errors)
            }
            is CardSuccessState -> saveCard(name, state.expiration, state.number, fromMain)
        }
    }

    /**
     * For example, with sum 10.0 while cardState is CardDelete, the screen switches back to the
     * plain card view and neither logs Back nor navigates. With sum 0.0, or any other cardState,
     * it logs Back and pops the given controller.
     */
    fun navigateBack(sum: Double, cardView: CardViewItem, hostController: NavHostController) {
        if (sum > 0 && cardState == CardViewItemState.CardDelete)
            setup(
                cardState = CardViewItemState.Card,
                sheetState = sheetState,
                cardView = cardView
            )
        else {
            analytics.uiEvent(
                screenType = RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS,
                eventType = EventType.Back
            )
            interactorNavigation.goBack(hostController)
        }
    }

    /**
     * This overload navigates back without a controller, after logging the same Back event.
     */
    fun navigateBack() {
        analytics.uiEvent(
            screenType = RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS,
            eventType = EventType.Back
        )
        interactorNavigation.goBack()
    }
    /**
     * Returns to the wallet through the given controller and logs no analytics event.
     */
    fun navigateBack(hostController: NavHostController) = interactorNavigation.goBackWallet(hostController)
    /**
     * Only opens the confirmation dialog. The card is deleted later, when acceptDeleteCard runs.
     */
    fun navigateDelete(cardView: CardViewItem) {
        analytics.uiEvent(
            screenType = RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS,
            eventType = EventType.DeleteButton
        )
        stateData.value = WalletCardViewViewModelState.ShowCardDeleteDialog(stringProvider.deleteDialog(cardView, DialogType.DeleteCardWallet))
    }
    /**
     * Withdraws the given transactions to the card identified by its token.
     */
    fun navigateTransfer(hostController: NavHostController, transactions: List<Int>, cardView: CardViewItem) = transfer(cardView.token, transactions, hostController)
    /**
     * Logs the dialog event with accept set to false and posts no new state.
     */
    fun cancelDeleteCard() {
        analytics.uiEvent(
            screenType = RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS_DELETE_DIALOG,
            eventType = EventType.Show,
            params = interactor.getDialogParams(accept = false)
        )
    }

    fun acceptDeleteCard(cardView: CardViewItem) {
        analytics.uiEvent(
            screenType = RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS_DELETE_DIALOG,
            eventType = EventType.Show,
            params = interactor.getDialogParams(accept = true)
        )
        viewModelScope.launch {
            stateData.value = WalletCardViewViewModelState.ShowCardViewLoader
            // The error branch posts ShowCardViewError without a HideCardViewLoader. On success
            // the loader is hidden, and setup resets the screen to the empty card view while
            // keeping the current sheetState.
            when(val state = interactor.deleteCard(cardView)) {
                is CardDeleteErrorState ->
                    stateData.value = WalletCardViewViewModelState.ShowCardViewError(state.message)
                CardDeleteSuccessState -> {
                    stateData.value = WalletCardViewViewModelState.HideCardViewLoader
                    setup(
                        cardState = CardViewItemState.CardEmpty,
                        sheetState = sheetState
                    )
                }
            }
        }
    }

    /**
     * Logs only the Snackbar analytics event. The caller posts the error state right after it.
     */
    private fun navigateError() {
        analytics.uiEvent(
            screenType = RemoteScreenType.PROFILE_PAYMENTS_CARD_DETAILS,
            eventType = EventType.Snackbar
        )
    }

    /**
     * Runs addCardCheck on the already parsed expiration. Every branch hides the loader before
     * posting its next state.
     */
    private fun saveCard(name: String, expDate: YearMonth, number: String, fromMain: Boolean) {
        viewModelScope.launch {
            stateData.value = WalletCardViewViewModelState.ShowCardViewLoader
            when(val state = interactor.addCardCheck(number, expDate, name)) {
                is CardAddCheckErrorState -> {
                    // The two states are set back to back, and setValue delivers each one to
                    // active observers in turn. The loader is therefore hidden before the error
                    // appears.
                    stateData.value = WalletCardViewViewModelState.HideCardViewLoader
                    stateData.value = WalletCardViewViewModelState.ShowCardViewError(state.message)
                }

                is CardAddCheckSuccessState ->  {
                    stateData.value = WalletCardViewViewModelState.HideCardViewLoader
                    // A save started from the main screen opens the card in CardDelete mode, which
                    // shows ShowCardViewDelete. Any other save shows the plain card view. From
                    // CardDelete, navigateBack with a positive sum can later switch to Card.
                    when(fromMain) {
                        true -> setup(
                            cardState = CardViewItemState.CardDelete,
                            sheetState = sheetState,
                            cardView = state.card
                        )
                        false -> setup(
                            cardState = CardViewItemState.Card,
                            sheetState = sheetState,
                            cardView = state.card
                        )
                    }
                }

                // An empty result clears the screen to the empty card view.
                CardAddCheckEmptyState -> {
                    stateData.value = WalletCardViewViewModelState.HideCardViewLoader
                    setup(
                        cardState = CardViewItemState.CardEmpty,
                        sheetState = sheetState
                    )
                }
            }
        }
    }

    /**
     * Withdraws the transactions to the card token and reports the result. On error it hides the
     * loader, shows the message and pops the controller right away.
     */
    private fun transfer(cardToken: String, transactions: List<Int>, hostController: NavHostController) {
        viewModelScope.launch {
            stateData.value = WalletCardViewViewModelState.ShowCardViewLoader
            when(val state = interactor.withdraw(transactions, cardToken)) {
                is WithdrawAsyncError -> {
                    stateData.value = WalletCardViewViewModelState.HideCardViewLoader
                    stateData.value = WalletCardViewViewModelState.ShowCardViewError(state.message)
                    interactorNavigation.goBack(hostController)
                }
                // On success it shows a request sheet built from the sheetState stored by the last
                // setup. Any other result only writes a debug log.
                WithdrawAsyncSuccess -> {
                    stateData.value = WalletCardViewViewModelState.HideCardViewLoader
                    stateData.value = WalletCardViewViewModelState.ShowSheet(stringProvider.requestItem(sheetState))
                }
                else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }
}
