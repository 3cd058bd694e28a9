/*
 * Drives the accruals transaction list screen. It loads transactions through the interactor,
 * publishes the results as TransactionListViewModelState values on LiveData, reports screen and
 * button events to analytics, and routes navigation through the navigation interactor. Both
 * outgoing flows, next and transfer all, share setupCard. setupCard shows a loader, reloads the
 * card, and picks the empty-card or card destination from the returned CardState.
 * interactor.isAsyncFeature() decides whether next reloads the card and whether a transfer-all
 * item is built. Assignments to stateData.value must run on the main thread, as LiveData's
 * setValue requires.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity.CardState
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListInteractor
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.ITransactionListNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListErrorState
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.domain.entity.TransactionListSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.stringProvider.TransactionsListStringProvider
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.data.TransactionScreenData
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.uikit.block.data.WithdrawalItem
import javax.inject.Inject

class TransactionListViewModel @Inject constructor(
    private val interactor: ITransactionListInteractor,
    private val interactorNavigation: ITransactionListNavigationInteractor,
    private val stringProvider: TransactionsListStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * Kept private so that only this view model writes states, while state exposes the same holder
     * read-only to observers.
     */
    private val stateData = MutableLiveData<TransactionListViewModelState>()
    val state: LiveData<TransactionListViewModelState> = stateData

    /**
     * Builds the screen texts synchronously from the available sum and publishes no state.
     */
    fun getScreenItem(availableSum: Float): TransactionScreenData {
        return stringProvider.getScreenItem(availableSum)
    }

    /**
     * Publishes the transfer-all state. The item is built from availableSum only when the async
     * feature is on; otherwise the state carries null.
     */
    fun openScreen(availableSum: Float) {
        launch(viewModelScope) {
            stateData.value = ShowTransactionsTransferAll(
                if (interactor.isAsyncFeature()) stringProvider.transferItem(availableSum) else null,
            )
        }
    }

    /**
     * Logs a Back event for the accruals list, then leaves through the navigation interactor.
     */
    fun navigateBack(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_ACCRUALS_LIST, EventType.Back)
        interactorNavigation.goBack(hostController)
    }

    /**
     * With the async feature on, it reloads the card first and routes to the empty-card or card
     * screen with the selected transactions and sum. With it off, it goes straight to the card
     * screen with no card item and no loader state.
     */
    fun navigateNext(hostController: NavHostController, transactions: List<Int>, sum: Double) {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_ACCRUALS_LIST, EventType.Button)
        if (interactor.isAsyncFeature()) {
            setupCard(
                actionEmpty = {
                    interactorNavigation.goToEmptyCard(
                        hostController = hostController,
                        transactions = transactions,
                        sum = sum,
                    )
                },
                actionCard = { card ->
                    interactorNavigation.goToCard(
                        hostController = hostController,
                        item = card,
                        transactions = transactions,
                        sum = sum,
                    )
                },
            )
        } else {
            interactorNavigation.goToCard(
                hostController = hostController,
                transactions = transactions,
                sum = sum,
            )
        }
    }

    /**
     * Only reports a selection change to analytics and does not navigate.
     */
    fun navigateSelection() {
        analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_ACCRUALS_LIST, EventType.SelectionChange)
    }

    fun navigateTasks() {
        interactorNavigation.goToTasks()
    }

    /**
     * On error it emits the error message and then an empty list, so the last published state is a
     * list state. On success it emits the items and logs either Show or ShowEmpty.
     */
    fun loadTransactions() {
        launch(viewModelScope) {
            when (val transactions = interactor.getTransactions()) {
                is TransactionListErrorState -> {
                    stateData.value = ShowTransactionsError(transactions.message)
                    stateData.value = ShowTransactions(listOf())
                }
                is TransactionListSuccessState -> {
                    stateData.value = ShowTransactions(transactions.items)
                    // Resolves to the private List overload, which only logs analytics, and not to
                    // the public Float overload that publishes the transfer-all state.
                    openScreen(transactions.items)
                }
            }
        }
    }

    /**
     * Uses the same card reload as navigateNext, but passes only the sum and no transactions, and
     * runs whether or not the async feature is on.
     */
    fun navigateTransferAll(
        hostController: NavHostController,
        sum: Double,
    ) {
        setupCard(
            actionEmpty = {
                interactorNavigation.goToEmptyCard(
                    hostController = hostController,
                    sum = sum,
                )
            },
            actionCard = { card ->
                interactorNavigation.goToCard(
                    hostController = hostController,
                    item = card,
                    sum = sum,
                )
            },
        )
    }

    /**
     * Analytics only. An empty list logs ShowEmpty, for example a successful load with zero items,
     * and any other list logs Show.
     */
    private fun openScreen(items: List<WithdrawalItem>) {
        if (items.isEmpty()) {
            analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_ACCRUALS_LIST, EventType.ShowEmpty)
        } else {
            analytics.uiEvent(RemoteScreenType.PROFILE_PAYMENTS_ACCRUALS_LIST, EventType.Show)
        }
    }

    /**
     * Runs the action that matches the reloaded CardState: actionEmpty for CardEmpty, or
     * actionCard with the card's item for CardItem.
     */
    private fun setupCard(
        actionEmpty: () -> Unit,
        actionCard: (CardViewItem) -> Unit,
    ) {
        // Set before launching, so the loader is the current state while reloadCard is pending.
        stateData.value = ShowTransactionsProgressLoader
        launch(viewModelScope) {
            when (val card = interactor.reloadCard()) {
                CardState.CardEmpty -> {
                    stateData.value = ShowTransactionsProgressLoader
                    // Both branches publish the same loader then profile-tab sequence before
                    // navigating; only the callback differs.
                    stateData.value = ShowTransactionsWalletStateProfileTab
                    actionEmpty.invoke()
                }
                is CardState.CardItem -> {
                    stateData.value = ShowTransactionsProgressLoader
                    stateData.value = ShowTransactionsWalletStateProfileTab
                    actionCard.invoke(card.item)
                }
            }
        }
    }
}
