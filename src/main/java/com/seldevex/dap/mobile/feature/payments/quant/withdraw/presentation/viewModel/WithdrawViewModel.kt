/*
 * Runs the withdrawal card-selection screen: loadCards stores the transaction ids and fetches a
 * card, publishing loader, card and error states through a single LiveData. navigateNext then uses
 * that stored card and those ids, either calling withdraw directly when the async feature is on or
 * navigating to a transfer-availability check. loadCards must therefore run before navigateNext,
 * or the ids stay empty and the card id falls back to an empty string. Each user action also sends
 * an analytics event for the card-selection screen, and a processing flag ignores repeated "next"
 * taps.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.IWithdrawNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsEmptyState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsErrorState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.CardsSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncError
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawAsyncSuccess
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawErrorState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawLimitErrorState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.domain.entity.WithdrawSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.stringProvider.WithdrawStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.WithdrawScreenData

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import javax.inject.Inject

internal class WithdrawViewModel @Inject constructor(
    private val interactor: IWithdrawInteractor,
    private val interactorNavigation: IWithdrawNavigationInteractor,
    private val stringProvider: WithdrawStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * Set only when getCards returns CardsSuccessState; it stays null on empty or error results.
     */
    private var card: CardData? = null
    /**
     * Empty until loadCards replaces it; navigateNext forwards this list as is.
     */
    private var transactions: List<Int> = listOf()
    private var sum: Double = 0.0

    /**
     * Read-only view of mutableState; its value stays null until loadCards emits its first state.
     */
    val state: LiveData<WithdrawViewModelState?>
        get() = mutableState
    private val mutableState = MutableLiveData<WithdrawViewModelState?>()

    fun getScreenItem(availableSum: Float): WithdrawScreenData {
        return stringProvider.getScreenItem(availableSum)
    }

    fun openScreen() {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_SELECTION, EventType.Show)
    }

    fun loadCards(transactions: List<Int>, sum: Double) {
        this.transactions = transactions
        this.sum = sum
        launch(viewModelScope) {
            // The loader is always shown first, and every result branch hides it before publishing
            // the outcome.
            mutableState.value = ShowWithdrawLoader
            when(val result = interactor.getCards()) {
                is CardsEmptyState -> {
                    mutableState.value = HideWithdrawLoader
                    mutableState.value = ShowEmptyCard
                }
                is CardsErrorState -> {
                    // The order matters: observers get the loader hidden, then the empty-card
                    // placeholder, then the error message on top of it.
                    mutableState.value = HideWithdrawLoader
                    mutableState.value = ShowEmptyCard
                    mutableState.value = ShowCardError(result.message)
                }
                is CardsSuccessState -> {
                    mutableState.value = HideWithdrawLoader
                    // The card is stored before ShowCard is emitted, so a "next" tap made once the
                    // card is visible uses this card's uuid.
                    card = result.item
                    mutableState.value = ShowCard(result.itemView)
                }
            }
        }
    }


    fun navigateBack(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_SELECTION, EventType.Back)
        interactorNavigation.goBack(hostController)
    }

    fun navigateBackTransfer(hostController: NavHostController) {
        interactorNavigation.goBackTransfer(hostController)
    }

    /**
     * Used when no card is shown; it sends the same CardButton event as navigateCard but passes no
     * card item.
     */
    fun navigateEmptyCard(hostController: NavHostController, state: CardViewItemState) {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_SELECTION, EventType.CardButton)
        interactorNavigation.goCard(hostController, state)
    }

    fun navigateCard(hostController: NavHostController, state: CardViewItemState, card: CardViewItem) {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_SELECTION, EventType.CardButton)
        interactorNavigation.goCard(hostController, state, card)
    }

    /**
     * Only records the button and snackbar analytics events; it does not navigate.
     */
    fun navigateNextError() {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_SELECTION, EventType.Button)
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_SELECTION, EventType.Snackbar)
    }

    // Blocks repeated "next" taps; cleared two seconds after the attempt completes
    internal var transactionProcessing = false

    private var transferJob: Job? = null

    /**
     * The button event is logged on every tap, even when the tap is ignored because a transfer is
     * already processing.
     */
    fun navigateNext(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_CARD_SELECTION, EventType.Button)
        launch(viewModelScope) {
            // The check runs inside the coroutine. An ignored tap ends at once, but its completion
            // handler still schedules another reset. For example, a first tap at 0 s that finishes
            // at 1 s resets the flag at 3 s; a second tap at 2 s is ignored and schedules a reset
            // at 4 s.
            if (!transactionProcessing) {
                transactionProcessing = true
                if (interactor.isAsyncFNSFeature()) {
                    transfer(hostController)
                    transferJob?.join()
                } else {
                    // This path only navigates and does not wait for a result, so the two-second
                    // block starts almost immediately.
                    navigateCheckTransferAvailable(hostController, transactions, card?.uuid ?: "")
                }

            }
        }.invokeOnCompletion {
            // The two-second wait starts when the outer coroutine ends; the outer coroutine
            // waits for the transfer coroutine, so its withdraw call has finished by then.
            launch(viewModelScope) {
                delay(2000)
                transactionProcessing = false
            }
        }
    }

    /**
     * The started job is stored in transferJob so navigateNext can join it; each call replaces the
     * previous reference.
     */
    private fun transfer(hostController: NavHostController) {
        transferJob = launch(viewModelScope) {
            mutableState.value = ShowWithdrawLoader
            // Only the two success branches hide the loader; the error branches publish just the
            // message.
            when(val result = interactor.withdraw(transactions, card?.uuid ?: "")) {
                is WithdrawErrorState -> {
                    mutableState.value = ShowCardError(result.message)
                }
                is WithdrawLimitErrorState -> {
                    // The limit message is built by the string provider from the limit value in
                    // the result.
                    mutableState.value = ShowCardError(stringProvider.limitError(result.limit))
                }
                is WithdrawSuccessState -> {
                    mutableState.value = HideWithdrawLoader
                    interactorNavigation.goToSuccess(hostController)
                }
                is WithdrawAsyncError -> {
                    mutableState.value = ShowCardError(result.message)
                }
                is WithdrawAsyncSuccess -> {
                    mutableState.value = HideWithdrawLoader
                    // An async success keeps the user on this screen and shows a sheet instead of
                    // navigating.
                    mutableState.value = ShowSheet(stringProvider.requestItem())
                }
            }
        }
    }

    private fun navigateCheckTransferAvailable(hostController: NavHostController, ids: List<Int>, cardId: String) {
        interactorNavigation.goToCheckingTransferAvailable(hostController, ids, cardId)
    }
}
